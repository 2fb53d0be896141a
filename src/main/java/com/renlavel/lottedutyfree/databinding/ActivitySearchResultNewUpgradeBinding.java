/*
 * Collects the ten required child views of activity_search_result_new_upgrade into public final
 * fields typed as the classes the layout uses, including ActionBarView and TopFabLayout. Both
 * inflate overloads create the tree and forward its root to bind, or bind is called on a tree
 * built elsewhere; in every path bind is the one place that looks the views up and checks them. A
 * returned instance therefore never holds a null field, and because the fields are final they do
 * not change for its lifetime.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ActionBarView;
import com.renlavel.lottedutyfree.common.views.TopFabLayout;

/**
 * Holds the views of R.layout.activity_search_result_new_upgrade (the search result screen: header search bar, result and
 * sticky header lists, tooltip layer, action bar and top button).
 */
public final class ActivitySearchResultNewUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ActionBarView actionBarView;
  @NonNull
  public final ConstraintLayout clBackBtnContainer;
  @NonNull
  public final ConstraintLayout clSearchBarcodeContainer;
  @NonNull
  public final ConstraintLayout clSearchBtnContainer;
  @NonNull
  public final ConstraintLayout clSearchVoiceContainer;
  /**
   * One of two separate RecyclerView fields; searchResultRv and stickyRv are looked up under
   * different ids, and nothing here links them.
   */
  @NonNull
  public final RecyclerView searchResultRv;
  @NonNull
  public final TextView searchText;
  @NonNull
  public final RecyclerView stickyRv;
  @NonNull
  public final FrameLayout tooltipContainer;
  @NonNull
  public final TopFabLayout topFab;

  /**
   * Private, so every instance comes out of bind with all eleven references already looked up and
   * checked, or cast.
   */
  private ActivitySearchResultNewUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBarView, @NonNull ConstraintLayout clBackBtnContainer, @NonNull ConstraintLayout clSearchBarcodeContainer, @NonNull ConstraintLayout clSearchBtnContainer, @NonNull ConstraintLayout clSearchVoiceContainer, @NonNull RecyclerView searchResultRv, @NonNull TextView searchText, @NonNull RecyclerView stickyRv, @NonNull FrameLayout tooltipContainer, @NonNull TopFabLayout topFab) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.clBackBtnContainer = clBackBtnContainer;
    this.clSearchBarcodeContainer = clSearchBarcodeContainer;
    this.clSearchBtnContainer = clSearchBtnContainer;
    this.clSearchVoiceContainer = clSearchVoiceContainer;
    this.searchResultRv = searchResultRv;
    this.searchText = searchText;
    this.stickyRv = stickyRv;
    this.tooltipContainer = tooltipContainer;
    this.topFab = topFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultNewUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree comes back unattached, and with no parent
    // the root gets no LayoutParams from its own size attributes in the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultNewUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of through LayoutInflater, because inflating with
    // attach set to true would return the parent rather than the layout root that bind searches.
    View root = inflater.inflate(R.layout.activity_search_result_new_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultNewUpgradeBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so when both actionBarView and topFab are absent, the
      // exception names only actionBarView.
      id = R.id.actionBarView;
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.clBackBtnContainer;
      ConstraintLayout clBackBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBackBtnContainer == null) {
        break missingId;
      }

      id = R.id.clSearchBarcodeContainer;
      ConstraintLayout clSearchBarcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBarcodeContainer == null) {
        break missingId;
      }

      id = R.id.clSearchBtnContainer;
      ConstraintLayout clSearchBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBtnContainer == null) {
        break missingId;
      }

      id = R.id.clSearchVoiceContainer;
      ConstraintLayout clSearchVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchVoiceContainer == null) {
        break missingId;
      }

      id = R.id.searchResultRv;
      RecyclerView searchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRv == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.stickyRv;
      RecyclerView stickyRv = ViewBindings.findChildViewById(rootView, id);
      if (stickyRv == null) {
        break missingId;
      }

      id = R.id.tooltipContainer;
      FrameLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.topFab;
      TopFabLayout topFab = ViewBindings.findChildViewById(rootView, id);
      if (topFab == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout; otherwise the cast throws
      // ClassCastException, even though every child lookup has already succeeded.
      return new ActivitySearchResultNewUpgradeBinding((ConstraintLayout) rootView, actionBarView, clBackBtnContainer, clSearchBarcodeContainer, clSearchBtnContainer, clSearchVoiceContainer, searchResultRv, searchText, stickyRv, tooltipContainer, topFab);
    }
    // The resource name is resolved only on this failure path, and the NullPointerException
    // carries the full name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
