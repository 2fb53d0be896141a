/*
 * Supplies a header row for the product-detail review section. The static create method inflates
 * the title layout and wraps it in this holder, and nothing in the holder is filled from
 * PrdDetailData.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.modules.BaseModuleViewHolder;
import com.renlavel.lottedutyfree.productdetail.PrdDetailData;

import java.util.List;

public class ReviewTitleViewHolder extends BaseModuleViewHolder {
    public ReviewTitleViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder create(ViewGroup container) {
        // Passes false for attaching because RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.product_detail_review_title_item, container, false);
        return new ReviewTitleViewHolder(inflate);
    }

    /**
     * Left empty, so rebinding with new data or payloads never changes the header.
     */
    @Override
    public void bind(PrdDetailData data, @NonNull List<Object> payloads) {
    }
}
