/*
 * Wraps an inflated product detail header layout and gives typed, non-null references to its root
 * and nine child views. Both inflate overloads create the layout root and pass it to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every one is found.
 * Callers keep the returned instance and read its public fields; nothing is looked up again after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import com.willy.ratingbar.BaseRatingBar;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.product_detail_header.
 */
public final class ProductDetailHeaderBinding implements ViewBinding {
  /**
   * The layout root that bind was given, cast to ConstraintLayout; reached from outside only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrandNameContainer;

  @NonNull
  public final ConstraintLayout clReview;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as the rating library's base class, so the widget at this id must be that class or a
   * subclass, or the lookup in bind fails with a ClassCastException on assignment.
   */
  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewScore;

  /**
   * Private so instances come only from bind, which reaches this call only after every argument
   * has been found non-null.
   */
  private ProductDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBrandNameContainer, @NonNull ConstraintLayout clReview, @NonNull ConstraintLayout clShare, @NonNull TextView priceText, @NonNull BaseRatingBar ratingBar, @NonNull TextView reviewText, @NonNull TextView titleText, @NonNull TextView tvReviewCount, @NonNull TextView tvReviewScore) {
    this.rootView = rootView;
    this.clBrandNameContainer = clBrandNameContainer;
    this.clReview = clReview;
    this.clShare = clShare;
    this.priceText = priceText;
    this.ratingBar = ratingBar;
    this.reviewText = reviewText;
    this.titleText = titleText;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewScore = tvReviewScore;
  }

  /**
   * The narrowed ConstraintLayout return type still satisfies the View return of
   * ViewBinding.getRoot through covariance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs, while a non-null parent still supplies layout params. Attaching is done by hand next,
    // so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailHeaderBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; if clReview is missing, id still holds R.id.clReview when the
    // break runs, later views are never checked, and the error names clReview.
    missingId: {
      id = R.id.clBrandNameContainer;
      ConstraintLayout clBrandNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBrandNameContainer == null) {
        break missingId;
      }

      id = R.id.clReview;
      ConstraintLayout clReview = ViewBindings.findChildViewById(rootView, id);
      if (clReview == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvReviewScore;
      TextView tvReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ProductDetailHeaderBinding((ConstraintLayout) rootView, clBrandNameContainer, clReview, clShare, priceText, ratingBar, reviewText, titleText, tvReviewCount, tvReviewScore);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // :id/tvReviewScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
