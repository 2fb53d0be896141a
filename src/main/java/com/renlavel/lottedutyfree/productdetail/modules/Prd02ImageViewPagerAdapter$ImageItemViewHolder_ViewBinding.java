/*
 * Binds the four views of a product detail image page (the container, the zoomable image, the blur
 * overlay and the play button) and clears them again on unbind.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.renlavel.lottedutyfree.R;

public class Prd02ImageViewPagerAdapter$ImageItemViewHolder_ViewBinding implements Unbinder {
  private Prd02ImageViewPagerAdapter.ImageItemViewHolder target;

  @UiThread
  public Prd02ImageViewPagerAdapter$ImageItemViewHolder_ViewBinding(
      Prd02ImageViewPagerAdapter.ImageItemViewHolder target, View source) {
    this.target = target;

    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", ConstraintLayout.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", PhotoView.class);
    // The overlay needs no cast, because the holder only calls plain View methods on it.
    target.imgBlur = Utils.findRequiredView(source, R.id.imgBlur, "field 'imgBlur'");
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Prd02ImageViewPagerAdapter.ImageItemViewHolder target = this.target;
    // Nulling target before clearing the fields makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContainer = null;
    target.productImg = null;
    target.imgBlur = null;
    target.btnPlay = null;
  }
}
