/*
 * Base for product detail holders whose binding needs the item's adapter position.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import android.view.View;

import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;

import java.util.List;

public abstract class PrdReuseItemViewHolderBase extends PrdViewHolderBase {
	public PrdReuseItemViewHolderBase(@NonNull View itemView) {
		super(itemView);
	}

	@Override
	final public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
	}

	abstract public void bindView(PrdDetailDataManager prdDetailDataManager, int position, List<Object> payloads);

}
