/*
 * Wraps the benefit search title layout around its FrameLayout root alone; inflate and bind add no
 * child lookups, so the binding offers only getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * Holds the root of R.layout.viewholder_benefit_search_title; AdViewHolder reads no child view.
 */
public final class ViewholderBenefitSearchTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewholderBenefitSearchTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBenefitSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBenefitSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_benefit_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBenefitSearchTitleBinding bind(@NonNull View rootView) {
    // A null root, allowed at runtime despite the annotation, is rejected here with the message
    // "rootView"; a root that is not a FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewholderBenefitSearchTitleBinding((FrameLayout) rootView);
  }
}
