/*
 * Does ButterKnife's view lookup for ProductUnitViewholder. The constructor finds each view by id
 * under source and stores it in the holder's package-private fields. unbind nulls all of those
 * fields and the stored target. Required lookups throw IllegalStateException when the id is
 * missing or the view has the wrong type. Optional lookups leave the field null instead, which the
 * holder's null checks allow for.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.willy.ratingbar.BaseRatingBar;

/**
 * ButterKnife.bind(this, view) in ProductUnitViewholder's constructor creates this class for that
 * holder.
 */
public class ProductUnitViewholder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProductUnitViewholder target;

  public ProductUnitViewholder_ViewBinding(ProductUnitViewholder target, View source) {
    this.target = target;

    // A required lookup: a layout without product_img fails here rather than at first use.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    // An optional lookup, like reviewCount, brandDesriptionText2, flagContainer and guideline
    // below. Layouts without these ids still bind, with the fields left null.
    target.ratingBar = Utils.findOptionalViewAsType(source, R.id.star_rating_view, "field 'ratingBar'", BaseRatingBar.class);
    target.reviewCount = Utils.findOptionalViewAsType(source, R.id.text_review_count, "field 'reviewCount'", TextView.class);
    target.brandNameText = Utils.findRequiredViewAsType(source, R.id.brand_name_text, "field 'brandNameText'", TextView.class);
    target.brandNameTextEn = Utils.findRequiredViewAsType(source, R.id.brand_name_text_en, "field 'brandNameTextEn'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.brand_desription_text1, "field 'productName'", TextView.class);
    target.brandDesriptionText2 = Utils.findOptionalViewAsType(source, R.id.brand_desription_text2, "field 'brandDesriptionText2'", TextView.class);
    target.dollarPrice = Utils.findRequiredViewAsType(source, R.id.dollar_price, "field 'dollarPrice'", TextView.class);
    target.localPrice = Utils.findRequiredViewAsType(source, R.id.local_price, "field 'localPrice'", TextView.class);
    // The only lookup without a type check, because the field is declared as a plain View.
    target.discountDescContainer = Utils.findRequiredView(source, R.id.discount_desc_container, "field 'discountDescContainer'");
    target.discountDiscription = Utils.findRequiredViewAsType(source, R.id.discount_discription, "field 'discountDiscription'", TextView.class);
    target.nomalPrice = Utils.findRequiredViewAsType(source, R.id.nomal_price, "field 'nomalPrice'", TextView.class);
    target.discountRate = Utils.findRequiredViewAsType(source, R.id.discount_rate, "field 'discountRate'", TextView.class);
    target.discountRateContainer = Utils.findRequiredViewAsType(source, R.id.discount_rate_container, "field 'discountRateContainer'", LinearLayout.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.btn_cart, "field 'btnCart'", ImageView.class);
    target.btnRestock = Utils.findRequiredViewAsType(source, R.id.btn_restock, "field 'btnRestock'", TextView.class);
    target.btnSoldOut = Utils.findRequiredViewAsType(source, R.id.btn_sold_out, "field 'btnSoldOut'", TextView.class);
    target.cartContainer = Utils.findRequiredViewAsType(source, R.id.cart_container, "field 'cartContainer'", FrameLayout.class);
    // flagContainer is declared as a ViewGroup, so any ViewGroup subclass in the layout is
    // accepted.
    target.flagContainer = Utils.findOptionalViewAsType(source, R.id.flag_containner, "field 'flagContainer'", ViewGroup.class);
    target.guideline = Utils.findOptionalViewAsType(source, R.id.guideline2, "field 'guideline'", Guideline.class);
    target.pcsTitle = Utils.findRequiredViewAsType(source, R.id.pcsTitle, "field 'pcsTitle'", TextView.class);
  }

  /**
   * unbind can run only once per binding.
   */
  @Override
  public void unbind() {
    ProductUnitViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call stops at the check above.
    this.target = null;

    // After this, any holder setter that touches a view throws NullPointerException until the
    // holder is bound again.
    target.productImg = null;
    target.ratingBar = null;
    target.reviewCount = null;
    target.brandNameText = null;
    target.brandNameTextEn = null;
    target.productName = null;
    target.brandDesriptionText2 = null;
    target.dollarPrice = null;
    target.localPrice = null;
    target.discountDescContainer = null;
    target.discountDiscription = null;
    target.nomalPrice = null;
    target.discountRate = null;
    target.discountRateContainer = null;
    target.btnCart = null;
    target.btnRestock = null;
    target.btnSoldOut = null;
    target.cartContainer = null;
    target.flagContainer = null;
    target.guideline = null;
    target.pcsTitle = null;
  }
}
