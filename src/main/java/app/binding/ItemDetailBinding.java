/*
 * Binds an item detail layout rooted at a ConstraintLayout to fifteen public view references, one
 * of which, detailPanel, is the root itself. inflate inflates against the given parent and passes
 * the result to bind. bind resolves the children in a fixed order, leaves at the first one not
 * found and throws, so a returned binding has every field set. Ten of its ResourceIds constants
 * are also bound by ItemProductBinding, so each of those ids must exist in both layouts for both
 * bind calls to succeed.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout badgePanel;

  /**
   * This is the same object as the root: bind casts rootView itself instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout detailPanel;

  @NonNull
  public final TextViewFromHtml descriptionText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView discountText;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments arrive in field order, not lookup order. Many share a type (TextView, View,
   * ConstraintLayout), so a swapped position in bind would still compile but bind the wrong view.
   */
  private ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout badgePanel,
      @NonNull ConstraintLayout detailPanel, @NonNull TextViewFromHtml descriptionText,
      @NonNull View bottomDivider, @NonNull ImageView image, @NonNull View spacer,
      @NonNull TextView discountText, @NonNull Group group, @NonNull TextView originalPriceText,
      @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull TextView reviewCountText,
      @NonNull TextView titleText, @NonNull View topDivider, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.badgePanel = badgePanel;
    this.detailPanel = detailPanel;
    this.descriptionText = descriptionText;
    this.bottomDivider = bottomDivider;
    this.image = image;
    this.spacer = spacer;
    this.discountText = discountText;
    this.group = group;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. addView attaches the
    // view on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // On the first null lookup, break jumps to the message building below with id holding that
    // child's id. For example, if rating_text is missing, eight children were already found and
    // the five after it are never searched.
    missingId: {
      id = ResourceIds.detail_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.description_text;
      TextViewFromHtml descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a ConstraintLayout, a missing top
      // divider, title or description is still reported as a missing id first; otherwise this line
      // throws ClassCastException.
      ConstraintLayout detailPanel = (ConstraintLayout) rootView;

      id = ResourceIds.detail_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ResourceIds.original_price_text;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = ResourceIds.badge_panel;
      ConstraintLayout badgePanel = ViewBindings.findChildViewById(rootView, id);
      if (badgePanel == null) {
        break missingId;
      }

      id = ResourceIds.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ResourceIds.review_count_text;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = ResourceIds.detail_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.detail_group;
      // The lookup is typed as Group. A view of another class carrying detail_group fails with
      // ClassCastException here, not with the missing-id message.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The same root object is passed both as
      // rootView and as detailPanel.
      return new ItemDetailBinding((ConstraintLayout) rootView, badgePanel, detailPanel,
          descriptionText, bottomDivider, image, spacer, discountText, group, originalPriceText,
          priceText, ratingText, reviewCountText, titleText, topDivider, footerText);
    }
    // This point is reachable only through a break. getResourceName turns the integer id back into
    // its package:type/entry name, so the message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
