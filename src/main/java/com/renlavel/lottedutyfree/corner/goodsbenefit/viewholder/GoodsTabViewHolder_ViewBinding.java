/*
 * Binds GoodsTabViewHolder's tabContainer field to the FrameLayout with the tab_container id,
 * throwing if it is missing or of another type. unbind clears the field.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class GoodsTabViewHolder_ViewBinding implements Unbinder {
  private GoodsTabViewHolder target;

  public GoodsTabViewHolder_ViewBinding(GoodsTabViewHolder target, View source) {
    this.target = target;

    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodsTabViewHolder target = this.target;
    // Only the first unbind is allowed, because it clears target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabContainer = null;
  }
}
