/*
 * Connects the eight ProductItemViewHolder view fields to views found by id under a source view,
 * and clears them again on unbind. Its constructor must run before any bind uses those fields.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class ProductItemViewHolder_ViewBinding implements Unbinder {
    private ProductItemViewHolder target;

    /**
     * Each lookup throws an exception if the id is missing or the view has a different type;
     * tvBrndNameEng is read from the id tvBrndNameEn.
     */
    public ProductItemViewHolder_ViewBinding(ProductItemViewHolder target, View source) {
        this.target = target;

        target.ivNum = Utils.findRequiredViewAsType(source, R.id.ivNum, "field 'ivNum'", ImageView.class);
        target.ivPrdImg = Utils.findRequiredViewAsType(source, R.id.ivPrdImg, "field 'ivPrdImg'", ImageView.class);
        target.tvBrndName = Utils.findRequiredViewAsType(source, R.id.tvBrndName, "field 'tvBrndName'", TextView.class);
        target.tvBrndNameEng = Utils.findRequiredViewAsType(source, R.id.tvBrndNameEn, "field 'tvBrndNameEng'", TextView.class);
        target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
        target.tvDollarAmount = Utils.findRequiredViewAsType(source, R.id.tvDollarAmount, "field 'tvDollarAmount'", TextView.class);
        target.tvLocalAmount = Utils.findRequiredViewAsType(source, R.id.tvLocalAmount, "field 'tvLocalAmount'", TextView.class);
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.top_space, "field 'topSpace'", Space.class);
    }

    @Override
    public void unbind() {
        ProductItemViewHolder target = this.target;
        // unbind works only once: target is cleared before the fields, so a second call throws
        // IllegalStateException instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNum = null;
        target.ivPrdImg = null;
        target.tvBrndName = null;
        target.tvBrndNameEng = null;
        target.tvPrdName = null;
        target.tvDollarAmount = null;
        target.tvLocalAmount = null;
        target.topSpace = null;
    }
}
