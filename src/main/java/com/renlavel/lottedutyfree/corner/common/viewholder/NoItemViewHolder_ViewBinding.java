/*
 * Binds a NoItemViewHolder's top divider from the source view and releases it again in unbind.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;

public final class NoItemViewHolder_ViewBinding implements Unbinder {
  private NoItemViewHolder target;

  @UiThread
  public NoItemViewHolder_ViewBinding(NoItemViewHolder target, View source) {
    this.target = target;

    // The lookup is optional, so topDivider is null when the layout has no top_divider.
    target.topDivider = source.findViewById(R.id.top_divider);
  }

  @Override
  public void unbind() {
    NoItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a second unbind call throws IllegalStateException.
    this.target = null;

    target.topDivider = null;
  }
}
