/*
 * Ties the sticky title hashtag item layout to two text views under a ConstraintLayout root. Both
 * inflate overloads end in bind, which must find layoutTagText and then tvTagText, and otherwise
 * throws NullPointerException with the missing id's resource name. Only after both lookups succeed
 * does the private constructor create the binding.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_ranking_review_sticky_title_hashtag_item.
 */
public final class ViewholderRankingReviewStickyTitleHashtagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView despite the layout prefix in its name; the lookup in bind requires it to be one.
   */
  @NonNull
  public final TextView layoutTagText;

  @NonNull
  public final TextView tvTagText;

  /**
   * Reached only from bind, once both text views were found.
   */
  private ViewholderRankingReviewStickyTitleHashtagItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView layoutTagText, @NonNull TextView tvTagText) {
    this.rootView = rootView;
    this.layoutTagText = layoutTagText;
    this.tvTagText = tvTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRankingReviewStickyTitleHashtagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRankingReviewStickyTitleHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root; attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewholder_ranking_review_sticky_title_hashtag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRankingReviewStickyTitleHashtagItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // If layoutTagText is absent, the block breaks at once and tvTagText is never looked up, so
    // the message names layoutTagText.
    missingId: {
      id = R.id.layoutTagText;
      TextView layoutTagText = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagText == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ViewholderRankingReviewStickyTitleHashtagItemBinding((ConstraintLayout) rootView, layoutTagText, tvTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
