/*
 * Finds the five views of the single grid tile in the item view and writes them into the holder's
 * fields; unbind nulls them and can run only once.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkGridOneModuleViewHolder_ViewBinding implements Unbinder {
  private TripTalkGridOneModuleViewHolder target;

  public TripTalkGridOneModuleViewHolder_ViewBinding(TripTalkGridOneModuleViewHolder target,
      View source) {
    // Every lookup throws on a missing id or a wrong view type, so the tile layout must hold all
    // five views, with the root being a ConstraintLayout.
    this.target = target;

    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.constraintLayoutRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'constraintLayoutRoot'", ConstraintLayout.class);
    target.imageBrandIcon = Utils.findRequiredViewAsType(source, R.id.image_brand_icon, "field 'imageBrandIcon'", ImageView.class);
    target.imageItemListIcon = Utils.findRequiredViewAsType(source, R.id.image_itemList_icon, "field 'imageItemListIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripTalkGridOneModuleViewHolder target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePhoto = null;
    target.imageIcon = null;
    target.constraintLayoutRoot = null;
    target.imageBrandIcon = null;
    target.imageItemListIcon = null;
  }
}
