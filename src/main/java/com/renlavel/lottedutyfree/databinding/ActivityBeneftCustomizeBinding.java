/*
 * Inflates the layout or wraps an already inflated view, and checks that its one required child,
 * the close container, exists. If it is missing, binding fails at once with a NullPointerException
 * that names it; the root itself must be a ConstraintLayout.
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
 * Holds the views of R.layout.activity_beneft_customize.
 */
public final class ActivityBeneftCustomizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTopViewCloseContainer;

  private ActivityBeneftCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTopViewCloseContainer) {
    this.rootView = rootView;
    this.layoutTopViewCloseContainer = layoutTopViewCloseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeneftCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeneftCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_beneft_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeneftCustomizeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ConstraintLayout layoutTopViewCloseContainer = rootView.findViewById(R.id.layoutTopViewCloseContainer);
    if (layoutTopViewCloseContainer == null) {
      throw new NullPointerException("Missing required view with ID: layoutTopViewCloseContainer");
    }
    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ActivityBeneftCustomizeBinding((ConstraintLayout) rootView, layoutTopViewCloseContainer);
  }
}
