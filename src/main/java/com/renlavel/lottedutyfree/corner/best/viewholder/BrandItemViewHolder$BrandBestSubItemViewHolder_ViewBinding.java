/*
 * Fills the nested sub-item holder's eight view fields from the given row, including the space and
 * tvBrndNameEn views that the outer holder does not bind, so the outer bind code can hide the
 * spacer and set the extra label. Each lookup requires the id to exist with the stated widget
 * type. unbind nulls every field and the target reference, and a repeated call throws
 * IllegalStateException.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class BrandItemViewHolder$BrandBestSubItemViewHolder_ViewBinding implements Unbinder {
    private BrandItemViewHolder.BrandBestSubItemViewHolder target;

    public BrandItemViewHolder$BrandBestSubItemViewHolder_ViewBinding(BrandItemViewHolder.BrandBestSubItemViewHolder target, View source) {
        this.target = target;

        // A missing or mistyped view fails here at construction, before the outer bind code writes
        // any text.
        target.ivNum = Utils.findRequiredViewAsType(source, R.id.ivNum, "field 'ivNum'", ImageView.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.ivPrdImg = Utils.findRequiredViewAsType(source, R.id.ivPrdImg, "field 'ivPrdImg'", ImageView.class);
        target.tvBrndName = Utils.findRequiredViewAsType(source, R.id.tvBrndName, "field 'tvBrndName'", TextView.class);
        target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
        target.tvDollarAmount = Utils.findRequiredViewAsType(source, R.id.tvDollarAmount, "field 'tvDollarAmount'", TextView.class);
        target.tvLocalAmount = Utils.findRequiredViewAsType(source, R.id.tvLocalAmount, "field 'tvLocalAmount'", TextView.class);
        target.tvBrndNameEn = Utils.findRequiredViewAsType(source, R.id.tvBrndNameEn, "field 'tvBrndNameEn'", TextView.class);
    }

    @Override
    public void unbind() {
        BrandItemViewHolder.BrandBestSubItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the binding as spent, so the check above catches reuse.
        this.target = null;

        target.ivNum = null;
        target.space = null;
        target.ivPrdImg = null;
        target.tvBrndName = null;
        target.tvPrdName = null;
        target.tvDollarAmount = null;
        target.tvLocalAmount = null;
        target.tvBrndNameEn = null;
    }
}
