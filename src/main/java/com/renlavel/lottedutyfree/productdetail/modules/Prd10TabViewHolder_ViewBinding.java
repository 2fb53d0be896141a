/*
 * Links Prd10TabViewHolder to its inflated view: it looks up tabContainer by R.id.tab_container as
 * a required ViewGroup and clears the field again on unbind.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd10TabViewHolder_ViewBinding implements Unbinder {
  private Prd10TabViewHolder target;

  @UiThread
  public Prd10TabViewHolder_ViewBinding(Prd10TabViewHolder target, View source) {
    this.target = target;

    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Prd10TabViewHolder target = this.target;
    // target is set to null after the first unbind, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabContainer = null;
  }
}
