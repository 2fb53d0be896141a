/*
 * Holds typed references to the views of the rating_item layout, including a BaseRatingBar and a
 * ConstraintLayout Group, under a ConstraintLayout root. inflate builds the tree from
 * ResourceIds2.rating_item and calls bind. bind resolves twelve descendants by id and takes
 * itemLayout from the root itself, so itemLayout and getRoot refer to one object. A missing id
 * aborts with a NullPointerException that names it, and nothing is returned in that case.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RatingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final BaseRatingBar ratingBar;

  /**
   * Group is a ConstraintLayout helper view; it is looked up and fails in the same way as the
   * visible views around it.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View separator;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Six TextView parameters sit in a row, so reordering them here or in the call from bind would
   * compile and silently swap which text field each name refers to.
   */
  private RatingItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView avatarImage, @NonNull LinearLayout ratingContainer,
      @NonNull BaseRatingBar ratingBar, @NonNull Group infoGroup, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView authorText,
      @NonNull TextView countText, @NonNull TextView priceText, @NonNull View separator) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.itemLayout = itemLayout;
    this.avatarImage = avatarImage;
    this.ratingContainer = ratingContainer;
    this.ratingBar = ratingBar;
    this.infoGroup = infoGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.countText = countText;
    this.priceText = priceText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the item root and gets
    // layout params derived from parent.
    View root = inflater.inflate(ResourceIds2.rating_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = ResourceIds.rating_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // itemLayout is the root itself: findChildViewById does not match rootView, so a direct cast
      // is used and no id is checked. A root that is not a ConstraintLayout throws
      // ClassCastException here, after headerLayout has been found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = ResourceIds.rating_avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = ResourceIds.rating_bar;
      // The assignment casts to BaseRatingBar; a view of another class under this id throws
      // ClassCastException instead of reaching the missing-view message.
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.rating_info_group;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = ResourceIds.rating_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.rating_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.rating_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.rating_author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = ResourceIds.rating_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.rating_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.rating_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // rootView is passed as both rootLayout and itemLayout.
      return new RatingItemBinding((ConstraintLayout) rootView, headerLayout, itemLayout,
          avatarImage, ratingContainer, ratingBar, infoGroup, titleText, subtitleText, dateText,
          authorText, countText, priceText, separator);
    }
    // For example, with the author text missing, eight lookups succeed, id is rating_author_text,
    // and that name is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
