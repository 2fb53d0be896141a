/*
 * Binds filter_item_container to two required child views, a generic View under categoryItem and a
 * RecyclerView, which bind checks in that order. inflate creates the tree and calls bind, and bind
 * can also be used directly on an existing tree.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.filter_item_container.
 */
public final class FilterItemContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View categoryItem;

  @NonNull
  public final RecyclerView recyclerView;

  private FilterItemContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View categoryItem, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryItem = categoryItem;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take LayoutParams suited to the parent's
    // type, and addView then uses them.
    View root = inflater.inflate(R.layout.filter_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemContainerBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If categoryItem is missing, recyclerView is never looked up and the exception names
      // categoryItem.
      id = R.id.categoryItem;
      View categoryItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the layout's top
      // element is of another class.
      return new FilterItemContainerBinding((ConstraintLayout) rootView, categoryItem, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
