/*
 * Shows a horizontal pager of best reviews inside the product detail list. The first bind with
 * data fills a BestReviewAdapter, attaches a PagerSnapHelper so one review snaps into place at a
 * time, and sets the "1" and total counters. With more than one review it also scrolls far from
 * the start and adds a square indicator. Later binds do nothing unless the payloads contain
 * "replaceBest", which swaps the adapter's items for the manager's current list.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import indicator.RecyclerViewIndicator;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;

import java.util.ArrayList;
import java.util.List;

import holder.DetailModuleViewHolder;

public class PrdBestReviewViewHolder extends DetailModuleViewHolder {
    @BindView
    ConstraintLayout container;
    @BindView
    TextView leftCount;
    @BindView
    TextView rightCount;

    private BestReviewAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Attached only once, because the setup path runs only while loaded is false.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Set true at the end of the first bind that has data and never reset in this class, so a
     * recycled holder keeps its first setup.
     */
    private boolean loaded = false;

    public PrdBestReviewViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.prdReviewBestRecyclerView);
        adapter = new BestReviewAdapter();
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_best_review_viewpager, parent, false);
        return new PrdBestReviewViewHolder(view);
    }

    /**
     * Hands the indicator the recycler view, the square drawable, the page total and leftCount;
     * the other arguments are null.
     */
    private void showIndicator(int total) {
        new RecyclerViewIndicator(itemView.getContext(), null, recyclerView,
                R.drawable.viewpager_indicator_square_prd_black_gray, total, leftCount, true, null, null, null);
    }

    public void bind(ArrayList<PrdAs> bestReviewList, PrdDetailDataManager dataManager, List<Object> payloads) {
        // After the first setup, rebinding is skipped so the scroll position and indicator are not
        // rebuilt. Items are replaced only on "replaceBest".
        if (loaded) {
            if (!payloads.isEmpty() && payloads.contains("replaceBest")) {
                if (adapter != null) {
                    adapter.setItems(dataManager.getBestReviewList());
                }
            }

            return;
        }

        // A null list or manager hides the whole module and leaves loaded false, so a later bind
        // can still run the full setup.
        if (bestReviewList == null
                || dataManager == null) {
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);
        adapter.setItems(bestReviewList);

        recyclerView.setAdapter(adapter);
        snapHelper.attachToRecyclerView(recyclerView);

        // init index
        if (adapter.getItemCount() > 0) {
            leftCount.setText("1");
            rightCount.setText(bestReviewList.size() + "");
        }

        if (bestReviewList.size() > 1) {
            // The start position is size × 500, a multiple of the list size: three reviews give
            // 1500. It depends on BestReviewAdapter's item count, which this method does not
            // check.
            recyclerView.scrollToPosition(bestReviewList.size() * 500);
            // indicator
            showIndicator(bestReviewList.size());
        }

        loaded = true;
    }

    @Override
    public void onBind(PrdDetailDataManager dataManager, int position, List<Object> payload) {

    }
}
