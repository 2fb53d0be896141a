/*
 * Binds category_grid: an indicator row, an included title block wrapped in its own binding, and
 * the grid's RecyclerView. The inflate methods build the tree and pass its root to bind. bind
 * resolves the children in order, wraps the included block with LinearCompatBinding.bind, and
 * returns the whole set or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.category_grid that CategoryGridViewHolder, HomeGridCategoryInflater reads.
 */
public final class CategoryGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * A nested binding rather than a raw view, so the title block's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final LinearCompatBinding layoutGridCategoryTitleContainer;

  @NonNull
  public final RecyclerView rvGridCategory;

  private CategoryGridBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout indicatorLayout, @NonNull LinearCompatBinding layoutGridCategoryTitleContainer, @NonNull RecyclerView rvGridCategory) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.layoutGridCategoryTitleContainer = layoutGridCategoryTitleContainer;
    this.rvGridCategory = rvGridCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachment is off; addView below attaches,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGridBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // The include's root is found and null-checked first, so a missing include reports
      // layoutGridCategoryTitleContainer; only then is it passed on to LinearCompatBinding.bind.
      id = R.id.layoutGridCategoryTitleContainer;
      View layoutGridCategoryTitleContainerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridCategoryTitleContainerView == null) {
        break missingId;
      }
      LinearCompatBinding layoutGridCategoryTitleContainer = LinearCompatBinding.bind(layoutGridCategoryTitleContainerView);

      id = R.id.rvGridCategory;
      RecyclerView rvGridCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvGridCategory == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new CategoryGridBinding((FrameLayout) rootView, indicatorLayout, layoutGridCategoryTitleContainer, rvGridCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
