/*
 * Wires a FilterKeyViewController to its layout. It fills the title and recyclerView fields and
 * hooks four views to the controller's click handlers, each through ButterKnife's
 * DebouncingOnClickListener, which throttles rapid repeat clicks. The clicked views are kept in
 * fields so unbind can detach their listeners as well as null the controller's fields.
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

public class FilterKeyViewController_ViewBinding implements Unbinder {
  private FilterKeyViewController target;

  /**
   * These fields exist only so unbind can reach the clicked views. Each one holds a view whose
   * listener must be removed.
   */
  private View filterSearchCloseView;

  private View closeButtonView;

  private View clearSelectionView;

  private View topButtonView;

  @UiThread
  public FilterKeyViewController_ViewBinding(final FilterKeyViewController target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_linear, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_detail_search, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Both the close icon and btn_close below lead to onClickClose. Changing one of them in the
    // layout does not affect the other.
    view = Utils.findRequiredView(source, R.id.iv_filter_detail_search_close, "method 'onClickClose'");
    filterSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // Only this view uses the id ll_detail_search_bottom_clear. The value-level binding uses
    // btn_cancel_selection for the same handler.
    view = Utils.findRequiredView(source, R.id.ll_detail_search_bottom_clear, "method 'onClickClearSelection'");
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterKeyViewController target = this.target;
    // After the first call, target is null, so calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the controller, so the view
    // no longer keeps it reachable.
    filterSearchCloseView.setOnClickListener(null);
    filterSearchCloseView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    clearSelectionView.setOnClickListener(null);
    clearSelectionView = null;
    topButtonView.setOnClickListener(null);
    topButtonView = null;
  }
}
