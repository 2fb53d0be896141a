/*
 * Gives the holders of one recommended-product item typed access to twelve views of its layout.
 * The inflate overloads inflate the layout unattached, attach it only on request and hand the root
 * to bind. bind checks the twelve views in a fixed order, from badgeImage to titleText. It throws
 * a NullPointerException with the resource name of the first one missing. Only when all are
 * present does the private constructor store them, so none of the public fields is null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_shop_recommend_product_item that ProductAdapter, ProductViewHolder reads.
 */
public final class ViewholderShopRecommendProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView commonLocalPrice;

  @NonNull
  public final TextView commonNormalPrice;

  @NonNull
  public final TextView discountDiscription;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final FrameLayout firstRow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgAdult;

  /**
   * A ConstraintLayout Group, whose visibility applies to all the views it references together.
   */
  @NonNull
  public final Group soldOutGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, with every view already checked, so each parameter is non-null.
   */
  private ViewholderShopRecommendProductItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView badgeImage, @NonNull TextView captionText, @NonNull TextView commonLocalPrice, @NonNull TextView commonNormalPrice, @NonNull TextView discountDiscription, @NonNull TextView discountRate, @NonNull FrameLayout firstRow, @NonNull ImageView imageView, @NonNull ImageView imgAdult, @NonNull Group soldOutGroup, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.captionText = captionText;
    this.commonLocalPrice = commonLocalPrice;
    this.commonNormalPrice = commonNormalPrice;
    this.discountDiscription = discountDiscription;
    this.discountRate = discountRate;
    this.firstRow = firstRow;
    this.imageView = imageView;
    this.imgAdult = imgAdult;
    this.soldOutGroup = soldOutGroup;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderShopRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderShopRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root for bind; with attachToParent true the parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_shop_recommend_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderShopRecommendProductItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Each check below either passes or breaks out with id left at the failing view. When
    // imageView and titleText are both missing, imageView is checked first and is the one named;
    // titleText is never looked up.
    missingId: {
      id = R.id.badgeImage;
      // findChildViewById looks only below the root, never at the root itself.
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.commonLocalPrice;
      TextView commonLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonLocalPrice == null) {
        break missingId;
      }

      id = R.id.commonNormalPrice;
      TextView commonNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonNormalPrice == null) {
        break missingId;
      }

      id = R.id.discountDiscription;
      TextView discountDiscription = ViewBindings.findChildViewById(rootView, id);
      if (discountDiscription == null) {
        break missingId;
      }

      id = R.id.discountRate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.firstRow;
      FrameLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgAdult;
      ImageView imgAdult = ViewBindings.findChildViewById(rootView, id);
      if (imgAdult == null) {
        break missingId;
      }

      id = R.id.soldOutGroup;
      // The lookup is by id alone and is assigned to a Group; a view of another class with this id
      // would fail the assignment with a ClassCastException rather than the missing-view error.
      Group soldOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroup == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root has to be a FrameLayout itself, or this cast throws a ClassCastException.
      return new ViewholderShopRecommendProductItemBinding((FrameLayout) rootView, badgeImage, captionText, commonLocalPrice, commonNormalPrice, discountDiscription, discountRate, firstRow, imageView, imgAdult, soldOutGroup, subtitleText, titleText);
    }
    // The message carries the id as package:id/name; if the id has no resource, getResourceName
    // throws its own exception first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
