/*
 * Looks up the fragment's defaultList RecyclerView when constructed and clears that field on
 * unbind, which may run only once.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TriptalkPlaceDefaultFragment_ViewBinding implements Unbinder {
  private TriptalkPlaceDefaultFragment target;

  public TriptalkPlaceDefaultFragment_ViewBinding(TriptalkPlaceDefaultFragment target,
      View source) {
    this.target = target;

    // Throws if the inflated view has no defaultList id or that view is not a RecyclerView.
    target.defaultList = Utils.findRequiredViewAsType(source, R.id.defaultList, "field 'defaultList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TriptalkPlaceDefaultFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultList = null;
  }
}
