/*
 * Binds tvOneLine and tvMessage of Home01SampleViewHolder to the views with those ids under a
 * source view, and nulls them on unbind.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Home01SampleViewHolder_ViewBinding implements Unbinder {
  private Home01SampleViewHolder target;

  public Home01SampleViewHolder_ViewBinding(Home01SampleViewHolder target, View source) {
    this.target = target;

    target.tvOneLine = Utils.findRequiredViewAsType(source, R.id.tvOneLine, "field 'tvOneLine'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    Home01SampleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOneLine = null;
    target.tvMessage = null;
  }
}
