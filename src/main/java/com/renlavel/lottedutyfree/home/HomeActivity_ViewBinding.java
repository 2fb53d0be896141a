/*
 * ButterKnife binding for HomeActivity. The constructor looks up sixteen views by id in the
 * source, checks each one's type and assigns it to the matching target field, including the
 * FabLayout and the navigation views. unbind sets the same sixteen fields to null. No click
 * listeners are attached here, so no view references are kept for later cleanup.
 */
package com.renlavel.lottedutyfree.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.OverScrollAppBarLayout;
import com.renlavel.lottedutyfree.home.big_banner.HomeDalbeTixIndexLayout;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbPopupView;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbUpPopupView;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbView;
import com.tmall.ultraviewpager.UltraViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which uses the null value to detect a second call.
     */
    private HomeActivity target;

    /**
     * findRequiredViewAsType throws an IllegalStateException naming the field when an id is
     * missing or its view has a different type, so a layout without one of these ids fails at bind
     * time.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", OverScrollAppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HomeHeaderToolBar.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", UltraViewPager.class);
        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvHomeModules, "field 'homeRecyclerView'", BetterRecyclerView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.sticky_header_container, "field 'headerContainer'", FrameLayout.class);
        target.bottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomActionBar'", ActionBarLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.topBannerView = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'topBannerView'", TopBannerView.class);
        target.homeDalbeTixIndexLayout = Utils.findRequiredViewAsType(source, R.id.home_big_banner_index_layout, "field 'homeDalbeTixIndexLayout'", HomeDalbeTixIndexLayout.class);
        target.homeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'homeContainer'", ConstraintLayout.class);
        target.homeCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.home_coordinator, "field 'homeCoordinatorLayout'", HomeCoordinatorLayout.class);
        target.fabLayout = Utils.findRequiredViewAsType(source, R.id.fab_layout, "field 'fabLayout'", FabLayout.class);
        target.gnbView = Utils.findRequiredViewAsType(source, R.id.layout_gnb, "field 'gnbView'", GnbView.class);
        target.gnbPopupView = Utils.findRequiredViewAsType(source, R.id.layout_gnb_popup, "field 'gnbPopupView'", GnbPopupView.class);
        target.gnbUpPopupView = Utils.findRequiredViewAsType(source, R.id.layout_gnb_up, "field 'gnbUpPopupView'", GnbUpPopupView.class);
        target.gnbShadow = Utils.findRequiredViewAsType(source, R.id.iv_home_gnb_shadow, "field 'gnbShadow'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are cleared; the views themselves are not changed here.
        target.appBar = null;
        target.toolbar = null;
        target.pager = null;
        target.homeRecyclerView = null;
        target.headerContainer = null;
        target.bottomActionBar = null;
        target.toolbarLayout = null;
        target.topBannerView = null;
        target.homeDalbeTixIndexLayout = null;
        target.homeContainer = null;
        target.homeCoordinatorLayout = null;
        target.fabLayout = null;
        target.gnbView = null;
        target.gnbPopupView = null;
        target.gnbUpPopupView = null;
        target.gnbShadow = null;
    }
}
