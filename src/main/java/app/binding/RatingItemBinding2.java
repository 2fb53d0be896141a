/*
 * Binds a rating item with top, middle and bottom ConstraintLayout sections, a badge frame, a
 * detail LinearLayout, a rating bar and five text views. inflate builds the layout unattached,
 * adds it to the given parent if asked, and passes it to bind. bind resolves the eleven children,
 * sections first and then content, and throws a NullPointerException naming the first id it cannot
 * find. All fields are set once in the private constructor, and getRoot returns the root passed to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RatingItemBinding2 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final FrameLayout badgeFrame;

  public final ConstraintLayout bottomLayout;

  public final TextView countText;

  public final TextView dateText;

  /**
   * Found under the rating_detail_layout id. It is a LinearLayout, unlike the three
   * ConstraintLayout sections.
   */
  public final LinearLayout detailLayout;

  public final ConstraintLayout middleLayout;

  public final TextView priceText;

  /**
   * The view with id rating_bar must be a BaseRatingBar or a subclass, or bind throws
   * ClassCastException.
   */
  public final BaseRatingBar ratingBar;

  public final TextView reviewText;

  public final TextView titleText;

  public final ConstraintLayout topLayout;

  private RatingItemBinding2(ConstraintLayout rootLayout, ConstraintLayout topLayout,
      ConstraintLayout middleLayout, ConstraintLayout bottomLayout, FrameLayout badgeFrame,
      LinearLayout detailLayout, BaseRatingBar ratingBar, TextView titleText, TextView priceText,
      TextView reviewText, TextView countText, TextView dateText) {
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.badgeFrame = badgeFrame;
    this.detailLayout = detailLayout;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.priceText = priceText;
    this.reviewText = reviewText;
    this.countText = countText;
    this.dateText = dateText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static RatingItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes false so the inflated root is returned and is not added twice. With attachToRoot
    // true, root must be non-null for addView.
    var view = inflater.inflate(ResourceIds2.rating_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static RatingItemBinding2 bind(View rootView) {
    // Reassigned before each of the eleven lookups; after a break it still holds the failing id.
    int id;
    missingId: {
      id = ResourceIds.top_layout;
      var topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds.middle_layout;
      var middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ResourceIds.bottom_layout;
      var bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.badge_frame;
      var badgeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = ResourceIds.rating_detail_layout;
      var detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ResourceIds.rating_bar;
      var ratingBar = (BaseRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.rating_title_text;
      var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      var priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.review_text;
      var reviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = ResourceIds.count_text;
      var countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.date_text;
      var dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout is reported only after
      // all eleven children are found.
      return new RatingItemBinding2((ConstraintLayout) rootView, topLayout, middleLayout,
          bottomLayout, badgeFrame, detailLayout, ratingBar, titleText, priceText, reviewText,
          countText, dateText);
    }
    // For example, if review_text is missing, eight lookups succeed and the ninth breaks with id
    // equal to review_text. count_text and date_text are never checked.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
