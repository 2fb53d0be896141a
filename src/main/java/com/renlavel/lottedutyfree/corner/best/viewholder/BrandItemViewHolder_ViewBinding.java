/*
 * Attaches the outer brand item holder's six view fields from its row by id, requiring each view
 * to be present and of the stated type. The spacer and tvBrndNameEn are not bound here; bindItem
 * reaches them through the nested holder instead.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class BrandItemViewHolder_ViewBinding implements Unbinder {
    private BrandItemViewHolder target;

    public BrandItemViewHolder_ViewBinding(BrandItemViewHolder target, View source) {
        this.target = target;

        target.ivNum = Utils.findRequiredViewAsType(source, R.id.ivNum, "field 'ivNum'", ImageView.class);
        target.ivPrdImg = Utils.findRequiredViewAsType(source, R.id.ivPrdImg, "field 'ivPrdImg'", ImageView.class);
        target.tvBrndName = Utils.findRequiredViewAsType(source, R.id.tvBrndName, "field 'tvBrndName'", TextView.class);
        target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
        target.tvDollarAmount = Utils.findRequiredViewAsType(source, R.id.tvDollarAmount, "field 'tvDollarAmount'", TextView.class);
        target.tvLocalAmount = Utils.findRequiredViewAsType(source, R.id.tvLocalAmount, "field 'tvLocalAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        BrandItemViewHolder target = this.target;
        // Running unbind twice throws IllegalStateException, because the first call nulls the
        // stored target before clearing the six fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNum = null;
        target.ivPrdImg = null;
        target.tvBrndName = null;
        target.tvPrdName = null;
        target.tvDollarAmount = null;
        target.tvLocalAmount = null;
    }
}
