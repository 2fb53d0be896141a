/*
 * Fills FilterViewHolder's six @BindView fields by id when constructed, then nulls them all on
 * unbind; a second unbind throws IllegalStateException. The holder's constructor reads
 * filterToolbar right after super(itemView), so these fields must be bound by the time super
 * returns.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.FilterContainer;
import com.renlavel.lottedutyfree.common.views.FilterToolbar;

public class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
    this.target = target;

    // The typed lookups throw if the id is missing or if the view has another type.
    target.filterToolbar = Utils.findRequiredViewAsType(source, R.id.filter_toolbar, "field 'filterToolbar'", FilterToolbar.class);
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", FilterContainer.class);
    target.filterExcludeOutofstockContainer = Utils.findRequiredViewAsType(source, R.id.filter_exclude_outofstock_container, "field 'filterExcludeOutofstockContainer'", ViewGroup.class);
    target.toggleExcludeOutofstock = Utils.findRequiredViewAsType(source, R.id.toggle_exclude_outofstock, "field 'toggleExcludeOutofstock'", ToggleButton.class);
    // The two dividers are only shown or hidden, so they are bound as plain Views without a cast.
    target.dividerNormalLine = Utils.findRequiredView(source, R.id.divider_normal_line, "field 'dividerNormalLine'");
    target.dividerDottedLine = Utils.findRequiredView(source, R.id.divider_dotted_line, "field 'dividerDottedLine'");
  }

  @Override
  public void unbind() {
    FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterToolbar = null;
    target.filterContainer = null;
    target.filterExcludeOutofstockContainer = null;
    target.toggleExcludeOutofstock = null;
    target.dividerNormalLine = null;
    target.dividerDottedLine = null;
  }
}
