/*
 * Inflates the brand search layout, or wraps an already inflated view, and looks up each of its
 * seventeen required children by id, in the order the constructor takes them. bind is the single
 * point that checks the layout: both inflate methods end in it, and the constructor only stores
 * what bind found. Any missing child aborts binding with a NullPointerException that names the
 * resource, so any binding object that exists has every field set.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.activity_brand_search_view.
 */
public final class ActivityBrandSearchBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandGlTab;

  @NonNull
  public final ConstraintLayout brandSearchNoContainer;

  @NonNull
  public final TextView brandTab;

  @NonNull
  public final ConstraintLayout clSearchClearBtnContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final ConstraintLayout layoutTopViewBackContainer;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final RecyclerView recyclerTertiary;

  /**
   * The only text input among the bound views.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final ConstraintLayout selLangContainer;

  @NonNull
  public final View sendButton;

  @NonNull
  public final View tabCenter;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * follow the lookup order.
   */
  private ActivityBrandSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brandGlTab, @NonNull ConstraintLayout brandSearchNoContainer, @NonNull TextView brandTab, @NonNull ConstraintLayout clSearchClearBtnContainer, @NonNull ConstraintLayout contentLayout, @NonNull View dividerView, @NonNull ConstraintLayout filterContainer, @NonNull ConstraintLayout layoutTopViewBackContainer, @NonNull View overlayView, @NonNull RecyclerView recyclerPrimary, @NonNull RecyclerView recyclerSecondary, @NonNull RecyclerView recyclerTertiary, @NonNull EditText searchText, @NonNull ConstraintLayout selLangContainer, @NonNull View sendButton, @NonNull View tabCenter, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.brandGlTab = brandGlTab;
    this.brandSearchNoContainer = brandSearchNoContainer;
    this.brandTab = brandTab;
    this.clSearchClearBtnContainer = clSearchClearBtnContainer;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.filterContainer = filterContainer;
    this.layoutTopViewBackContainer = layoutTopViewBackContainer;
    this.overlayView = overlayView;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.recyclerTertiary = recyclerTertiary;
    this.searchText = searchText;
    this.selLangContainer = selLangContainer;
    this.sendButton = sendButton;
    this.tabCenter = tabCenter;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the result is detached, and its root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. The view is
    // attached by hand after inflation, and attachToParent true with a null parent fails at
    // addView.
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
    // Each step stores the id before its lookup, so after a break, id still holds the id that was
    // not found. For example, if brandTab and searchText are both absent, only brandTab is
    // reported, because it is checked first.
    missingId: {
      id = R.id.brandGlTab;
      // findChildViewById searches below the root, not the root itself. Its result is cast to the
      // declared type, so a view with the right id but the wrong class throws a ClassCastException
      // instead of the missing-view error.
      TextView brandGlTab = ViewBindings.findChildViewById(rootView, id);
      if (brandGlTab == null) {
        break missingId;
      }

      id = R.id.brandSearchNoContainer;
      ConstraintLayout brandSearchNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandSearchNoContainer == null) {
        break missingId;
      }

      id = R.id.brandTab;
      TextView brandTab = ViewBindings.findChildViewById(rootView, id);
      if (brandTab == null) {
        break missingId;
      }

      id = R.id.clSearchClearBtnContainer;
      ConstraintLayout clSearchClearBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchClearBtnContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // dividerView, overlayView, sendButton and tabCenter are typed as plain View, so any widget
      // class under these ids is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.layoutTopViewBackContainer;
      ConstraintLayout layoutTopViewBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewBackContainer == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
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
      RecyclerView recyclerTertiary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTertiary == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.selLangContainer;
      ConstraintLayout selLangContainer = ViewBindings.findChildViewById(rootView, id);
      if (selLangContainer == null) {
        break missingId;
      }

      id = R.id.sendButton;
      View sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tabCenter;
      View tabCenter = ViewBindings.findChildViewById(rootView, id);
      if (tabCenter == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root is cast to
      // ConstraintLayout, which throws a ClassCastException for any other root class.
      return new ActivityBrandSearchBinding((ConstraintLayout) rootView, brandGlTab, brandSearchNoContainer, brandTab, clSearchClearBtnContainer, contentLayout, dividerView, filterContainer, layoutTopViewBackContainer, overlayView, recyclerPrimary, recyclerSecondary, recyclerTertiary, searchText, selLangContainer, sendButton, tabCenter, toolbarLayout);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message shows which id from the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
