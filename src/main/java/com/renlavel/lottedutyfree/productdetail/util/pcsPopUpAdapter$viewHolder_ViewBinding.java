/*
 * Binds and clears the viewHolder's text field. The constructor looks up the required text view in
 * the item view, and unbind nulls both the field and the stored target.
 */
package com.renlavel.lottedutyfree.productdetail.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class pcsPopUpAdapter$viewHolder_ViewBinding implements Unbinder {
    private pcsPopUpAdapter.viewHolder target;

    public pcsPopUpAdapter$viewHolder_ViewBinding(pcsPopUpAdapter.viewHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        pcsPopUpAdapter.viewHolder target = this.target;
        // A second unbind call throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
