/*
 * Gives the holders typed access to the views of one inflated item layout, so they need no lookups
 * of their own. Both inflate overloads inflate the layout, may attach it, and pass the root to
 * bind. bind looks up four required views in a fixed order and throws a NullPointerException
 * naming the first one it can't find. The private constructor then fills six more fields with
 * findViewById on the root. Those six are never checked and are null when the layout lacks that
 * view. Every field is final, so a binding stays tied to one view tree.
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
 * Holds the views of R.layout.viewholder_sale_brada_ro_brand_is_en_item that BradaRoBrandAdapter, BradaRoBrandEnViewHolder reads.
 */
public final class ViewholderSaleBradaRoBrandIsEnItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutBradaRoBrandItem;

  @NonNull
  public final FrameLayout layoutFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;
  /**
   * This field and the five below it come from findViewById in the constructor, not from the
   * checks in bind, so any of them may be null and callers must test before use.
   */
  public final ImageView imgBradaRoBrandItemThumbnail;
  public final ConstraintLayout layoutBradaRoBrandItemAdult;
  public final ImageView iconFour;
  public final ImageView imgBradaRoBrandItemLogo;
  public final FrameLayout layoutThree;
  public final ImageView iconTwo;

  /**
   * Only bind calls this, after the four required views are found; the optional lookups search the
   * tree under rootView, rootView included.
   */
  private ViewholderSaleBradaRoBrandIsEnItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutBradaRoBrandItem, @NonNull FrameLayout layoutFour, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.imgBradaRoBrandItemThumbnail = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgBradaRoBrandItemThumbnail);
    this.layoutBradaRoBrandItemAdult = rootView.findViewById(com.renlavel.lottedutyfree.R.id.layoutBradaRoBrandItemAdult);
    this.iconFour = rootView.findViewById(com.renlavel.lottedutyfree.R.id.iconFour);
    this.imgBradaRoBrandItemLogo = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgBradaRoBrandItemLogo);
    this.layoutThree = rootView.findViewById(com.renlavel.lottedutyfree.R.id.layoutThree);
    this.iconTwo = rootView.findViewById(com.renlavel.lottedutyfree.R.id.iconTwo);
    this.layoutBradaRoBrandItem = layoutBradaRoBrandItem;
    this.layoutFour = layoutFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSaleBradaRoBrandIsEnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSaleBradaRoBrandIsEnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the item root rather than the parent; with
    // attachToParent true the root is added by hand, which needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_sale_brada_ro_brand_is_en_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSaleBradaRoBrandIsEnItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // A failed check breaks out with id still holding that view's id, so when textOne and textTwo
    // are both missing the error names textOne, which is checked first.
    missingId: {
      id = R.id.layoutBradaRoBrandItem;
      FrameLayout layoutBradaRoBrandItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBradaRoBrandItem == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      FrameLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ViewholderSaleBradaRoBrandIsEnItemBinding((FrameLayout) rootView, layoutBradaRoBrandItem, layoutFour, textOne, textTwo);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing textTwo is
    // reported with a name ending in ":id/textTwo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
