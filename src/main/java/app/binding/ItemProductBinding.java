/*
 * Binds a product row layout rooted at a ConstraintLayout to thirty-one public view references,
 * one of which, container, is the root itself. inflate inflates against the parent and forwards
 * the root to bind. bind performs thirty lookups in a fixed order and throws for the first child
 * not found, so a returned binding never holds a null field. Ten lookups reuse ResourceIds
 * constants that ItemDetailBinding also binds, under different field names here. Each of those ids
 * must therefore be present in both layouts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView logo;

  /**
   * Found through the title_text id.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Found through the description_text id.
   */
  @NonNull
  public final TextView optionText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView priceText;

  /**
   * Found through the discount_text id.
   */
  @NonNull
  public final TextView salePriceText;

  /**
   * Found through the original_price_text id.
   */
  @NonNull
  public final TextView deliveryText;

  /**
   * Found through the badge_panel id.
   */
  @NonNull
  public final ConstraintLayout optionPanel;

  @NonNull
  public final ConstraintLayout contentPanel;

  /**
   * Found through the rating_text id.
   */
  @NonNull
  public final TextView couponText;

  /**
   * Found through the review_count_text id.
   */
  @NonNull
  public final TextView totalText;

  /**
   * Found through the product_divider id.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Guideline draws nothing but is still a required child; bind throws if it is
   * absent.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final RelativeLayout leftLayout;

  /**
   * Found through the spacer id and typed as a plain View, so any view class with that id
   * qualifies.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * Found through the footer_text id.
   */
  @NonNull
  public final TextView distance;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bestContainer;

  @NonNull
  public final android.widget.ImageView bestImage;

  @NonNull
  public final android.widget.TextView brandText;

  @NonNull
  public final android.widget.TextView commonLocalPrice;

  @NonNull
  public final android.widget.TextView commonNormalPrice;

  @NonNull
  public final android.widget.TextView discountDiscription;

  @NonNull
  public final android.widget.TextView discountRate;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final android.view.View leftButton;

  @NonNull
  public final android.view.View soldOutGroupNo1;

  /**
   * Arguments arrive in field order, not lookup order. Many share a type (TextView,
   * ConstraintLayout, View), so a position swapped in bind would compile but bind the wrong view.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView logo, @NonNull TextView nameText,
      @NonNull TextView optionText, @NonNull ImageView thumbnail, @NonNull TextView priceText,
      @NonNull TextView salePriceText, @NonNull TextView deliveryText,
      @NonNull ConstraintLayout optionPanel, @NonNull ConstraintLayout contentPanel,
      @NonNull TextView couponText, @NonNull TextView totalText, @NonNull View divider,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull ConstraintLayout bottomPanel, @NonNull TextView bottomText,
      @NonNull LinearLayoutCompat buttonBar, @NonNull RelativeLayout leftLayout,
      @NonNull View divider2, @NonNull RelativeLayout rightLayout, @NonNull TextView distance, @NonNull androidx.constraintlayout.widget.ConstraintLayout bestContainer, @NonNull android.widget.ImageView bestImage, @NonNull android.widget.TextView brandText, @NonNull android.widget.TextView commonLocalPrice, @NonNull android.widget.TextView commonNormalPrice, @NonNull android.widget.TextView discountDiscription, @NonNull android.widget.TextView discountRate, @NonNull android.view.View leftButton, @NonNull android.view.View soldOutGroupNo1) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
    this.nameText = nameText;
    this.optionText = optionText;
    this.thumbnail = thumbnail;
    this.priceText = priceText;
    this.salePriceText = salePriceText;
    this.deliveryText = deliveryText;
    this.optionPanel = optionPanel;
    this.contentPanel = contentPanel;
    this.couponText = couponText;
    this.totalText = totalText;
    this.divider = divider;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.bottomPanel = bottomPanel;
    this.bottomText = bottomText;
    this.buttonBar = buttonBar;
    this.leftLayout = leftLayout;
    this.divider2 = divider2;
    this.rightLayout = rightLayout;
    this.distance = distance;
    this.bestContainer = bestContainer;
    this.bestImage = bestImage;
    this.brandText = brandText;
    this.commonLocalPrice = commonLocalPrice;
    this.commonNormalPrice = commonNormalPrice;
    this.discountDiscription = discountDiscription;
    this.discountRate = discountRate;
    this.leftButton = leftButton;
    this.soldOutGroupNo1 = soldOutGroupNo1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView attaches the view when
    // asked and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Example: if start_guide is missing, the thirteen lookups before it succeeded and id still
    // holds start_guide when break jumps to the throw. Nothing after it is searched.
    missingId: {
      // This cast runs before any lookup. A root of another type fails with ClassCastException
      // before any missing id is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.description_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = ResourceIds.product_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // This is the discount_text id that ItemDetailBinding binds as discountText; here it becomes
      // salePriceText.
      id = ResourceIds.discount_text;
      TextView salePriceText = ViewBindings.findChildViewById(rootView, id);
      if (salePriceText == null) {
        break missingId;
      }

      id = ResourceIds.original_price_text;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = ResourceIds.badge_panel;
      ConstraintLayout optionPanel = ViewBindings.findChildViewById(rootView, id);
      if (optionPanel == null) {
        break missingId;
      }

      id = ResourceIds.content_panel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = ResourceIds.rating_text;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = ResourceIds.review_count_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.product_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.end_guide;
      // Guideline typing means a view of another class carrying end_guide fails with
      // ClassCastException instead of the missing-id message.
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = ResourceIds.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = ResourceIds.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ResourceIds.button_bar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = ResourceIds.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ResourceIds.spacer;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResourceIds.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // The last nine lookups, starting here, use fully qualified id references instead of
      // ResourceIds. They fail the same way and leave id set for the message.
      id = com.renlavel.lottedutyfree.R.id.bestContainer;
      androidx.constraintlayout.widget.ConstraintLayout bestContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestContainer == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.bestImage;
      android.widget.ImageView bestImage = ViewBindings.findChildViewById(rootView, id);
      if (bestImage == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.brandText;
      android.widget.TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.commonLocalPrice;
      android.widget.TextView commonLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonLocalPrice == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.commonNormalPrice;
      android.widget.TextView commonNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonNormalPrice == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.discountDiscription;
      android.widget.TextView discountDiscription = ViewBindings.findChildViewById(rootView, id);
      if (discountDiscription == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.discountRate;
      android.widget.TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.leftButton;
      android.view.View leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // This is the last lookup. Any failure here still leaves all thirty earlier results unused,
      // because nothing is constructed until every lookup passes.
      id = com.renlavel.lottedutyfree.R.id.soldOutGroupNo1;
      android.view.View soldOutGroupNo1 = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroupNo1 == null) {
        break missingId;
      }

      // Every lookup passed. This cast repeats the one done for container, so the same object is
      // passed both as rootView and as container.
      return new ItemProductBinding((ConstraintLayout) rootView, container, logo, nameText,
          optionText, thumbnail, priceText, salePriceText, deliveryText, optionPanel,
          contentPanel, couponText, totalText, divider, endGuide, startGuide, bottomPanel,
          bottomText, buttonBar, leftLayout, divider2, rightLayout, distance, bestContainer, bestImage, brandText, commonLocalPrice, commonNormalPrice, discountDiscription, discountRate, leftButton, soldOutGroupNo1);
    }
    // id holds the first unresolved child, and getResourceName turns it into a readable name. A
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
