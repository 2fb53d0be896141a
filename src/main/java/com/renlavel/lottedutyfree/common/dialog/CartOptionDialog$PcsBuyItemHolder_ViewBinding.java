/*
 * Connects a PcsBuyItemHolder to its row layout. The constructor stores each required child view
 * in the holder and attaches debounced click listeners for minus, plus, delete, the discount icon,
 * its wrapper and the change-count button, each forwarding to a holder method. unbind clears the
 * holder's view fields and detaches all six listeners, and throws if the bindings were already
 * cleared.
 */
package com.renlavel.lottedutyfree.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class CartOptionDialog$PcsBuyItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private CartOptionDialog.PcsBuyItemHolder target;

  private View viewCountMinus;

  private View viewCountPlus;

  /**
   * Unlike the ordinary row, this row also makes the discount icon, its wrapper and the
   * change-count button clickable, so six views are kept for unbind.
   */
  private View viewDiscountBtn;

  private View viewChangeCount;

  private View viewWrapDiscountBtn;

  private View viewClose;

  public CartOptionDialog$PcsBuyItemHolder_ViewBinding(final CartOptionDialog.PcsBuyItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tvOptionText, "field 'tvOptionName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvDollarPrice = Utils.findRequiredViewAsType(source, R.id.tvDollarPrice, "field 'tvDollarPrice'", TextView.class);
    target.tvLocalPrice = Utils.findRequiredViewAsType(source, R.id.tvLocalPrice, "field 'tvLocalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCountMinus, "field 'btnMinus' and method 'onClickMinus'");
    target.btnMinus = view;
    viewCountMinus = view;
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
    // The view is needed as a plain View for the listener and as an ImageView for the field;
    // castView throws if the found view has another type.
    view = Utils.findRequiredView(source, R.id.pcsDiscountBtn, "field 'pcsDiscountBtn' and method 'showPopup'");
    target.pcsDiscountBtn = Utils.castView(view, R.id.pcsDiscountBtn, "field 'pcsDiscountBtn'", ImageView.class);
    viewDiscountBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeCountBtn, "field 'changeCountBtn' and method 'setPrcPrice'");
    target.changeCountBtn = Utils.castView(view, R.id.changeCountBtn, "field 'changeCountBtn'", TextView.class);
    viewChangeCount = view;
    // The change-count button is both a TextView field and a click target whose handler receives
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setPrcPrice gets the clicked view so it can disable that same button after starting the
        // price refresh.
        target.setPrcPrice(v);
      }
    });
    // The wrapper around the discount icon forwards to performShowPopup, so a tap on either opens
    // the same tooltip.
    view = Utils.findRequiredView(source, R.id.wrapPcsDiscountBtn, "field 'wrapPcsDiscountBtn' and method 'performShowPopup'");
    target.wrapPcsDiscountBtn = view;
    viewWrapDiscountBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.performShowPopup();
      }
    });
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
    CartOptionDialog.PcsBuyItemHolder target = this.target;
    // Throws on a second call instead of touching the views already set to null.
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

    viewCountMinus.setOnClickListener(null);
    viewCountMinus = null;
    viewCountPlus.setOnClickListener(null);
    viewCountPlus = null;
    // Every listener set in the constructor is cleared here; a new clickable view must be handled
    // in both places.
    viewDiscountBtn.setOnClickListener(null);
    viewDiscountBtn = null;
    viewChangeCount.setOnClickListener(null);
    viewChangeCount = null;
    viewWrapDiscountBtn.setOnClickListener(null);
    viewWrapDiscountBtn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
