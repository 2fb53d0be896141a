/*
 * Links the holder's three view fields to views found by id in the source view, and sets them back
 * to null in unbind. Each lookup fails if the view is missing or has the wrong type.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkGridOneModuleViewHolder_ViewBinding implements Unbinder {
    private TripTalkGridOneModuleViewHolder target;

    @UiThread
    public TripTalkGridOneModuleViewHolder_ViewBinding(TripTalkGridOneModuleViewHolder target, View source) {
        this.target = target;

        target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
        target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
        target.constraintLayoutRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'constraintLayoutRoot'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripTalkGridOneModuleViewHolder target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call hits the check above.
        this.target = null;

        target.imagePhoto = null;
        target.imageIcon = null;
        target.constraintLayoutRoot = null;
    }
}
