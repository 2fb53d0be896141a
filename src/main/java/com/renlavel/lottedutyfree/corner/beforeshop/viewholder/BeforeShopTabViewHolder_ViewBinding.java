/*
 * Binding for BeforeShopTabViewHolder. The constructor requires a FrameLayout with the
 * tab_container id under source and throws IllegalStateException if it is missing or of another
 * class.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class BeforeShopTabViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public BeforeShopTabViewHolder_ViewBinding(final BeforeShopTabViewHolder target, View source) {
        FrameLayout tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", FrameLayout.class);
        // Always throws NullPointerException.
        throw null;
    }

    @Override
    public void unbind() {
        // No target is stored, so there is nothing to clear, and this throws on each call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
