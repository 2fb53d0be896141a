/*
 * Connects a TripTalkFabLayout to its views. The constructor finds each id under source and casts
 * it to the field's type. It also gives the menu, popup and top buttons click listeners that call
 * onClickFabMenu or onSubFabMenuClick. unbind undoes this once: it nulls the target's fields and
 * removes the three click listeners through views kept for that purpose.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkFabLayout_ViewBinding implements Unbinder {
  private TripTalkFabLayout target;

  /**
   * These views are kept so unbind can remove their click listeners after the target's fields are
   * nulled.
   */
  private View fabMenuView;
  private View fabPopupView;
  private View fabTopView;

  public TripTalkFabLayout_ViewBinding(TripTalkFabLayout target, View source) {
    this.target = target;

    // This is stored as a plain View, with no cast, because the field's type is View.
    target.fabDimLayer = Utils.findRequiredView(source, R.id.fab_dim_layer, "field 'fabDimLayer'");
    target.fabMenuContainer = Utils.findRequiredViewAsType(source, R.id.fab_menu_container, "field 'fabMenuContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_menu, "field 'fabMenu' and method 'onClickFabMenu'");
    target.fabMenu = Utils.castView(view, R.id.fab_menu, "field 'fabMenu'", ImageView.class);
    fabMenuView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on the main thread. This runs ahead of the 300 ms check inside onClickFabMenu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFabMenu();
      }
    });
    target.fabPopupContainer = Utils.findRequiredViewAsType(source, R.id.fab_popup_container, "field 'fabPopupContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_popup, "field 'fabPopup' and method 'onSubFabMenuClick'");
    target.fabPopup = Utils.castView(view, R.id.fab_popup, "field 'fabPopup'", ImageView.class);
    fabPopupView = view;
    // Popup and top share one handler, which tells them apart by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubFabMenuClick(v);
      }
    });
    target.fabTopContainer = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'fabTopContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_top, "field 'fabTop' and method 'onSubFabMenuClick'");
    target.fabTop = Utils.castView(view, R.id.fab_top, "field 'fabTop'", ImageView.class);
    fabTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubFabMenuClick(v);
      }
    });
    target.fabGroup = Utils.findRequiredViewAsType(source, R.id.fab_group, "field 'fabGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkFabLayout target = this.target;
    // Calling unbind a second time throws.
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

    // Removing the click listeners means the buttons no longer refer back to the cleared target.
    fabMenuView.setOnClickListener(null);
    fabMenuView = null;
    fabPopupView.setOnClickListener(null);
    fabPopupView = null;
    fabTopView.setOnClickListener(null);
    fabTopView = null;
  }
}
