/*
 * Extends the filter value binding with a Brand-specific click binding. The parent constructor
 * runs first and has already put a listener on btn_cancel_selection. This class then replaces it
 * with its own listener, which calls the same onClickClearSelection method on the same object.
 */
package com.renlavel.lottedutyfree.corner.filter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class BrandFilterValueViewController_ViewBinding extends FilterValueViewController_ViewBinding {
  private BrandFilterValueViewController target2;

  private View clearSelectionView2;

  @UiThread
  public BrandFilterValueViewController_ViewBinding(final BrandFilterValueViewController target2, View source) {
    super(target2, source);

    this.target2 = target2;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel_selection, "method 'onClickClearSelection'");
    clearSelectionView2 = view;
    // setOnClickListener replaces the listener the parent set on this same view. The result is one
    // debounced listener per click, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target2.onClickClearSelection();
      }
    });
  }

  @Override
  public void unbind() {
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    // target2 is nulled before the parent's check, so a repeated unbind throws here first.
    target2 = null;

    clearSelectionView2.setOnClickListener(null);
    clearSelectionView2 = null;

    // The parent unbind must still run. It clears title and recyclerView and detaches the
    // listeners the parent set, which includes clearing this view's listener again.
    super.unbind();
  }
}
