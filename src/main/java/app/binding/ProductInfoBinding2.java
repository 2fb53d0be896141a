/*
 * Binds a product info layout in two layers. bind checks eighteen required children under the root
 * through ViewBindings and throws a NullPointerException naming the first one that is absent; body
 * is the root itself, not a lookup. The constructor then looks up thirteen more views directly
 * with findViewById on the root and stores the results without any check. Each of those
 * unannotated fields may therefore be null when the layout lacks that ID, while every @NonNull
 * field is guaranteed by bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;

import app.res.ResourceIds;
import android.widget.FrameLayout;

public final class ProductInfoBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionRow;

  @NonNull
  public final TextView infoTitle;

  /**
   * Uses the app's own TextView subclass. The generic lookup result is cast on assignment, so a
   * plain TextView with this ID would fail with ClassCastException.
   */
  @NonNull
  public final TextViewFromHtml description;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout optionsRow;

  @NonNull
  public final RelativeLayout infoRow;

  @NonNull
  public final ImageView reviewIcon;

  @NonNull
  public final RelativeLayout reviewRow;

  @NonNull
  public final RelativeLayout shippingRow;

  @NonNull
  public final RelativeLayout couponRow;

  /**
   * A ConstraintLayout Group is a helper view rather than drawn content, but it must still be
   * present as a child with this ID or binding fails.
   */
  @NonNull
  public final Group hiddenGroup;

  /**
   * Bound to the shipping_text ID, not a heading ID, so renaming that resource affects this field.
   */
  @NonNull
  public final TextView heading;
  public final TextView commonBrandNm;
  public final TextView commonBrandExplain;
  public final TextView commonLevelPrice;
  public final TextView commonLocalPrice;
  public final TextView commonNormalPrice;
  public final TextView discountDiscription;
  public final ImageView commonImg;
  public final LinearLayout flagContainer;
  public final TextView discountRate;
  public final FrameLayout imgAdult;
  public final ImageView imgPlaceHolder;
  public final RelativeLayout rlContainerCommonImg;
  public final ConstraintLayout commonContainer;

  private ProductInfoBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionRow, @NonNull TextView infoTitle,
      @NonNull TextViewFromHtml description, @NonNull ConstraintLayout body,
      @NonNull ImageView arrowIcon, @NonNull ImageView infoIcon, @NonNull TextView deliveryText,
      @NonNull TextView discountText, @NonNull TextView footnote, @NonNull TextView originalPrice,
      @NonNull TextView priceText, @NonNull LinearLayout optionsRow,
      @NonNull RelativeLayout infoRow, @NonNull ImageView reviewIcon,
      @NonNull RelativeLayout reviewRow, @NonNull RelativeLayout shippingRow,
      @NonNull RelativeLayout couponRow, @NonNull Group hiddenGroup, @NonNull TextView heading) {
    this.rootView = rootView;
    // These direct lookups run on the root before the remaining fields are assigned and, unlike
    // bind, raise no error for absent views. findViewById also matches the root itself, whereas
    // ViewBindings.findChildViewById searches only below it.
    this.commonBrandNm = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonBrandNm);
    this.commonBrandExplain = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonBrandExplain);
    this.commonLevelPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonLevelPrice);
    this.commonLocalPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonLocalPrice);
    this.commonNormalPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonNormalPrice);
    this.discountDiscription = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountDiscription);
    this.commonImg = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonImg);
    this.flagContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.flagContainer);
    this.discountRate = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountRate);
    this.imgAdult = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgAdult);
    this.imgPlaceHolder = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgPlaceHolder);
    this.rlContainerCommonImg = rootView.findViewById(com.renlavel.lottedutyfree.R.id.rlContainerCommonImg);
    // Each field's declared type drives an implicit cast of the generic result. A view of another
    // type with one of these IDs, such as a non-ConstraintLayout under commonContainer, throws
    // ClassCastException.
    this.commonContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonContainer);
    this.actionRow = actionRow;
    this.infoTitle = infoTitle;
    this.description = description;
    this.body = body;
    this.arrowIcon = arrowIcon;
    this.infoIcon = infoIcon;
    this.deliveryText = deliveryText;
    this.discountText = discountText;
    this.footnote = footnote;
    this.originalPrice = originalPrice;
    this.priceText = priceText;
    this.optionsRow = optionsRow;
    this.infoRow = infoRow;
    this.reviewIcon = reviewIcon;
    this.reviewRow = reviewRow;
    this.shippingRow = shippingRow;
    this.couponRow = couponRow;
    this.hiddenGroup = hiddenGroup;
    this.heading = heading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoBinding2 bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, and a null result breaks to the shared exit, which
    // reports that stored ID.
    missingId: {
      id = ResourceIds.actionRow;
      ConstraintLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ResourceIds.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = ResourceIds.description;
      TextViewFromHtml description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // body is the root itself, cast without a lookup, so body and getRoot return the same view.
      // A root of another type throws ClassCastException here, before the later lookups run.
      ConstraintLayout body = (ConstraintLayout) rootView;

      id = ResourceIds.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = ResourceIds.delivery_text;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = ResourceIds.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ResourceIds.footnote;
      TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = ResourceIds.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.options_row;
      LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = ResourceIds.infoRow;
      RelativeLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = ResourceIds.review_icon;
      ImageView reviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewIcon == null) {
        break missingId;
      }

      id = ResourceIds.reviewRow;
      RelativeLayout reviewRow = ViewBindings.findChildViewById(rootView, id);
      if (reviewRow == null) {
        break missingId;
      }

      id = ResourceIds.shipping_row;
      RelativeLayout shippingRow = ViewBindings.findChildViewById(rootView, id);
      if (shippingRow == null) {
        break missingId;
      }

      id = ResourceIds.coupon_row;
      RelativeLayout couponRow = ViewBindings.findChildViewById(rootView, id);
      if (couponRow == null) {
        break missingId;
      }

      id = ResourceIds.hiddenGroup;
      Group hiddenGroup = ViewBindings.findChildViewById(rootView, id);
      if (hiddenGroup == null) {
        break missingId;
      }

      id = ResourceIds.shipping_text;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The private constructor is called only here, after all eighteen checks pass. Only the
      // thirteen direct lookups inside it can leave a field null.
      return new ProductInfoBinding2((ConstraintLayout) rootView, actionRow, infoTitle, description,
        body, arrowIcon, infoIcon, deliveryText, discountText, footnote, originalPrice, priceText,
        optionsRow, infoRow, reviewIcon, reviewRow, shippingRow, couponRow, hiddenGroup, heading);
    }
    // Reached only via break, and the message names the first absent required child. For example,
    // a layout lacking both coupon_row and shipping_text reports coupon_row, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
