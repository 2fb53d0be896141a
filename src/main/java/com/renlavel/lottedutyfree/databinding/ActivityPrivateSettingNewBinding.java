/*
 * Turns an inflated activity_private_setting_new view tree into an object with one final field for
 * each required child view, so callers reach the views without repeated lookups. inflate builds
 * the tree with a LayoutInflater and passes its root to bind, and bind can also be called directly
 * on a tree that already exists. bind checks the seven child views in a fixed order and throws on
 * the first one that is absent, so any instance it returns has every field set. getRoot returns
 * the top-level view that the fields were found under.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ActionBarView;

/**
 * Holds the views of R.layout.activity_private_setting_new: the action bar with its back, search
 * and cart containers (cart count badge) and the settings list.
 */
public final class ActivityPrivateSettingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final RelativeLayout layoutTopViewBackContainer;

  @NonNull
  public final RelativeLayout layoutTopViewCartContainer;

  @NonNull
  public final RelativeLayout layoutTopViewCartCount;

  @NonNull
  public final RelativeLayout layoutTopViewSearchContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTopViewCartCount;

  private ActivityPrivateSettingNewBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar, @NonNull RelativeLayout layoutTopViewBackContainer, @NonNull RelativeLayout layoutTopViewCartContainer, @NonNull RelativeLayout layoutTopViewCartCount, @NonNull RelativeLayout layoutTopViewSearchContainer, @NonNull RecyclerView list, @NonNull TextView textTopViewCartCount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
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
  public static ActivityPrivateSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with attach set LayoutInflater
    // returns the parent instead of the layout's own root, and bind needs that root; a non-null
    // parent still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_private_setting_new, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateSettingNewBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id first so the error below can name it. For example, if every view
      // up to layoutTopViewCartContainer is found but layoutTopViewCartCount is not, id still
      // holds R.id.layoutTopViewCartCount when the break leaves the block.
      id = R.id.actionBar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layoutTopViewBackContainer;
      RelativeLayout layoutTopViewBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewBackContainer == null) {
        break missingId;
      }

      id = R.id.layoutTopViewCartContainer;
      RelativeLayout layoutTopViewCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewCartContainer == null) {
        break missingId;
      }

      id = R.id.layoutTopViewCartCount;
      RelativeLayout layoutTopViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewCartCount == null) {
        break missingId;
      }

      id = R.id.layoutTopViewSearchContainer;
      RelativeLayout layoutTopViewSearchContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seven lookups succeeded; the cast requires the layout's top-level
      // element to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityPrivateSettingNewBinding((ConstraintLayout) rootView, actionBar, layoutTopViewBackContainer, layoutTopViewCartContainer, layoutTopViewCartCount, layoutTopViewSearchContainer, list, textTopViewCartCount);
    }
    // getResourceName turns the numeric id into its resource name for the message. Only the first
    // missing id in lookup order is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
