/*
 * Binds the best product row of the ranking list to seventeen typed child views under a
 * ConstraintLayout root, among them a nested container and a right panel that are themselves
 * ConstraintLayouts. Creating one goes through bind, either directly or from inflate, and bind
 * looks up the ids in alphabetical declaration order. The first id that is not found stops the
 * search and is reported by resource name in a NullPointerException. Only when all seventeen
 * resolve does the private constructor store them, so no public field is ever null.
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
 * Holds the views of R.layout.viewholder_ranking_best_product_rv_item.
 */
public final class ViewholderRankingBestProductRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  /**
   * Typed as View, which accepts whatever widget the layout uses under this id.
   */
  @NonNull
  public final View bestBottomDivider;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bestContainer;

  @NonNull
  public final ImageView bestImageView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView commonImgDummy;

  @NonNull
  public final TextView commonLocalPrice;

  @NonNull
  public final TextView commonNormalPrice;

  @NonNull
  public final TextView discountDiscription;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final ImageView imgAdult;

  @NonNull
  public final TextView price;

  /**
   * Like bestContainer, a nested ConstraintLayout separate from the root.
   */
  @NonNull
  public final ConstraintLayout rightPanel;

  /**
   * Typed as View rather than Group, so visibility calls through this field act only on the view
   * itself and reach its referenced views only if it actually is a Group.
   */
  @NonNull
  public final View soldOutGroup;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it calls it only after every argument has been found.
   */
  private ViewholderRankingBestProductRvItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText, @NonNull View bestBottomDivider, @NonNull ConstraintLayout bestContainer, @NonNull ImageView bestImageView, @NonNull View bottomBar, @NonNull ImageView closeButton, @NonNull ImageView commonImgDummy, @NonNull TextView commonLocalPrice, @NonNull TextView commonNormalPrice, @NonNull TextView discountDiscription, @NonNull TextView discountRate, @NonNull ImageView imgAdult, @NonNull TextView price, @NonNull ConstraintLayout rightPanel, @NonNull View soldOutGroup, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.bestBottomDivider = bestBottomDivider;
    this.bestContainer = bestContainer;
    this.bestImageView = bestImageView;
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.commonImgDummy = commonImgDummy;
    this.commonLocalPrice = commonLocalPrice;
    this.commonNormalPrice = commonNormalPrice;
    this.discountDiscription = discountDiscription;
    this.discountRate = discountRate;
    this.imgAdult = imgAdult;
    this.price = price;
    this.rightPanel = rightPanel;
    this.soldOutGroup = soldOutGroup;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRankingBestProductRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRankingBestProductRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the row's own root; attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewholder_ranking_best_product_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRankingBestProductRvItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order: with commonLocalPrice and title both missing, the search
    // stops at commonLocalPrice, its eighth lookup, and never reaches title.
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.bestBottomDivider;
      View bestBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bestBottomDivider == null) {
        break missingId;
      }

      // Finding a ConstraintLayout here does not affect the root check; the root is cast
      // separately at the end.
      id = R.id.bestContainer;
      ConstraintLayout bestContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestContainer == null) {
        break missingId;
      }

      id = R.id.bestImageView;
      ImageView bestImageView = ViewBindings.findChildViewById(rootView, id);
      if (bestImageView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.commonNormalPrice;
      TextView commonNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonNormalPrice == null) {
        break missingId;
      }

      id = R.id.discountDiscription;
      TextView discountDiscription = ViewBindings.findChildViewById(rootView, id);
      if (discountDiscription == null) {
        break missingId;
      }

      id = R.id.discountRate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.imgAdult;
      ImageView imgAdult = ViewBindings.findChildViewById(rootView, id);
      if (imgAdult == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // Assigned to a View variable, so the lookup succeeds for any view class with this id.
      id = R.id.soldOutGroup;
      View soldOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroup == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout; any other type throws
      // ClassCastException after all seventeen lookups succeeded.
      return new ViewholderRankingBestProductRvItemBinding((ConstraintLayout) rootView, actionText, bestBottomDivider, bestContainer, bestImageView, bottomBar, closeButton, commonImgDummy, commonLocalPrice, commonNormalPrice, discountDiscription, discountRate, imgAdult, price, rightPanel, soldOutGroup, subtitle, title);
    }
    // The resource name makes the message identify which of the seventeen ids is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
