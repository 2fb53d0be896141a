/*
 * Displays a message row for a product detail that could not be shown, reusing the home screen's
 * null-info holder and its view. The text is the failure cause description from the product
 * detail's procRslt.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.modules.HomeNullInfoViewHolder;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;

import java.util.List;

public class PrdNullInfoViewHolder extends PrdViewHolderBase {
	private final HomeNullInfoViewHolder homeNullInfoViewHolder;

	public PrdNullInfoViewHolder(HomeNullInfoViewHolder homeNullInfoViewHolder) {
		super(homeNullInfoViewHolder.itemView);

		this.homeNullInfoViewHolder = homeNullInfoViewHolder;
	}

	@Override
	public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
		// The row is bound only once, and payloads do not force a rebind.
		if(isLoaded) {
			return;
		}
		isLoaded = true;

		// Looked up on the shared item view, so if the layout has no tvMessage the row keeps its
		// default text.
		TextView tvMessage = (TextView) homeNullInfoViewHolder.itemView.findViewById(R.id.tvMessage);

		if(tvMessage != null) {
			// getPrdDetail() and its procRslt must both be non-null by the time this row is bound.
			tvMessage.setText(prdDetailDataManager.getPrdDetail().procRslt.failCausDesc);
		}
	}

	public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
		HomeNullInfoViewHolder newInstance = (HomeNullInfoViewHolder) HomeNullInfoViewHolder.newInstance(parent);
		return new PrdNullInfoViewHolder(newInstance);
	}
}
