/*
 * Binds the image fragment's five views from its inflated layout and clears them again on unbind.
 * Each view is looked up by ID and cast to its field type, and the lookup helper fails with an
 * error naming the field when a view is missing.
 */
package com.renlavel.lottedutyfree.productdetail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.views.HackyViewPager;

public class ProductImageFragment_ViewBinding implements Unbinder {
  private ProductImageFragment target;

  @UiThread
  public ProductImageFragment_ViewBinding(ProductImageFragment target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", HackyViewPager.class);
    target.zoomDescContainer = Utils.findRequiredViewAsType(source, R.id.zoom_guide, "field 'zoomDescContainer'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImageFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.viewPager = null;
    target.zoomDescContainer = null;
    target.title = null;
    target.indicator = null;
  }
}
