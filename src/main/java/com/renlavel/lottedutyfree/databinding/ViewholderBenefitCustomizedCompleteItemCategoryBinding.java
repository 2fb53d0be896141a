/*
 * Binds the viewholder_benefit_customized_complete_item_category layout to its three TextViews.
 * inflate creates the tree and defers to bind, which looks up firstText, secondText and thirdText
 * in that order and constructs the binding only once all three are found. The first one absent
 * ends the search with a NullPointerException naming it.
 */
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
 * Holds the views of R.layout.viewholder_benefit_customized_complete_item_category.
 */
public final class ViewholderBenefitCustomizedCompleteItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ViewholderBenefitCustomizedCompleteItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBenefitCustomizedCompleteItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBenefitCustomizedCompleteItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params; attachToParent then decides whether a separate addView runs.
    View root = inflater.inflate(R.layout.viewholder_benefit_customized_complete_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBenefitCustomizedCompleteItemCategoryBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so at a break it always names the view that was not
      // found.
      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ViewholderBenefitCustomizedCompleteItemCategoryBinding((ConstraintLayout) rootView, firstText, secondText, thirdText);
    }
    // Example: firstText present but secondText absent leaves id at R.id.secondText, so the
    // message names secondText and thirdText is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
