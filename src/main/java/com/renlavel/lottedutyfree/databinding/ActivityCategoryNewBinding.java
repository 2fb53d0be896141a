/*
 * Binds the new category layout, whose six required children are the back, cart and search
 * containers of the top view, the cart count layout and its text, and a RecyclerView named list.
 * Both inflate methods end in bind, which checks the children in the order listed and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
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
  public final ConstraintLayout layoutTopViewBackContainer;

  @NonNull
  public final ConstraintLayout layoutTopViewCartContainer;

  @NonNull
  public final RelativeLayout layoutTopViewCartCount;

  @NonNull
  public final ConstraintLayout layoutTopViewSearchContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTopViewCartCount;

  /**
   * Private: only bind calls it, once all six lookups have returned a view.
   */
  private ActivityCategoryNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutTopViewBackContainer, @NonNull ConstraintLayout layoutTopViewCartContainer, @NonNull RelativeLayout layoutTopViewCartCount, @NonNull ConstraintLayout layoutTopViewSearchContainer, @NonNull RecyclerView list, @NonNull TextView textTopViewCartCount) {
    this.rootView = rootView;
    this.layoutTopViewBackContainer = layoutTopViewBackContainer;
    this.layoutTopViewCartContainer = layoutTopViewCartContainer;
    this.layoutTopViewCartCount = layoutTopViewCartCount;
    this.layoutTopViewSearchContainer = layoutTopViewSearchContainer;
    this.list = list;
    this.textTopViewCartCount = textTopViewCartCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached by the inflater. addView
    // attaches it afterwards when asked, which needs a non-null parent.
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
      id = R.id.layoutTopViewBackContainer;
      ConstraintLayout layoutTopViewBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewBackContainer == null) {
        break missingId;
      }

      id = R.id.layoutTopViewCartContainer;
      ConstraintLayout layoutTopViewCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewCartContainer == null) {
        break missingId;
      }

      id = R.id.layoutTopViewCartCount;
      // The cart count is a RelativeLayout, unlike the ConstraintLayout containers around it. A
      // view of another class under this id throws a ClassCastException, not the missing-view
      // error.
      RelativeLayout layoutTopViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewCartCount == null) {
        break missingId;
      }

      id = R.id.layoutTopViewSearchContainer;
      ConstraintLayout layoutTopViewSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewSearchContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textTopViewCartCount;
      TextView textTopViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (textTopViewCartCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws otherwise.
      return new ActivityCategoryNewBinding((ConstraintLayout) rootView, layoutTopViewBackContainer, layoutTopViewCartContainer, layoutTopViewCartCount, layoutTopViewSearchContainer, list, textTopViewCartCount);
    }
    // id still holds the id of the failed lookup, e.g. R.id.list when the RecyclerView is absent,
    // and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
