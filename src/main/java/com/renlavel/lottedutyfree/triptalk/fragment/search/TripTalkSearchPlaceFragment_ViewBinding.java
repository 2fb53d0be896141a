/*
 * Binds the three @BindView fields of TripTalkSearchPlaceFragment from the inflated layout and
 * clears them on unbind. Each lookup is required, so the ButterKnife utility throws if an id is
 * missing or the view has a different type. One instance serves one binding, and unbind works only
 * once.
 */
package com.renlavel.lottedutyfree.triptalk.fragment.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchPlaceFragment_ViewBinding implements Unbinder {
  private TripTalkSearchPlaceFragment target;

  public TripTalkSearchPlaceFragment_ViewBinding(TripTalkSearchPlaceFragment target, View source) {
    this.target = target;

    target.rvPlaceSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_place_searchResult, "field 'rvPlaceSearchResult'", RecyclerView.class);
    target.rvPlaceDefaut = Utils.findRequiredViewAsType(source, R.id.rv_place_searchdefault, "field 'rvPlaceDefaut'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkSearchPlaceFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlaceSearchResult = null;
    target.rvPlaceDefaut = null;
    target.constraintLayout = null;
  }
}
