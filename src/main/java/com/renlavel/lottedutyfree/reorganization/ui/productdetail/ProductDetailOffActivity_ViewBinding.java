/*
 * Connects four tappable views on the offline product detail screen to the activity's single
 * onClick handler, and later disconnects them. The constructor looks up each view by id in the
 * source hierarchy, keeps it in a field and attaches a debouncing listener. unbind removes those
 * listeners and drops the references. unbind may run only once after construction.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail;

import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class ProductDetailOffActivity_ViewBinding implements Unbinder {
  private ProductDetailOffActivity target;

  private View closeBoxView;

  private View colorSelectOptionView;

  private View buyWithOptionView;

  private View branchSelectOptionView;

  @UiThread
  public ProductDetailOffActivity_ViewBinding(ProductDetailOffActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming this description when the id is absent, so every
    // layout using this binding must contain all four ids.
    view = Utils.findRequiredView(source, R.id.btn_close_box, "method 'onClick'");
    closeBoxView = view;
    // The debouncing listener ignores taps arriving before the previous one is handled, so rapid
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four views share one handler, which must tell them apart by the clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_select_option, "method 'onClick'");
    colorSelectOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_with_option, "method 'onClick'");
    buyWithOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.branch_select_option, "method 'onClick'");
    branchSelectOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing listeners releases the anonymous listeners' hold on the activity.
    closeBoxView.setOnClickListener(null);
    closeBoxView = null;
    colorSelectOptionView.setOnClickListener(null);
    colorSelectOptionView = null;
    buyWithOptionView.setOnClickListener(null);
    buyWithOptionView = null;
    branchSelectOptionView.setOnClickListener(null);
    branchSelectOptionView = null;
  }
}
