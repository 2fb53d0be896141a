/*
 * Binds two view fields of a PrdOptionSelectionManager and routes clicks on the close button to
 * its onClick. The button is kept so unbind can detach its listener as well as null the fields.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdOptionSelectionManager_ViewBinding implements Unbinder {
  private PrdOptionSelectionManager target;

  /**
   * Held only so unbind can remove the click listener; the manager has no field for this view.
   */
  private View closeBoxView;

  @UiThread
  public PrdOptionSelectionManager_ViewBinding(final PrdOptionSelectionManager target, View source) {
    this.target = target;

    View view;
    target.tvOptionTitle = Utils.findRequiredViewAsType(source, R.id.tvOptionTitle, "field 'tvOptionTitle'", TextView.class);
    target.optionSelectListContainer = Utils.findRequiredViewAsType(source, R.id.optionSelectListContainer, "field 'optionSelectListContainer'", ViewGroup.class);
    // The close button gets a debounced listener that calls target.onClick with the clicked view.
    // The message names the method, not a field.
    view = Utils.findRequiredView(source, R.id.btn_close_box, "method 'onClick'");
    closeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdOptionSelectionManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionTitle = null;
    target.optionSelectListContainer = null;

    // Removing the listener drops the anonymous listener that captures target.
    closeBoxView.setOnClickListener(null);
    closeBoxView = null;
  }
}
