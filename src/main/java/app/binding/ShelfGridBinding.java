/*
 * Binds the shelf_grid layout into a caller's parent. inflate adds the layout's views to the
 * parent, and bind then looks up five ConstraintLayouts under that parent, throwing with the name
 * of the first absent ID. The binding's root is the parent itself, kept as a plain View with no
 * cast, so getRoot() returns what the caller passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ShelfGridBinding implements ViewBinding {
  /**
   * Typed as View because bind stores whatever view it is given, with no cast.
   */
  private final View root;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final ConstraintLayout thirdLayout;

  public final ConstraintLayout fourthLayout;

  public final ConstraintLayout fifthLayout;

  private ShelfGridBinding(final View root, final ConstraintLayout firstLayout,
      final ConstraintLayout secondLayout, final ConstraintLayout thirdLayout,
      final ConstraintLayout fourthLayout, final ConstraintLayout fifthLayout) {
    this.root = root;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Lookups search only beneath the given view. When called from inflate, that is the whole
   * parent, so views already in the parent with these IDs can be found as well.
   */
  public static ShelfGridBinding bind(final View view) {
    int id;
    missingId: {
      id = ResourceIds.shelf_first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(view, id);
      if (firstLayout == null) break missingId;
      id = ResourceIds.shelf_second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(view, id);
      if (secondLayout == null) break missingId;
      id = ResourceIds.shelf_third_layout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(view, id);
      if (thirdLayout == null) break missingId;
      id = ResourceIds.shelf_fourth_layout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(view, id);
      if (fourthLayout == null) break missingId;
      id = ResourceIds.shelf_fifth_layout;
      // If the first four layouts exist but shelf_fifth_layout does not, id holds that value at
      // the break and the message names it.
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(view, id);
      if (fifthLayout == null) break missingId;
      return new ShelfGridBinding(view, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ShelfGridBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    // The parent is required because inflate attaches into it and then binds it; there is no
    // detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to the non-null parent, so no addView follows.
    // Its return value is unused because bind works from the parent.
    inflater.inflate(LayoutIds.shelf_grid, parent);
    return ShelfGridBinding.bind(parent);
  }
}
