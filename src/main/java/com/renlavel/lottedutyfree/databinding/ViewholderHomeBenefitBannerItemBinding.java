/*
 * Wraps an inflated layout whose root is a FrameLayout holding one required ImageView,
 * imgHomeBenefitBannerItem. The inflate overloads create the tree and pass its root to bind. bind
 * finds the image under the root and throws NullPointerException naming the id when it is missing,
 * so a binding always carries both views.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_home_benefit_banner_item that BannerItemViewHolder, BenefitBannerAdapter reads.
 */
public final class ViewholderHomeBenefitBannerItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type and bind requires the layout's root to be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHomeBenefitBannerItem;

  private ViewholderHomeBenefitBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHomeBenefitBannerItem) {
    this.rootView = rootView;
    this.imgHomeBenefitBannerItem = imgHomeBenefitBannerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeBenefitBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeBenefitBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the result is the new root;
    // with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.viewholder_home_benefit_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeBenefitBannerItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the image must be a descendant, not the
      // root itself.
      id = R.id.imgHomeBenefitBannerItem;
      ImageView imgHomeBenefitBannerItem = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeBenefitBannerItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new ViewholderHomeBenefitBannerItemBinding((FrameLayout) rootView, imgHomeBenefitBannerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
