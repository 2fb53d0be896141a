/*
 * Wraps an inflated layout whose FrameLayout root holds ten required child views, itemOne to
 * itemTen. Each is wrapped in a nested AvatarCardBinding built by that class's bind. bind walks
 * the ids in a fixed order: it finds each view under the root, immediately binds it, then moves
 * on. If any id is missing it throws a NullPointerException naming that id, so a returned binding
 * always has all ten nested bindings. The inflate overloads only create the tree and pass its root
 * to bind.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.AvatarCardBinding;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_home_grid_category_item_container that CategoryGridAdapter, CategoryRowViewHolder reads.
 */
public final class ViewholderHomeGridCategoryItemContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding for the view with id itemEight rather than the view itself; callers
   * reach its children through this object.
   */
  @NonNull
  public final AvatarCardBinding itemEight;

  @NonNull
  public final AvatarCardBinding itemFive;

  @NonNull
  public final AvatarCardBinding itemFour;

  @NonNull
  public final AvatarCardBinding itemNine;

  @NonNull
  public final AvatarCardBinding itemOne;

  @NonNull
  public final AvatarCardBinding itemSeven;

  @NonNull
  public final AvatarCardBinding itemSix;

  @NonNull
  public final AvatarCardBinding itemTen;

  @NonNull
  public final AvatarCardBinding itemThree;

  @NonNull
  public final AvatarCardBinding itemTwo;

  /**
   * Private, reached only from bind after all ten lookups and nested binds succeed, so no field is
   * null.
   */
  private ViewholderHomeGridCategoryItemContainerBinding(@NonNull FrameLayout rootView, @NonNull AvatarCardBinding itemEight, @NonNull AvatarCardBinding itemFive, @NonNull AvatarCardBinding itemFour, @NonNull AvatarCardBinding itemNine, @NonNull AvatarCardBinding itemOne, @NonNull AvatarCardBinding itemSeven, @NonNull AvatarCardBinding itemSix, @NonNull AvatarCardBinding itemTen, @NonNull AvatarCardBinding itemThree, @NonNull AvatarCardBinding itemTwo) {
    this.rootView = rootView;
    this.itemEight = itemEight;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemNine = itemNine;
    this.itemOne = itemOne;
    this.itemSeven = itemSeven;
    this.itemSix = itemSix;
    this.itemTen = itemTen;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeGridCategoryItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeGridCategoryItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so bind receives the new root;
    // attaching by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_home_grid_category_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeGridCategoryItemContainerBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Ids are visited in alphabetical field order, not numeric order: itemEight, itemFive,
    // itemFour, itemNine, itemOne, itemSeven, itemSix, itemTen, itemThree, itemTwo. So with
    // itemOne and itemFour both missing, the message names itemFour.
    missingId: {
      id = R.id.itemEight;
      View itemEightView = ViewBindings.findChildViewById(rootView, id);
      if (itemEightView == null) {
        break missingId;
      }
      // AvatarCardBinding.bind runs on each found view before the next id is looked up, so
      // anything it throws for an earlier item surfaces before later items are checked.
      AvatarCardBinding itemEight = AvatarCardBinding.bind(itemEightView);

      id = R.id.itemFive;
      View itemFiveView = ViewBindings.findChildViewById(rootView, id);
      if (itemFiveView == null) {
        break missingId;
      }
      AvatarCardBinding itemFive = AvatarCardBinding.bind(itemFiveView);

      id = R.id.itemFour;
      View itemFourView = ViewBindings.findChildViewById(rootView, id);
      if (itemFourView == null) {
        break missingId;
      }
      AvatarCardBinding itemFour = AvatarCardBinding.bind(itemFourView);

      id = R.id.itemNine;
      View itemNineView = ViewBindings.findChildViewById(rootView, id);
      if (itemNineView == null) {
        break missingId;
      }
      AvatarCardBinding itemNine = AvatarCardBinding.bind(itemNineView);

      id = R.id.itemOne;
      View itemOneView = ViewBindings.findChildViewById(rootView, id);
      if (itemOneView == null) {
        break missingId;
      }
      AvatarCardBinding itemOne = AvatarCardBinding.bind(itemOneView);

      id = R.id.itemSeven;
      View itemSevenView = ViewBindings.findChildViewById(rootView, id);
      if (itemSevenView == null) {
        break missingId;
      }
      AvatarCardBinding itemSeven = AvatarCardBinding.bind(itemSevenView);

      id = R.id.itemSix;
      View itemSixView = ViewBindings.findChildViewById(rootView, id);
      if (itemSixView == null) {
        break missingId;
      }
      AvatarCardBinding itemSix = AvatarCardBinding.bind(itemSixView);

      id = R.id.itemTen;
      View itemTenView = ViewBindings.findChildViewById(rootView, id);
      if (itemTenView == null) {
        break missingId;
      }
      AvatarCardBinding itemTen = AvatarCardBinding.bind(itemTenView);

      id = R.id.itemThree;
      View itemThreeView = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeView == null) {
        break missingId;
      }
      AvatarCardBinding itemThree = AvatarCardBinding.bind(itemThreeView);

      id = R.id.itemTwo;
      View itemTwoView = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoView == null) {
        break missingId;
      }
      AvatarCardBinding itemTwo = AvatarCardBinding.bind(itemTwoView);

      // All ten nested bindings exist at this point; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ViewholderHomeGridCategoryItemContainerBinding((FrameLayout) rootView, itemEight, itemFive, itemFour, itemNine, itemOne, itemSeven, itemSix, itemTen, itemThree, itemTwo);
    }
    // id holds the last id assigned before the break, the one whose view was absent, and its
    // resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
