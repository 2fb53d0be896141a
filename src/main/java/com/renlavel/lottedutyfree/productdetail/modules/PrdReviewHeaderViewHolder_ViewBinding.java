/*
 * Binds the review header holder's nineteen view fields to views found by id in an inflated
 * layout, and clears them again on unbind. The constructor looks up each id under the source view
 * and stores the result straight into the target's fields, so the source view must already contain
 * every listed id. unbind nulls every field and drops the target, so it can run only once per
 * binding.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.views.review.BarChart;
import com.renlavel.lottedutyfree.productdetail.views.review.GenderBar;

public class PrdReviewHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which marks the binding as spent.
   */
  private PrdReviewHeaderViewHolder target;

  /**
   * Every lookup is a required one: an id missing from source, or a view of the wrong class for
   * the typed lookups, fails here instead of leaving a null field. The quoted field name is used
   * only to describe such a failure.
   */
  public PrdReviewHeaderViewHolder_ViewBinding(PrdReviewHeaderViewHolder target, View source) {
    this.target = target;

    // Lookups without a class argument, like this one, store the field as a plain View.
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    target.tvReviewCnt = Utils.findRequiredViewAsType(source, R.id.tvReviewCnt, "field 'tvReviewCnt'", TextView.class);
    target.prdReviewContentsToggle = Utils.findRequiredViewAsType(source, R.id.prd_review_contents_toggle, "field 'prdReviewContentsToggle'", ToggleImageView.class);
    target.ratingContainerTop = Utils.findRequiredView(source, R.id.rating_container_top, "field 'ratingContainerTop'");
    target.reviewPointTop = Utils.findRequiredViewAsType(source, R.id.tvReviewPointTop, "field 'reviewPointTop'", TextView.class);
    target.prdReviewContainer = Utils.findRequiredViewAsType(source, R.id.prd_review_container, "field 'prdReviewContainer'", ConstraintLayout.class);
    target.prdReviewRatingContainer = Utils.findRequiredViewAsType(source, R.id.prd_review_rating_container, "field 'prdReviewRatingContainer'", ConstraintLayout.class);
    target.ivStarIcon = Utils.findRequiredViewAsType(source, R.id.iv_star_icon, "field 'ivStarIcon'", ImageView.class);
    target.tvReviewPoint = Utils.findRequiredViewAsType(source, R.id.tvReviewPoint, "field 'tvReviewPoint'", TextView.class);
    target.ratingBarChart = Utils.findRequiredViewAsType(source, R.id.rating_bar_chart, "field 'ratingBarChart'", BarChart.class);
    // Field name and id differ here: the gender and age toggle is read from the
    // prd_review_status_toggle view.
    target.genderAgesChartToggle = Utils.findRequiredViewAsType(source, R.id.prd_review_status_toggle, "field 'genderAgesChartToggle'", ToggleImageView.class);
    target.genderAgeCahrtGroup = Utils.findRequiredViewAsType(source, R.id.prd_review_gender_age_cahrt_group, "field 'genderAgeCahrtGroup'", Group.class);
    target.femaleBar = Utils.findRequiredViewAsType(source, R.id.prd_review_gender_female, "field 'femaleBar'", GenderBar.class);
    target.maleBar = Utils.findRequiredViewAsType(source, R.id.prd_review_gender_male, "field 'maleBar'", GenderBar.class);
    target.prdReviewAgeBarChart = Utils.findRequiredViewAsType(source, R.id.prd_review_age_bar_chart, "field 'prdReviewAgeBarChart'", BarChart.class);
    target.tvWriteReviewContainer = Utils.findRequiredViewAsType(source, R.id.tv_write_review_container, "field 'tvWriteReviewContainer'", FrameLayout.class);
    target.tvWriteReview = Utils.findRequiredViewAsType(source, R.id.tvWriteReview, "field 'tvWriteReview'", TextView.class);
    target.noRegisteredReview = Utils.findRequiredView(source, R.id.no_registered_review, "field 'noRegisteredReview'");
    target.reviewRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_prd_review, "field 'reviewRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrdReviewHeaderViewHolder target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes any later call hit the check above.
    this.target = null;

    // Releases every view reference so the holder no longer keeps the layout reachable after
    // unbinding.
    target.titleContainer = null;
    target.tvReviewCnt = null;
    target.prdReviewContentsToggle = null;
    target.ratingContainerTop = null;
    target.reviewPointTop = null;
    target.prdReviewContainer = null;
    target.prdReviewRatingContainer = null;
    target.ivStarIcon = null;
    target.tvReviewPoint = null;
    target.ratingBarChart = null;
    target.genderAgesChartToggle = null;
    target.genderAgeCahrtGroup = null;
    target.femaleBar = null;
    target.maleBar = null;
    target.prdReviewAgeBarChart = null;
    target.tvWriteReviewContainer = null;
    target.tvWriteReview = null;
    target.noRegisteredReview = null;
    target.reviewRecyclerView = null;
  }
}
