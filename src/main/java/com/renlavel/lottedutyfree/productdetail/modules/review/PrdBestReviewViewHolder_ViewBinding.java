/*
 * Butter Knife binder for PrdBestReviewViewHolder: the constructor keeps the target and fills its
 * container and both count views from the source layout, and unbind nulls those three fields so
 * the holder no longer refers to the views.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdBestReviewViewHolder_ViewBinding implements Unbinder {
  private PrdBestReviewViewHolder target;

  @UiThread
  public PrdBestReviewViewHolder_ViewBinding(PrdBestReviewViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the layout must
    // contain all three.
    target.container = Utils.findRequiredViewAsType(source, R.id.bestReview_container, "field 'container'", ConstraintLayout.class);
    target.leftCount = Utils.findRequiredViewAsType(source, R.id.leftCount, "field 'leftCount'", TextView.class);
    target.rightCount = Utils.findRequiredViewAsType(source, R.id.rightCount, "field 'rightCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdBestReviewViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind can be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.leftCount = null;
    target.rightCount = null;
  }
}
