/*
 * Holds typed references to the views of the card item layout. inflate turns the layout resource
 * into a view tree and passes it to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one it cannot find. On success every view becomes a public final field
 * and the root is returned by getRoot, so callers reach views without repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class CardItemBinding2 implements ViewBinding {
  /**
   * Top of the inflated tree; innerLayout holds this same object.
   */
  private final ConstraintLayout root;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout bodyLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView badgeText;

  public final View dividerView;

  public final TextView priceText;

  public final TextView statusText;

  public final ConstraintLayout footerLayout;

  /**
   * Not looked up by id: bind stores the cast root view here, so innerLayout and getRoot() are
   * always the same instance.
   */
  public final ConstraintLayout innerLayout;

  public final TextView labelText;

  public final TextView valueText;

  /**
   * Called only from bind after every lookup has succeeded, so no field of a constructed instance
   * is null.
   */
  private CardItemBinding2(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView badgeText, @NonNull View dividerView, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView labelText,
      @NonNull TextView valueText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.dividerView = dividerView;
    this.priceText = priceText;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.innerLayout = innerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view.
    // Attaching then happens explicitly. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(ResourceIds2.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all twelve id-bearing children. A wrong root
   * type fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. For example, if item_header and item_body resolve but item_icon does not, id holds
      // item_icon when the block exits.
      id = ResourceIds.item_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.item_body;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.item_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.item_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.item_badge;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.item_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.item_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.item_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.item_footer;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This cast runs before the item_label and item_value lookups, so a non-ConstraintLayout
      // root fails here first.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.item_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.item_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new CardItemBinding2((ConstraintLayout) rootView, headerLayout, bodyLayout, iconImage,
          titleText, subtitleText, badgeText, dividerView, priceText, statusText, footerLayout,
          innerLayout, labelText, valueText);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
