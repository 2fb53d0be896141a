/*
 * Binds imageNotiIcon and textEmpty of the empty-result row from its layout; unbind clears them
 * again.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchEmptyViewHolder_ViewBinding implements Unbinder {
    private TripTalkSearchEmptyViewHolder target;

    public TripTalkSearchEmptyViewHolder_ViewBinding(TripTalkSearchEmptyViewHolder target, View source) {
        this.target = target;

        // A missing id or wrong view type throws here, before the holder's constructor reads
        // textEmpty's text.
        target.imageNotiIcon = Utils.findRequiredViewAsType(source, R.id.image_noti_icon, "field 'imageNotiIcon'", ImageView.class);
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        TripTalkSearchEmptyViewHolder target = this.target;
        // Calling unbind twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageNotiIcon = null;
        target.textEmpty = null;
    }
}
