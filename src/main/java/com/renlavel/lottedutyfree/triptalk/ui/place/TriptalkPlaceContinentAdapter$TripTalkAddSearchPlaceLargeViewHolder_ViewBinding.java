/*
 * Binds the continentName TextView of a TriptalkPlaceContinentAdapter row holder by id and clears
 * it on unbind. The target reference marks whether bindings are live: it is nulled before the
 * field, so unbinding twice throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TriptalkPlaceContinentAdapter$TripTalkAddSearchPlaceLargeViewHolder_ViewBinding implements Unbinder {
    private TriptalkPlaceContinentAdapter.TripTalkAddSearchPlaceLargeViewHolder target;

    public TriptalkPlaceContinentAdapter$TripTalkAddSearchPlaceLargeViewHolder_ViewBinding(TriptalkPlaceContinentAdapter.TripTalkAddSearchPlaceLargeViewHolder target, View view) {
        this.target = target;

        // Throws if the continent row layout has no view with this id or that view is not a
        // TextView.
        target.continentName = Utils.findRequiredViewAsType(view, R.id.continentName, "field 'continentName'", TextView.class);
    }

    @Override
    public void unbind() {
        TriptalkPlaceContinentAdapter.TripTalkAddSearchPlaceLargeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.continentName = null;
    }
}
