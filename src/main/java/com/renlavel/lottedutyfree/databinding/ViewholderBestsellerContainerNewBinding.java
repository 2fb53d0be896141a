/*
 * Wraps the root ConstraintLayout of the viewholder_bestseller_container_new layout and exposes no
 * child views: both inflate overloads build the tree and pass it to bind, which checks and casts
 * it for getRoot to return.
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
 * Holds the views of R.layout.viewholder_bestseller_container_new.
 */
public final class ViewholderBestsellerContainerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewholderBestsellerContainerNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBestsellerContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBestsellerContainerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false applies its layout params to the root without attaching it; the
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.viewholder_bestseller_container_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBestsellerContainerNewBinding bind(@NonNull View rootView) {
    // The null check gives a NullPointerException with the message rootView before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than ConstraintLayout makes this cast throw ClassCastException.
    return new ViewholderBestsellerContainerNewBinding((ConstraintLayout) rootView);
  }
}
