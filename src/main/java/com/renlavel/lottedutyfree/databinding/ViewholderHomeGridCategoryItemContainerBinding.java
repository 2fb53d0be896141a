package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_home_grid_category_item_container that CategoryGridAdapter, CategoryRowViewHolder reads.
 */
public final class ViewholderHomeGridCategoryItemContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View itemEight;

  @NonNull
  public final View itemFive;

  @NonNull
  public final View itemFour;

  @NonNull
  public final View itemNine;

  @NonNull
  public final View itemOne;

  @NonNull
  public final View itemSeven;

  @NonNull
  public final View itemSix;

  @NonNull
  public final View itemTen;

  @NonNull
  public final View itemThree;

  @NonNull
  public final View itemTwo;

  private ViewholderHomeGridCategoryItemContainerBinding(@NonNull FrameLayout rootView, @NonNull View itemEight, @NonNull View itemFive, @NonNull View itemFour, @NonNull View itemNine, @NonNull View itemOne, @NonNull View itemSeven, @NonNull View itemSix, @NonNull View itemTen, @NonNull View itemThree, @NonNull View itemTwo) {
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
    missingId: {
      id = R.id.itemEight;
      View itemEight = ViewBindings.findChildViewById(rootView, id);
      if (itemEight == null) {
        break missingId;
      }

      id = R.id.itemFive;
      View itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = R.id.itemFour;
      View itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.itemNine;
      View itemNine = ViewBindings.findChildViewById(rootView, id);
      if (itemNine == null) {
        break missingId;
      }

      id = R.id.itemOne;
      View itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.itemSeven;
      View itemSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }

      id = R.id.itemSix;
      View itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }

      id = R.id.itemTen;
      View itemTen = ViewBindings.findChildViewById(rootView, id);
      if (itemTen == null) {
        break missingId;
      }

      id = R.id.itemThree;
      View itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.itemTwo;
      View itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      return new ViewholderHomeGridCategoryItemContainerBinding((FrameLayout) rootView, itemEight, itemFive, itemFour, itemNine, itemOne, itemSeven, itemSix, itemTen, itemThree, itemTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
