/*
 * Links TripTalkAddProductHorizontalViewHolder's four view fields to views in its inflated row by
 * id, and clears them in unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkAddProductHorizontalViewHolder_ViewBinding implements Unbinder {
    private TripTalkAddProductHorizontalViewHolder target;

    /**
     * Every lookup is required: a missing id, or a view of the wrong class, fails here with a
     * message naming the field.
     */
    public TripTalkAddProductHorizontalViewHolder_ViewBinding(TripTalkAddProductHorizontalViewHolder target, View source) {
        this.target = target;

        target.rootRayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootRayout'", ConstraintLayout.class);
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'itemImg'", ImageView.class);
        target.itemDeleteIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'itemDeleteIcon'", ImageView.class);
        target.onTouch = Utils.findRequiredView(source, R.id.on_touch, "field 'onTouch'");
    }

    @Override
    public void unbind() {
        TripTalkAddProductHorizontalViewHolder target = this.target;
        // unbind may run only once, because target is nulled on the first call and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootRayout = null;
        target.itemImg = null;
        target.itemDeleteIcon = null;
        target.onTouch = null;
    }
}
