/*
 * Binds the main screen layout, whose root is a FrameLayout, by looking up eight required children
 * and one included layout in a fixed order. The included family mall banner is found as a plain
 * view and then handed to its own binding class, so this binding exposes that nested binding
 * rather than the view. bind aborts with a NullPointerException naming the first id it cannot
 * find. rootLayout is not looked up; it is the root itself.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbView;
import com.renlavel.lottedutyfree.reorganization.common.view.ActionBarView;

/**
 * Holds the views of R.layout.activity_main_view_pager, the main screen (MainViewPagerActivity).
 */
public final class ActivityMainViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Binding of the included banner layout, created during bind from the view with id familyMall.
   */
  @NonNull
  public final LayoutFamilyMallBannerBinding familyMall;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ActionBarView actionBarContainer;

  @NonNull
  public final GnbView gnbView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View overlayView;

  /**
   * The same FrameLayout that getRoot returns; it is not searched for by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ActivityMainViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout mainLayout,
      @NonNull AppBarLayout appBar,
      @NonNull LayoutFamilyMallBannerBinding familyMall,
      @NonNull LinearLayout headerView,
      @NonNull ActionBarView actionBar,
      @NonNull ActionBarView actionBarContainer,
      @NonNull GnbView gnbView,
      @NonNull ViewPager viewPager,
      @NonNull View overlayView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.appBar = appBar;
    this.familyMall = familyMall;
    this.headerView = headerView;
    this.actionBar = actionBar;
    this.actionBarContainer = actionBarContainer;
    this.gnbView = gnbView;
    this.viewPager = viewPager;
    this.overlayView = overlayView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params; attaching happens by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed, skipping the constructor
    // and falling through to the throw below. A normal run returns from inside the block.
    missingId: {
      id = R.id.mainLayout;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.familyMall;
      // Read as a plain View because only its presence is checked here; the nested bind below
      // works on its contents.
      View familyMall = ViewBindings.findChildViewById(rootView, id);
      if (familyMall == null) {
        break missingId;
      }
      // Runs only after familyMall was found, so the nested binding never receives a null view.
      LayoutFamilyMallBannerBinding binding_familyMall = LayoutFamilyMallBannerBinding.bind(familyMall);

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.actionBar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionBarContainer;
      // actionBar and actionBarContainer are both ActionBarView but have separate ids, and each is
      // required.
      ActionBarView actionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarContainer == null) {
        break missingId;
      }

      id = R.id.gnbView;
      GnbView gnbView = ViewBindings.findChildViewById(rootView, id);
      if (gnbView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so a root that is not a FrameLayout throws a
      // ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityMainViewPagerBinding((FrameLayout) rootView, mainLayout, appBar, binding_familyMall, headerView, actionBar, actionBarContainer, gnbView, viewPager, overlayView, rootLayout);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
