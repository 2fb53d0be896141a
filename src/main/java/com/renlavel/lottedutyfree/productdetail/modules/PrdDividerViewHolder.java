/*
 * Supplies a static divider row, inflated from product_detail_bottom_divider, for the bottom of
 * the product detail list.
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

public class PrdDividerViewHolder extends PrdViewHolderBase{

    public PrdDividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
        // Only the isLoaded flag is kept, since the layout needs no data: the first bind marks the
        // holder loaded and later plain binds return here.
        if(isLoaded && payloads.isEmpty()) {
            return;
        }
        isLoaded = true;
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_bottom_divider, parent, false);
        return new PrdDividerViewHolder(view);
    }
}
