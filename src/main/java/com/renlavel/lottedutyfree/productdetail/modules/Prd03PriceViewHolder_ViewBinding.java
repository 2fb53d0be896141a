/*
 * Copies the views of a price row into the matching fields of a Prd03PriceViewHolder, looking each
 * one up in the source view by resource id, and unbind() clears those fields again. The holder is
 * usable only between the constructor and unbind(), and unbind() may run once per binding.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd03PriceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(). A null value marks the bindings as already cleared.
   */
  private Prd03PriceViewHolder target;

  /**
   * Must run on the UI thread. Each listed id has to exist in source with the stated view type.
   * Otherwise the lookup throws, and the quoted field name in its message shows which one failed.
   * Fields assigned before the failing lookup keep their values.
   */
  @UiThread
  public Prd03PriceViewHolder_ViewBinding(Prd03PriceViewHolder target, View source) {
    this.target = target;

    // Several field names differ from their ids: saleMbrPriceContainer is read from
    // sale_membership_container and tvPriceTitle from membership_price_title. Renaming an id in
    // the layout means changing it here too.
    target.offStrokedPriceContainer = Utils.findRequiredViewAsType(source, R.id.offStrokedPriceContainer, "field 'offStrokedPriceContainer'", ViewGroup.class);
    target.offText = Utils.findRequiredViewAsType(source, R.id.off_text, "field 'offText'", TextView.class);
    target.beCanceledLinePrice = Utils.findRequiredViewAsType(source, R.id.be_canceled_line_price, "field 'beCanceledLinePrice'", TextView.class);
    target.normalPriceContainer = Utils.findRequiredViewAsType(source, R.id.normalPriceContainer, "field 'normalPriceContainer'", ViewGroup.class);
    target.normalDollarPrice = Utils.findRequiredViewAsType(source, R.id.normal_dollar_price, "field 'normalDollarPrice'", TextView.class);
    target.normalLocalPrice = Utils.findRequiredViewAsType(source, R.id.normal_local_price, "field 'normalLocalPrice'", TextView.class);
    target.btnQuestionMark = Utils.findRequiredViewAsType(source, R.id.btn_question_mark, "field 'btnQuestionMark'", LinearLayout.class);
    target.saleMbrPriceContainer = Utils.findRequiredViewAsType(source, R.id.sale_membership_container, "field 'saleMbrPriceContainer'", ViewGroup.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.membership_price_title, "field 'tvPriceTitle'", TextView.class);
    target.membershipGrade = Utils.findRequiredViewAsType(source, R.id.membership_grade, "field 'membershipGrade'", TextView.class);
    target.dollarPrice = Utils.findRequiredViewAsType(source, R.id.dollar_price, "field 'dollarPrice'", TextView.class);
    target.localPrice = Utils.findRequiredViewAsType(source, R.id.local_price, "field 'localPrice'", TextView.class);
    target.discountPriceContainer = Utils.findRequiredViewAsType(source, R.id.discountPriceContainer, "field 'discountPriceContainer'", ViewGroup.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    target.loginBeforeContainer = Utils.findRequiredViewAsType(source, R.id.loginBeforeContainer, "field 'loginBeforeContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Prd03PriceViewHolder target = this.target;
    // A second unbind() throws instead of passing quietly, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding reads as unbound even while the holder's fields
    // are being nulled.
    this.target = null;

    // Dropping every view reference lets the holder outlive its view tree without keeping it in
    // memory.
    target.offStrokedPriceContainer = null;
    target.offText = null;
    target.beCanceledLinePrice = null;
    target.normalPriceContainer = null;
    target.normalDollarPrice = null;
    target.normalLocalPrice = null;
    target.btnQuestionMark = null;
    target.saleMbrPriceContainer = null;
    target.tvPriceTitle = null;
    target.membershipGrade = null;
    target.dollarPrice = null;
    target.localPrice = null;
    target.discountPriceContainer = null;
    target.btnLogin = null;
    target.loginBeforeContainer = null;
  }
}
