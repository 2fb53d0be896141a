/*
 * Attaches a SearchResultFilterViewHolder's seven view fields to the views in its row and detaches
 * them again. The constructor finds each view by id in source and assigns it to the matching
 * field. unbind() first clears the stored holder and then nulls every field, so a second unbind()
 * throws IllegalStateException instead of running twice.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.FilterContainer;
import com.renlavel.lottedutyfree.common.views.FilterToolbar;

public class SearchResultFilterViewHolder_ViewBinding implements Unbinder {
  private SearchResultFilterViewHolder target;

  public SearchResultFilterViewHolder_ViewBinding(SearchResultFilterViewHolder target,
                                                  View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.filterToolbar = Utils.findRequiredViewAsType(source, R.id.filter_toolbar, "field 'filterToolbar'", FilterToolbar.class);
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", FilterContainer.class);
    target.btnQuestion = Utils.findRequiredViewAsType(source, R.id.btn_question, "field 'btnQuestion'", ImageView.class);
    target.filterExcludeOutofstockContainer = Utils.findRequiredViewAsType(source, R.id.filter_exclude_outofstock_container, "field 'filterExcludeOutofstockContainer'", ViewGroup.class);
    target.toggleExcludeOutofstock = Utils.findRequiredViewAsType(source, R.id.toggle_exclude_outofstock, "field 'toggleExcludeOutofstock'", ToggleButton.class);
    // The two dividers use findRequiredView with no type check, because their fields are plain
    // View.
    target.dividerNormalLine = Utils.findRequiredView(source, R.id.divider_normal_line, "field 'dividerNormalLine'");
    target.dividerDottedLine = Utils.findRequiredView(source, R.id.divider_dotted_line, "field 'dividerDottedLine'");
  }

  @Override
  public void unbind() {
    SearchResultFilterViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterToolbar = null;
    target.filterContainer = null;
    target.btnQuestion = null;
    target.filterExcludeOutofstockContainer = null;
    target.toggleExcludeOutofstock = null;
    target.dividerNormalLine = null;
    target.dividerDottedLine = null;
  }
}
