/*
 * Butter Knife binding for a PackagePrdViewHolder: the constructor finds its brand, name and
 * option labels and the option container in the inflated row, and unbind nulls them again, at most
 * once.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdOptionBoxLayout.PackagePrdViewHolder;

public class PrdOptionBoxLayout$PackagePrdViewHolder_ViewBinding implements Unbinder {
    private PackagePrdViewHolder target;

    /**
     * A missing ID or a view of the wrong type throws IllegalStateException naming the quoted
     * field.
     */
    public PrdOptionBoxLayout$PackagePrdViewHolder_ViewBinding(PackagePrdViewHolder target, View source) {
        this.target = target;

        target.tvBrndName = Utils.findRequiredViewAsType(source, R.id.tvBrndName, "field 'tvBrndName'", TextView.class);
        target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
        target.tvOptionText = Utils.findRequiredViewAsType(source, R.id.tvOptionText, "field 'tvOptionText'", TextView.class);
        target.packagePrdOptContainer = Utils.findRequiredViewAsType(source, R.id.packagePrdOptContainer, "field 'packagePrdOptContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PackagePrdViewHolder target = this.target;
        // Clearing target first makes any later call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBrndName = null;
        target.tvPrdName = null;
        target.tvOptionText = null;
        target.packagePrdOptContainer = null;
    }
}
