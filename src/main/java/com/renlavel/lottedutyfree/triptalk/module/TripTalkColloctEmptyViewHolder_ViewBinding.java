/*
 * ButterKnife binding that assigns the empty-view holder's icon and message fields from the row
 * view and nulls both on unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkColloctEmptyViewHolder_ViewBinding implements Unbinder {
    private TripTalkColloctEmptyViewHolder target;

    public TripTalkColloctEmptyViewHolder_ViewBinding(TripTalkColloctEmptyViewHolder target, View source) {
        this.target = target;

        target.imageNotiIcon = Utils.findRequiredViewAsType(source, R.id.image_noti_icon, "field 'imageNotiIcon'", ImageView.class);
        // Both lookups are required, so binding fails in the holder's constructor if either id is
        // missing from the inflated layout.
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        TripTalkColloctEmptyViewHolder target = this.target;
        // A second unbind throws since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageNotiIcon = null;
        target.textEmpty = null;
    }
}
