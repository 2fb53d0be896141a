/*
 * Butter Knife binding for the product search fragment: it fills the result list, suggestion list
 * and root layout from the inflated view, and nulls them when the fragment's view is destroyed.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.product;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchProductFragment_ViewBinding implements Unbinder {
  private TripTalkSearchProductFragment target;

  public TripTalkSearchProductFragment_ViewBinding(TripTalkSearchProductFragment target,
      View source) {
    this.target = target;

    // The ids are required; a layout without one of them, or with another view type there, makes
    // binding fail.
    target.rvProductSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_place_searchResult, "field 'rvProductSearchResult'", RecyclerView.class);
    target.rvPlaceDefaut = Utils.findRequiredViewAsType(source, R.id.rv_place_searchdefault, "field 'rvPlaceDefaut'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkSearchProductFragment target = this.target;
    // Repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductSearchResult = null;
    target.rvPlaceDefaut = null;
    target.constraintLayout = null;
  }
}
