/*
 * Copies each view of a product unit layout out of the source view into the matching field of a
 * ProductUnitViewholder, and nulls those fields again in unbind. Fields bound with
 * Utils.findRequiredViewAsType must exist in the layout with the stated type, or construction
 * fails. Fields bound with plain findViewById may be absent and are then left null. The
 * constructor and unbind share one state, the target reference, which unbind clears so that a
 * second unbind call throws.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.willy.ratingbar.BaseRatingBar;

public final class ProductUnitViewholder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled, and becomes null after unbind; that null is the
   * marker that the bindings are gone.
   */
  private ProductUnitViewholder target;

  /**
   * Runs once per inflated layout, on the UI thread. Each lookup searches the source view's
   * subtree by id, so the source must already be inflated with the product unit layout. A required
   * lookup that fails throws before the remaining fields are set.
   */
  @UiThread
  public ProductUnitViewholder_ViewBinding(ProductUnitViewholder target, View source) {
    this.target = target;

    // A plain findViewById lookup is optional: if this layout variant has no such id, container
    // stays null, and any code using it has to check for null first.
    target.container = source.findViewById(R.ViewIds.commonContainer);
    // The quoted field name only goes into the exception message. findRequiredViewAsType throws
    // IllegalStateException when the id is missing or the view is not an ImageView.
    target.productImg = Utils.findRequiredViewAsType(source, R.ViewIds.commonImg, "field 'productImg'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.ViewIds.commonRatingBar, "field 'ratingBar'", BaseRatingBar.class);
    target.groupRating = Utils.findRequiredViewAsType(source, R.ViewIds.groupRating, "field 'groupRating'", Group.class);
    target.reviewCount = Utils.findRequiredViewAsType(source, R.ViewIds.textReviewCount, "field 'reviewCount'", TextView.class);
    target.brandNameText = Utils.findRequiredViewAsType(source, R.ViewIds.commonBrandNm, "field 'brandNameText'", TextView.class);
    target.brandNameTextEn = Utils.findRequiredViewAsType(source, R.ViewIds.brand_name_text_en, "field 'brandNameTextEn'", TextView.class);
    target.commonBrandExplain = Utils.findRequiredViewAsType(source, R.ViewIds.commonBrandExplain, "field 'commonBrandExplain'", TextView.class);
    target.brandDesriptionText2 = Utils.findRequiredViewAsType(source, R.ViewIds.brand_desription_text2, "field 'brandDesriptionText2'", TextView.class);
    target.levelPrice = Utils.findRequiredViewAsType(source, R.ViewIds.commonLevelPrice, "field 'levelPrice'", TextView.class);
    target.localPrice = Utils.findRequiredViewAsType(source, R.ViewIds.commonLocalPrice, "field 'localPrice'", TextView.class);
    // This is optional as well. Like the other plain findViewById fields, it is typed by the
    // field, so a view of the wrong class here fails with ClassCastException rather than with the
    // descriptive message.
    target.discountDescContainer = source.findViewById(R.ViewIds.discount_desc_container);
    target.nomalPrice = Utils.findRequiredViewAsType(source, R.ViewIds.commonNormalPrice, "field 'nomalPrice'", TextView.class);
    target.discountRate = Utils.findRequiredViewAsType(source, R.ViewIds.discountRate, "field 'discountRate'", TextView.class);
    target.discountRateContainer = Utils.findRequiredViewAsType(source, R.ViewIds.discount_rate_container, "field 'discountRateContainer'", LinearLayout.class);
    target.btnCart = source.findViewById(R.ViewIds.commonCart);
    target.btnCartContainer = Utils.findRequiredViewAsType(source, R.ViewIds.clCommonCartContainer, "field 'btnCartContainer'", ConstraintLayout.class);
    target.btnRestock = Utils.findRequiredViewAsType(source, R.ViewIds.btnRestock, "field 'btnRestock'", TextView.class);
    target.btnSoldOut = Utils.findRequiredViewAsType(source, R.ViewIds.btnSoldOut, "field 'btnSoldOut'", TextView.class);
    target.makeReserve = Utils.findRequiredViewAsType(source, R.ViewIds.makeReserve, "field 'makeReserve'", TextView.class);
    target.jjgBtn = source.findViewById(R.ViewIds.jjgBtn);
    target.makeReserveDim = source.findViewById(R.ViewIds.makeReserveDim);
    // The field name and the id differ here: makeReserveCloseBtn is read from biggerSizeCloseBtn.
    // Renaming either one in the layout must follow this mapping.
    target.makeReserveCloseBtn = source.findViewById(R.ViewIds.biggerSizeCloseBtn);
    target.makeReserveRestockBtn = Utils.findRequiredViewAsType(source, R.ViewIds.makeReserveRestockBtn, "field 'makeReserveRestockBtn'", ImageView.class);
    target.makeReserveJjgBtn = Utils.findRequiredViewAsType(source, R.ViewIds.makeReserveJjgBtn, "field 'makeReserveJjgBtn'", ImageView.class);
    target.makeReserveJjgBtnTitle = Utils.findRequiredViewAsType(source, R.ViewIds.makeReserveJjgBtnTitle, "field 'makeReserveJjgBtnTitle'", TextView.class);
    target.preOrder = Utils.findRequiredViewAsType(source, R.ViewIds.preOrder, "field 'preOrder'", TextView.class);
    target.cartContainer = Utils.findRequiredViewAsType(source, R.ViewIds.cart_container, "field 'cartContainer'", FrameLayout.class);
    target.flagContainer = Utils.findRequiredViewAsType(source, R.ViewIds.flagContainer, "field 'flagContainer'", ViewGroup.class);
    // The guideline field reads the id guideline2. In the same way, spinnerColorGroup and
    // spinnerTypeGroup read the LineGroup ids below.
    target.guideline = Utils.findRequiredViewAsType(source, R.ViewIds.guideline2, "field 'guideline'", Guideline.class);
    target.pcsTitle = Utils.findRequiredViewAsType(source, R.ViewIds.pcsTitle, "field 'pcsTitle'", TextView.class);
    // From here on, the spinner trigger buttons and the restock, reservation and sold-out views
    // are optional lookups and may be null.
    target.commonListTypeDSpinner = source.findViewById(R.ViewIds.commonListTypeDSpinner);
    target.spinnerColor = Utils.findRequiredViewAsType(source, R.ViewIds.spinnerColor, "field 'spinnerColor'", Spinner.class);
    target.spinnerColorGroup = Utils.findRequiredViewAsType(source, R.ViewIds.spinnerColorLineGroup, "field 'spinnerColorGroup'", Group.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.ViewIds.spinnerType, "field 'spinnerType'", Spinner.class);
    target.spinnerTypeGroup = Utils.findRequiredViewAsType(source, R.ViewIds.spinnerTypeLineGroup, "field 'spinnerTypeGroup'", Group.class);
    target.btnSpinner1 = source.findViewById(R.ViewIds.btnSpinner1);
    target.btnSpinner2 = source.findViewById(R.ViewIds.btnSpinner2);
    target.iconLike = Utils.findRequiredViewAsType(source, R.ViewIds.iconLike, "field 'iconLike'", ImageView.class);
    target.groupFunction = source.findViewById(R.ViewIds.groupFunction);
    target.commonNormalPriceContainer = source.findViewById(R.ViewIds.commonNormalPriceContainer);
    target.restockReserveContainer = source.findViewById(R.ViewIds.restockReserveContainer);
    target.restock = source.findViewById(R.ViewIds.restock);
    target.reservation = source.findViewById(R.ViewIds.reservation);
    target.soldOutGroup = source.findViewById(R.ViewIds.soldOutGroup);
    // The field is newDiscountDiscription, but the id read is discountDiscription.
    target.newDiscountDiscription = source.findViewById(R.ViewIds.discountDiscription);
  }

  /**
   * Releases every view reference taken in the constructor, in the same order, so the holder no
   * longer keeps the view tree alive.
   */
  @Override
  public void unbind() {
    ProductUnitViewholder target = this.target;
    // Reading target into a local and nulling the field before the clearing makes unbind one-shot:
    // a second call finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.productImg = null;
    target.ratingBar = null;
    target.groupRating = null;
    target.reviewCount = null;
    target.brandNameText = null;
    target.brandNameTextEn = null;
    target.commonBrandExplain = null;
    target.brandDesriptionText2 = null;
    target.levelPrice = null;
    target.localPrice = null;
    target.discountDescContainer = null;
    target.nomalPrice = null;
    target.discountRate = null;
    target.discountRateContainer = null;
    target.btnCart = null;
    target.btnCartContainer = null;
    target.btnRestock = null;
    target.btnSoldOut = null;
    target.makeReserve = null;
    target.jjgBtn = null;
    target.makeReserveDim = null;
    target.makeReserveCloseBtn = null;
    target.makeReserveRestockBtn = null;
    target.makeReserveJjgBtn = null;
    target.makeReserveJjgBtnTitle = null;
    target.preOrder = null;
    target.cartContainer = null;
    target.flagContainer = null;
    target.guideline = null;
    target.pcsTitle = null;
    target.commonListTypeDSpinner = null;
    target.spinnerColor = null;
    target.spinnerColorGroup = null;
    target.spinnerType = null;
    target.spinnerTypeGroup = null;
    target.btnSpinner1 = null;
    target.btnSpinner2 = null;
    target.iconLike = null;
    target.groupFunction = null;
    target.commonNormalPriceContainer = null;
    target.restockReserveContainer = null;
    target.restock = null;
    target.reservation = null;
    target.soldOutGroup = null;
    target.newDiscountDiscription = null;
  }
}
