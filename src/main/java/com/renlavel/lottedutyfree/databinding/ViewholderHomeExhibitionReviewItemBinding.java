/*
 * Wraps an inflated layout with a FrameLayout root and seven required children: an ImageView and
 * six TextViews. Two further views, footerLayout and iconImage, are looked up separately and are
 * optional. The inflate overloads create the tree and pass the root to bind. bind checks the seven
 * required ids in order and throws naming the first one missing. The constructor then resolves the
 * two optional views with findViewById on the root.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_home_exhibition_review_item that ReviewAdapter, ReviewItemViewHolder reads.
 */
public final class ViewholderHomeExhibitionReviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;
  /**
   * Unlike the fields above, this and iconImage are not checked in bind; they come from
   * findViewById in the constructor and are null when the layout has no view with that id.
   */
  public final FrameLayout footerLayout;
  public final ImageView iconImage;

  /**
   * Private and called only by bind once every required view is found, so the seven required
   * fields are never null.
   */
  private ViewholderHomeExhibitionReviewItemBinding(@NonNull FrameLayout rootView, @NonNull TextView captionText, @NonNull TextView detailText, @NonNull TextView footerText, @NonNull ImageView image, @NonNull TextView priceLabel, @NonNull TextView subtitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    // findViewById on the root also matches the root's own id, whereas findChildViewById in bind
    // searches only its descendants.
    this.footerLayout = rootView.findViewById(com.renlavel.lottedutyfree.R.id.footerLayout);
    this.iconImage = rootView.findViewById(com.renlavel.lottedutyfree.R.id.iconImage);
    this.captionText = captionText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.image = image;
    this.priceLabel = priceLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeExhibitionReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeExhibitionReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_home_exhibition_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeExhibitionReviewItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order; with detailText and titleLabel both absent, the message
    // names detailText, the first to fail.
    missingId: {
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Only reached when all seven required lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new ViewholderHomeExhibitionReviewItemBinding((FrameLayout) rootView, captionText, detailText, footerText, image, priceLabel, subtitleLabel, titleLabel);
    }
    // id still holds the id that failed, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
