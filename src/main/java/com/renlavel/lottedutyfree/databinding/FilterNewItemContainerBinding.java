/*
 * Binds filter_new_item_container to four required child views: an arrow image, a name text, a
 * nested RecyclerView and a plain View. Instances are built only through bind, whether it is
 * called directly or via inflate. bind rejects the tree as soon as one of the four ids is absent,
 * so every field of a returned instance is non-null.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.filter_new_item_container.
 */
public final class FilterNewItemContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final TextView cataName;

  @NonNull
  public final RecyclerView childRecyclerView2;

  /**
   * Held only as View, so the layout may use any view class for this id without a
   * ClassCastException here.
   */
  @NonNull
  public final View line;

  private FilterNewItemContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnArrow, @NonNull TextView cataName, @NonNull RecyclerView childRecyclerView2, @NonNull View line) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.cataName = cataName;
    this.childRecyclerView2 = childRecyclerView2;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterNewItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterNewItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_new_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterNewItemContainerBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are tried in the order btnArrow, cataName, childRecyclerView2, line. For a tree
      // that has only btnArrow and line, the lookup stops at cataName, and that is the id
      // reported.
      id = R.id.btnArrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.cataName;
      TextView cataName = ViewBindings.findChildViewById(rootView, id);
      if (cataName == null) {
        break missingId;
      }

      id = R.id.childRecyclerView2;
      RecyclerView childRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // All four views were found; the remaining requirement is that the root itself be a
      // ConstraintLayout.
      return new FilterNewItemContainerBinding((ConstraintLayout) rootView, btnArrow, cataName, childRecyclerView2, line);
    }
    // Reached only through a break, so id always holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
