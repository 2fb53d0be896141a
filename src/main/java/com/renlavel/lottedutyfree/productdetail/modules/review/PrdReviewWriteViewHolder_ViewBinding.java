/*
 * Binder for PrdReviewWriteViewHolder that looks up tvWriteReview as a required TextView; its
 * unbind always throws IllegalStateException with the bindings-cleared message.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdReviewWriteViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PrdReviewWriteViewHolder_ViewBinding(PrdReviewWriteViewHolder target, View source) {
    // The required lookup fails with the quoted field name if the view is missing or is not a
    // TextView.
    TextView writeReview = Utils.findRequiredViewAsType(source, R.id.tvWriteReview, "field 'tvWriteReview'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
