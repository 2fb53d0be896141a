/*
 * Binds a VeldeDexActivity's views on top of the header bindings made by
 * HeaderBaseActivity_ViewBinding. The superclass constructor runs first. Then eight required views
 * are looked up and cast, and two filter views are looked up optionally. unbind clears this
 * class's fields before delegating to super.unbind, so the header part is released last.
 */
package com.renlavel.lottedutyfree.corner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.HeaderBaseActivity_ViewBinding;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.TopFabLayout;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.HomeCoordinatorLayout;
import com.renlavel.lottedutyfree.reorganization.common.view.ActionTopSearchView;

public final class VeldeDexActivity_ViewBinding extends HeaderBaseActivity_ViewBinding {
    /**
     * This is held separately from the superclass, so this class's unbind can detect a repeat call
     * on its own.
     */
    private VeldeDexActivity target;

    @UiThread
    public VeldeDexActivity_ViewBinding(VeldeDexActivity target, View source) {
        super(target, source);
        this.target = target;

        // Field names do not always match ids: actionBar comes from bottom_nav, and top comes from
        // fab_top_container, the id TopFabLayout_ViewBinding also looks up.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'actionBar'", ActionBarLayout.class);
        target.topFabLayout = Utils.findRequiredViewAsType(source, R.id.fab_layout, "field 'topFabLayout'", TopFabLayout.class);
        target.homeCoordinator = Utils.findRequiredViewAsType(source, R.id.home_coordinator, "field 'homeCoordinator'", HomeCoordinatorLayout.class);
        target.homeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'homeContainer'", ConstraintLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.drawerRightContainer = Utils.findRequiredViewAsType(source, R.id.drawer_right_container, "field 'drawerRightContainer'", FrameLayout.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'top'", ViewGroup.class);
        target.actionTopSearchView = Utils.findRequiredViewAsType(source, R.id.actionTopSearchView, "field 'actionTopSearchView'", ActionTopSearchView.class);
        // Plain findViewById returns null when the id is absent, so both filter views may be null
        // without an exception, and any use of them needs a null check.
        target.filterKeyView = source.findViewById(R.id.filter_key_view);
        target.filterValueView = source.findViewById(R.id.filter_value_view);
    }

    @Override
    public void unbind() {
        VeldeDexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.topFabLayout = null;
        target.homeCoordinator = null;
        target.homeContainer = null;
        target.drawer = null;
        target.drawerRightContainer = null;
        target.top = null;
        target.actionTopSearchView = null;
        target.filterKeyView = null;
        target.filterValueView = null;
        // super.unbind releases the header bindings, and it runs only after the repeat-call check
        // above has passed.
        super.unbind();
    }
}
