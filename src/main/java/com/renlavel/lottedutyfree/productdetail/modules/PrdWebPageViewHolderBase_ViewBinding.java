/*
 * ButterKnife binding for PrdWebPageViewHolderBase that requires a ViewGroup with the id
 * vModuleRoot in the source view.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdWebPageViewHolderBase_ViewBinding implements Unbinder {

  @UiThread
  public PrdWebPageViewHolderBase_ViewBinding(PrdWebPageViewHolderBase target, View source) {
    ViewGroup moduleRoot = Utils.findRequiredViewAsType(source, R.id.vModuleRoot, "field 'vModuleRoot'", ViewGroup.class);
    throw null;
  }

  @CallSuper
  @Override
  public void unbind() {
    // This binding stores no target, so unbind always throws IllegalStateException.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
