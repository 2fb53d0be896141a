/*
 * Wraps the root ConstraintLayout of the viewholder_benefit_customized_setting_item_option layout
 * and exposes no child views: either inflate overload creates the tree, bind verifies and casts
 * it, and getRoot returns it.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_benefit_customized_setting_item_option.
 */
public final class ViewholderBenefitCustomizedSettingItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewholderBenefitCustomizedSettingItemOptionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBenefitCustomizedSettingItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBenefitCustomizedSettingItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_benefit_customized_setting_item_option, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBenefitCustomizedSettingItemOptionBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ViewholderBenefitCustomizedSettingItemOptionBinding((ConstraintLayout) rootView);
  }
}
