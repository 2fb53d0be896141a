/*
 * Shows a product's best reviews as a swipeable pager with a "current / total" counter inside the
 * product detail list. create inflates the item layout, and bindItemAt does nothing, so the caller
 * must call bind with the review list and the detail data holder. bind hides the container if
 * either argument is null. Otherwise it needs the display image base URL from HomeInfoManager,
 * fills the shared BestReviewPagerAdapter, and wraps it in an InfinitePagerAdapter. It then sets
 * up the indicator, padding and counters, and a page-change listener keeps the left counter in
 * step with the pager.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataHolder;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import app.ui.indicator.WeightedIndicator;

import java.util.ArrayList;
import java.util.List;

public class PrdBestReviewItemViewHolder extends AbstractModuleViewHolder {

    @BindView InfiniteViewPager viewpager; // View pager
    @BindView ConstraintLayout container;
    @BindView TextView leftCount;
    @BindView TextView rightCount;
    @BindView View bottom_line;
    @BindView LinearLayout indicator;
    /**
     * A single adapter instance is kept per holder; each bind hands it fresh data through setData
     * instead of creating a new one.
     */
    private BestReviewPagerAdapter reviewPagerData = new BestReviewPagerAdapter();

    public static RecyclerView.ViewHolder create(ViewGroup parent){
        // The layout is inflated against parent for its layout params but not attached, since
        // RecyclerView adds the item view itself.
        return new PrdBestReviewItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_best_review_viewpager, parent, false));
    }
    /**
     * @param itemView The inflated view for this ViewHolder.
     */
    public PrdBestReviewItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Left empty on purpose: this holder is filled only through bind.
     */
    @Override
    public void bindItemAt(PrdDetailDataHolder item, int position, List<Object> payloads) {}

    public void bind(ArrayList<PrdAs> prdAs, PrdDetailDataHolder item){

        // If homeInfo is null while both arguments are non-null, the container is made visible but
        // no adapter, indicator or counters are set.
        HomeInfo homeInfo = HomeInfoManager.getInstance().getHomeInfo();
        if(prdAs != null && item != null) {
            container.setVisibility(View.VISIBLE);
            if(homeInfo != null){

                String dispImgBaseUrl = homeInfo.getDispImgBaseUrl();
                reviewPagerData.setData(dispImgBaseUrl, prdAs, requestManager, item);
                // A new InfinitePagerAdapter wrapper is built on every bind around the same review
                // adapter.
                viewpager.setAdapter(new InfinitePagerAdapter(reviewPagerData));

                // Set indicator
                if (prdAs.size() > 1) {
                    // The indicator appears only for two or more reviews; for example, with 3
                    // reviews its page count is taken from reviewPagerData.getCount().
                    indicator.setVisibility(View.VISIBLE);
                    WeightedIndicator indicator_ = new WeightedIndicator(itemView.getContext(), viewpager, indicator, R.drawable.viewpager_indicator_product_detail_best_review);
                    indicator_.setPageCount(reviewPagerData.getCount());
                    indicator_.refresh();

                    // The 30 dp right padding is used only in the multi-review case. The
                    // single-review branch resets it to 0, so a reused holder does not keep the
                    // old padding.
                    viewpager.setPadding(0, 0, DisplayUtil.dpToPx(itemView.getContext(), 30.0F), 0);
                    // The bottom line and the indicator are shown alternately: the line is hidden
                    // when the indicator shows, and shown when it is hidden.
                    bottom_line.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.GONE);
                    bottom_line.setVisibility(View.VISIBLE);
                    viewpager.setPadding(0, 0, 0, 0);
                }

                // The counters start at page 1 of the list size; for example, 3 reviews show "1"
                // and "3".
                rightCount.setText("" + prdAs.size());
                leftCount.setText("1");

                // Set change page listener
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The pager's current item is 0-based, so 1 is added for display; item 0
                        // shows "1".
                        int itemCount = viewpager.getCurrentItem() + 1;
                        leftCount.setText("" + itemCount);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        } else {
            // A null review list or data holder hides the whole best-review block.
            container.setVisibility(View.GONE);
        }
    }
}
