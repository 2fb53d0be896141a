/*
 * Butter Knife binding for the brand search fragment, filling its two lists and its root layout
 * from the inflated view and clearing them on unbind.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.brand;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchBrandFragment_ViewBinding implements Unbinder {
  private TripTalkSearchBrandFragment target;

  public TripTalkSearchBrandFragment_ViewBinding(TripTalkSearchBrandFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor fail
    // rather than leave a null field.
    target.rvBrandSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_brand_search_result, "field 'rvBrandSearchResult'", RecyclerView.class);
    target.rvBrandDefault = Utils.findRequiredViewAsType(source, R.id.rv_brand_search_default, "field 'rvBrandDefault'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkSearchBrandFragment target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrandSearchResult = null;
    target.rvBrandDefault = null;
    target.constraintLayout = null;
  }
}
