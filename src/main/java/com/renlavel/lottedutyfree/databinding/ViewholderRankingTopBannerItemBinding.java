/*
 * Binds the ranking top banner item, a FrameLayout root holding one required image view. Inflation
 * passes the new root to bind, which looks up that single id and either builds the binding or
 * throws naming it, so imageView is never null on a returned binding.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_ranking_top_banner_item that RankingTopBannerAdapter, RankingTopBannerItemHolder reads.
 */
public final class ViewholderRankingTopBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Only bind calls this, after imageView has been found.
   */
  private ViewholderRankingTopBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRankingTopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRankingTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the banner's FrameLayout; true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.viewholder_ranking_top_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRankingTopBannerItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // With one lookup, the only possible failure is R.id.imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewholderRankingTopBannerItemBinding((FrameLayout) rootView, imageView);
    }
    // Converts the id to its resource name so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
