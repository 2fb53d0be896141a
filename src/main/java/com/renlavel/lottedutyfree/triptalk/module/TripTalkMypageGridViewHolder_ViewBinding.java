/*
 * Connects the grid holder's annotated fields to their views: the constructor looks up each id in
 * the inflated item view and assigns it, and unbind clears them again. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name plus the _ViewBinding suffix,
 * so the field list here has to stay in step with the holder's @BindView fields.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkMypageGridViewHolder_ViewBinding implements Unbinder {
	private TripTalkMypageGridViewHolder holder;

	/**
	 * findRequiredViewAsType throws an exception naming the field when an id is absent from the
	 * layout or the view has another type, so a layout change shows up when the holder is created.
	 */
	public TripTalkMypageGridViewHolder_ViewBinding(TripTalkMypageGridViewHolder holder, View view) {
		this.holder = holder;

		holder.photoImageView = Utils.findRequiredViewAsType(view, R.id.image_photo, "field 'photoImageView'", ImageView.class);
		holder.imageIcon = Utils.findRequiredViewAsType(view, R.id.image_icon, "field 'imageIcon'", ImageView.class);
		holder.constraintLayoutRoot = Utils.findRequiredViewAsType(view, R.id.constraint_root, "field 'constraintLayoutRoot'", ConstraintLayout.class);
		holder.linearHiddenView = Utils.findRequiredViewAsType(view, R.id.ll_hidden, "field 'linearHiddenView'", LinearLayout.class);
		holder.imageHiddenDel = Utils.findRequiredViewAsType(view, R.id.image_hidden_del, "field 'imageHiddenDel'", ImageView.class);
		holder.imageBrandIcon = Utils.findRequiredViewAsType(view, R.id.image_brand_icon, "field 'imageBrandIcon'", ImageView.class);
		holder.textHidden = Utils.findRequiredViewAsType(view, R.id.text_hidden, "field 'textHidden'", TextView.class);
		holder.imageDim = Utils.findRequiredViewAsType(view, R.id.image_dim, "field 'imageDim'", ImageView.class);
		holder.imagePhotoDim = Utils.findRequiredViewAsType(view, R.id.image_photo_dim, "field 'imagePhotoDim'", ImageView.class);
		holder.imageItemListIcon= Utils.findRequiredViewAsType(view, R.id.image_itemList_icon, "field 'imageItemListIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		TripTalkMypageGridViewHolder holder = this.holder;
		// A second unbind throws instead of doing nothing; the holder reference is dropped before
		// the fields are cleared, which is what makes this check catch it.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.photoImageView = null;
		holder.imageIcon = null;
		holder.constraintLayoutRoot = null;
		holder.linearHiddenView = null;
		holder.imageHiddenDel = null;
		holder.imageBrandIcon = null;
		holder.textHidden = null;
		holder.imageDim = null;
		holder.imagePhotoDim = null;

		holder.imageItemListIcon=null;
    }
}
