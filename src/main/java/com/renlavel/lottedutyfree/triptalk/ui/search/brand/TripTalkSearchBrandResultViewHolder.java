/*
 * View holder for a row in the brand search result list, with an image view and a name text view
 * filled by its Butter Knife binding.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.brand;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;

public class TripTalkSearchBrandResultViewHolder extends TriptalkBaseViewHolder {


	/**
	 * brand table item  view
	 */
	@BindView(R.id.brand_img) ImageView branImg;
	@BindView(R.id.band_name) TextView brandName;

	protected TripTalkSearchBrandResultViewHolder() {
		super(null);
	}

}
