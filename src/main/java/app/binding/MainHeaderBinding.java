/*
 * Gives typed access to a coordinator-based header: an app bar with a collapsing toolbar, a
 * banner, a tab layout, a search bar and a content pager. inflate builds the layout and passes its
 * root to bind. bind resolves six children by id in a set order and throws on the first missing
 * one. The root is exposed twice, through getRoot and as the coordinatorLayout field, and both
 * refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renlavel.lottedutyfree.common.ui.layout.FamilyMallBannerLayout;
import com.renlavel.lottedutyfree.common.ui.layout.TopSearchBarLayout;
import com.renlavel.lottedutyfree.main.gnblnb.WebViewPager;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class MainHeaderBinding implements ViewBinding {
  private final CoordinatorLayout rootLayout;

  public final AppBarLayout appBar;

  public final FamilyMallBannerLayout bannerLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same instance as the root returned by getRoot; bind does not look it up by id.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final WebViewPager contentPager;

  public final TabLayout tabLayout;

  public final TopSearchBarLayout searchBarLayout;

  private MainHeaderBinding(CoordinatorLayout rootLayout, FamilyMallBannerLayout bannerLayout,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, WebViewPager contentPager, TabLayout tabLayout,
      TopSearchBarLayout searchBarLayout) {
    this.rootLayout = rootLayout;
    this.bannerLayout = bannerLayout;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentPager = contentPager;
    this.tabLayout = tabLayout;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  public static MainHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates without attaching, so the inflated root is returned rather than the parent. The
    // addView below attaches it only when asked, and root must be non-null in that case.
    View view = inflater.inflate(ResourceIds2.main_header, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static MainHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.banner_layout;
      // findChildViewById is generic, so the declared type fixes the cast. A view with this id but
      // of another type gives ClassCastException, not the missing-view error.
      FamilyMallBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast here, after three children have been found. A non-coordinator root
      // therefore throws ClassCastException only if those three exist.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ResourceIds.content_pager;
      WebViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.search_bar_layout;
      TopSearchBarLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      return new MainHeaderBinding((CoordinatorLayout) rootView, bannerLayout, appBar,
          collapsingToolbar, coordinatorLayout, contentPager, tabLayout, searchBarLayout);
    }
    // For example, if tab_layout is absent, id still holds tab_layout when the block is left and
    // the message names it. search_bar_layout is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
