/*
 * Binds the two digit TextViews of one countdown group into a DigitHolder and clears them again on
 * unbind, following the ButterKnife Unbinder contract.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DepartInfoTypeBViewHolder$DigitHolder_ViewBinding implements Unbinder {
  private DepartInfoTypeBViewHolder.DigitHolder target;

  @UiThread
  public DepartInfoTypeBViewHolder$DigitHolder_ViewBinding(DepartInfoTypeBViewHolder.DigitHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails here rather than later in
    // DigitHolder.set.
    target.digit0 = Utils.findRequiredViewAsType(source, R.id.digit_01, "field 'digit0'", TextView.class);
    target.digit1 = Utils.findRequiredViewAsType(source, R.id.digit_02, "field 'digit1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartInfoTypeBViewHolder.DigitHolder target = this.target;
    // The target is nulled before the fields, so a second unbind call throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.digit0 = null;
    target.digit1 = null;
  }
}
