/*
 * Binds a TripTalkGridViewHolder's view fields to child views of a given root view, then clears
 * them on unbind. The constructor looks up each view by id, and unbind nulls the same fields, so
 * the two lists must change together.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkGridViewHolder_ViewBinding implements Unbinder {
  private TripTalkGridViewHolder target;

  public TripTalkGridViewHolder_ViewBinding(TripTalkGridViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is absent from source or the view has the wrong
    // type; the quoted string names the field in that failure.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'photoImageView'", ImageView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.constraintLayoutRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintLayoutRoot'", ConstraintLayout.class);
    target.imageBrandIcon = Utils.findRequiredViewAsType(source, R.id.image_brand_icon, "field 'imageBrandIcon'", ImageView.class);
    target.imageItemListIcon = Utils.findRequiredViewAsType(source, R.id.image_itemList_icon, "field 'imageItemListIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripTalkGridViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.imageIcon = null;
    target.constraintLayoutRoot = null;
    target.imageBrandIcon = null;
    target.imageItemListIcon = null;
  }
}
