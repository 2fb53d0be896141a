/*
 * Holds the views of a product detail layout and builds them only through bind. bind checks eleven
 * required children under the root: header and content containers, coupon icon and text, hint,
 * price, divider, rating, review count, subtitle and title. container is not looked up but is the
 * root itself, so container and getRoot refer to one view. The first absent child stops binding
 * with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ProductDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView price;

  /**
   * Typed as plain View, so a view of any class with the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ProductDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout content,
      @NonNull ImageView couponIcon, @NonNull TextView couponText, @NonNull TextView hintText,
      @NonNull TextView price, @NonNull View divider, @NonNull TextView rating,
      @NonNull TextView reviewCount, @NonNull ConstraintLayout container,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.couponIcon = couponIcon;
    this.couponText = couponText;
    this.hintText = hintText;
    this.price = price;
    this.divider = divider;
    this.rating = rating;
    this.reviewCount = reviewCount;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on break, it still holds the ID that returned
    // null; the shared exit below depends on that.
    missingId: {
      // The header field is bound to the header_container ID, so the field name and the resource
      // name differ.
      id = ResourceIds.header_container;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.coupon_icon;
      ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = ResourceIds.coupon_text;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = ResourceIds.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = ResourceIds.review_count;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      // Taken from the root by a cast between lookups. A root that is not a ConstraintLayout
      // throws ClassCastException before subtitle and title are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null views, so every field passed to the
      // constructor is non-null.
      return new ProductDetailBinding2((ConstraintLayout) rootView, header, content, couponIcon,
          couponText, hintText, price, divider, rating, reviewCount, container, subtitle, title);
    }
    // Runs only after a break, and the message carries the resource name. For example, a layout
    // without the rating child yields a message ending in the rating entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
