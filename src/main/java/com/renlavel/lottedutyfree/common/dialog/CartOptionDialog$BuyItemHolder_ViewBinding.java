/*
 * Connects a BuyItemHolder to its row layout. The constructor looks up each required child of
 * source and stores it in the holder's fields. It also attaches debounced click listeners that
 * call the holder's onClickMinus, onClickPlus and onClickDelete. unbind clears those fields and
 * detaches the three listeners; it may succeed once per binding.
 */
package com.renlavel.lottedutyfree.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class CartOptionDialog$BuyItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CartOptionDialog.BuyItemHolder target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners; btn_close has no
   * holder field, so this is its only reference.
   */
  private View viewCountMinus;

  private View viewCountPlus;

  private View viewClose;

  public CartOptionDialog$BuyItemHolder_ViewBinding(final CartOptionDialog.BuyItemHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if source lacks the id or the view is not of the given type; the
    // quoted text names the field in that error.
    target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tvOptionText, "field 'tvOptionName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvDollarPrice = Utils.findRequiredViewAsType(source, R.id.tvDollarPrice, "field 'tvDollarPrice'", TextView.class);
    target.tvLocalPrice = Utils.findRequiredViewAsType(source, R.id.tvLocalPrice, "field 'tvLocalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCountMinus, "field 'btnMinus' and method 'onClickMinus'");
    target.btnMinus = view;
    viewCountMinus = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a re-enable posted
    // to the main thread runs, so a fast double tap changes the count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCountPlus, "field 'btnPlus' and method 'onClickPlus'");
    target.btnPlus = view;
    viewCountPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlus();
      }
    });
    target.pcsDiscountTitle = Utils.findRequiredViewAsType(source, R.id.pcsDiscountTitle, "field 'pcsDiscountTitle'", TextView.class);
    target.pcsDiscountTxt = Utils.findRequiredViewAsType(source, R.id.pcsDiscountTxt, "field 'pcsDiscountTxt'", TextView.class);
    target.pcsDiscountBtn = Utils.findRequiredViewAsType(source, R.id.pcsDiscountBtn, "field 'pcsDiscountBtn'", ImageView.class);
    target.changeCountBtn = Utils.findRequiredViewAsType(source, R.id.changeCountBtn, "field 'changeCountBtn'", TextView.class);
    target.wrapPcsDiscountBtn = Utils.findRequiredView(source, R.id.wrapPcsDiscountBtn, "field 'wrapPcsDiscountBtn'");
    // The close button only drives onClickDelete, which removes this row from the dialog's list
    // and recomputes the totals.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickDelete'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    CartOptionDialog.BuyItemHolder target = this.target;
    // Throwing here makes a second unbind fail at once, before it reaches the listener views this
    // method sets to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrdName = null;
    target.tvOptionName = null;
    target.tvCount = null;
    target.tvDollarPrice = null;
    target.tvLocalPrice = null;
    target.btnMinus = null;
    target.btnPlus = null;
    target.pcsDiscountTitle = null;
    target.pcsDiscountTxt = null;
    target.pcsDiscountBtn = null;
    target.changeCountBtn = null;
    target.wrapPcsDiscountBtn = null;

    // Detaching the listeners drops their captured reference to the holder.
    viewCountMinus.setOnClickListener(null);
    viewCountMinus = null;
    viewCountPlus.setOnClickListener(null);
    viewCountPlus = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
