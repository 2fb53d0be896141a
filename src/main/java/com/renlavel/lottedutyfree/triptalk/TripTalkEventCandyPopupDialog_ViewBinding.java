/*
 * Binds the views of a TripTalkEventCandyPopupDialog into its fields and releases them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * inside the given source view and writes it directly into the target's package-visible fields.
 * unbind nulls the same fields and may run only once per binding object.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkEventCandyPopupDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks this binding as already
     * released.
     */
    private TripTalkEventCandyPopupDialog target;

    public TripTalkEventCandyPopupDialog_ViewBinding(TripTalkEventCandyPopupDialog target, View source) {
        this.target = target;

        // Only this view uses findRequiredView without a type, so it is kept as a plain View.
        // Every other lookup is also cast to its declared class, and ButterKnife throws if the id
        // is missing or the view has a different type. The quoted field name is used only in that
        // error message.
        target.blurredViewTemp = Utils.findRequiredView(source, R.id.blurred_view_temp, "field 'blurredViewTemp'");
        target.guideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'guideline1'", Guideline.class);
        target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
        target.textCandyCount = Utils.findRequiredViewAsType(source, R.id.text_candy_count, "field 'textCandyCount'", TextView.class);
        target.textCandy = Utils.findRequiredViewAsType(source, R.id.text_candy, "field 'textCandy'", TextView.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
        target.textOkBtn = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'textOkBtn'", TextView.class);
        target.constrantMain = Utils.findRequiredViewAsType(source, R.id.constrant_main, "field 'constrantMain'", ConstraintLayout.class);
        target.imageCandy = Utils.findRequiredViewAsType(source, R.id.image_candy, "field 'imageCandy'", ImageView.class);
        target.constraintRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
        target.textTotalCandyCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'textTotalCandyCount'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.llCandyView = Utils.findRequiredViewAsType(source, R.id.ll_candy_view, "field 'llCandyView'", LinearLayout.class);
        target.candyView = Utils.findRequiredViewAsType(source, R.id.candy_view, "field 'candyView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so its fields can still be cleared after
        // this.target is reset below.
        TripTalkEventCandyPopupDialog target = this.target;
        // A second unbind call on the same binding fails loudly here instead of silently nulling
        // fields of an already released dialog.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the dialog's references to the inflated views, so the
        // view hierarchy is no longer held through them.
        target.blurredViewTemp = null;
        target.guideline1 = null;
        target.guideline2 = null;
        target.textCandyCount = null;
        target.textCandy = null;
        target.textCount = null;
        target.textOkBtn = null;
        target.constrantMain = null;
        target.imageCandy = null;
        target.constraintRoot = null;
        target.textTotalCandyCount = null;
        target.textName = null;
        target.llCandyView = null;
        target.candyView = null;
    }
}
