/*
 * Connects the six views of one option row to the fields of an OptionItemViewHolder: the
 * constructor looks each one up by id in the given source view, and unbind clears them again.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or has another type, so the
 * row layout must contain all six ids.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd03OptionViewHolder$OptionItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound row until unbind; null marks the bindings as cleared.
     */
    private Prd03OptionViewHolder.OptionItemViewHolder target;

    @UiThread
    public Prd03OptionViewHolder$OptionItemViewHolder_ViewBinding(Prd03OptionViewHolder.OptionItemViewHolder target2, View source) {
        this.target = target2;
        // Lookups run in field order, so the first missing view throws and leaves every later
        // field unset.
        target2.chipContainer = Utils.findRequiredViewAsType(source, R.id.chip_container, "field 'chipContainer'", CardView.class);
        target2.colorChip = Utils.findRequiredViewAsType(source, R.id.stripe_pattern, "field 'colorChip'", ImageView.class);
        target2.productImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'productImage'", ImageView.class);
        target2.productFrameImage = Utils.findRequiredViewAsType(source, R.id.frame_image, "field 'productFrameImage'", FrameLayout.class);
        target2.tvOptionText = Utils.findRequiredViewAsType(source, R.id.tvOptionText, "field 'tvOptionText'", TextView.class);
        target2.tvOptionClassification = Utils.findRequiredViewAsType(source, R.id.tvOptionClassification, "field 'tvOptionClassification'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Prd03OptionViewHolder.OptionItemViewHolder target2 = this.target;
        // A second unbind call finds target null and throws instead of clearing again.
        if (target2 != null) {
            this.target = null;
            target2.chipContainer = null;
            target2.colorChip = null;
            target2.productImage = null;
            target2.productFrameImage = null;
            target2.tvOptionText = null;
            target2.tvOptionClassification = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
