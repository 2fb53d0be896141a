/*
 * Shows a pager of best-seller categories, one page per BestPrdListItem, each page holding an
 * inner ViewPager of that category's products and a dot indicator drawn into the shared
 * viewPagerIndicator layout. instantiateItem builds a PagerViewHolder that binds its page at once,
 * and destroyItem drops it, so holders tracks only live pages. setNowIndex is called with the
 * selected outer page, and nowIndex then decides whether a newly built or reselected page starts
 * on its first or last inner page, so moving backward lands at the end. A move between the first
 * and last category counts as a wrap in the direction of the shorter step.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.content.Context;
import android.util.SparseArray;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.data.best.BestPrdListItem;
import com.viewpagerindicator.DefaultBlackPagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import java.util.ArrayList;

public class HomeBestPagerAdapter extends PagerAdapter {

    private String baseUrl;
    private ArrayList<BestPrdListItem> arrayList;
    private final GlideRequests glideRequestManager;
    protected String eventCategory;
    protected String catNm;
    private LinearLayout viewPagerIndicator;
    /**
     * Holders of the pages currently built, keyed by position. setNowIndex adjusts the selected
     * page's holder, looked up here.
     */
    private final SparseArray<PagerViewHolder> holders = new SparseArray<>();
    /**
     * Outer page last passed to setNowIndex, starting at 0; bindData and setNowIndex compare
     * against it to tell a forward move from a backward one.
     */
    private int nowIndex;

    public HomeBestPagerAdapter(String baseUrl, ArrayList<BestPrdListItem> arrayList, GlideRequests glideRequestManager, String eventCategory, LinearLayout viewPagerIndicator) {
        this.baseUrl = baseUrl;
        this.arrayList = arrayList;
        this.glideRequestManager = glideRequestManager;
        this.eventCategory = eventCategory;
        this.viewPagerIndicator = viewPagerIndicator ;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // layout inflate
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.home_best_pager, container, false);
        // The holder binds its data in its constructor, so the inner pager and indicator are set
        // up before the view is attached; storing it by position lets setNowIndex reach it later.
        holders.put(position, new PagerViewHolder(view, position));

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Once the holder is dropped, a later setNowIndex for this position only records the
        // index.
        holders.remove(position);
        container.removeView((View) object);
    }

    public class PagerViewHolder {

        Context context;
        ViewPager viewPager;
        LinearLayout noItemLayout;
        HomeBestViewPagerAdapter adapter;
        PagerIndicator defaultBlackPagerIndicator;

        public PagerViewHolder(View rootView, int position) {
            context = rootView.getContext();
            viewPager = rootView.findViewById(R.id.vp_best_viewpager);
            // listener is a field initializer, so it is already assigned when this constructor
            // body runs.
            viewPager.addOnPageChangeListener(listener);
            noItemLayout = rootView.findViewById(R.id.ll_best_noti_container);

            bindData(position);
        }

        public void bindData(int position) {
            // A null product list leaves the inner pager without an adapter, and the else branch
            // further down then shows the notice.
            if (arrayList.get(position).bestPrdItems != null) {
                noItemLayout.setVisibility(View.GONE);
                adapter = new HomeBestViewPagerAdapter(R.layout.home_13_best_item, baseUrl, arrayList.get(position).bestPrdItems, glideRequestManager, eventCategory, arrayList.get(position).catNm);
                viewPager.setAdapter(adapter);
                // Picks the starting inner page from the move direction. With five categories and
                // nowIndex 2, position 3 starts at 0 and position 1 at its last page; with
                // nowIndex 0, position 4 is a backward wrap and starts at the end, while nowIndex
                // 4 with position 0 starts at 0. The last position is kept out of the first branch
                // so the wrap case can catch it.
                if (position > nowIndex && position != arrayList.size() - 1) {
                    viewPager.setCurrentItem(0);
                } else if (nowIndex == 0 && position == arrayList.size() - 1) {
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                } else if (nowIndex == arrayList.size() - 1 && position == 0) {
                    viewPager.setCurrentItem(0);
                } else if (position < nowIndex) {
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }

            // Only the first bind creates the indicator; its starting dot follows the same
            // forward/backward rule, using the page count of the category at nowIndex for backward
            // moves.
            if (defaultBlackPagerIndicator == null) {
                defaultBlackPagerIndicator = new DefaultBlackPagerIndicator(context, viewPager, viewPagerIndicator,
                        R.drawable.viewpager_indicator_default_black);
                if (position > nowIndex || (nowIndex == arrayList.size() -1 && position == 0) ) {
                    defaultBlackPagerIndicator.setIndicatorIndex(0);
                } else if( nowIndex > position || (nowIndex == 0 && position == arrayList.size()-1) ){
                    defaultBlackPagerIndicator.setIndicatorIndex(getPageCount(nowIndex));
                }else {
                    defaultBlackPagerIndicator.setIndicatorIndex(viewPager.getCurrentItem());
                }
            }
            // With more than one inner page the dots are sized to that count, shown, and synced to
            // the pager's current inner page.
            if(adapter != null && adapter.getCount() > 1 ){
                defaultBlackPagerIndicator.setInitPage(adapter.getCount());
                defaultBlackPagerIndicator.show();
                defaultBlackPagerIndicator.setIndicatorIndex(viewPager.getCurrentItem());
            }else{
                // With a single page, the notice shows only for an empty or missing list. A non-empty one
                // keeps the space with INVISIBLE rather than collapsing it.
                if( arrayList.get(position).bestPrdItems == null || arrayList.get(position).bestPrdItems.size() == 0 ){
                    noItemLayout.setVisibility(View.VISIBLE);
                }else {
                    noItemLayout.setVisibility(View.INVISIBLE);
                }
                // Adjusts the dot only when the category at nowIndex has products; the branches
                // mirror the direction rule above, and a move from 0 to 1 keeps the pager's own
                // current item.
                if (arrayList.get(nowIndex).bestPrdItems != null && arrayList.get(nowIndex).bestPrdItems.size() > 0) {
                    if (nowIndex == arrayList.size()-1 && position == 0) {
                        defaultBlackPagerIndicator.setIndicatorIndex(0);
                    }else if( nowIndex == 0 &&  position-1== nowIndex ){
                        defaultBlackPagerIndicator.setIndicatorIndex(viewPager.getCurrentItem());
                    }else if( position < nowIndex || ( position == arrayList.size()-1 && nowIndex == 0) ){
                        if( getPageCount(nowIndex) != viewPager.getCurrentItem()) {
                            defaultBlackPagerIndicator.setIndicatorIndex(getPageCount(nowIndex));
                        }else{
                            defaultBlackPagerIndicator.setIndicatorIndex(viewPager.getCurrentItem());
                        }
                    }else{
                        defaultBlackPagerIndicator.setIndicatorIndex(viewPager.getCurrentItem());
                    }
                }
            }
            if (adapter != null) adapter.notifyDataSetChanged();
        }


        /**
         * Same calculation as the adapter-level getPageCount, which this method shadows inside the
         * holder.
         */
        public int getPageCount(int position) {
            int pageCount = 0;
            if (arrayList.get(position).bestPrdItems != null && arrayList.get(position).bestPrdItems.size() > 0) {
                pageCount = arrayList.get(position).bestPrdItems.size() / 4;
                if (arrayList.get(position).bestPrdItems.size() % 4 > 0) {
                    pageCount += 1;
                }
            }
            if( pageCount > 3 ) pageCount = 3;

            return pageCount;
        }

        /**
         * Keeps the dot in step with the inner pager as the user swipes.
         */
        private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if ( defaultBlackPagerIndicator!= null) {
                    defaultBlackPagerIndicator.setIndicatorIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        };
    }

    /**
     * Records the selected outer page and resets the selected page's dot: forward moves go to 0,
     * backward moves to getPageCount(position). Each branch compares with the old nowIndex before
     * overwriting it.
     */
    public void setNowIndex(int position) {
        // Null when the page is not built yet or was destroyed; then only the index is recorded,
        // and bindData uses it when the page is built.
        PagerViewHolder holder = holders.get(position);
        if( holder != null && holder.defaultBlackPagerIndicator != null ) {
            // With five categories: 2 to 3 resets the dot to 0, 4 to 0 resets to 0, 3 to 1 or 0 to
            // 4 goes to getPageCount of the new position, and 3 to 4 or a repeated position falls
            // through to the else and also resets to 0.
            if (position > nowIndex && position != arrayList.size() - 1) {
                nowIndex = position;
               holder.defaultBlackPagerIndicator.setIndicatorIndex(0);
            } else if( nowIndex == arrayList.size()-1 && position == 0 ){
                nowIndex = position;
                holder.defaultBlackPagerIndicator.setIndicatorIndex(0);
            } else if ( nowIndex > position) {
                nowIndex = position;
                holder.defaultBlackPagerIndicator.setIndicatorIndex( getPageCount(position) );
            }else if( position == arrayList.size() -1 && nowIndex == 0 ) {
                nowIndex = position;
                holder.defaultBlackPagerIndicator.setIndicatorIndex( getPageCount(position) );
            } else {
                nowIndex = position;
                holder.defaultBlackPagerIndicator.setIndicatorIndex(0);
            }
        }else{
            nowIndex = position;
        }
    }

    /**
     * Number of four-item inner pages for the category, capped at 3: 5 items give 1 + 1 = 2, 14
     * items give 3 + 1 = 4, capped to 3, and a null or empty list gives 0. setNowIndex passes the
     * result as the dot index after a backward move.
     */
    public int getPageCount(int position) {
        int pageCount = 0;
        if (arrayList.get(position).bestPrdItems != null && arrayList.get(position).bestPrdItems.size() > 0) {
            pageCount = arrayList.get(position).bestPrdItems.size() / 4;
            if (arrayList.get(position).bestPrdItems.size() % 4 > 0) {
                pageCount += 1;
            }
        }
        if( pageCount > 3 ) pageCount = 3;

        return pageCount;
    }
}
