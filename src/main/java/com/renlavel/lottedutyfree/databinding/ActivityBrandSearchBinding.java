package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.activity_brand_search_view.
 */
public final class ActivityBrandSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout brandSearchNoContainer;

  @NonNull
  public final ConstraintLayout clSearchClearBtnContainer;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final ConstraintLayout recyclerTertiary;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  private ActivityBrandSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout brandSearchNoContainer, @NonNull ConstraintLayout clSearchClearBtnContainer, @NonNull ConstraintLayout filterContainer, @NonNull RecyclerView recyclerPrimary, @NonNull RecyclerView recyclerSecondary, @NonNull ConstraintLayout recyclerTertiary, @NonNull TextView searchText, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.brandSearchNoContainer = brandSearchNoContainer;
    this.clSearchClearBtnContainer = clSearchClearBtnContainer;
    this.filterContainer = filterContainer;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.recyclerTertiary = recyclerTertiary;
    this.searchText = searchText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brand_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandSearchBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.brandSearchNoContainer;
      ConstraintLayout brandSearchNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandSearchNoContainer == null) {
        break missingId;
      }

      id = R.id.clSearchClearBtnContainer;
      ConstraintLayout clSearchClearBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchClearBtnContainer == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.recyclerPrimary;
      RecyclerView recyclerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = R.id.recyclerSecondary;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = R.id.recyclerTertiary;
      ConstraintLayout recyclerTertiary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTertiary == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityBrandSearchBinding((ConstraintLayout) rootView, brandSearchNoContainer, clSearchClearBtnContainer, filterContainer, recyclerPrimary, recyclerSecondary, recyclerTertiary, searchText, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
