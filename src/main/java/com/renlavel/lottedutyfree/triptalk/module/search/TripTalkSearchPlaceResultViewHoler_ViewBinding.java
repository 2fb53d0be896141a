/*
 * Looks up the search-result row's title, detail text and delete button by id and puts them into
 * the holder; unbind sets them back to null.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchPlaceResultViewHoler_ViewBinding implements Unbinder {
    private TripTalkSearchPlaceResultViewHoler target;

    public TripTalkSearchPlaceResultViewHoler_ViewBinding(TripTalkSearchPlaceResultViewHoler target, View source) {
        this.target = target;

        // A missing id or mismatched view type throws here, so a faulty layout fails at
        // construction rather than at first use.
        target.textPlaceTitle = Utils.findRequiredViewAsType(source, R.id.text_place_title, "field 'textPlaceTitle'", TextView.class);
        target.textPlaceSub = Utils.findRequiredViewAsType(source, R.id.text_place_sub, "field 'textPlaceSub'", TextView.class);
        target.imgbtnDelete = Utils.findRequiredViewAsType(source, R.id.imgbtn_delete, "field 'imgbtnDelete'", ImageButton.class);
    }

    @Override
    public void unbind() {
        TripTalkSearchPlaceResultViewHoler target = this.target;
        // A second unbind throws, because the first cleared the target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textPlaceTitle = null;
        target.textPlaceSub = null;
        target.imgbtnDelete = null;
    }
}
