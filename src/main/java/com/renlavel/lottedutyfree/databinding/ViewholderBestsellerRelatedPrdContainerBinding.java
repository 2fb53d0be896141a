/*
 * Binds the viewholder_bestseller_related_prd_container layout to the nested ConstraintLayout
 * itemContainer. inflate builds the tree and calls bind, which requires itemContainer below the
 * root and throws NullPointerException naming it if it is absent. The root and itemContainer are
 * separate ConstraintLayouts, exposed through getRoot and the public field.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_bestseller_related_prd_container.
 */
public final class ViewholderBestsellerRelatedPrdContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  private ViewholderBestsellerRelatedPrdContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBestsellerRelatedPrdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBestsellerRelatedPrdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_bestseller_related_prd_container, parent, false);
    // With attachToParent true and a null parent, this addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBestsellerRelatedPrdContainerBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemContainer;
      // The root itself is not searched, so itemContainer must be a descendant even though it has
      // the same type as the root.
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      return new ViewholderBestsellerRelatedPrdContainerBinding((ConstraintLayout) rootView, itemContainer);
    }
    // The only id that can reach this line is R.id.itemContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
