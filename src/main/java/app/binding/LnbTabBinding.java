/*
 * Binds the lnb_tab layout: a ConstraintLayout root with one required LnbFixedTabLayout child.
 * inflate creates it, and bind fetches the tab view by ID, throwing with the resource name if it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.LnbFixedTabLayout;

import res.LayoutIds;
import app.res.ResourceIds;

public final class LnbTabBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final LnbFixedTabLayout tabLayout;

  private LnbTabBinding(final ConstraintLayout root, final LnbFixedTabLayout tabLayout) {
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LnbTabBinding bind(final View view) {
    int id;
    missingId: {
      id = ResourceIds.lnb_tab_layout;
      // The assignment casts the found view to LnbFixedTabLayout, so a different view type under
      // that ID throws ClassCastException instead of reaching the null check.
      LnbFixedTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) break missingId;
      return new LnbTabBinding((ConstraintLayout) view, tabLayout);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LnbTabBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the flag below
    // decides whether to attach.
    View root = inflater.inflate(LayoutIds.lnb_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LnbTabBinding.bind(root);
  }
}
