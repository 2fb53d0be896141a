/*
 * Binds and unbinds the two text views of a place row holder: on construction it looks up the
 * country and city name views by id, and on unbind it clears both fields.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TriptalkPlaceDefaultAdapter$TripTalkAddSearchPlaceLargeViewHolder_ViewBinding implements Unbinder {
  private TriptalkPlaceDefaultAdapter.TripTalkAddSearchPlaceLargeViewHolder target;

  public TriptalkPlaceDefaultAdapter$TripTalkAddSearchPlaceLargeViewHolder_ViewBinding(
      TriptalkPlaceDefaultAdapter.TripTalkAddSearchPlaceLargeViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the row layout or is not a TextView.
    target.countryName = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryName'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
  }

  @Override
  public void unbind() {
    TriptalkPlaceDefaultAdapter.TripTalkAddSearchPlaceLargeViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.cityName = null;
  }
}
