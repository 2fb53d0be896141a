/*
 * Finds each view of OptionViewHolder that carries a @BindView annotation in the source view and
 * stores it in the matching field. unbind clears those fields again.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class OptionViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind. A null value here marks the bindings as already
     * cleared.
     */
    private OptionViewHolder target;

    /**
     * Each lookup throws, naming the field, when the id is missing from source or the view is not
     * of the requested type. A layout change therefore fails at construction, not at first use.
     */
    @UiThread
    public OptionViewHolder_ViewBinding(OptionViewHolder target, View source) {
        this.target = target;

        target.colorChipContainer = Utils.findRequiredViewAsType(source, R.id.colorChipContainer, "field 'colorChipContainer'", ViewGroup.class);
        target.ivPattern = Utils.findRequiredViewAsType(source, R.id.vPattern, "field 'ivPattern'", ImageView.class);
        target.vPrdImgContainer = Utils.findRequiredViewAsType(source, R.id.vPrdImgContainer, "field 'vPrdImgContainer'", ViewGroup.class);
        target.ivPrdImage = Utils.findRequiredViewAsType(source, R.id.ivPrdImage, "field 'ivPrdImage'", ImageView.class);
        // These fields are typed as plain View, so the lookup skips the type check.
        target.vTemporarilySoldOut = Utils.findRequiredView(source, R.id.temporarily_sold_out, "field 'vTemporarilySoldOut'");
        target.typeSelection = Utils.findRequiredViewAsType(source, R.id.type_selection, "field 'typeSelection'", ViewGroup.class);
        target.tvOptionText = Utils.findRequiredViewAsType(source, R.id.tvOptionText, "field 'tvOptionText'", TextView.class);
        target.textOptionSelection = Utils.findRequiredViewAsType(source, R.id.text_option_selection, "field 'textOptionSelection'", ViewGroup.class);
        target.btnNotifyMe = Utils.findRequiredViewAsType(source, R.id.btn_notify_me, "field 'btnNotifyMe'", ViewGroup.class);

        target.containerOptionListJjg = Utils.findRequiredView(source, R.id.containerOptionListJjg, "field 'containerOptionListJjg'");
        target.optionListJjg = Utils.findRequiredView(source, R.id.optionListJjg, "field 'optionListJjg'");
        target.optionListJjgContainer = Utils.findRequiredViewAsType(source, R.id.clOptionListJjgContainer, "field 'optionListJjgContainer'", ViewGroup.class);
        target.optionListRestock = Utils.findRequiredView(source, R.id.optionListRestock, "field 'optionListRestock'");
        target.optionListRestockContainer = Utils.findRequiredViewAsType(source, R.id.clOptionListRestockContainer, "field 'optionListRestockContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionViewHolder target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeated call hits the check above.
        this.target = null;

        target.colorChipContainer = null;
        target.ivPattern = null;
        target.vPrdImgContainer = null;
        target.ivPrdImage = null;
        target.vTemporarilySoldOut = null;
        target.typeSelection = null;
        target.tvOptionText = null;
        target.textOptionSelection = null;
        target.btnNotifyMe = null;

        target.containerOptionListJjg = null;
        target.optionListJjg = null;
        target.optionListJjgContainer = null;
        target.optionListRestock = null;
        target.optionListRestockContainer = null;
    }
}
