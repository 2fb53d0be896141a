/*
 * Inflates the product-detail review item layout and wraps it in a holder whose behaviour comes
 * entirely from PrdReviewItemViewHolderBase.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;

public class ReviewItemViewHolder extends PrdReviewItemViewHolderBase {

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        // Passing attachToRoot false lets the RecyclerView attach the view itself, while the
        // parent still supplies layout params for the root.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_review_item, parent, false);
        ReviewItemViewHolder viewHolder = new ReviewItemViewHolder(itemView);
        return viewHolder;
    }

    public ReviewItemViewHolder(View itemView) {
        super(itemView);

    }
}
