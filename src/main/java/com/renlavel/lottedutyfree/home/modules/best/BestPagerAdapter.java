/*
 * Pages through best-product categories, one outer page per CategoryProducts entry. Each page
 * holds an inner ViewPager of that category's products and a SimpleIndicator drawn into one shared
 * indicatorContainer. instantiateItem inflates a page and builds a PageHolder, whose constructor
 * binds the data at once. setNowIndex receives the selected outer index, resizes and moves the
 * indicator, and updates currentIndex. bindData reads currentIndex to decide whether a new inner
 * pager starts on its first or last item, and pendingInit stops it from setting up an indicator
 * that setNowIndex has just prepared.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.display.CategoryProducts;

import indicator.DefaultSimpleIndicator;
import indicator.SimpleIndicator;

import java.util.ArrayList;

public class BestPagerAdapter extends PagerAdapter {
    private final GlideRequests imageLoader;
    protected String gaCategory;
    private String imagePathPrefix;
    /**
     * Shared by every PageHolder: each bindData builds a new DefaultSimpleIndicator over this same
     * layout.
     */
    private LinearLayout indicatorContainer;
    /**
     * Overwritten by each instantiateItem, so it is the holder of the last page built, not
     * necessarily the selected one.
     */
    private PageHolder pageHolder;
    /**
     * setNowIndex()에서 indicator를 설정한 뒤 bindData()에서 다시 초기화하지 않도록 하는 플래그
     */
    private boolean pendingInit;
    private ArrayList<CategoryProducts> pages;
    /**
     * Outer index last passed to setNowIndex; starts at 0 and steers both the indicator and the
     * inner pager's start item.
     */
    private int currentIndex;

    public BestPagerAdapter(String imagePathPrefix, ArrayList<CategoryProducts> pages, GlideRequests imageLoader, String gaCategory, LinearLayout indicatorContainer) {
        this.imagePathPrefix = imagePathPrefix;
        this.pages = pages;
        this.imageLoader = imageLoader;
        this.gaCategory = gaCategory;
        this.indicatorContainer = indicatorContainer;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {

        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the key, so identity comparison is
        // enough, and destroyItem can remove it directly.
        return view == object;
    }

    /**
     * Counts inner pages at four products each, capped at four: 10 products give 10 / 4 = 2 plus
     * one for the remainder, so 3, and 20 give 5, cut to 4. A null or empty list gives 0.
     */
    public int getPageCount(int position) {
        int pageCount = 0;
        if (pages.get(position).bestPrdItems != null && pages.get(position).bestPrdItems.size() > 0) {
            pageCount = pages.get(position).bestPrdItems.size() / 4;

            if (pages.get(position).bestPrdItems.size() > 4 && pages.get(position).bestPrdItems.size() % 4 > 0) {
                pageCount++;
            }
        }

        return pageCount > 4 ? 4 : pageCount;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Context context = container.getContext();

        View pageLayout = LayoutInflater.from(context).inflate(R.layout.home_best_pager, container, false); // 페이지

        // The constructor binds data and creates the indicator before the view is added to the
        // container.
        pageHolder = new PageHolder(pageLayout, position);

        container.addView(pageLayout);     //pager에 viewpager 붙이기
        return pageLayout;
    }

    /**
     * Without a holder or indicator only currentIndex is recorded. Otherwise the dot count is set
     * for the new category, then a dot is chosen while currentIndex still names the old category,
     * and finally currentIndex moves and the dot jumps to the new category's entry page.
     */
    public void setNowIndex(int index) {
        if (pageHolder != null && pageHolder.indicator != null) {
            // Makes the next bindData skip its own indicator setup once.
            pendingInit = true;
            // Dots are shown only when the category fills more than one inner page.
            if (pageHolder.adapter == null || pageHolder.adapter.getCount() != getPageCount(index)) {
                pageHolder.indicator.setInitPage(getPageCount(index));

                if (getPageCount(index) > 1) {
                    pageHolder.indicator.show();
                }
            } else {
                pageHolder.indicator.setInitPage(pageHolder.adapter.getCount());
                if (pageHolder.adapter.getCount() > 1) {
                    pageHolder.indicator.show();
                }
            }

            // Runs only if the old category has products, picking a dot from the inner pager's
            // current item or the old category's last page.
            if (pages.get(currentIndex).bestPrdItems != null && pages.get(currentIndex).bestPrdItems.size() > 0) {
                if (currentIndex == pages.size() - 1 && index == 0) {
                    pageHolder.indicator.setIndicatorIndex(0);
                } else if (currentIndex == 0 && index - 1 == currentIndex) {
                    pageHolder.indicator.setIndicatorIndex(pageHolder.viewPager.getCurrentItem());
                } else if ((index >= currentIndex && (index != pages.size() - 1 || currentIndex != 0)) || getPageCount(currentIndex) - 1 == pageHolder.viewPager.getCurrentItem()) {
                    pageHolder.indicator.setIndicatorIndex(pageHolder.viewPager.getCurrentItem());
                } else {
                    pageHolder.indicator.setIndicatorIndex(getPageCount(currentIndex) - 1);
                }
            }
            // Forward moves, including wrapping last to first, enter on dot 0; backward moves,
            // including wrapping first to last, enter on the last dot. With 5 categories,
            // currentIndex 0 and index 4 skip the first branch because 4 is the last index and
            // take the fourth.
            if (index > currentIndex && index != pages.size() - 1) {
                currentIndex = index;
                pageHolder.indicator.setIndicatorIndex(0);
            } else if (currentIndex == pages.size() - 1 && index == 0) {
                currentIndex = index;
                pageHolder.indicator.setIndicatorIndex(0);
            } else if (currentIndex > index) {
                currentIndex = index;
                pageHolder.indicator.setIndicatorIndex(getPageCount(index) - 1);
            } else if (index == pages.size() - 1 && currentIndex == 0) {
                currentIndex = index;
                pageHolder.indicator.setIndicatorIndex(getPageCount(index) - 1);
            } else {
                currentIndex = index;
                pageHolder.indicator.setIndicatorIndex(0);
            }

        } else {
            currentIndex = index;
        }
    }

    /**
     * Views and inner adapter of one outer page; it reads and writes the outer adapter's
     * currentIndex and pendingInit.
     */
    public class PageHolder {

        Context context;
        LinearLayout notiContainer;
        SimpleIndicator indicator;

        ViewPager viewPager;
        HomeBestViewPagerAdapter adapter;

        public PageHolder(View container, int position) {
            this.context = container.getContext();
            viewPager = (ViewPager) container.findViewById(R.id.vp_best_viewpager); // 슬라이드 (viewpager) 배치
            // Keeps the dots in step while the user swipes inner pages.
            viewPager.addOnPageChangeListener(pageListener);
            notiContainer = container.findViewById(R.id.ll_best_noti_container);
            bindData(position);
        }

        private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener is attached before bindData creates the indicator, hence the null
                // check.
                if (indicator != null) {

                    indicator.setIndicatorIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };

        /**
         * Chooses the start item by the same direction rules as setNowIndex. With 5 categories and
         * currentIndex 2, position 3 opens at item 0 and position 1 at adapter.getCount() - 1.
         */
        public void bindData(int position) {
            //pager가 bind되면서 list의 데이터를 가져와서 binding한다.
            if (pages.get(position).bestPrdItems != null) {
                notiContainer.setVisibility(View.GONE);
                adapter = new HomeBestViewPagerAdapter(R.layout.home_13_best_item, imagePathPrefix, pages.get(position).bestPrdItems, imageLoader, gaCategory, pages.get(position).catNm);     // 13-2 - 상품 (layout inflate 시키다)
                viewPager.setAdapter(adapter);
                if (position > currentIndex && position != pages.size() - 1) {
                    viewPager.setCurrentItem(0);
                } else if (currentIndex == 0 && position == pages.size() - 1) {
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                } else if (currentIndex == pages.size() - 1 && position == 0) {
                    viewPager.setCurrentItem(0);
                } else if (position < currentIndex) {
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }

            // A fresh indicator over the shared container on every bind.
            indicator = new DefaultSimpleIndicator(context, indicatorContainer, R.drawable.viewpager_indicator_default_black);

            //반드시 해야하는 설정
            if (!pendingInit) {
                if (adapter == null || adapter.getCount() != getPageCount(currentIndex)) {
                    indicator.setInitPage(getPageCount(currentIndex));

                    if (getPageCount(currentIndex) > 1) {
                        indicator.show();
                    }
                } else {
                    indicator.setInitPage(adapter.getCount());
                    if (adapter.getCount() > 1) {
                        indicator.show();
                    }
                }
            }
            // Replaces the GONE set above: the notice shows only for a null or empty list;
            // otherwise it stays INVISIBLE and keeps its space.
            if (pages.get(position).bestPrdItems == null || pages.get(position).bestPrdItems.size() == 0) {
                notiContainer.setVisibility(View.VISIBLE);
            } else {
                notiContainer.setVisibility(View.INVISIBLE);
            }
            // Cleared so that only one bind after setNowIndex skips the indicator setup.
            if (pendingInit) {
                pendingInit = false;
            }
            if (adapter != null) {
                // Redraws the inner pager after setAdapter and setCurrentItem.
                adapter.notifyDataSetChanged();
            }
        }

    }
}
