/*
 * Wires a FilterValueViewController to its layout. It fills title and recyclerView and routes five
 * views to the back, close, clear, top and apply handlers through debounced click listeners. The
 * clicked views are kept in fields so unbind can detach every listener and then null the
 * controller's fields. BrandFilterValueViewController_ViewBinding extends this class and re-hooks
 * btn_cancel_selection after this constructor has run.
 */
package com.renlavel.lottedutyfree.corner.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

/**
 * The class is left non-final so the Brand binding can extend it. That subclass's unbind ends by
 * calling this one.
 */
public class FilterValueViewController_ViewBinding implements Unbinder {
  private FilterValueViewController target;

  private View backButtonView;

  private View closeButtonView;

  private View clearSelectionView;

  private View topButtonView;

  /**
   * Apply is the one action here that the key-level binding lacks.
   */
  private View applyButtonView;

  @UiThread
  public FilterValueViewController_ViewBinding(final FilterValueViewController target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_linear, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_detail_search_contents, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_detail_search_back, "method 'onClickBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_search_close, "method 'onClickClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // The subclass binding sets a new listener on this same view afterwards. The view reference
    // stored here stays valid, and this unbind clears whichever listener is current.
    view = Utils.findRequiredView(source, R.id.btn_cancel_selection, "method 'onClickClearSelection'");
    clearSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top, "method 'onClickTop'");
    topButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTop();
      }
    });
    // A missing btn_apply makes construction fail with IllegalStateException, naming method
    // 'onClickApply' in the message.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClickApply'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  /**
   * Subclass overrides must call this method, because it is the only place the parent's fields and
   * listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterValueViewController target = this.target;
    // When the Brand subclass calls this method, its own check has already run. This one then
    // guards the parent's target separately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // Each listener is detached before its field is nulled. Reversing the order would dereference
    // null.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    clearSelectionView.setOnClickListener(null);
    clearSelectionView = null;
    topButtonView.setOnClickListener(null);
    topButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
