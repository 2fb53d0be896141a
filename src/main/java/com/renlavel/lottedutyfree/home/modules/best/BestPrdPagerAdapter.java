/*
 * Shows one page per best-product category in an outer ViewPager, and keeps a single dot indicator
 * in sync with it. Each instantiateItem inflates a page that holds an inner ViewPager fed by
 * HomeBestViewPagerAdapter, at four products per inner page. Only the newest page's holder is kept
 * in pageHolder. The host reports outer selections through onPageChanged, which recomputes the dot
 * count for the new category and picks a dot from the direction of travel, stored in
 * currentPosition. bindPage reads the same currentPosition to choose the inner start page, and
 * skipIndicatorUpdate keeps the next bindPage from redoing a dot count that onPageChanged has just
 * set.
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
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.data.best.BestPrdListItem;

import app.ui.indicator.PageIndicator;
import app.ui.indicator.SimpleBlackIndicator;

import java.util.ArrayList;

public class BestPrdPagerAdapter extends PagerAdapter {
    protected String screenName;
    private String imageBaseUrl;
    /**
     * Category entries, one per outer page; getCount, getPageCount and bindPage all index this
     * list, so positions passed to them must lie within its size.
     */
    private ArrayList<BestPrdListItem> bestPrdListItems;
    private final ImageRequestManager imageLoader;
    /**
     * Index of the outer entry last reported by onPageChanged; it starts at 0 and is compared with
     * each new index to tell forward, backward and wrap-around moves apart.
     */
    private int currentPosition;
    private LinearLayout indicatorContainer;
    /**
     * Holder of the most recently instantiated page only, since each instantiateItem call replaces
     * it; onPageChanged acts on this holder's indicator and inner pager.
     */
    private BestPageHolder pageHolder;
    /**
     * Set by onPageChanged after it has set the dot count itself, so the next bindPage skips its
     * own count update; bindPage clears it again.
     */
    private boolean skipIndicatorUpdate;

    public BestPrdPagerAdapter(String imageBaseUrl, ArrayList<BestPrdListItem> bestPrdListItems, ImageRequestManager imageLoader, String screenName, LinearLayout indicatorContainer) {
        this.imageBaseUrl = imageBaseUrl;
        this.bestPrdListItems = bestPrdListItems;
        this.imageLoader = imageLoader;
        this.screenName = screenName;
        this.indicatorContainer = indicatorContainer;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bestPrdListItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.home_best_pager, container, false);
        // Replaces pageHolder, so after the pager builds neighbouring pages this field points at
        // whichever page was inflated last, not necessarily the visible one.
        pageHolder = new BestPageHolder(view, position);
        container.addView(view);
        return view;
    }

    /**
     * Returns how many inner pages of four products the entry at pagePosition needs: the number of
     * full groups of four, plus one for a partial tail when there are more than four items. For 10
     * items this is 10 / 4 = 2, and 10 % 4 = 2 adds one, giving 3; a null or empty list gives 0.
     */
    public int getPageCount(int pagePosition) {
        int count = 0;
        if (bestPrdListItems.get(pagePosition).bestPrdItems != null && bestPrdListItems.get(pagePosition).bestPrdItems.size() > 0) {
            count = bestPrdListItems.get(pagePosition).bestPrdItems.size() / 4;

            if (bestPrdListItems.get(pagePosition).bestPrdItems.size() > 4 && (bestPrdListItems.get(pagePosition).bestPrdItems.size() % 4) > 0) {
                count++;
            }
        }
        // Caps the result at four pages, so 20 items compute 5 but return 4, the same cap
        // HomeBestViewPagerAdapter.getCount uses.
        return count <= 4 ? count : 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * @param selectTabIndex Selected tabs position
     *
     */
    public void onPageChanged(int selectTabIndex) {
        // Until a page has been built there is no indicator to update, so only the selection is
        // recorded, for bindPage to use later.
        if(pageHolder == null || pageHolder.indicator == null)  {
            currentPosition = selectTabIndex;
            return;
        }
        skipIndicatorUpdate = true;
            // The dot count follows getPageCount of the newly selected entry whenever the
            // last-built inner adapter reports a different count; dots are refreshed only when
            // there are at least two.
            if(pageHolder.adapter == null || pageHolder.adapter.getCount() != getPageCount(selectTabIndex)){
                pageHolder.indicator.setPageCount(getPageCount(selectTabIndex));
                if(getPageCount(selectTabIndex) > 1)
                    pageHolder.indicator.refresh();
            } else {
                pageHolder.indicator.setPageCount(pageHolder.adapter.getCount());
                if(pageHolder.adapter.getCount() > 1)
                    pageHolder.indicator.refresh();
            }
            if(bestPrdListItems.get(currentPosition).bestPrdItems != null && bestPrdListItems.get(currentPosition).bestPrdItems.size() > 0){
                if(currentPosition == bestPrdListItems.size() - 1 && selectTabIndex == 0){
                    pageHolder.indicator.setCurrentPage(0);
                } else   if(currentPosition == 0 && selectTabIndex-1 == currentPosition){
                    pageHolder.indicator.setCurrentPage(pageHolder.viewPager.getCurrentItem());
                } else if (selectTabIndex >= currentPosition && (!(selectTabIndex == bestPrdListItems.size() - 1 && currentPosition == 0)) || getPageCount(currentPosition) -1  == pageHolder.viewPager.getCurrentItem()) {
                    pageHolder.indicator.setCurrentPage(pageHolder.viewPager.getCurrentItem());
                } else {
                    pageHolder.indicator.setCurrentPage(getPageCount(currentPosition) -1);
                }
            }
            // currentPosition still holds the previous index here. Each branch stores the new
            // index and picks a dot: forward moves and the jump from the last entry back to 0
            // start on the first dot, while backward moves and the jump from 0 to the last entry
            // start on the last dot. With 5 entries, moving from 0 to 4 takes the fourth branch
            // and shows dot getPageCount(4) - 1.
            if (selectTabIndex > currentPosition && selectTabIndex != bestPrdListItems.size() - 1) {
                currentPosition = selectTabIndex;
                pageHolder.indicator.setCurrentPage(0);

            } else if(currentPosition == bestPrdListItems.size() - 1 && selectTabIndex == 0){
                currentPosition = selectTabIndex;
                pageHolder.indicator.setCurrentPage(0);
            } else if(currentPosition > selectTabIndex){
                currentPosition = selectTabIndex;
                pageHolder.indicator.setCurrentPage(getPageCount(selectTabIndex) - 1);
            } else if(selectTabIndex == bestPrdListItems.size() - 1 && currentPosition == 0){
                currentPosition = selectTabIndex;
                pageHolder.indicator.setCurrentPage(getPageCount(selectTabIndex) - 1);
            } else {
                currentPosition = selectTabIndex;
                pageHolder.indicator.setCurrentPage(0);
            }


    }

    public class BestPageHolder {
        Context context;
        ViewPager viewPager;
        LinearLayout noticeContainer;
        HomeBestViewPagerAdapter adapter;
        PageIndicator indicator;

        /**
         * Moves the dot to the inner page the user swipes to; it reads the holder's indicator
         * field, which bindPage replaces each time it runs.
         */
        private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(indicator != null )
                    indicator.setCurrentPage(i);
            }
        };

        public BestPageHolder(View view, int position) {
            context = view.getContext();
            viewPager = view.findViewById(R.id.vp_best_viewpager);
            viewPager.addOnPageChangeListener(pageListener);
            noticeContainer = view.findViewById(R.id.ll_best_noti_container);
            bindPage(position);
        }

        /**
         * Fills this page for the outer entry at position: it builds the inner adapter, picks its
         * starting page, recreates the dot indicator in the shared container and shows or hides
         * the empty-list notice.
         */
        public void bindPage(int position) {
            if (bestPrdListItems.get(position).bestPrdItems != null) {
                noticeContainer.setVisibility(View.GONE);
                adapter = new HomeBestViewPagerAdapter(R.layout.home_13_best_item, imageBaseUrl, bestPrdListItems.get(position).bestPrdItems, imageLoader, screenName, bestPrdListItems.get(position).catNm);
                viewPager.setAdapter(adapter);

                // Uses the same direction rules as onPageChanged, comparing position with the last
                // selected currentPosition. A page ahead starts on its first inner page, and a
                // page behind, or the wrap from entry 0 to the last entry, starts on its last
                // inner page.
                if (position > currentPosition && (position != bestPrdListItems.size() -1)) {
                    viewPager.setCurrentItem(0);
                } else if (currentPosition == 0 && position == bestPrdListItems.size() - 1 ) {
                    viewPager.setCurrentItem(adapter.getCount() -1);
                } else if (currentPosition == bestPrdListItems.size() - 1 && position == 0 ) {
                    viewPager.setCurrentItem(0);
                } else  if(position < currentPosition){
                    viewPager.setCurrentItem(adapter.getCount() - 1 );
                } else {
                    viewPager.setCurrentItem(0);
                }
            }

            // A new indicator is created on every bind, in the container that all outer pages
            // share.
            indicator = new SimpleBlackIndicator(context, indicatorContainer, R.drawable.viewpager_indicator_default_black);

            if(!skipIndicatorUpdate) {
                // The count comes from currentPosition rather than position, so the dots describe
                // the selected entry even while a neighbouring page is being built.
                if (adapter == null || adapter.getCount() != getPageCount(currentPosition)) {
                    indicator.setPageCount(getPageCount(currentPosition));
                    if (getPageCount(currentPosition) > 1) {
                        indicator.refresh();
                    }
                } else {
                    indicator.setPageCount(adapter.getCount());

                    if (adapter.getCount() > 1)
                        indicator.refresh();
                }
            }
            // A null or empty product list shows the notice; otherwise the notice is made
            // INVISIBLE, overriding the GONE set above.
            if (bestPrdListItems.get(position).bestPrdItems == null || bestPrdListItems.get(position).bestPrdItems.size() == 0) {
                noticeContainer.setVisibility(View.VISIBLE);
            } else {
                noticeContainer.setVisibility(View.INVISIBLE);
            }
            if (skipIndicatorUpdate) {
                skipIndicatorUpdate = false;
            }
            // adapter stays null when the product list is null, and then the refresh is skipped.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
