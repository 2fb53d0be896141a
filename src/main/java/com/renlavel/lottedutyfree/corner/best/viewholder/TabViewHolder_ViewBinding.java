/*
 * Assigns TabViewHolder's tabContainer from the source view by id and clears it on unbind; only
 * that field is bound, because the tab control itself is built in code.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TabViewHolder_ViewBinding implements Unbinder {
    private TabViewHolder target;

    public TabViewHolder_ViewBinding(TabViewHolder target, View source) {
        this.target = target;

        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TabViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabContainer = null;
    }
}
