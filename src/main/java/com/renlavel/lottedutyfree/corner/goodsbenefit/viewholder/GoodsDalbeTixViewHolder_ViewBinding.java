/*
 * Binds GoodsDalbeTixViewHolder's root and pager fields to views in the given item view by id,
 * throwing if either view is missing or has the wrong type. unbind clears both fields.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class GoodsDalbeTixViewHolder_ViewBinding implements Unbinder {
  private GoodsDalbeTixViewHolder target;

  public GoodsDalbeTixViewHolder_ViewBinding(GoodsDalbeTixViewHolder target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.u_viewpager, "field 'pager'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    GoodsDalbeTixViewHolder target = this.target;
    // Only the first unbind is allowed, because it clears target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.pager = null;
  }
}
