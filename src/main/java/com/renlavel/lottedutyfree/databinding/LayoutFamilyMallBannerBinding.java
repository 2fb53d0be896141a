/*
 * Binds layout_family_mall_banner to eight required child views plus a second reference to the
 * root. bind looks the children up in a fixed order, leaves the labelled block at the first one
 * absent and reports its id. It then builds the instance with the root passed twice: once as the
 * private rootView that getRoot returns and once as the public familyMallRoot. inflate only builds
 * the tree and defers to bind, so both paths go through the same checks.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.layout_family_mall_banner, the family-mall strip included in the
 * main screen's app bar (ActivityMainViewPagerBinding.familyMall).
 */
public final class LayoutFamilyMallBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBannerContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView icoAlliance;

  @NonNull
  public final TextView txtAlliance;

  @NonNull
  public final ImageView icoX;

  /**
   * A plain View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View dummySpace;

  @NonNull
  public final ConstraintLayout clTxtCloseTodayContainer;

  @NonNull
  public final ConstraintLayout closeContainer;

  /**
   * Not looked up by id: bind assigns the same object as rootView, so familyMallRoot and getRoot()
   * always refer to one view, and the root is also reachable through a public field.
   */
  @NonNull
  public final ConstraintLayout familyMallRoot;

  private LayoutFamilyMallBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBannerContainer,
      @NonNull ImageView ivBackground,
      @NonNull ImageView icoAlliance,
      @NonNull TextView txtAlliance,
      @NonNull ImageView icoX,
      @NonNull View dummySpace,
      @NonNull ConstraintLayout clTxtCloseTodayContainer,
      @NonNull ConstraintLayout closeContainer,
      @NonNull ConstraintLayout familyMallRoot) {
    this.rootView = rootView;
    this.clBannerContainer = clBannerContainer;
    this.ivBackground = ivBackground;
    this.icoAlliance = icoAlliance;
    this.txtAlliance = txtAlliance;
    this.icoX = icoX;
    this.dummySpace = dummySpace;
    this.clTxtCloseTodayContainer = clTxtCloseTodayContainer;
    this.closeContainer = closeContainer;
    this.familyMallRoot = familyMallRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyMallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyMallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_family_mall_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyMallBannerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block below, it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.clBannerContainer;
      // For example, if clBannerContainer is found but ivBackground is absent, the block is left
      // with id equal to R.id.ivBackground, and no later view is searched.
      ConstraintLayout clBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBannerContainer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.icoAlliance;
      ImageView icoAlliance = ViewBindings.findChildViewById(rootView, id);
      if (icoAlliance == null) {
        break missingId;
      }

      id = R.id.txtAlliance;
      TextView txtAlliance = ViewBindings.findChildViewById(rootView, id);
      if (txtAlliance == null) {
        break missingId;
      }

      id = R.id.icoX;
      ImageView icoX = ViewBindings.findChildViewById(rootView, id);
      if (icoX == null) {
        break missingId;
      }

      id = R.id.dummySpace;
      View dummySpace = ViewBindings.findChildViewById(rootView, id);
      if (dummySpace == null) {
        break missingId;
      }

      id = R.id.clTxtCloseTodayContainer;
      ConstraintLayout clTxtCloseTodayContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTxtCloseTodayContainer == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      ConstraintLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      // The same object as rootView, cast directly with no lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the constructor runs.
      ConstraintLayout familyMallRoot = (ConstraintLayout) rootView;

      return new LayoutFamilyMallBannerBinding((ConstraintLayout) rootView, clBannerContainer, ivBackground, icoAlliance, txtAlliance, icoX, dummySpace, clTxtCloseTodayContainer, closeContainer, familyMallRoot);
    }
    // Runs only after a break, and turns the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
