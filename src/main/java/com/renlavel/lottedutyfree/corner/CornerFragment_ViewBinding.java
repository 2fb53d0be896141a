/*
 * Binds CornerFragment's recyclerView field to the BetterRecyclerView with id corner_recycler_view
 * inside the given source view, and clears it again on unbind. The binding holds the fragment as
 * its target until unbind, so unbind can succeed only once.
 */
package com.renlavel.lottedutyfree.corner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;

public class CornerFragment_ViewBinding implements Unbinder {
  private CornerFragment target;

  @UiThread
  public CornerFragment_ViewBinding(CornerFragment target, View source) {
    this.target = target;

    // A required lookup, so a missing view or one of another type fails the binding here instead
    // of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.corner_recycler_view, "field 'recyclerView'", BetterRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CornerFragment target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
