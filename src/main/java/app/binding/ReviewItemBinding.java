/*
 * Wraps an inflated review_item row whose root is a ConstraintLayout. It exposes no child views,
 * only the root through getRoot. bind does no id lookups, so it succeeds for any non-null
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Holds the views of R.layout.review_item: one review row
 */
public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ReviewItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent true adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws NullPointerException with the message rootView
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view class throws ClassCastException here.
    return new ReviewItemBinding((ConstraintLayout) rootView);
  }
}
