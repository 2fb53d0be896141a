/*
 * Wraps a divider row whose layout offers no child views to bind, so the binding holds only its
 * ConstraintLayout root. inflate builds the tree, and bind just checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.viewholder_private_setting_type_divider.
 */
public final class ViewholderPrivateSettingTypeDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewholderPrivateSettingTypeDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPrivateSettingTypeDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPrivateSettingTypeDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_private_setting_type_divider, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPrivateSettingTypeDividerBinding bind(@NonNull View rootView) {
    // With no ids to look up, bind can fail only here, with a NullPointerException whose message
    // is rootView, or at the cast below if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewholderPrivateSettingTypeDividerBinding((ConstraintLayout) rootView);
  }
}
