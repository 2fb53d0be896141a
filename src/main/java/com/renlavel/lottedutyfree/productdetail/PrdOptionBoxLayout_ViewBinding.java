/*
 * Connects a PrdOptionBoxLayout's view fields to child views found by resource ID, and later
 * clears them. The constructor fills every field in a fixed order. Each lookup throws an exception
 * naming the field if its ID is absent; typed lookups also throw if the view has another class. So
 * a layout missing any one of these views cannot be bound. unbind nulls the same fields so the
 * layout stops holding its child views, and it may run only once per binding.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdOptionBoxLayout_ViewBinding implements Unbinder {
  /**
   * Layout whose fields are filled. unbind resets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private PrdOptionBoxLayout target;

  /**
   * Uses the layout itself as the search root, so every ID must belong to a view inside the
   * layout's own hierarchy. The children must already be inflated when this runs, or the first
   * required lookup throws.
   */
  @UiThread
  public PrdOptionBoxLayout_ViewBinding(PrdOptionBoxLayout target) {
    this(target, target);
  }

  /**
   * Accepts a separate search root for callers whose views live in another hierarchy, and must run
   * on the main thread. findRequiredView returns a plain View. The AsType variant also casts to
   * the named class and throws if the found view has another type. The quoted string only feeds
   * the exception message.
   */
  @UiThread
  public PrdOptionBoxLayout_ViewBinding(PrdOptionBoxLayout target, View source) {
    this.target = target;

    // Order matters only for which missing ID is reported: the first absent ID throws, and every
    // field after it stays unassigned.
    target.boxContainer = Utils.findRequiredView(source, R.id.option_box_container, "field 'boxContainer'");
    target.closeButton = Utils.findRequiredView(source, R.id.btn_close_box, "field 'closeButton'");
    target.optionCoordiContainer = Utils.findRequiredView(source, R.id.optionCoordiContainer, "field 'optionCoordiContainer'");
    target.toCartAndBuyNowContainer = Utils.findRequiredView(source, R.id.toCartAndBuyNowContainer, "field 'toCartAndBuyNowContainer'");
    // Action labels like this one are paired with a container ID bound on the next line, so the
    // text and the group around it are held as separate fields.
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tvAddToCart, "field 'tvAddToCart'", TextView.class);
    target.tvAddToCartContainer = Utils.findRequiredViewAsType(source, R.id.clTvAddToCartContainer, "field 'tvAddToCartContainer'", ViewGroup.class);
    target.tvOrderNow = Utils.findRequiredViewAsType(source, R.id.tvOrderNow, "field 'tvOrderNow'", TextView.class);
    target.tvOrderNowContainer = Utils.findRequiredViewAsType(source, R.id.clTvOrderNowContainer, "field 'tvOrderNowContainer'", ViewGroup.class);
    target.cartPrdListContainer = Utils.findRequiredViewAsType(source, R.id.cartPrdListContainer, "field 'cartPrdListContainer'", LinearLayout.class);
    target.optionSelectContainer = Utils.findRequiredViewAsType(source, R.id.optionSelectContainer, "field 'optionSelectContainer'", ViewGroup.class);
    // The field name and the resource ID differ here (prod_description). Renaming either one must
    // keep the ID in this lookup matching the layout.
    target.tvPackagePrdDesc = Utils.findRequiredViewAsType(source, R.id.prod_description, "field 'tvPackagePrdDesc'", TextView.class);
    target.vSelectOptions = Utils.findRequiredViewAsType(source, R.id.color_select_option, "field 'vSelectOptions'", ViewGroup.class);
    target.vBrnchSelectOptions = Utils.findRequiredViewAsType(source, R.id.branch_select_option, "field 'vBrnchSelectOptions'", ViewGroup.class);
    target.vBuyWithOptions = Utils.findRequiredViewAsType(source, R.id.buy_with_option, "field 'vBuyWithOptions'", ViewGroup.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.packageCountHandleContainer = Utils.findRequiredViewAsType(source, R.id.packageCountHandleContainer, "field 'packageCountHandleContainer'", ViewGroup.class);
    target.ivCountMinus = Utils.findRequiredView(source, R.id.ivCountMinus, "field 'ivCountMinus'");
    target.ivCountMinusContainer = Utils.findRequiredViewAsType(source, R.id.clIvCountMinusContainer, "field 'ivCountMinusContainer'", ViewGroup.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The count is bound twice from two distinct IDs, as a TextView (tvCount) and as an EditText
    // (edCount), so the layout must contain both views.
    target.edCount = Utils.findRequiredViewAsType(source, R.id.edCount, "field 'edCount'", EditText.class);
    target.ivCountPlus = Utils.findRequiredView(source, R.id.ivCountPlus, "field 'ivCountPlus'");
    target.ivCountPlusContainer = Utils.findRequiredViewAsType(source, R.id.clIvCountPlusContainer, "field 'ivCountPlusContainer'", ViewGroup.class);
    target.tvTotalDollarPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalDollarPrice, "field 'tvTotalDollarPrice'", TextView.class);
    target.tvTotalLocalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalLocalPrice, "field 'tvTotalLocalPrice'", TextView.class);
    // cart_and_purchase must be a LinearLayout. If the layout XML declared it as another
    // ViewGroup, this cast would fail at bind time.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.cart_and_purchase, "field 'layoutContainer'", LinearLayout.class);
    target.llAlipayContainerChina = Utils.findRequiredViewAsType(source, R.id.ll_container_alipay_china, "field 'llAlipayContainerChina'", LinearLayout.class);
    target.llAlipayContainerChinaContainer = Utils.findRequiredViewAsType(source, R.id.cl_container_alipay_china_container, "field 'llAlipayContainerChinaContainer'", ViewGroup.class);
    target.llAlipayContainerTaiwan = Utils.findRequiredViewAsType(source, R.id.ll_container_alipay_taiwan, "field 'llAlipayContainerTaiwan'", LinearLayout.class);
    target.llAlipayContainerTaiwanContainer = Utils.findRequiredViewAsType(source, R.id.cl_container_alipay_taiwan_container, "field 'llAlipayContainerTaiwanContainer'", ViewGroup.class);
    // Unlike the neighbouring payment containers, this one is cast to ConstraintLayout, so its
    // view in the layout must be that class or a subclass.
    target.llKakaopayContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_kakaopay, "field 'llKakaopayContainer'", ConstraintLayout.class);
    target.groupBuy = Utils.findRequiredViewAsType(source, R.id.group_buy_order, "field 'groupBuy'", TextView.class);
    target.groupBuyContainer = Utils.findRequiredViewAsType(source, R.id.cl_group_buy_order_container, "field 'groupBuyContainer'", ViewGroup.class);
    target.lottery = Utils.findRequiredViewAsType(source, R.id.lottery_order, "field 'lottery'", TextView.class);
    target.lotteryContainer = Utils.findRequiredViewAsType(source, R.id.cl_lottery_order_container, "field 'lotteryContainer'", ViewGroup.class);
    target.makeReserve = Utils.findRequiredViewAsType(source, R.id.makeReserve, "field 'makeReserve'", TextView.class);
    target.makeReserveContainer = Utils.findRequiredViewAsType(source, R.id.clMakeReserveContainer, "field 'makeReserveContainer'", ViewGroup.class);
    target.alcoholReserve = Utils.findRequiredViewAsType(source, R.id.alcoholReserve, "field 'alcoholReserve'", TextView.class);
    target.alcoholReserveContainer = Utils.findRequiredViewAsType(source, R.id.clAlcoholReserveContainer, "field 'alcoholReserveContainer'", ViewGroup.class);
    target.alcoholDirectReserve = Utils.findRequiredViewAsType(source, R.id.alcoholDirectReserve, "field 'alcoholDirectReserve'", TextView.class);
    target.alcoholDirectReserveContainer = Utils.findRequiredViewAsType(source, R.id.clAlcoholDirectReserveContainer, "field 'alcoholDirectReserveContainer'", ViewGroup.class);
    // The string in each call repeats the field name exactly, so a missing-view error points
    // straight at the field to check.
    target.tv_branch_noti = Utils.findRequiredView(source, R.id.tv_branch_noti, "field 'tv_branch_noti'");
    target.btn_estimated_total_price = Utils.findRequiredView(source, R.id.btn_estimated_total_price, "field 'btn_estimated_total_price'");
    target.btn_estimated_total_price_container = Utils.findRequiredViewAsType(source, R.id.cl_btn_estimated_total_price_container, "field 'btn_estimated_total_price_container'", ViewGroup.class);
    // The ID (v_estimated_popup) differs from the field name; only the field name appears in a
    // failure message.
    target.v_estimated_tooltip = Utils.findRequiredView(source, R.id.v_estimated_popup, "field 'v_estimated_tooltip'");
    target.optionScrollArea = Utils.findRequiredView(source, R.id.option_scroll_area, "field 'optionScrollArea'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdOptionBoxLayout target = this.target;
    // The first call leaves target null, so a second call after a successful unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops referring to the layout.
    this.target = null;

    // After this, any layout code that reads these fields sees null. The list must stay in step
    // with the constructor's, or a field would keep its view.
    target.boxContainer = null;
    target.closeButton = null;
    target.optionCoordiContainer = null;
    target.toCartAndBuyNowContainer = null;
    target.tvAddToCart = null;
    target.tvAddToCartContainer = null;
    target.tvOrderNow = null;
    target.tvOrderNowContainer = null;
    target.cartPrdListContainer = null;
    target.optionSelectContainer = null;
    target.tvPackagePrdDesc = null;
    target.vSelectOptions = null;
    target.vBrnchSelectOptions = null;
    target.vBuyWithOptions = null;
    target.tvTotalCount = null;
    target.packageCountHandleContainer = null;
    target.ivCountMinus = null;
    target.ivCountMinusContainer = null;
    target.tvCount = null;
    target.edCount = null;
    target.ivCountPlus = null;
    target.ivCountPlusContainer = null;
    target.tvTotalDollarPrice = null;
    target.tvTotalLocalPrice = null;
    target.layoutContainer = null;
    target.llAlipayContainerChina = null;
    target.llAlipayContainerChinaContainer = null;
    target.llAlipayContainerTaiwan = null;
    target.llAlipayContainerTaiwanContainer = null;
    target.llKakaopayContainer = null;
    target.groupBuy = null;
    target.groupBuyContainer = null;
    target.lottery = null;
    target.lotteryContainer = null;
    target.makeReserve = null;
    target.makeReserveContainer = null;
    target.alcoholReserve = null;
    target.alcoholReserveContainer = null;
    target.alcoholDirectReserve = null;
    target.alcoholDirectReserveContainer = null;
    target.tv_branch_noti = null;
    target.btn_estimated_total_price = null;
    target.btn_estimated_total_price_container = null;
    target.v_estimated_tooltip = null;
    target.optionScrollArea = null;
  }
}
