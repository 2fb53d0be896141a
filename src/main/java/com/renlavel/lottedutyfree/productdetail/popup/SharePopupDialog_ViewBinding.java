/*
 * Binds the dialog's close button and share grid into its fields, and clears them on unbind. A
 * lookup fails if either view is missing from the source, and a second unbind throws
 * IllegalStateException.
 */
package com.renlavel.lottedutyfree.productdetail.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SharePopupDialog_ViewBinding implements Unbinder {
  private SharePopupDialog target;

  public SharePopupDialog_ViewBinding(SharePopupDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sns, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SharePopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.btnClose = null;
    target.recyclerView = null;
  }
}
