/*
 * Binds the views of TripTalkHashPopupDialog into its fields and releases them, following
 * ButterKnife's Unbinder contract. The constructor finds each view by id under the given source
 * view and assigns it to the matching package-visible field. unbind nulls the same fields and may
 * be called only once.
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

public class TripTalkHashPopupDialog_ViewBinding implements Unbinder {
    private TripTalkHashPopupDialog target;

    /**
     * ButterKnife.bind(this) in the dialog's onCreate creates this binding, after setContentView
     * has attached the layout that these ids are searched in.
     */
    public TripTalkHashPopupDialog_ViewBinding(TripTalkHashPopupDialog target, View source) {
        this.target = target;

        // This lookup returns a plain View because the field is declared as View. The other
        // lookups cast to their field types and throw if the view is absent or of another class.
        target.blurredViewTemp = Utils.findRequiredView(source, R.id.blurred_view_temp, "field 'blurredViewTemp'");
        target.guideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'guideline1'", Guideline.class);
        target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
        target.textHashCount = Utils.findRequiredViewAsType(source, R.id.text_hash_count, "field 'textHashCount'", TextView.class);
        // The id text_hash feeds the field textHashTag. The dialog reads this view's text in
        // onCreate to place the bold span, so it must be bound before that.
        target.textHashTag = Utils.findRequiredViewAsType(source, R.id.text_hash, "field 'textHashTag'", TextView.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
        target.textOk = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'textOk'", TextView.class);
        target.constrantMain = Utils.findRequiredViewAsType(source, R.id.constrant_main, "field 'constrantMain'", ConstraintLayout.class);
        target.imageCandy = Utils.findRequiredViewAsType(source, R.id.image_candy, "field 'imageCandy'", ImageView.class);
        target.llHashView = Utils.findRequiredViewAsType(source, R.id.ll_hash_view, "field 'llHashView'", LinearLayout.class);
        target.constraintRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is reset.
        TripTalkHashPopupDialog target = this.target;
        if (target == null) {
            // A repeated unbind throws here, so the same binding cannot be released twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every field releases the dialog's references to the inflated views.
        target.blurredViewTemp = null;
        target.guideline1 = null;
        target.guideline2 = null;
        target.textHashCount = null;
        target.textHashTag = null;
        target.textCount = null;
        target.textOk = null;
        target.constrantMain = null;
        target.imageCandy = null;
        target.llHashView = null;
        target.constraintRoot = null;
    }
}
