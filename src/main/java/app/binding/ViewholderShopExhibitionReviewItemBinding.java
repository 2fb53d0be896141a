/*
 * Binds a layout whose ConstraintLayout root holds six required children: a plain View, three
 * TextViews, an ImageView and a nested ConstraintLayout. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing root to bind. bind resolves the children in
 * the order reviewerType, titleText, ratingText, contentText, imageView, clContentContainer, and
 * throws on the first miss with that view's resource name. The resulting object only holds
 * references: it keeps no other state and never re-queries the tree, so views that are replaced
 * later are not tracked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.viewholder_shop_exhibition_review_item: one review card of the shop exhibition
 */
public final class ViewholderShopExhibitionReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so its concrete class in the layout is not checked beyond being a
   * View.
   */
  @NonNull
  public final View reviewerType;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView contentText;

  /**
   * Must be an ImageView in the layout; any other class fails the assignment cast in bind.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * A nested ConstraintLayout, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clContentContainer;

  /**
   * Argument order matches the lookup order in bind, not the field declaration order. Swapping two
   * TextView arguments would still compile but bind the wrong views.
   */
  private ViewholderShopExhibitionReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull View reviewerType, @NonNull TextView titleText, @NonNull TextView ratingText, @NonNull TextView contentText, @NonNull ImageView imageView, @NonNull ConstraintLayout clContentContainer) {
    this.rootView = rootView;
    this.reviewerType = reviewerType;
    this.titleText = titleText;
    this.ratingText = ratingText;
    this.contentText = contentText;
    this.imageView = imageView;
    this.clContentContainer = clContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderShopExhibitionReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderShopExhibitionReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the parent supply layout params to the root.
    View root = inflater.inflate(R.layout.viewholder_shop_exhibition_review_item, parent, false);
    if (attachToParent) {
      // This branch runs only when requested, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderShopExhibitionReviewItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reviewerType;
      // reviewerType is checked first, so its absence is reported even if other children are also
      // missing.
      View reviewerType = ViewBindings.findChildViewById(rootView, id);
      if (reviewerType == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.clContentContainer;
      // Last lookup: reaching the constructor below means all six children were found.
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout separately from the child checks, so a wrong root
      // class throws ClassCastException instead of the missing-view error.
      return new ViewholderShopExhibitionReviewItemBinding((ConstraintLayout) rootView, reviewerType, titleText, ratingText, contentText, imageView, clContentContainer);
    }
    // Example: if ratingText is absent, the third check breaks out, contentText, imageView and
    // clContentContainer are never looked up, and the message names ratingText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
