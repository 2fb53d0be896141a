/*
 * Looks up the required TextView with id tvTitle in the source view for a
 * PrdRecommandTitle2ViewHolder.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdRecommandTitle2ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PrdRecommandTitle2ViewHolder_ViewBinding(PrdRecommandTitle2ViewHolder target,
      View source) {
    // A missing or wrongly typed view fails here; the found view is kept only in a local and never
    // stored on the target.
    TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
