/*
 * Assigns HeaderBaseActivity's header views from a source view and clears them again on unbind.
 * The toolbar and both menu views must exist in the layout, while appbar may be absent and then
 * stays null.
 */
package com.renlavel.lottedutyfree;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.home.HomeHeaderToolBar;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbPopupView;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbView;

public class HeaderBaseActivity_ViewBinding implements Unbinder {
  private HeaderBaseActivity target;

  public HeaderBaseActivity_ViewBinding(HeaderBaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HomeHeaderToolBar.class);
    target.appbar = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.gnbView = Utils.findRequiredViewAsType(source, R.id.layout_gnb, "field 'gnbView'", GnbView.class);
    target.gnbPopupView = Utils.findRequiredViewAsType(source, R.id.layout_gnb_popup, "field 'gnbPopupView'", GnbPopupView.class);
  }

  @Override
  public void unbind() {
    HeaderBaseActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.gnbView = null;
    target.gnbPopupView = null;
  }
}
