/*
 * Looks up every child view of the product-detail action bar by resource id under a source view,
 * stores each one in a field of PrdActionBarLayout, and routes long clicks on the
 * temporarily-sold-out view to the target's onLongClick. The constructor does all the lookups and
 * listener setup. unbind later nulls the same fields and removes that listener. Between
 * construction and unbind, the target's view fields are non-null, and unbind may run only once.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdActionBarLayout_ViewBinding implements Unbinder {
  private PrdActionBarLayout target;

  /**
   * Kept so that unbind can detach the long-click listener after the target's own field has been
   * cleared.
   */
  private View temporarilySoldOutView;

  /**
   * Passes the layout as both target and source, so every id is searched inside the layout's own
   * view hierarchy.
   */
  @UiThread
  public PrdActionBarLayout_ViewBinding(PrdActionBarLayout target) {
    this(target, target);
  }

  @UiThread
  public PrdActionBarLayout_ViewBinding(final PrdActionBarLayout target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description when the id is absent under source, so a
    // layout missing any of these ids breaks construction instead of leaving a null field.
    target.ivHeart = Utils.findRequiredView(source, R.id.iv_heart, "field 'ivHeart'");
    target.ivHeartContainer = Utils.findRequiredViewAsType(source, R.id.cl_iv_heart_container, "field 'ivHeartContainer'",
        ViewGroup.class);
    target.actionbarBuyNow = Utils.findRequiredView(source, R.id.tvOrderNow, "field 'actionbarBuyNow'");
    target.actionbarBuyNowContainer = Utils.findRequiredViewAsType(source, R.id.clTvOrderNowContainer, "field 'actionbarBuyNowContainer'",
        ViewGroup.class);
    target.actionbarCart = Utils.findRequiredView(source, R.id.tvAddToCart, "field 'actionbarCart'");
    target.actionbarCartContainer = Utils.findRequiredViewAsType(source, R.id.clTvAddToCartContainer, "field 'actionbarCartContainer'",
        ViewGroup.class);
    target.restockNotice = Utils.findRequiredView(source, R.id.restock_notice, "field 'restockNotice'");
    target.restockNoticeContainer = Utils.findRequiredViewAsType(source, R.id.cl_restock_notice_container, "field 'restockNoticeContainer'",
        ViewGroup.class);
    // The view is held in a local first because it is stored twice: once in the target's field and
    // once in this binding, for listener removal.
    View view = Utils.findRequiredView(source, R.id.temporarily_sold_out, "field 'temporarilySoldOut' and method 'onLongClick'");
    target.temporarilySoldOut = view;
    temporarilySoldOutView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from the target's handler is returned to Android as is, so it decides
        // whether the long press counts as consumed.
        return target.onLongClick(p0);
      }
    });
    target.temporarilySoldOutContainer = Utils.findRequiredViewAsType(source, R.id.cl_temporarily_sold_out_container, "field 'temporarilySoldOutContainer'",
        ViewGroup.class);
    target.offlineOnly = Utils.findRequiredViewAsType(source, R.id.offlineOnly, "field 'offlineOnly'", TextView.class);
    target.jjgBtn = Utils.findRequiredView(source, R.id.jjgBtn, "field 'jjgBtn'");
    target.jjgBtnContainer = Utils.findRequiredViewAsType(source, R.id.clJjgBtnContainer, "field 'jjgBtnContainer'", ViewGroup.class);
    target.tvJjg = Utils.findRequiredView(source, R.id.tvJjg, "field 'tvJjg'");
    target.tvJjgContainer = Utils.findRequiredViewAsType(source, R.id.clTvJjgContainer, "field 'tvJjgContainer'", ViewGroup.class);
    target.tvRestockNotice = Utils.findRequiredView(source, R.id.tvRestockNotice, "field 'tvRestockNotice'");
    target.tvRestockNoticeContainer = Utils.findRequiredViewAsType(source, R.id.clTvRestockNoticeContainer, "field 'tvRestockNoticeContainer'",
        ViewGroup.class);
    target.conainerKakaopay = Utils.findRequiredView(source, R.id.ll_container_kakaopay, "field 'conainerKakaopay'");
    target.preOrder = Utils.findRequiredView(source, R.id.preOrder, "field 'preOrder'");
    target.preOrderContainer = Utils.findRequiredViewAsType(source, R.id.clPreOrderContainer, "field 'preOrderContainer'", ViewGroup.class);
    target.groupBuy = Utils.findRequiredViewAsType(source, R.id.group_buy_order, "field 'groupBuy'", TextView.class);
    target.groupBuyContainer = Utils.findRequiredViewAsType(source, R.id.cl_group_buy_order_container, "field 'groupBuyContainer'",
        ViewGroup.class);
    target.lottery = Utils.findRequiredViewAsType(source, R.id.lottery_order, "field 'lottery'", TextView.class);
    target.lotteryContainer = Utils.findRequiredViewAsType(source, R.id.cl_lottery_order_container, "field 'lotteryContainer'",
        ViewGroup.class);
    target.ebtqNoti = Utils.findRequiredViewAsType(source, R.id.ebtqNoti, "field 'ebtqNoti'", TextView.class);
    target.alcoholReserve = Utils.findRequiredViewAsType(source, R.id.alcoholReserve, "field 'alcoholReserve'", TextView.class);
    target.alcoholReserveContainer = Utils.findRequiredViewAsType(source, R.id.clAlcoholReserveContainer, "field 'alcoholReserveContainer'",
        ViewGroup.class);
    target.alcoholDirectReserve = Utils.findRequiredViewAsType(source, R.id.alcoholDirectReserve, "field 'alcoholDirectReserve'", TextView.class);
    target.alcoholDirectReserveContainer = Utils.findRequiredViewAsType(source, R.id.clAlcoholDirectReserveContainer, "field 'alcoholDirectReserveContainer'",
        ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdActionBarLayout target = this.target;
    // A second unbind, or an unbind after a failed clear, stops here instead of nulling fields on
    // a target this binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so any later unbind call hits
    // the check above.
    this.target = null;

    target.ivHeart = null;
    target.ivHeartContainer = null;
    target.actionbarBuyNow = null;
    target.actionbarBuyNowContainer = null;
    target.actionbarCart = null;
    target.actionbarCartContainer = null;
    target.restockNotice = null;
    target.restockNoticeContainer = null;
    target.temporarilySoldOut = null;
    target.temporarilySoldOutContainer = null;
    target.offlineOnly = null;
    target.jjgBtn = null;
    target.jjgBtnContainer = null;
    target.tvJjg = null;
    target.tvJjgContainer = null;
    target.tvRestockNotice = null;
    target.tvRestockNoticeContainer = null;
    target.conainerKakaopay = null;
    target.preOrder = null;
    target.preOrderContainer = null;
    target.groupBuy = null;
    target.groupBuyContainer = null;
    target.lottery = null;
    target.lotteryContainer = null;
    target.ebtqNoti = null;
    target.alcoholReserve = null;
    target.alcoholReserveContainer = null;
    target.alcoholDirectReserve = null;
    target.alcoholDirectReserveContainer = null;

    // Only this view has a listener attached, so it is the only one that needs detaching.
    temporarilySoldOutView.setOnLongClickListener(null);
    temporarilySoldOutView = null;
  }
}
