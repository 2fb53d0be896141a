/*
 * Wraps one inflated item layout in typed view fields for the holders that draw it. The inflate
 * overloads inflate the layout unattached, attach it on request and hand the root to bind. bind
 * requires four views: layoutBradaRoBrandItem, rowFour, subtitleText and titleText, in that order.
 * If any is missing it throws a NullPointerException with that view's resource name. The
 * constructor then fills six optional fields with findViewById, and these stay null when the
 * layout has no such view.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of R.layout.viewholder_sale_brada_ro_brand_item that BradaRoBrandAdapter, BradaRoBrandViewHolder reads.
 */
public final class ViewholderSaleBradaRoBrandItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutBradaRoBrandItem;

  @NonNull
  public final FrameLayout rowFour;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;
  /**
   * This field and the five below it are never checked in bind, so each holds null when the layout
   * lacks the view.
   */
  public final ImageView imgBradaRoBrandItemThumbnail;
  public final ConstraintLayout layoutBradaRoBrandItemAdult;
  public final ImageView iconEnd;
  public final ImageView imgBradaRoBrandItemLogo;
  public final FrameLayout rowThree;
  public final ImageView iconCenter;

  /**
   * Reached only through bind, so the four view parameters are never null. findViewById here also
   * matches rootView itself, while bind looks only below the root.
   */
  private ViewholderSaleBradaRoBrandItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutBradaRoBrandItem, @NonNull FrameLayout rowFour, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imgBradaRoBrandItemThumbnail = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgBradaRoBrandItemThumbnail);
    this.layoutBradaRoBrandItemAdult = rootView.findViewById(com.renlavel.lottedutyfree.R.id.layoutBradaRoBrandItemAdult);
    this.iconEnd = rootView.findViewById(com.renlavel.lottedutyfree.R.id.iconEnd);
    this.imgBradaRoBrandItemLogo = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgBradaRoBrandItemLogo);
    this.rowThree = rootView.findViewById(com.renlavel.lottedutyfree.R.id.rowThree);
    this.iconCenter = rootView.findViewById(com.renlavel.lottedutyfree.R.id.iconCenter);
    this.layoutBradaRoBrandItem = layoutBradaRoBrandItem;
    this.rowFour = rowFour;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSaleBradaRoBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSaleBradaRoBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this call never attaches, bind gets the item root and not the parent. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.viewholder_sale_brada_ro_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSaleBradaRoBrandItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Checks run top to bottom and stop at the first miss. If rowFour and titleText are both
    // absent, id is left at rowFour and the error names rowFour.
    missingId: {
      id = R.id.layoutBradaRoBrandItem;
      FrameLayout layoutBradaRoBrandItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBradaRoBrandItem == null) {
        break missingId;
      }

      id = R.id.rowFour;
      FrameLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws a ClassCastException.
      return new ViewholderSaleBradaRoBrandItemBinding((FrameLayout) rootView, layoutBradaRoBrandItem, rowFour, subtitleText, titleText);
    }
    // The id becomes its package:id/name form, which the exception message carries; an id with no
    // resource makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
