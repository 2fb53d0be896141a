/*
 * Resolves each bound view of a review row from the row view into the holder's fields when
 * constructed, and clears those fields on unbind. Required lookups throw when the layout lacks the
 * id, while optional lookups leave the field null, so holder code that uses an optional field can
 * meet null on layouts without that view.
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

public class PrdReviewItemViewHolderBase_ViewBinding implements Unbinder {
  private PrdReviewItemViewHolderBase target;

  public PrdReviewItemViewHolderBase_ViewBinding(PrdReviewItemViewHolderBase target,
      View source) {
    this.target = target;

    // findRequiredView returns a plain View; the AsType variants below also check the class and
    // throw when the found view is of another type.
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.starRatingView = Utils.findRequiredViewAsType(source, R.id.star_rating_view, "field 'starRatingView'", BaseRatingBar.class);
    // The like, count, share, like-and-share, review text, image list and both hashtag views are
    // optional, so a layout may omit them.
    target.ivLike = Utils.findOptionalViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.numberOfLike = Utils.findOptionalViewAsType(source, R.id.number_of_like, "field 'numberOfLike'", TextView.class);
    target.shareToFriends = Utils.findOptionalViewAsType(source, R.id.share_to_friends, "field 'shareToFriends'", ImageView.class);
    target.likeAndShare = Utils.findOptionalViewAsType(source, R.id.like_and_share, "field 'likeAndShare'", LinearLayout.class);
    target.tvUserInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_user_info1, "field 'tvUserInfo1'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tvRegDay = Utils.findRequiredViewAsType(source, R.id.tvRegDay, "field 'tvRegDay'", TextView.class);
    target.customerContainer = Utils.findRequiredViewAsType(source, R.id.customerContainer, "field 'customerContainer'", LinearLayout.class);
    target.prodOptionReview = Utils.findRequiredViewAsType(source, R.id.prod_option_review, "field 'prodOptionReview'", LinearLayout.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.tvReview = Utils.findOptionalViewAsType(source, R.id.tvReview, "field 'tvReview'", TextView.class);
    target.recyclerview = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.hashTagContainer = Utils.findOptionalViewAsType(source, R.id.hash_tag_chip_container, "field 'hashTagContainer'", ViewGroup.class);
    target.hashTagLayout = Utils.findOptionalViewAsType(source, R.id.hash_tag, "field 'hashTagLayout'", ViewGroup.class);
    // The edit and hide controls are required in every layout this binding is used with, even
    // where the holder keeps them hidden.
    target.btnContainer = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btnContainer'", ViewGroup.class);
    target.tvEdit = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvDisable = Utils.findRequiredView(source, R.id.tvDisable, "field 'tvDisable'");
  }

  @Override
  public void unbind() {
    PrdReviewItemViewHolderBase target = this.target;
    // The binding can be undone only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.topDivider = null;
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
    target.recyclerview = null;
    target.hashTagContainer = null;
    target.hashTagLayout = null;
    target.btnContainer = null;
    target.tvEdit = null;
    target.tvDisable = null;
  }
}
