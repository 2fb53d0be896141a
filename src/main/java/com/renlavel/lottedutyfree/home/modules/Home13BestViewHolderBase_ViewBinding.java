/*
 * Looks up rvCategoryList by the rvCategoryList_best id, in addition to the bindings
 * HomeTitleViewHolderBase_ViewBinding makes, and clears that field on unbind.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Home13BestViewHolderBase_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
    private Home13BestViewHolderBase target;

    public Home13BestViewHolderBase_ViewBinding(Home13BestViewHolderBase target, View source) {
        super(target, source);
        this.target = target;

        target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rvCategoryList_best, "field 'rvCategoryList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Home13BestViewHolderBase target = this.target;
        // unbind can succeed only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategoryList = null;

        // This class clears its own field before the parent's unbind runs.
        super.unbind();
    }
}
