/*
 * Binds the viewholder_filter_button_item layout to six child views: the ImageViews btnArrow,
 * checkedIcon, firstImage and secondImage, the TextView captionText, and panel, held as a plain
 * View. inflate builds the tree and passes it to bind, which looks them up in the order btnArrow,
 * captionText, checkedIcon, firstImage, panel, secondImage. It builds the binding only when every
 * one is found, and the first missing one is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_filter_button_item.
 */
public final class ViewholderFilterButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final ImageView firstImage;

  /**
   * Typed as View, so any widget class under the panel id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View panel;

  @NonNull
  public final ImageView secondImage;

  private ViewholderFilterButtonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnArrow, @NonNull TextView captionText, @NonNull ImageView checkedIcon, @NonNull ImageView firstImage, @NonNull View panel, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.captionText = captionText;
    this.checkedIcon = checkedIcon;
    this.firstImage = firstImage;
    this.panel = panel;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFilterButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFilterButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params; a null parent with attachToParent true then makes addView throw.
    View root = inflater.inflate(R.layout.viewholder_filter_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFilterButtonItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnArrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.checkedIcon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.panel;
      // Unlike the other lookups, this one infers View, so only absence, not the view's class, can
      // fail it.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all six lookups succeed.
      return new ViewholderFilterButtonItemBinding((ConstraintLayout) rootView, btnArrow, captionText, checkedIcon, firstImage, panel, secondImage);
    }
    // Example: with btnArrow, captionText and checkedIcon found but firstImage absent, id is
    // R.id.firstImage, the message names it, and panel and secondImage are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
