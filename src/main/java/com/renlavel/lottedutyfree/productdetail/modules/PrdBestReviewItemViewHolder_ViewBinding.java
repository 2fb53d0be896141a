/*
 * Binds the six view fields of PrdBestReviewItemViewHolder to the views found by id under the
 * source view, and clears them again. The constructor assigns each field directly on the holder.
 * unbind nulls the same fields and drops the holder reference, so a second call throws.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;

public class PrdBestReviewItemViewHolder_ViewBinding implements Unbinder {
  private PrdBestReviewItemViewHolder target;

  public PrdBestReviewItemViewHolder_ViewBinding(PrdBestReviewItemViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing under source or the view has a different
    // class.
    target.container = Utils.findRequiredViewAsType(source, R.id.bestReview_container, "field 'container'", ConstraintLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", InfiniteViewPager.class);
    target.leftCount = Utils.findRequiredViewAsType(source, R.id.leftCount, "field 'leftCount'", TextView.class);
    target.rightCount = Utils.findRequiredViewAsType(source, R.id.rightCount, "field 'rightCount'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    // bottom_line is looked up without a type check and is stored as a plain View.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
  }

  @Override
  public void unbind() {
    PrdBestReviewItemViewHolder target = this.target;
    // Guards against unbinding twice; after the first call the stored target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.viewpager = null;
    target.leftCount = null;
    target.rightCount = null;
    target.indicator = null;
    target.bottom_line = null;
  }
}
