/*
 * Binds and releases the single zoomable PhotoView of the fragment adapter's page holder, looking
 * it up by ID and casting it to PhotoView.
 */
package com.renlavel.lottedutyfree.productdetail.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.renlavel.lottedutyfree.R;

public class ProductImageViewPagerAdapter$ImageItemViewHolder_ViewBinding implements Unbinder {
  private ProductImageViewPagerAdapter.ImageItemViewHolder target;

  @UiThread
  public ProductImageViewPagerAdapter$ImageItemViewHolder_ViewBinding(
      ProductImageViewPagerAdapter.ImageItemViewHolder target, View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImageViewPagerAdapter.ImageItemViewHolder target = this.target;
    // A repeat call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
  }
}
