/*
 * Binder for PrdReviewRatingViewHolder whose constructor looks up prd_review_rating_container as a
 * required ConstraintLayout and whose unbind always throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdReviewRatingViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PrdReviewRatingViewHolder_ViewBinding(PrdReviewRatingViewHolder target, View source) {
    // The lookup throws if the id is missing from source or the view is not a ConstraintLayout.
    ConstraintLayout ratingContainer = Utils.findRequiredViewAsType(source, R.id.prd_review_rating_container, "field 'prdReviewRatingContainer'", ConstraintLayout.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
