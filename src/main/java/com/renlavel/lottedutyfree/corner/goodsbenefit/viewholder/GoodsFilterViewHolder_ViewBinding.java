/*
 * Binds GoodsFilterViewHolder's toolbar, chip container and two divider fields to views in the
 * given item view by id, throwing if any view is missing. unbind clears all four fields.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.FilterContainer;
import com.renlavel.lottedutyfree.common.views.FilterToolbar;

public class GoodsFilterViewHolder_ViewBinding implements Unbinder {
  private GoodsFilterViewHolder target;

  public GoodsFilterViewHolder_ViewBinding(GoodsFilterViewHolder target, View source) {
    this.target = target;

    target.filterToolbar = Utils.findRequiredViewAsType(source, R.id.filter_toolbar, "field 'filterToolbar'", FilterToolbar.class);
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", FilterContainer.class);
    // The dividers are looked up as plain View without a type check, since only their visibility
    // is changed.
    target.dividerNormalLine = Utils.findRequiredView(source, R.id.divider_normal_line, "field 'dividerNormalLine'");
    target.dividerDottedLine = Utils.findRequiredView(source, R.id.divider_dotted_line, "field 'dividerDottedLine'");
  }

  @Override
  public void unbind() {
    GoodsFilterViewHolder target = this.target;
    // Only the first unbind is allowed, because it clears target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterToolbar = null;
    target.filterContainer = null;
    target.dividerNormalLine = null;
    target.dividerDottedLine = null;
  }
}
