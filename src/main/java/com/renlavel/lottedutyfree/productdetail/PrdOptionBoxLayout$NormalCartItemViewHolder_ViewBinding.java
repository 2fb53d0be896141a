/*
 * Butter Knife binding that fills a NormalCartItemViewHolder's view fields from an inflated row
 * and clears them again. The constructor looks up every field at once, and unbind reverses it
 * exactly once. Both methods work on one target held between the two calls.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdOptionBoxLayout.NormalCartItemViewHolder;

public class PrdOptionBoxLayout$NormalCartItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards, which marks the binding as spent.
     */
    private NormalCartItemViewHolder target;

    /**
     * Each lookup throws IllegalStateException if the ID is missing from source or the view has
     * the wrong type. The quoted field name is only used in that message, so adding a field means
     * adding a matching line here and in unbind.
     */
    public PrdOptionBoxLayout$NormalCartItemViewHolder_ViewBinding(NormalCartItemViewHolder target, View source) {
        this.target = target;

        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
        target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
        target.tvOptionText = Utils.findRequiredViewAsType(source, R.id.tvOptionText, "field 'tvOptionText'", TextView.class);
        target.ivCountMinus = Utils.findRequiredViewAsType(source, R.id.ivCountMinus, "field 'ivCountMinus'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.edCount = Utils.findRequiredViewAsType(source, R.id.edCount, "field 'edCount'", EditText.class);
        target.ivCountPlus = Utils.findRequiredViewAsType(source, R.id.ivCountPlus, "field 'ivCountPlus'", ImageView.class);
        target.tvDollarPrice = Utils.findRequiredViewAsType(source, R.id.tvDollarPrice, "field 'tvDollarPrice'", TextView.class);
        target.tvLocalPrice = Utils.findRequiredViewAsType(source, R.id.tvLocalPrice, "field 'tvLocalPrice'", TextView.class);
        target.pcsDiscountTitle = Utils.findRequiredViewAsType(source, R.id.pcsDiscountTitle, "field 'pcsDiscountTitle'", TextView.class);
        target.pcsDiscountTxt = Utils.findRequiredViewAsType(source, R.id.pcsDiscountTxt, "field 'pcsDiscountTxt'", TextView.class);
        target.changeCountBtn = Utils.findRequiredViewAsType(source, R.id.changeCountBtn, "field 'changeCountBtn'", TextView.class);
        target.changeCountPopup = Utils.findRequiredViewAsType(source, R.id.changeCountPopup, "field 'changeCountPopup'", ConstraintLayout.class);
        target.pcsDiscountBtn = Utils.findRequiredViewAsType(source, R.id.pcsDiscountBtn, "field 'pcsDiscountBtn'", ImageView.class);
        // Looked up without a type check, so this field can be any View.
        target.wrapPcsDiscountBtn = Utils.findRequiredView(source, R.id.wrapPcsDiscountBtn, "field 'wrapPcsDiscountBtn'");
    }

    @Override
    public void unbind() {
        NormalCartItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views; calling into them
        // after this fails.
        target.btnClose = null;
        target.tvPrdName = null;
        target.tvOptionText = null;
        target.ivCountMinus = null;
        target.tvCount = null;
        target.edCount = null;
        target.ivCountPlus = null;
        target.tvDollarPrice = null;
        target.tvLocalPrice = null;
        target.pcsDiscountTitle = null;
        target.pcsDiscountTxt = null;
        target.changeCountBtn = null;
        target.changeCountPopup = null;
        target.pcsDiscountBtn = null;
        target.wrapPcsDiscountBtn = null;
    }
}
