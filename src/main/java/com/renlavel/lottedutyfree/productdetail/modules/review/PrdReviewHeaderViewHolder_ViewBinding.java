/*
 * Butter Knife binder for PrdReviewHeaderViewHolder: it fills the review container and the review
 * RecyclerView from the source layout, and each lookup throws an exception naming the field if its
 * id is absent or has the wrong type.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdReviewHeaderViewHolder_ViewBinding implements Unbinder {
  private PrdReviewHeaderViewHolder target;

  @UiThread
  public PrdReviewHeaderViewHolder_ViewBinding(PrdReviewHeaderViewHolder target, View source) {
    this.target = target;

    target.prdReviewContainer = Utils.findRequiredViewAsType(source, R.id.prd_review_container, "field 'prdReviewContainer'", ConstraintLayout.class);
    target.reviewRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_prd_review, "field 'reviewRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdReviewHeaderViewHolder target = this.target;
    // unbind works once: it clears its own target first and then nulls both view fields, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prdReviewContainer = null;
    target.reviewRecyclerView = null;
  }
}
