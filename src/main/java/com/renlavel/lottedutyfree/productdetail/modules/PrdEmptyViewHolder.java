/*
 * Reuses the home screen's empty-row holder in the product detail list by wrapping it around the
 * same item view.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import android.view.View;

import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.modules.HomeEmptyViewHolder;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;

import java.util.List;

public class PrdEmptyViewHolder extends PrdViewHolderBase{
	private HomeEmptyViewHolder homeEmptyViewHolder;

    public PrdEmptyViewHolder(View itemView) {
        super(itemView);
    	// Both holders share itemView, so binding the inner holder fills this row.
    	homeEmptyViewHolder = new HomeEmptyViewHolder(itemView);
    }

    @Override
    public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
	    // Binds from HomeInfoManager's home info on every call, with no isLoaded guard, and
	    // ignores the product data and payloads.
	    homeEmptyViewHolder.bindView(HomeInfoManager.getInstance().getHomeInfo());
    }

}
