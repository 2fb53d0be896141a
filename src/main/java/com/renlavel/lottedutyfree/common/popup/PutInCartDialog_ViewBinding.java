/*
 * Binds the close button and the go-to-cart view of a PutInCartDialog from the source tree, and
 * unbind clears both fields.
 */
package com.renlavel.lottedutyfree.common.popup;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class PutInCartDialog_ViewBinding implements Unbinder {
    private PutInCartDialog target;

    @UiThread
    public PutInCartDialog_ViewBinding(final PutInCartDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not under source and performs no class check.
        target.btnClose = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
        target.tvGotoCart = Utils.findRequiredView(source, R.id.tv_goto_cart, "field 'tvGotoCart'");
    }

    @Override
    public void unbind() {
        PutInCartDialog target = this.target;
        // A repeat call throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClose = null;
        target.tvGotoCart = null;
    }
}
