/*
 * Butter Knife binding that fills a PcsNormalCartItemViewHolder's view fields from an inflated row
 * and clears them again. It uses the same view IDs and field names as the normal cart row binding,
 * so both holders must expose the same fields. The constructor binds all of them, and unbind
 * reverses that once.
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
import com.renlavel.lottedutyfree.productdetail.PrdOptionBoxLayout.PcsNormalCartItemViewHolder;

public class PrdOptionBoxLayout$PcsNormalCartItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the binding has already been
     * released.
     */
    private PcsNormalCartItemViewHolder target;

    /**
     * Each lookup throws IllegalStateException if source lacks the ID or the view is not of the
     * stated class. The quoted name only labels that error, and each field bound here needs a
     * matching line in unbind.
     */
    public PrdOptionBoxLayout$PcsNormalCartItemViewHolder_ViewBinding(PcsNormalCartItemViewHolder target, View source) {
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
        // Plain lookup with no cast, so the field's type is View.
        target.wrapPcsDiscountBtn = Utils.findRequiredView(source, R.id.wrapPcsDiscountBtn, "field 'wrapPcsDiscountBtn'");
    }

    @Override
    public void unbind() {
        // Nulling target before the fields makes a repeated unbind fail fast rather than clear an
        // already-cleared holder.
        PcsNormalCartItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder holds no view references, so any code still using these fields
        // sees null.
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
