/*
 * Looks up rvBestList on top of the best-module bindings and clears it on unbind; the layout must
 * contain a RecyclerView with the rvBestList id.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Home13ChinaBestViewHolder_ViewBinding extends Home13BestViewHolderBase_ViewBinding {
    private Home13ChinaBestViewHolder target;

    public Home13ChinaBestViewHolder_ViewBinding(Home13ChinaBestViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.rvBestList = Utils.findRequiredViewAsType(source, R.id.rvBestList, "field 'rvBestList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Home13ChinaBestViewHolder target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBestList = null;

        // The parent unbind then clears rvCategoryList.
        super.unbind();
    }
}
