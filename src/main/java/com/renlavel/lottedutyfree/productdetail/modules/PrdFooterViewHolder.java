/*
 * Shows the home screen footer inside the product detail list by wrapping a HomeFooterViewHolder
 * and sharing its item view. The footer is bound once from HomeInfoManager's home info, then
 * adjusted for the detail screen.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;

import java.util.List;

public class PrdFooterViewHolder extends PrdViewHolderBase {
	private HomeFooterViewHolder homeFooterViewHolder;

    public PrdFooterViewHolder(HomeFooterViewHolder homeFooterViewHolder) {
        super(homeFooterViewHolder.itemView);

        this.homeFooterViewHolder = homeFooterViewHolder;
    }

	@Override
	public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
		// Payloads are ignored here, so after the first bind the footer is never rebound.
		if (isLoaded) {
			return;
		}

		isLoaded = true;

		// Bound first so that the margin and SNS changes below are applied after it.
		homeFooterViewHolder.bindView(HomeInfoManager.getInstance().getHomeInfo());

		// 상세에서는 상단 여백 없이..
		homeFooterViewHolder.removeTopMargin();
		homeFooterViewHolder.hideSns();
	}

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
	    // The cast requires HomeFooterViewHolder.newInstance to return a HomeFooterViewHolder; any
	    // other type throws ClassCastException here.
	    HomeFooterViewHolder newInstance = (HomeFooterViewHolder)HomeFooterViewHolder.newInstance(parent);
	    return new PrdFooterViewHolder(newInstance);

    }
}
