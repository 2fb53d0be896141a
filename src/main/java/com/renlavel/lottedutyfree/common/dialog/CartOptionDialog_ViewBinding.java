/*
 * Binds the cart option dialog's views and click handlers from an inflated layout. The constructor
 * looks up each required view by id, stores it in the dialog's fields, and attaches debounced
 * click listeners that forward to the dialog's handlers. unbind() reverses this by nulling those
 * fields and detaching the listeners, and it may run only once per binding. The clickable views
 * are also kept here, because the dialog has no field for three of them and unbind needs all five
 * to remove their listeners.
 */
package com.renlavel.lottedutyfree.common.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the dialog it filled in until unbind clears it, and that cleared reference is what marks
 * the binding as used up.
 */
public class CartOptionDialog_ViewBinding implements Unbinder {
  private CartOptionDialog target;

  /**
   * Each of these five views gets a click listener in the constructor; they are kept only so
   * unbind can take those listeners off again.
   */
  private View alipayContainerView;

  private View reserveView;

  private View closeView;

  private View addToCartView;

  private View orderNowView;

  public CartOptionDialog_ViewBinding(final CartOptionDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id, and the
    // typed form also checks the view's class, so a layout change breaks at bind time rather than
    // later.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.ivPrdImg = Utils.findRequiredViewAsType(source, R.id.ivPrdImg, "field 'ivPrdImg'", ImageView.class);
    target.tvBrndName = Utils.findRequiredViewAsType(source, R.id.tvBrndName, "field 'tvBrndName'", TextView.class);
    target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
    target.tvDollarPrice = Utils.findRequiredViewAsType(source, R.id.tvDollarPrice, "field 'tvDollarPrice'", TextView.class);
    target.tvLocalPrice = Utils.findRequiredViewAsType(source, R.id.tvLocalPrice, "field 'tvLocalPrice'", TextView.class);
    target.tvBrndNameEng = Utils.findRequiredViewAsType(source, R.id.tvBrndNameEng, "field 'tvBrndNameEng'", TextView.class);
    target.buyListContainer = Utils.findRequiredViewAsType(source, R.id.selected_option_list_container, "field 'buyListContainer'", LinearLayout.class);
    // The two option buttons are stored as plain views with no class check, so any view type may
    // carry these ids.
    target.btnOption1 = Utils.findRequiredView(source, R.id.btn_option_group1, "field 'btnOption1'");
    target.btnOption2 = Utils.findRequiredView(source, R.id.btn_option_group2, "field 'btnOption2'");
    target.leftGuide = Utils.findRequiredViewAsType(source, R.id.left_guide, "field 'leftGuide'", Guideline.class);
    target.rightGuide = Utils.findRequiredViewAsType(source, R.id.right_guide, "field 'rightGuide'", Guideline.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalDollarPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalDollarPrice, "field 'tvTotalDollarPrice'", TextView.class);
    target.tvTotalLocalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalLocalPrice, "field 'tvTotalLocalPrice'", TextView.class);
    target.btnContainer = Utils.findRequiredViewAsType(source, R.id.cart_and_purchase, "field 'btnContainer'", LinearLayout.class);
    // The description names both the field and the handler, so a missing id is reported for either
    // use.
    view = Utils.findRequiredView(source, R.id.ll_container_alipay, "field 'alipayContainer' and method 'onViewClicked'");
    // castView reuses the view already found and only checks that it is a LinearLayout.
    target.alipayContainer = Utils.castView(view, R.id.ll_container_alipay, "field 'alipayContainer'", LinearLayout.class);
    alipayContainerView = view;
    // The debouncing listener filters rapid repeat taps, and the handler receives the tapped view,
    // which is how onViewClicked tells the Alipay, reserve, add-to-cart and order-now views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flOverlayContainer = Utils.findRequiredViewAsType(source, R.id.fl_overlay_container, "field 'flOverlayContainer'", FrameLayout.class);
    target.touchDetectView = Utils.findRequiredViewAsType(source, R.id.touch_detect_view, "field 'touchDetectView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.makeReserve, "field 'reserve' and method 'onViewClicked'");
    target.reserve = view;
    reserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Close is the only button routed to a handler that takes no view argument.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddToCart, "method 'onViewClicked'");
    addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderNow, "method 'onViewClicked'");
    orderNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartOptionDialog target = this.target;
    // target is cleared right below on the first call, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.ivPrdImg = null;
    target.tvBrndName = null;
    target.tvPrdName = null;
    target.tvDollarPrice = null;
    target.tvLocalPrice = null;
    target.tvBrndNameEng = null;
    target.buyListContainer = null;
    target.btnOption1 = null;
    target.btnOption2 = null;
    target.leftGuide = null;
    target.rightGuide = null;
    target.tvTotalCount = null;
    target.tvTotalDollarPrice = null;
    target.tvTotalLocalPrice = null;
    target.btnContainer = null;
    target.alipayContainer = null;
    target.flOverlayContainer = null;
    target.touchDetectView = null;
    target.reserve = null;

    // Listeners are removed because each anonymous listener holds the dialog, so a view outliving
    // the binding would otherwise keep the dialog reachable and still forward clicks to it.
    alipayContainerView.setOnClickListener(null);
    alipayContainerView = null;
    reserveView.setOnClickListener(null);
    reserveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    orderNowView.setOnClickListener(null);
    orderNowView = null;
  }
}
