/*
 * Connects the four view fields of a review image item holder to views in its item layout and
 * clears them on unbind; a second unbind throws because the target is nulled first.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdReviewImageAdapter$ImageItemViewHolder_ViewBinding implements Unbinder {
  private PrdReviewImageAdapter.ImageItemViewHolder target;

  public PrdReviewImageAdapter$ImageItemViewHolder_ViewBinding(PrdReviewImageAdapter.ImageItemViewHolder target,
      View source) {
    this.target = target;

    // Container and dim stay plain Views, img and btnPlay must be ImageViews, and any missing id
    // fails during construction.
    target.container = Utils.findRequiredView(source, R.id.imageContainer, "field 'container'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.dim = Utils.findRequiredView(source, R.id.img_dim, "field 'dim'");
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrdReviewImageAdapter.ImageItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.img = null;
    target.dim = null;
    target.btnPlay = null;
  }
}
