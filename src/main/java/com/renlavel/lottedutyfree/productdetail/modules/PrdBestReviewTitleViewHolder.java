/*
 * Shows a static review title row inflated from product_detail_review_title_item, with no data to
 * bind.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;

import java.util.List;

public class PrdBestReviewTitleViewHolder extends PrdViewHolderBase {

    public PrdBestReviewTitleViewHolder(View itemView) {
        super(itemView);
    }

	/**
	 * Left empty because the layout holds everything shown, so binds and payloads are ignored and
	 * no isLoaded state is kept.
	 */
	@Override
	public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {

	}

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself, and parent is
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_review_title_item, parent, false);
        return new PrdBestReviewTitleViewHolder(view);
    }
}
