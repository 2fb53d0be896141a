/*
 * Binds the product card layout, whose root is a LinearLayoutCompat. bind checks fourteen required
 * descendants in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. inflate creates the root, optionally attaches it, then calls bind. The constructor also
 * fills seven more fields with findViewById on the root. Those return null for ids not in the
 * tree, so they may be null while the required fields never are.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProductCardBinding2 implements ViewBinding {
  /**
   * Kept private behind getRoot. compatContainer holds this same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat compatContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutProfile;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final ImageView topImage;
  /**
   * Unannotated and optional: filled in the constructor by findViewById, which, unlike the bind
   * lookups, also matches the root itself. It returns null when no view has the id, so check these
   * before use.
   */
  public final LinearLayout prdListContainer;
  public final ConstraintLayout resultNone;
  public final ImageView ivNewBrandBannerDummy;
  public final ImageView ivNewBrandBanner;
  public final ImageView ivNewBrandLogo;
  public final ImageView badgeImage;
  public final ConstraintLayout clBannerLogoContainer;

  /**
   * Called only from bind, after all fourteen required views have been found. The seven optional
   * fields are resolved here from the root rather than passed in.
   */
  private ProductCardBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrowImage, @NonNull ShapeableImageView avatarImage,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat compatContainer,
      @NonNull ImageView iconImage, @NonNull ImageView labelImage,
      @NonNull ConstraintLayout labelLayout, @NonNull TextView labelText,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutInfo,
      @NonNull RelativeLayout layoutProfile, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout linearContainer, @NonNull ShapeableImageView thumbnailImage,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    // These lookups use a separate R class, not the ResourceIds constants used by bind. If an id
    // occurs more than once, findViewById returns the first match in a depth-first walk starting
    // at the root.
    this.prdListContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.prdListContainer);
    this.resultNone = rootView.findViewById(com.renlavel.lottedutyfree.R.id.resultNone);
    this.ivNewBrandBannerDummy = rootView.findViewById(com.renlavel.lottedutyfree.R.id.ivNewBrandBannerDummy);
    this.ivNewBrandBanner = rootView.findViewById(com.renlavel.lottedutyfree.R.id.ivNewBrandBanner);
    this.ivNewBrandLogo = rootView.findViewById(com.renlavel.lottedutyfree.R.id.ivNewBrandLogo);
    this.badgeImage = rootView.findViewById(com.renlavel.lottedutyfree.R.id.badgeImage);
    this.clBannerLogoContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clBannerLogoContainer);
    this.arrowImage = arrowImage;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.compatContainer = compatContainer;
    this.iconImage = iconImage;
    this.labelImage = labelImage;
    this.labelLayout = labelLayout;
    this.labelText = labelText;
    this.layoutBottom = layoutBottom;
    this.layoutInfo = layoutInfo;
    this.layoutProfile = layoutProfile;
    this.layoutTop = layoutTop;
    this.linearContainer = linearContainer;
    this.thumbnailImage = thumbnailImage;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the card root rather than parent. addView attaches
    // it afterwards when requested.
    View root = inflater.inflate(LayoutIds.product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order decides which id is reported. For example, if cardView and labelText are both
   * absent, the message names the cardView id, since it is the second check and breaks before
   * labelText is tried.
   */
  @NonNull
  public static ProductCardBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.product_card_layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ResourceIds.product_card_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.product_card_layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = ResourceIds.product_card_top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = ResourceIds.product_card_arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ResourceIds.product_card_avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.product_card_thumbnail_image;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ResourceIds.product_card_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.product_card_layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Not looked up: the root itself is the compat container, taken by cast because
      // findChildViewById never returns the root. A root of another type throws ClassCastException
      // here, and only after the first nine checks have passed.
      LinearLayoutCompat compatContainer = (LinearLayoutCompat) rootView;

      id = ResourceIds.product_card_linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ResourceIds.product_card_label_layout;
      ConstraintLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = ResourceIds.product_card_label_image;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = ResourceIds.product_card_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // layoutProfile is the last required view, so its absence is reported only when the thirteen
      // views before it exist.
      id = ResourceIds.product_card_layout_profile;
      RelativeLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as compatContainer. Arguments match the
      // constructor by position, and several share ImageView or ConstraintLayout types, so a swap
      // would still compile.
      return new ProductCardBinding2((LinearLayoutCompat) rootView, arrowImage, avatarImage,
          cardView, compatContainer, iconImage, labelImage, labelLayout, labelText, layoutBottom,
          layoutInfo, layoutProfile, layoutTop, linearContainer, thumbnailImage, topImage);
    }
    // Reached only through a break. The id left in id is the one that failed, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
