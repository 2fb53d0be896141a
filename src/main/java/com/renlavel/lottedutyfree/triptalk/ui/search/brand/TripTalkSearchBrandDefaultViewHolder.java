/*
 * View holder for a row in the brand default list, declaring an image view and a name text view
 * that Butter Knife fills from the row's layout.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.brand;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;

public class TripTalkSearchBrandDefaultViewHolder extends TriptalkBaseViewHolder {


	/**
	 * brand table item  view
	 */
	@BindView(R.id.brand_img) ImageView branImg;
	@BindView(R.id.band_name) TextView brandName;

	protected TripTalkSearchBrandDefaultViewHolder() {
		super(null);
	}
}
