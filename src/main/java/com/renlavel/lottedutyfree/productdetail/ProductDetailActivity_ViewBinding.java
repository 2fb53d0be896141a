/*
 * Attaches a ProductDetailActivity to the views of its window. It assigns nineteen view fields by
 * resource ID and sends clicks on three views (close box, color select option, buy-with option) to
 * the activity's single onClick. Each clicked view is kept in its own field so unbind can detach
 * its listener. unbind then nulls the view fields and those three references, and it can run only
 * once.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.TopFabLayout;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.productdetail.option.OptionLayout;
import com.renlavel.lottedutyfree.productdetail.popup.PurchaseReservationPopup;
import com.renlavel.lottedutyfree.productdetail.views.GestureDetectView;
import com.renlavel.lottedutyfree.productdetail.views.ProductHeaderToolBar;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind.
   */
  private ProductDetailActivity target;

  /**
   * This and the next two fields hold the clicked views only for unbind, which clears their
   * listeners; the activity has no fields for them.
   */
  private View closeBoxView;

  private View colorSelectOptionView;

  private View buyWithOptionView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups throw.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for each click target: the view is looked up, saved to its own field, then given a
    // listener.
    View view;
    target.productConstriantRoot = Utils.findRequiredViewAsType(source, R.id.product_root, "field 'productConstriantRoot'", ConstraintLayout.class);
    target.touchDetectView = Utils.findRequiredViewAsType(source, R.id.touch_detect_view, "field 'touchDetectView'", FrameLayout.class);
    // Custom view classes such as ProductHeaderToolBar and PrdOptionBoxLayout are checked by the
    // typed lookup, so the layout must declare those classes or subclasses at these IDs.
    target.toolbar = Utils
        .findRequiredViewAsType(source, R.id.product_detail_header_toolbar, "field 'toolbar'", ProductHeaderToolBar.class);
    target.flOverlayContainer = Utils.findRequiredViewAsType(source, R.id.fl_overlay_container, "field 'flOverlayContainer'", FrameLayout.class);
    target.prdDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvPrdDetailModules, "field 'prdDetailRecyclerView'", BetterRecyclerView.class);
    target.bottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottomActionBar, "field 'bottomActionBar'", PrdActionBarLayout.class);
    target.fabLayout = Utils.findRequiredViewAsType(source, R.id.fab_layout, "field 'fabLayout'", TopFabLayout.class);
    target.optionSelectionLayerContainer = Utils.findRequiredViewAsType(source, R.id.optionSelectionLayerContainer, "field 'optionSelectionLayerContainer'", ViewGroup.class);
    target.optionSelectListContainer = Utils.findRequiredViewAsType(source, R.id.optionSelectListContainer, "field 'optionSelectListContainer'", ViewGroup.class);
    target.prdOptionBoxLayout = Utils.findRequiredViewAsType(source, R.id.option_box, "field 'prdOptionBoxLayout'", PrdOptionBoxLayout.class);
    target.prdOptionBoxDimView = Utils.findRequiredView(source, R.id.prdOptionBoxDimView, "field 'prdOptionBoxDimView'");
    target.optionDim = Utils.findRequiredView(source, R.id.option_dim, "field 'optionDim'");
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'optionLayout'", OptionLayout.class);
    target.gestureDetectView = Utils.findRequiredViewAsType(source, R.id.gestureDetectView, "field 'gestureDetectView'", GestureDetectView.class);
    target.purchaseReservationPopup = Utils.findRequiredViewAsType(source, R.id.purchaseReservationPopup, "field 'purchaseReservationPopup'", PurchaseReservationPopup.class);
    // onOffContainer and onSelected stay plain View fields, while onBtn and offBtn are cast to
    // TextView.
    target.onOffContainer = Utils.findRequiredView(source, R.id.onOffContainer, "field 'onOffContainer'");
    target.onSelected = Utils.findRequiredView(source, R.id.onSelected, "field 'onSelected'");
    target.onBtn = Utils.findRequiredViewAsType(source, R.id.onBtn, "field 'onBtn'", TextView.class);
    target.offBtn = Utils.findRequiredViewAsType(source, R.id.offBtn, "field 'offBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_box, "method 'onClick'");
    closeBoxView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables on a later
    // main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All three listeners call the same onClick. onClick receives the clicked view and has to tell
    // these three sources apart itself.
    view = Utils.findRequiredView(source, R.id.color_select_option, "method 'onClick'");
    colorSelectOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_with_option, "method 'onClick'");
    buyWithOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Throws on a second unbind, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productConstriantRoot = null;
    target.touchDetectView = null;
    target.toolbar = null;
    target.flOverlayContainer = null;
    target.prdDetailRecyclerView = null;
    target.bottomActionBar = null;
    target.fabLayout = null;
    target.optionSelectionLayerContainer = null;
    target.optionSelectListContainer = null;
    target.prdOptionBoxLayout = null;
    target.prdOptionBoxDimView = null;
    target.optionDim = null;
    target.optionLayout = null;
    target.gestureDetectView = null;
    target.purchaseReservationPopup = null;
    target.onOffContainer = null;
    target.onSelected = null;
    target.onBtn = null;
    target.offBtn = null;

    // Listeners are removed before their fields are nulled. In the other order, setOnClickListener
    // would be called on null and throw NullPointerException.
    closeBoxView.setOnClickListener(null);
    closeBoxView = null;
    colorSelectOptionView.setOnClickListener(null);
    colorSelectOptionView = null;
    buyWithOptionView.setOnClickListener(null);
    buyWithOptionView = null;
  }
}
