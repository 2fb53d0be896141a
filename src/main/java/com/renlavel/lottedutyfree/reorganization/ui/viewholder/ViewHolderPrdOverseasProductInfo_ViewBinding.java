/*
 * Fills the view holder's overseasProductInfo text field from its item view, and clears it again
 * on unbind.
 */
package com.renlavel.lottedutyfree.reorganization.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class ViewHolderPrdOverseasProductInfo_ViewBinding implements Unbinder {
  private ViewHolderPrdOverseasProductInfo target;

  @UiThread
  public ViewHolderPrdOverseasProductInfo_ViewBinding(
      ViewHolderPrdOverseasProductInfo target, View source) {
    this.target = target;

    // The typed lookup fails if the view is missing or is not a TextView.
    target.overseasProductInfo = Utils.findRequiredViewAsType(source, R.id.overseas_product_info, "field 'overseasProductInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept because the field is nulled before the view reference is cleared.
    ViewHolderPrdOverseasProductInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overseasProductInfo = null;
  }
}
