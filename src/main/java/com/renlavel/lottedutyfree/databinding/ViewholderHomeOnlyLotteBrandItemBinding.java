/*
 * Ties the brand item layout to typed references for its four image views and one text view. Both
 * inflate overloads end in bind, and a caller may also pass an already inflated root to bind
 * directly. bind looks up the five ids in a fixed order and then either builds the holder or
 * throws with the name of the first id it could not find. The constructor is private and only bind
 * calls it, so a binding never exists with a view missing.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_home_only_lotte_brand_item that OnlyLotteBrandAdapter, OnlyLotteBrandHolder reads.
 */
public final class ViewholderHomeOnlyLotteBrandItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOnlyLotteBrand;

  @NonNull
  public final ImageView ivOnlyLotteBrandBg;

  @NonNull
  public final ImageView ivOnlyLotteBrandLogo;

  @NonNull
  public final ImageView ivOnlyLotteBrandLogoBg;

  @NonNull
  public final TextView tvOnlyLotteBrand;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ViewholderHomeOnlyLotteBrandItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivOnlyLotteBrand, @NonNull ImageView ivOnlyLotteBrandBg, @NonNull ImageView ivOnlyLotteBrandLogo, @NonNull ImageView ivOnlyLotteBrandLogoBg, @NonNull TextView tvOnlyLotteBrand) {
    this.rootView = rootView;
    this.ivOnlyLotteBrand = ivOnlyLotteBrand;
    this.ivOnlyLotteBrandBg = ivOnlyLotteBrandBg;
    this.ivOnlyLotteBrandLogo = ivOnlyLotteBrandLogo;
    this.ivOnlyLotteBrandLogoBg = ivOnlyLotteBrandLogoBg;
    this.tvOnlyLotteBrand = tvOnlyLotteBrand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeOnlyLotteBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeOnlyLotteBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so root is the layout's own root rather than the parent;
    // the parent only supplies layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.viewholder_home_only_lotte_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeOnlyLotteBrandItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id names the absent view: if only
    // ivOnlyLotteBrandBg is missing, the first lookup passes and id ends as
    // R.id.ivOnlyLotteBrandBg.
    missingId: {
      id = R.id.ivOnlyLotteBrand;
      ImageView ivOnlyLotteBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyLotteBrand == null) {
        break missingId;
      }

      id = R.id.ivOnlyLotteBrandBg;
      ImageView ivOnlyLotteBrandBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyLotteBrandBg == null) {
        break missingId;
      }

      id = R.id.ivOnlyLotteBrandLogo;
      ImageView ivOnlyLotteBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyLotteBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivOnlyLotteBrandLogoBg;
      ImageView ivOnlyLotteBrandLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyLotteBrandLogoBg == null) {
        break missingId;
      }

      id = R.id.tvOnlyLotteBrand;
      TextView tvOnlyLotteBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyLotteBrand == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException here even when all five children were found.
      return new ViewholderHomeOnlyLotteBrandItemBinding((FrameLayout) rootView, ivOnlyLotteBrand, ivOnlyLotteBrandBg, ivOnlyLotteBrandLogo, ivOnlyLotteBrandLogoBg, tvOnlyLotteBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
