/*
 * Wraps the logo item layout, whose root is a ConstraintLayout, in two typed fields: footerDivider
 * and logo. inflate always inflates unattached, adds the root to the parent only when asked, and
 * then calls bind. bind checks footerDivider first and logo second and throws a
 * NullPointerException naming the first view it can't find, so a binding never holds null fields.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_sale_lounge_brand_title_brand_logo_item.
 */
public final class ViewholderSaleLoungeBrandTitleBrandLogoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id passes the check in bind.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView logo;

  private ViewholderSaleLoungeBrandTitleBrandLogoItemBinding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSaleLoungeBrandTitleBrandLogoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSaleLoungeBrandTitleBrandLogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind gets the item root; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.viewholder_sale_lounge_brand_title_brand_logo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSaleLoungeBrandTitleBrandLogoItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // If both views are missing, the error names footerDivider because that check runs first.
    missingId: {
      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException at this cast.
      return new ViewholderSaleLoungeBrandTitleBrandLogoItemBinding((ConstraintLayout) rootView, footerDivider, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
