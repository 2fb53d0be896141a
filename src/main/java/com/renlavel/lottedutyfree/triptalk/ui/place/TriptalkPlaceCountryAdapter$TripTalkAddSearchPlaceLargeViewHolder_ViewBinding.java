/*
 * Binds and unbinds the two views of a country row holder: on construction it looks up the country
 * name text and the nested city list by id, and on unbind it clears both fields.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TriptalkPlaceCountryAdapter$TripTalkAddSearchPlaceLargeViewHolder_ViewBinding implements Unbinder {
  private TriptalkPlaceCountryAdapter.TripTalkAddSearchPlaceLargeViewHolder target;

  public TriptalkPlaceCountryAdapter$TripTalkAddSearchPlaceLargeViewHolder_ViewBinding(
      TriptalkPlaceCountryAdapter.TripTalkAddSearchPlaceLargeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // row layout and these fields must agree.
    target.countryName = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryName'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TriptalkPlaceCountryAdapter.TripTalkAddSearchPlaceLargeViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.city = null;
  }
}
