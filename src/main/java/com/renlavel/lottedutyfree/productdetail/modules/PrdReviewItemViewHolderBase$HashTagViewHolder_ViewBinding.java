/*
 * Fills the tvHashTag field of a hashtag chip holder from its row view when constructed, and
 * clears it again on unbind; the view is required, so ButterKnife throws if the chip layout lacks
 * it.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdReviewItemViewHolderBase$HashTagViewHolder_ViewBinding implements Unbinder {
  private PrdReviewItemViewHolderBase.HashTagViewHolder target;

  public PrdReviewItemViewHolderBase$HashTagViewHolder_ViewBinding(
      PrdReviewItemViewHolderBase.HashTagViewHolder target, View source) {
    this.target = target;

    target.tvHashTag = Utils.findRequiredViewAsType(source, R.id.tvHashTag, "field 'tvHashTag'", TextView.class);
  }

  @Override
  public void unbind() {
    PrdReviewItemViewHolderBase.HashTagViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHashTag = null;
  }
}
