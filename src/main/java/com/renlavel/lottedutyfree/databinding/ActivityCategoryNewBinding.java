package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.activity_category_new_2.
 */
public final class ActivityCategoryNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView layoutTopViewCartCount;

  @NonNull
  public final TextView textTopViewCartCount;

  private ActivityCategoryNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView layoutTopViewCartCount, @NonNull TextView textTopViewCartCount) {
    this.rootView = rootView;
    this.layoutTopViewCartCount = layoutTopViewCartCount;
    this.textTopViewCartCount = textTopViewCartCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryNewBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutTopViewCartCount;
      TextView layoutTopViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewCartCount == null) {
        break missingId;
      }

      id = R.id.textTopViewCartCount;
      TextView textTopViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (textTopViewCartCount == null) {
        break missingId;
      }

      return new ActivityCategoryNewBinding((ConstraintLayout) rootView, layoutTopViewCartCount, textTopViewCartCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
