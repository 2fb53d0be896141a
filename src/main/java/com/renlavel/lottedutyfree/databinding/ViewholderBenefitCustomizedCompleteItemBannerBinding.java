/*
 * Binds the viewholder_benefit_customized_complete_item_banner layout: inflate builds the tree and
 * passes it to bind, which finds the one required child, clSettingNoticeAgree. It then either
 * returns a binding holding that child and the root, or throws an exception naming the missing id.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_benefit_customized_complete_item_banner.
 */
public final class ViewholderBenefitCustomizedCompleteItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSettingNoticeAgree;

  private ViewholderBenefitCustomizedCompleteItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSettingNoticeAgree) {
    this.rootView = rootView;
    this.clSettingNoticeAgree = clSettingNoticeAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBenefitCustomizedCompleteItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBenefitCustomizedCompleteItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_benefit_customized_complete_item_banner, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBenefitCustomizedCompleteItemBannerBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clSettingNoticeAgree;
      // The search covers the root's descendants; a view of another type under this id fails the
      // assignment with ClassCastException.
      ConstraintLayout clSettingNoticeAgree = ViewBindings.findChildViewById(rootView, id);
      if (clSettingNoticeAgree == null) {
        break missingId;
      }

      return new ViewholderBenefitCustomizedCompleteItemBannerBinding((ConstraintLayout) rootView, clSettingNoticeAgree);
    }
    // getResourceName gives the full package:type/entry name, so the message tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
