/*
 * Binds a tab pager layout: an included tab row bound through LinearCompatBinding, two guidelines,
 * a LinearLayout and a ViewPager2 under a ConstraintLayout root. inflate builds and optionally
 * attaches the tree, then calls bind. bind finds the include root first and binds it before the
 * other lookups. If any lookup fails, it throws a NullPointerException naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class TabPagerBinding3 implements ViewBinding {
  public final Guideline endGuideline;

  public final LinearLayout tabLayout;

  public final ViewPager2 pager;

  public final Guideline startGuideline;

  /**
   * Binding of the included tab row, created in bind from the view found under the tabsInclude ID.
   */
  public final LinearCompatBinding tabsInclude;

  private final ConstraintLayout root;

  private TabPagerBinding3(@NonNull ConstraintLayout root,
      @NonNull LinearCompatBinding tabsInclude, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull LinearLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.tabsInclude = tabsInclude;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached here; a non-null parent only provides layout params for the root.
    View root = inflater.inflate(ResourceIds2.tabPager, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tabsInclude;
      View tabsInclude = ViewBindings.findChildViewById(rootView, id);
      if (tabsInclude == null) {
        break missingId;
      }
      // The include is bound right after its root is found, before the guideline lookups, and only
      // once that root is known to be non-null.
      LinearCompatBinding tabsInclude1 = LinearCompatBinding.bind(tabsInclude);

      id = ResourceIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.bannerLayout;
      // tabLayout is found under the bannerLayout ID, the same ID ScrollListBinding uses for its
      // banner LinearLayout.
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tabPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TabPagerBinding3((ConstraintLayout) rootView, tabsInclude1, startGuideline,
          endGuideline, tabLayout, pager);
    }
    // id holds the ID of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
