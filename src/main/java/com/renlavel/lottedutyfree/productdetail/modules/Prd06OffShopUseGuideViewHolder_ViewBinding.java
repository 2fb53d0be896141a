/*
 * Connects a holder to its inflated row: the constructor stores the cl_view child on the holder,
 * and unbind clears that field and the holder reference.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;

public final class Prd06OffShopUseGuideViewHolder_ViewBinding implements Unbinder {
    private Prd06OffShopUseGuideViewHolder holder;

    @UiThread
    public Prd06OffShopUseGuideViewHolder_ViewBinding(Prd06OffShopUseGuideViewHolder holder, View source) {
        this.holder = holder;
        holder.view = source.findViewById(R.id.cl_view);
    }

    @Override
    public void unbind() {
        Prd06OffShopUseGuideViewHolder holder = this.holder;
        // Calling unbind twice throws, since the first call already set the holder reference to
        // null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.view = null;
    }
}
