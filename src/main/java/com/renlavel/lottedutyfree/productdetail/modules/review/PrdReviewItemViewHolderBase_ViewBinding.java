/*
 * Butter Knife binder for PrdReviewItemViewHolderBase that wires one review row's views into the
 * holder's fields and clears the same fields on unbind. The views are the rating bar, the like and
 * share controls, the reviewer details, the review text with its more and translate actions,
 * several nested RecyclerViews, the edit and disable containers, the dividers and a guideline.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.willy.ratingbar.BaseRatingBar;

public class PrdReviewItemViewHolderBase_ViewBinding implements Unbinder {
  private PrdReviewItemViewHolderBase target;

  @UiThread
  public PrdReviewItemViewHolderBase_ViewBinding(PrdReviewItemViewHolderBase target, View source) {
    this.target = target;

    // top_divider is the only optional view. A plain findViewById leaves the field null when the
    // layout lacks it, so holder code must null-check topDivider, while every other lookup throws
    // if its id is missing.
    target.topDivider = source.findViewById(R.id.top_divider);
    target.starRatingView = Utils.findRequiredViewAsType(source, R.id.star_rating_view, "field 'starRatingView'", BaseRatingBar.class);
    target.likeContainer = Utils.findRequiredViewAsType(source, R.id.likeContainer, "field 'likeContainer'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.numberOfLike = Utils.findRequiredViewAsType(source, R.id.number_of_like, "field 'numberOfLike'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.likeAndShare = Utils.findRequiredViewAsType(source, R.id.like_and_share, "field 'likeAndShare'", ConstraintLayout.class);
    target.tvRealBuy = Utils.findRequiredViewAsType(source, R.id.tvRealBuy, "field 'tvRealBuy'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tvReview, "field 'tvReview'", TextView.class);
    // Typed as ViewGroup, so the XML may use any layout class for this container and for the
    // button, edit and disable containers below.
    target.tvReviewContainer = Utils.findRequiredViewAsType(source, R.id.clTvReviewContainer, "field 'tvReviewContainer'", ViewGroup.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvRegDay = Utils.findRequiredViewAsType(source, R.id.tvRegDay, "field 'tvRegDay'", TextView.class);
    // findRequiredView without a type yields a plain View, used for dividers and containers that
    // need no widget-specific API.
    target.viewVertical3 = Utils.findRequiredView(source, R.id.view_vertical3, "field 'viewVertical3'");
    target.viewVertical4 = Utils.findRequiredView(source, R.id.view_vertical4, "field 'viewVertical4'");
    // recyclerview is bound to the recyclerview_close id, while recyclerviewOpen uses
    // recyclerview_open.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_close, "field 'recyclerview'", RecyclerView.class);
    target.recyclerviewOpen = Utils.findRequiredViewAsType(source, R.id.recyclerview_open, "field 'recyclerviewOpen'", RecyclerView.class);
    target.btnContainer = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btnContainer'", ViewGroup.class);
    target.clTvEditContainer = Utils.findRequiredViewAsType(source, R.id.clTvEditContainer, "field 'clTvEditContainer'", ViewGroup.class);
    target.clTvDisableContainer = Utils.findRequiredViewAsType(source, R.id.clTvDisableContainer, "field 'clTvDisableContainer'", ViewGroup.class);
    target.viewVertical1 = Utils.findRequiredView(source, R.id.view_vertical1, "field 'viewVertical1'");
    target.viewVertical2 = Utils.findRequiredView(source, R.id.view_vertical2, "field 'viewVertical2'");
    target.guideTop = Utils.findRequiredViewAsType(source, R.id.guide_top, "field 'guideTop'", Guideline.class);
    target.recyclerViewAns = Utils.findRequiredViewAsType(source, R.id.recyclerViewAns, "field 'recyclerViewAns'", RecyclerView.class);
    target.viewUnder = Utils.findRequiredView(source, R.id.view_under, "field 'viewUnder'");
    target.containerUserInfo2 = Utils.findRequiredView(source, R.id.container_user_info2, "field 'containerUserInfo2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same single-use rule as the other binders: the target is read and cleared before the fields
    // are nulled, and a second call throws.
    PrdReviewItemViewHolderBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, including the optional topDivider; a new
    // bound field needs a line in both places.
    target.topDivider = null;
    target.starRatingView = null;
    target.likeContainer = null;
    target.ivLike = null;
    target.numberOfLike = null;
    target.tvHelp = null;
    target.likeAndShare = null;
    target.tvRealBuy = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvOption = null;
    target.tvReview = null;
    target.tvReviewContainer = null;
    target.tvMore = null;
    target.tvTranslate = null;
    target.tvNick = null;
    target.tvId = null;
    target.tvRegDay = null;
    target.viewVertical3 = null;
    target.viewVertical4 = null;
    target.recyclerview = null;
    target.recyclerviewOpen = null;
    target.btnContainer = null;
    target.clTvEditContainer = null;
    target.clTvDisableContainer = null;
    target.viewVertical1 = null;
    target.viewVertical2 = null;
    target.guideTop = null;
    target.recyclerViewAns = null;
    target.viewUnder = null;
    target.containerUserInfo2 = null;
  }
}
