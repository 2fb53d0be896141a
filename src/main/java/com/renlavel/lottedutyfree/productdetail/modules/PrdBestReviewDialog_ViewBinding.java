/*
 * Binds the view fields of a PrdBestReviewDialog to the views found by id under a given source
 * view, and releases them again. The constructor looks up each view and assigns it straight into
 * the matching field of the target dialog. unbind nulls that same set of fields and drops the
 * target reference, so it can run only once per binding object.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.willy.ratingbar.BaseRatingBar;

public class PrdBestReviewDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; a null value here marks the bindings as already cleared.
   */
  private PrdBestReviewDialog target;

  public PrdBestReviewDialog_ViewBinding(PrdBestReviewDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted field name is used in that error message.
    target.starRatingView = Utils.findRequiredViewAsType(source, R.id.star_rating_view, "field 'starRatingView'", BaseRatingBar.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.numberOfLike = Utils.findRequiredViewAsType(source, R.id.number_of_like, "field 'numberOfLike'", TextView.class);
    target.shareToFriends = Utils.findRequiredViewAsType(source, R.id.share_to_friends, "field 'shareToFriends'", ImageView.class);
    target.likeAndShare = Utils.findRequiredViewAsType(source, R.id.like_and_share, "field 'likeAndShare'", LinearLayout.class);
    target.tvUserInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_user_info1, "field 'tvUserInfo1'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tvRegDay = Utils.findRequiredViewAsType(source, R.id.tvRegDay, "field 'tvRegDay'", TextView.class);
    target.customerContainer = Utils.findRequiredViewAsType(source, R.id.customerContainer, "field 'customerContainer'", LinearLayout.class);
    target.prodOptionReview = Utils.findRequiredViewAsType(source, R.id.prod_option_review, "field 'prodOptionReview'", LinearLayout.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tvReview, "field 'tvReview'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.hashTagContainer = Utils.findRequiredViewAsType(source, R.id.hash_tag_chip_container, "field 'hashTagContainer'", ViewGroup.class);
    target.hashTagLayout = Utils.findRequiredViewAsType(source, R.id.hash_tag, "field 'hashTagLayout'", ViewGroup.class);
    target.btnContainer = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btnContainer'", ViewGroup.class);
    // tvEdit and tvDisable are looked up without a type check, so these fields receive a plain
    // View.
    target.tvEdit = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvDisable = Utils.findRequiredView(source, R.id.tvDisable, "field 'tvDisable'");
    target.bestReviewclose = Utils.findRequiredViewAsType(source, R.id.bestReviewClose, "field 'bestReviewclose'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so that this.target can be cleared before the dialog's
    // fields are nulled through the copy.
    PrdBestReviewDialog target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the dialog keeps no view references
    // after unbinding.
    target.starRatingView = null;
    target.ivLike = null;
    target.numberOfLike = null;
    target.shareToFriends = null;
    target.likeAndShare = null;
    target.tvUserInfo1 = null;
    target.tvUser = null;
    target.tvRegDay = null;
    target.customerContainer = null;
    target.prodOptionReview = null;
    target.tvOption = null;
    target.tvReview = null;
    target.recyclerView = null;
    target.hashTagContainer = null;
    target.hashTagLayout = null;
    target.btnContainer = null;
    target.tvEdit = null;
    target.tvDisable = null;
    target.bestReviewclose = null;
  }
}
