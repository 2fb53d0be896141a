/*
 * ButterKnife binding for FabLayout. The constructor finds each view by id in the source, casts it
 * and stores it in the target's fields. It also wires the menu, popup and top buttons to click
 * listeners that call the target's handlers. unbind clears those fields and listeners, and a
 * second unbind throws.
 */
package com.renlavel.lottedutyfree.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class FabLayout_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so that a repeated unbind can be detected.
     */
    private FabLayout target;

    /**
     * These view references are kept because unbind must detach the click listeners after the
     * target fields are already set to null.
     */
    private View viewFabMenu;

    private View viewFabPopup;

    private View viewFabTop;

    public FabLayout_ViewBinding(final FabLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field when the id is missing
        // from the layout.
        target.fabDimLayer = Utils.findRequiredView(source, R.id.fab_dim_layer, "field 'fabDimLayer'");
        target.fabMenuContainer = Utils.findRequiredViewAsType(source, R.id.fab_menu_container, "field 'fabMenuContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fab_menu, "field 'fabMenu' and method 'onClickFabMenu'");
        target.fabMenu = Utils.castView(view, R.id.fab_menu, "field 'fabMenu'", ImageView.class);
        viewFabMenu = view;
        // ButterKnife's debouncing listener ignores further clicks on bound views until its
        // re-enable post runs. FabLayout then applies its own 300 ms check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFabMenu();
            }
        });
        target.fabPopupContainer = Utils.findRequiredViewAsType(source, R.id.fab_popup_container, "field 'fabPopupContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fab_popup, "field 'fabPopup' and method 'onSubFabMenuClick'");
        target.fabPopup = Utils.castView(view, R.id.fab_popup, "field 'fabPopup'", ImageView.class);
        viewFabPopup = view;
        // The popup and top buttons share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubFabMenuClick(v);
            }
        });
        target.fabTopContainer = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'fabTopContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fab_top, "field 'fabTop' and method 'onSubFabMenuClick'");
        target.fabTop = Utils.castView(view, R.id.fab_top, "field 'fabTop'", ImageView.class);
        viewFabTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubFabMenuClick(v);
            }
        });
        target.fabGroup = Utils.findRequiredViewAsType(source, R.id.fab_group, "field 'fabGroup'", LinearLayout.class);
        target.fabBanner = Utils.findRequiredViewAsType(source, R.id.fab_banner, "field 'fabBanner'", ImageView.class);
    }

    @Override
    public void unbind() {
        FabLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fabDimLayer = null;
        target.fabMenuContainer = null;
        target.fabMenu = null;
        target.fabPopupContainer = null;
        target.fabPopup = null;
        target.fabTopContainer = null;
        target.fabTop = null;
        target.fabGroup = null;
        target.fabBanner = null;

        // Removing the listeners stops later clicks from reaching a target whose fields are now
        // null.
        viewFabMenu.setOnClickListener(null);
        viewFabMenu = null;
        viewFabPopup.setOnClickListener(null);
        viewFabPopup = null;
        viewFabTop.setOnClickListener(null);
        viewFabTop = null;
    }
}
