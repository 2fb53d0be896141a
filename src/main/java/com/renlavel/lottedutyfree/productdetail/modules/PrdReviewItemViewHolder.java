/*
 * Creates RecyclerView rows for product reviews by inflating the review item layout and fetching
 * each row's review entry by position from the inherited data manager.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;

public class PrdReviewItemViewHolder extends PrdReviewItemViewHolderBase {
    private static final String TAG = "PrdReviewItemViewHolder";

    public PrdReviewItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    PrdAs getReviewItem(int pos) {
        // Delegates the lookup by position straight to the inherited data manager, with no bounds
        // check here.
        return prdDetailDataManager.getReviewItem(pos);
    }


    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to the RecyclerView.
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_review_item, parent, false);

        return new PrdReviewItemViewHolder(item);
    }

}
