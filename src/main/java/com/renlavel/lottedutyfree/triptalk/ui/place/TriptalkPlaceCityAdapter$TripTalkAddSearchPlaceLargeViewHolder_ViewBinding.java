/*
 * Binds the cityName TextView of a TriptalkPlaceCityAdapter row holder by id and clears it on
 * unbind. The stored target is nulled first, so a second unbind throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TriptalkPlaceCityAdapter$TripTalkAddSearchPlaceLargeViewHolder_ViewBinding implements Unbinder {
    private TriptalkPlaceCityAdapter.TripTalkAddSearchPlaceLargeViewHolder target;

    public TriptalkPlaceCityAdapter$TripTalkAddSearchPlaceLargeViewHolder_ViewBinding(TriptalkPlaceCityAdapter.TripTalkAddSearchPlaceLargeViewHolder target, View view) {
        this.target = target;

        // Required lookup: a row layout without this id, or with a view that is not a TextView,
        // makes construction throw.
        target.cityName = Utils.findRequiredViewAsType(view, R.id.cityName, "field 'cityName'", TextView.class);
    }

    @Override
    public void unbind() {
        TriptalkPlaceCityAdapter.TripTalkAddSearchPlaceLargeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cityName = null;
    }
}
