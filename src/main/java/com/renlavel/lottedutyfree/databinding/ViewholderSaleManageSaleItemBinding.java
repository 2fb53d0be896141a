/*
 * Gives the holders of one sale item layout typed access to its thirteen views. The inflate
 * overloads inflate the layout unattached, add it to the parent only on request and pass the root
 * to bind. bind looks up all thirteen views below the root, one after another, and stops at the
 * first miss. It then throws a NullPointerException carrying that view's resource name. Only when
 * every lookup succeeds does the private constructor store them, so no public field of a binding
 * is ever null.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_sale_manage_sale_item that SaleManageItemViewHolder, SaleManageSaleAdapter reads.
 */
public final class ViewholderSaleManageSaleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final ImageView commonImgDummy;

  @NonNull
  public final TextView commonLocalPrice;

  @NonNull
  public final TextView eventItemNomalPrice;

  @NonNull
  public final FrameLayout imageBackground;

  @NonNull
  public final ImageView imageSlot;

  @NonNull
  public final ImageView imgAdult;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView prdNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout pridaNiaContainer;

  @NonNull
  public final ImageView pridaNiaImg;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group soldOutGroup;

  /**
   * bind is the only caller, and it passes views it has already checked for null.
   */
  private ViewholderSaleManageSaleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView brandText, @NonNull ImageView commonImgDummy, @NonNull TextView commonLocalPrice, @NonNull TextView eventItemNomalPrice, @NonNull FrameLayout imageBackground, @NonNull ImageView imageSlot, @NonNull ImageView imgAdult, @NonNull TextView percentText, @NonNull TextView prdNameText, @NonNull TextView priceText, @NonNull FrameLayout pridaNiaContainer, @NonNull ImageView pridaNiaImg, @NonNull Group soldOutGroup) {
    this.rootView = rootView;
    this.brandText = brandText;
    this.commonImgDummy = commonImgDummy;
    this.commonLocalPrice = commonLocalPrice;
    this.eventItemNomalPrice = eventItemNomalPrice;
    this.imageBackground = imageBackground;
    this.imageSlot = imageSlot;
    this.imgAdult = imgAdult;
    this.percentText = percentText;
    this.prdNameText = prdNameText;
    this.priceText = priceText;
    this.pridaNiaContainer = pridaNiaContainer;
    this.pridaNiaImg = pridaNiaImg;
    this.soldOutGroup = soldOutGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSaleManageSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSaleManageSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the item root, which bind needs; attaching by hand
    // afterwards with attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_sale_manage_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSaleManageSaleItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Thirteen lookups run in the order below, and each failure leaves id at the view that failed.
    // If priceText and soldOutGroup are both missing, the loop of checks stops at priceText, so
    // the error names priceText and soldOutGroup is never looked up.
    missingId: {
      id = R.id.brandText;
      // ViewBindings.findChildViewById searches the root's descendants only, so a root that itself
      // carries this id does not satisfy the check.
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.commonImgDummy;
      ImageView commonImgDummy = ViewBindings.findChildViewById(rootView, id);
      if (commonImgDummy == null) {
        break missingId;
      }

      id = R.id.commonLocalPrice;
      TextView commonLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonLocalPrice == null) {
        break missingId;
      }

      id = R.id.eventItemNomalPrice;
      TextView eventItemNomalPrice = ViewBindings.findChildViewById(rootView, id);
      if (eventItemNomalPrice == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      FrameLayout imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageSlot;
      ImageView imageSlot = ViewBindings.findChildViewById(rootView, id);
      if (imageSlot == null) {
        break missingId;
      }

      id = R.id.imgAdult;
      ImageView imgAdult = ViewBindings.findChildViewById(rootView, id);
      if (imgAdult == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.prdNameText;
      TextView prdNameText = ViewBindings.findChildViewById(rootView, id);
      if (prdNameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.pridaNiaContainer;
      FrameLayout pridaNiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (pridaNiaContainer == null) {
        break missingId;
      }

      id = R.id.pridaNiaImg;
      ImageView pridaNiaImg = ViewBindings.findChildViewById(rootView, id);
      if (pridaNiaImg == null) {
        break missingId;
      }

      id = R.id.soldOutGroup;
      // Checked last, so its absence is reported only when the twelve views before it are all
      // present.
      Group soldOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroup == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws a ClassCastException.
      return new ViewholderSaleManageSaleItemBinding((FrameLayout) rootView, brandText, commonImgDummy, commonLocalPrice, eventItemNomalPrice, imageBackground, imageSlot, imgAdult, percentText, prdNameText, priceText, pridaNiaContainer, pridaNiaImg, soldOutGroup);
    }
    // getResourceName turns the id into package:id/name for the message; an id with no resource
    // makes it throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
