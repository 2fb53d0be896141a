/*
 * Maps the product_detail_benefit layout onto 71 typed, non-null view fields, so callers reach
 * each view without their own lookups. Either inflate method builds the view tree and then hands
 * its root to bind; bind can also be called directly on a tree inflated elsewhere. bind finds
 * every view by id in one fixed sequence and builds the object only if all of them are present;
 * otherwise it throws, naming the first absent id. An instance holds nothing but these final
 * references, and nothing in the class sets text, visibility or listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.product detail benefit, the benefit section of the product detail (a folded summary and the open list) that ProductDetailViewHolder reads.
 */
public final class ProductDetailBenefitBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the Close-prefixed fields, which run down to tvCloseLpointRate. bind looks them up in
   * this same order, and that order decides which id the error message names when several are
   * absent.
   */
  @NonNull
  public final LinearLayout clCloseBenefit;

  /**
   * ConstraintLayout fields such as this one come from the androidx constraintlayout library, so
   * that dependency must be on the classpath for this class to load.
   */
  @NonNull
  public final ConstraintLayout clClosePcsAll;

  @NonNull
  public final TextView tvClosePcs;

  @NonNull
  public final TextView tvClosePcsRate;

  @NonNull
  public final ConstraintLayout clClosePaymentBenefit;

  @NonNull
  public final ConstraintLayout clClosePaymentBenefitMore;

  @NonNull
  public final TextView tvClosePaymentBenefitMore;

  @NonNull
  public final ConstraintLayout clCloseExhibitionEvent;

  @NonNull
  public final TextView tvCloseExhibitionEvent;

  @NonNull
  public final ConstraintLayout clCloseExhibitionEventMore;

  @NonNull
  public final TextView tvCloseExhibitionEventMore;

  @NonNull
  public final ConstraintLayout clCloseInterestFree;

  @NonNull
  public final ConstraintLayout clCloseInterestFreeMore;

  @NonNull
  public final TextView tvCloseInterestFreeMore;

  @NonNull
  public final ConstraintLayout clCloseLongBenefit;

  @NonNull
  public final TextView tvCloseLongBenefit;

  @NonNull
  public final ConstraintLayout clCloseLongBenefitMore;

  @NonNull
  public final TextView tvCloseLongBenefitMore;

  @NonNull
  public final ConstraintLayout clCloseLpoint;

  @NonNull
  public final TextView tvCloseLpoint;

  @NonNull
  public final TextView tvCloseLpointRate;

  /**
   * Sits between the Close-prefixed and Open-prefixed fields in both the field list and the lookup
   * order. Its plain View type gives callers only View methods on it.
   */
  @NonNull
  public final View dividerBenefit;

  /**
   * Starts the Open-prefixed fields, which continue through tvOpenBuyTogether. Both groups are
   * bound in one pass, so every instance carries the views of both.
   */
  @NonNull
  public final LinearLayout clOpenBenefit;

  /**
   * A LinearLayout, while its Close-prefixed counterpart clClosePcsAll is a ConstraintLayout, so
   * the two ids must point at views of those different classes.
   */
  @NonNull
  public final LinearLayout clOpenPcsAll;

  @NonNull
  public final TextView tvOpenPcs;

  @NonNull
  public final TextView tvOpenPcsRate;

  @NonNull
  public final TextView tvOpenPcsInfo;

  @NonNull
  public final ConstraintLayout clOpenPcsOption;

  @NonNull
  public final TextView tvOpenPcsOption;

  @NonNull
  public final ImageView ivPcsArrow;

  @NonNull
  public final View viewPcsLine;

  @NonNull
  public final ConstraintLayout clOpenPaymentBenefit;

  @NonNull
  public final ConstraintLayout clOpenPaymentBenefitMore;

  @NonNull
  public final TextView tvOpenPaymentBenefitMore;

  @NonNull
  public final ConstraintLayout clOpenPaymentAddBenefit;

  @NonNull
  public final ConstraintLayout clOpenPaymentAddBenefitMore;

  @NonNull
  public final TextView tvOpenPaymentAddBenefitMore;

  @NonNull
  public final ConstraintLayout clOpenHyundaiCard;

  @NonNull
  public final TextView tvOpenHyundaiCard;

  @NonNull
  public final ConstraintLayout clOpenHyundaiCardMore;

  @NonNull
  public final TextView tvOpenHyundaiCardMore;

  @NonNull
  public final ConstraintLayout clOpenInterestFree;

  @NonNull
  public final ConstraintLayout clOpenInterestFreeMore;

  @NonNull
  public final TextView tvOpenInterestFreeMore;

  @NonNull
  public final LinearLayout clOpenEvent;

  @NonNull
  public final ConstraintLayout clOpenExhibitionEvent;

  @NonNull
  public final TextView tvOpenExhibitionEvent;

  @NonNull
  public final ConstraintLayout clOpenExhibitionEventMore;

  @NonNull
  public final TextView tvOpenExhibitionEventMore;

  @NonNull
  public final LinearLayout clOpenLongBenefitContainer;

  @NonNull
  public final ConstraintLayout clOpenLongBenefit;

  @NonNull
  public final TextView tvOpenLongBenefit;

  @NonNull
  public final ConstraintLayout clOpenLongBenefitMore;

  @NonNull
  public final TextView tvOpenLongBenefitMore;

  @NonNull
  public final View viewLongBenefitLine;

  /**
   * Typed LinearLayout, like clOpenEvent and clOpenLongBenefitContainer. These three, with
   * clCloseBenefit, clOpenBenefit and clOpenPcsAll, are the LinearLayout fields besides the root.
   */
  @NonNull
  public final LinearLayout clOpenSavedMoney;

  @NonNull
  public final ConstraintLayout clOpenLpoint;

  @NonNull
  public final TextView tvOpenLpoint;

  @NonNull
  public final TextView tvOpenLpointRate;

  @NonNull
  public final ConstraintLayout clOpenLdfPay;

  @NonNull
  public final TextView tvOpenLdfPay;

  @NonNull
  public final TextView tvOpenLdfPayRate;

  @NonNull
  public final ConstraintLayout clOpenCoupon;

  @NonNull
  public final TextView tvOpenCoupon;

  @NonNull
  public final TextView tvOpenCouponRate;

  @NonNull
  public final View viewSavedMoneyLine;

  @NonNull
  public final ConstraintLayout clOpenBuyTogether;

  @NonNull
  public final TextView tvOpenBuyTogether;

  @NonNull
  public final ConstraintLayout clBtnMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ImageView ivMore;

  private ProductDetailBenefitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clCloseBenefit, @NonNull ConstraintLayout clClosePcsAll, @NonNull TextView tvClosePcs, @NonNull TextView tvClosePcsRate, @NonNull ConstraintLayout clClosePaymentBenefit, @NonNull ConstraintLayout clClosePaymentBenefitMore, @NonNull TextView tvClosePaymentBenefitMore, @NonNull ConstraintLayout clCloseExhibitionEvent, @NonNull TextView tvCloseExhibitionEvent, @NonNull ConstraintLayout clCloseExhibitionEventMore, @NonNull TextView tvCloseExhibitionEventMore, @NonNull ConstraintLayout clCloseInterestFree, @NonNull ConstraintLayout clCloseInterestFreeMore, @NonNull TextView tvCloseInterestFreeMore, @NonNull ConstraintLayout clCloseLongBenefit, @NonNull TextView tvCloseLongBenefit, @NonNull ConstraintLayout clCloseLongBenefitMore, @NonNull TextView tvCloseLongBenefitMore, @NonNull ConstraintLayout clCloseLpoint, @NonNull TextView tvCloseLpoint, @NonNull TextView tvCloseLpointRate, @NonNull View dividerBenefit, @NonNull LinearLayout clOpenBenefit, @NonNull LinearLayout clOpenPcsAll, @NonNull TextView tvOpenPcs, @NonNull TextView tvOpenPcsRate, @NonNull TextView tvOpenPcsInfo, @NonNull ConstraintLayout clOpenPcsOption, @NonNull TextView tvOpenPcsOption, @NonNull ImageView ivPcsArrow, @NonNull View viewPcsLine, @NonNull ConstraintLayout clOpenPaymentBenefit, @NonNull ConstraintLayout clOpenPaymentBenefitMore, @NonNull TextView tvOpenPaymentBenefitMore, @NonNull ConstraintLayout clOpenPaymentAddBenefit, @NonNull ConstraintLayout clOpenPaymentAddBenefitMore, @NonNull TextView tvOpenPaymentAddBenefitMore, @NonNull ConstraintLayout clOpenHyundaiCard, @NonNull TextView tvOpenHyundaiCard, @NonNull ConstraintLayout clOpenHyundaiCardMore, @NonNull TextView tvOpenHyundaiCardMore, @NonNull ConstraintLayout clOpenInterestFree, @NonNull ConstraintLayout clOpenInterestFreeMore, @NonNull TextView tvOpenInterestFreeMore, @NonNull LinearLayout clOpenEvent, @NonNull ConstraintLayout clOpenExhibitionEvent, @NonNull TextView tvOpenExhibitionEvent, @NonNull ConstraintLayout clOpenExhibitionEventMore, @NonNull TextView tvOpenExhibitionEventMore, @NonNull LinearLayout clOpenLongBenefitContainer, @NonNull ConstraintLayout clOpenLongBenefit, @NonNull TextView tvOpenLongBenefit, @NonNull ConstraintLayout clOpenLongBenefitMore, @NonNull TextView tvOpenLongBenefitMore, @NonNull View viewLongBenefitLine, @NonNull LinearLayout clOpenSavedMoney, @NonNull ConstraintLayout clOpenLpoint, @NonNull TextView tvOpenLpoint, @NonNull TextView tvOpenLpointRate, @NonNull ConstraintLayout clOpenLdfPay, @NonNull TextView tvOpenLdfPay, @NonNull TextView tvOpenLdfPayRate, @NonNull ConstraintLayout clOpenCoupon, @NonNull TextView tvOpenCoupon, @NonNull TextView tvOpenCouponRate, @NonNull View viewSavedMoneyLine, @NonNull ConstraintLayout clOpenBuyTogether, @NonNull TextView tvOpenBuyTogether, @NonNull ConstraintLayout clBtnMore, @NonNull TextView tvMore, @NonNull ImageView ivMore) {
    // Only references are stored. The binding shares these views with the tree and does not detach
    // or replace them.
    this.rootView = rootView;
    this.clCloseBenefit = clCloseBenefit;
    this.clClosePcsAll = clClosePcsAll;
    this.tvClosePcs = tvClosePcs;
    this.tvClosePcsRate = tvClosePcsRate;
    this.clClosePaymentBenefit = clClosePaymentBenefit;
    this.clClosePaymentBenefitMore = clClosePaymentBenefitMore;
    this.tvClosePaymentBenefitMore = tvClosePaymentBenefitMore;
    this.clCloseExhibitionEvent = clCloseExhibitionEvent;
    this.tvCloseExhibitionEvent = tvCloseExhibitionEvent;
    this.clCloseExhibitionEventMore = clCloseExhibitionEventMore;
    this.tvCloseExhibitionEventMore = tvCloseExhibitionEventMore;
    this.clCloseInterestFree = clCloseInterestFree;
    this.clCloseInterestFreeMore = clCloseInterestFreeMore;
    this.tvCloseInterestFreeMore = tvCloseInterestFreeMore;
    this.clCloseLongBenefit = clCloseLongBenefit;
    this.tvCloseLongBenefit = tvCloseLongBenefit;
    this.clCloseLongBenefitMore = clCloseLongBenefitMore;
    this.tvCloseLongBenefitMore = tvCloseLongBenefitMore;
    this.clCloseLpoint = clCloseLpoint;
    this.tvCloseLpoint = tvCloseLpoint;
    this.tvCloseLpointRate = tvCloseLpointRate;
    this.dividerBenefit = dividerBenefit;
    this.clOpenBenefit = clOpenBenefit;
    this.clOpenPcsAll = clOpenPcsAll;
    this.tvOpenPcs = tvOpenPcs;
    this.tvOpenPcsRate = tvOpenPcsRate;
    this.tvOpenPcsInfo = tvOpenPcsInfo;
    this.clOpenPcsOption = clOpenPcsOption;
    this.tvOpenPcsOption = tvOpenPcsOption;
    this.ivPcsArrow = ivPcsArrow;
    this.viewPcsLine = viewPcsLine;
    this.clOpenPaymentBenefit = clOpenPaymentBenefit;
    this.clOpenPaymentBenefitMore = clOpenPaymentBenefitMore;
    this.tvOpenPaymentBenefitMore = tvOpenPaymentBenefitMore;
    this.clOpenPaymentAddBenefit = clOpenPaymentAddBenefit;
    this.clOpenPaymentAddBenefitMore = clOpenPaymentAddBenefitMore;
    this.tvOpenPaymentAddBenefitMore = tvOpenPaymentAddBenefitMore;
    this.clOpenHyundaiCard = clOpenHyundaiCard;
    this.tvOpenHyundaiCard = tvOpenHyundaiCard;
    this.clOpenHyundaiCardMore = clOpenHyundaiCardMore;
    this.tvOpenHyundaiCardMore = tvOpenHyundaiCardMore;
    this.clOpenInterestFree = clOpenInterestFree;
    this.clOpenInterestFreeMore = clOpenInterestFreeMore;
    this.tvOpenInterestFreeMore = tvOpenInterestFreeMore;
    this.clOpenEvent = clOpenEvent;
    this.clOpenExhibitionEvent = clOpenExhibitionEvent;
    this.tvOpenExhibitionEvent = tvOpenExhibitionEvent;
    this.clOpenExhibitionEventMore = clOpenExhibitionEventMore;
    this.tvOpenExhibitionEventMore = tvOpenExhibitionEventMore;
    this.clOpenLongBenefitContainer = clOpenLongBenefitContainer;
    this.clOpenLongBenefit = clOpenLongBenefit;
    this.tvOpenLongBenefit = tvOpenLongBenefit;
    this.clOpenLongBenefitMore = clOpenLongBenefitMore;
    this.tvOpenLongBenefitMore = tvOpenLongBenefitMore;
    this.viewLongBenefitLine = viewLongBenefitLine;
    this.clOpenSavedMoney = clOpenSavedMoney;
    this.clOpenLpoint = clOpenLpoint;
    this.tvOpenLpoint = tvOpenLpoint;
    this.tvOpenLpointRate = tvOpenLpointRate;
    this.clOpenLdfPay = clOpenLdfPay;
    this.tvOpenLdfPay = tvOpenLdfPay;
    this.tvOpenLdfPayRate = tvOpenLdfPayRate;
    this.clOpenCoupon = clOpenCoupon;
    this.tvOpenCoupon = tvOpenCoupon;
    this.tvOpenCouponRate = tvOpenCouponRate;
    this.viewSavedMoneyLine = viewSavedMoneyLine;
    this.clOpenBuyTogether = clOpenBuyTogether;
    this.tvOpenBuyTogether = tvOpenBuyTogether;
    this.clBtnMore = clBtnMore;
    this.tvMore = tvMore;
    // The constructor does no checks of its own; the @NonNull promise rests entirely on the null
    // checks in bind.
    this.ivMore = ivMore;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no LayoutParams from a parent,
   * so its layout_ attributes are not applied until the caller adds getRoot to a container.
   */
  @NonNull
  public static ProductDetailBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, and then binds it. parent must be
   * non-null whenever attachToParent is true, since parent.addView is then called on it.
   */
  @NonNull
  public static ProductDetailBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true, LayoutInflater returns parent instead of the new
    // root, and bind would then search and cast the wrong view. parent is still passed so that the
    // root's layout_ attributes produce LayoutParams of parent's type.
    View root = inflater.inflate(R.layout.product_detail_benefit, parent, false);
    if (attachToParent) {
      // Attaching by hand gives the same tree as inflating with attachment, but keeps root
      // pointing at the layout's own root view.
      parent.addView(root);
    }
    // Binding runs after addView, so when attachToParent is true the returned object describes a
    // view that already sits in parent.
    return bind(root);
  }

  /**
   * Binds an existing tree without inflating anything. Lookups run in field order, so only the
   * earliest absent id is reported. Example: if tvClosePcs and ivMore are both absent, the block
   * stops at the third lookup with id equal to R.id.tvClosePcs, and ivMore is never checked. Each
   * call does 71 separate tree searches, so binding a tree once and keeping the result avoids
   * repeating them.
   */
  @NonNull
  public static ProductDetailBenefitBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // The label shares its name with the String local declared after the block. Labels and
    // variables live in separate namespaces in Java, so the two do not clash.
    missingId: {
      // Each step first stores the id in the shared variable and then uses it for the lookup, so
      // at a break id names exactly the view that came back null. findChildViewById searches the
      // children of rootView and their subtrees, not rootView itself.
      id = R.id.clCloseBenefit;
      // findChildViewById is generic, so the declared type of this local decides the cast Java
      // inserts on assignment. A view with this id that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view NullPointerException, and bind does not
      // catch it.
      LinearLayout clCloseBenefit = ViewBindings.findChildViewById(rootView, id);
      // No field has been set when a check fails, so a failed bind leaves no partly built object
      // behind.
      if (clCloseBenefit == null) {
        break missingId;
      }

      id = R.id.clClosePcsAll;
      ConstraintLayout clClosePcsAll = ViewBindings.findChildViewById(rootView, id);
      if (clClosePcsAll == null) {
        break missingId;
      }

      id = R.id.tvClosePcs;
      TextView tvClosePcs = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePcs == null) {
        break missingId;
      }

      id = R.id.tvClosePcsRate;
      TextView tvClosePcsRate = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePcsRate == null) {
        break missingId;
      }

      id = R.id.clClosePaymentBenefit;
      ConstraintLayout clClosePaymentBenefit = ViewBindings.findChildViewById(rootView, id);
      if (clClosePaymentBenefit == null) {
        break missingId;
      }

      id = R.id.clClosePaymentBenefitMore;
      ConstraintLayout clClosePaymentBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (clClosePaymentBenefitMore == null) {
        break missingId;
      }

      id = R.id.tvClosePaymentBenefitMore;
      TextView tvClosePaymentBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePaymentBenefitMore == null) {
        break missingId;
      }

      id = R.id.clCloseExhibitionEvent;
      ConstraintLayout clCloseExhibitionEvent = ViewBindings.findChildViewById(rootView, id);
      if (clCloseExhibitionEvent == null) {
        break missingId;
      }

      id = R.id.tvCloseExhibitionEvent;
      TextView tvCloseExhibitionEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseExhibitionEvent == null) {
        break missingId;
      }

      id = R.id.clCloseExhibitionEventMore;
      ConstraintLayout clCloseExhibitionEventMore = ViewBindings.findChildViewById(rootView, id);
      if (clCloseExhibitionEventMore == null) {
        break missingId;
      }

      id = R.id.tvCloseExhibitionEventMore;
      TextView tvCloseExhibitionEventMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseExhibitionEventMore == null) {
        break missingId;
      }

      id = R.id.clCloseInterestFree;
      ConstraintLayout clCloseInterestFree = ViewBindings.findChildViewById(rootView, id);
      if (clCloseInterestFree == null) {
        break missingId;
      }

      id = R.id.clCloseInterestFreeMore;
      ConstraintLayout clCloseInterestFreeMore = ViewBindings.findChildViewById(rootView, id);
      if (clCloseInterestFreeMore == null) {
        break missingId;
      }

      id = R.id.tvCloseInterestFreeMore;
      TextView tvCloseInterestFreeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseInterestFreeMore == null) {
        break missingId;
      }

      id = R.id.clCloseLongBenefit;
      ConstraintLayout clCloseLongBenefit = ViewBindings.findChildViewById(rootView, id);
      if (clCloseLongBenefit == null) {
        break missingId;
      }

      id = R.id.tvCloseLongBenefit;
      TextView tvCloseLongBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLongBenefit == null) {
        break missingId;
      }

      id = R.id.clCloseLongBenefitMore;
      ConstraintLayout clCloseLongBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (clCloseLongBenefitMore == null) {
        break missingId;
      }

      id = R.id.tvCloseLongBenefitMore;
      TextView tvCloseLongBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLongBenefitMore == null) {
        break missingId;
      }

      id = R.id.clCloseLpoint;
      ConstraintLayout clCloseLpoint = ViewBindings.findChildViewById(rootView, id);
      if (clCloseLpoint == null) {
        break missingId;
      }

      id = R.id.tvCloseLpoint;
      TextView tvCloseLpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLpoint == null) {
        break missingId;
      }

      id = R.id.tvCloseLpointRate;
      TextView tvCloseLpointRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLpointRate == null) {
        break missingId;
      }

      id = R.id.dividerBenefit;
      View dividerBenefit = ViewBindings.findChildViewById(rootView, id);
      if (dividerBenefit == null) {
        break missingId;
      }

      // Lookups switch here to the Open-prefixed views. A tree holding only the Close-prefixed
      // part passes every earlier check and fails here, reporting clOpenBenefit.
      id = R.id.clOpenBenefit;
      LinearLayout clOpenBenefit = ViewBindings.findChildViewById(rootView, id);
      if (clOpenBenefit == null) {
        break missingId;
      }

      // If the tree holds two views with this id, the lookup returns the first one met in child
      // order, and the other is never bound.
      id = R.id.clOpenPcsAll;
      LinearLayout clOpenPcsAll = ViewBindings.findChildViewById(rootView, id);
      if (clOpenPcsAll == null) {
        break missingId;
      }

      id = R.id.tvOpenPcs;
      TextView tvOpenPcs = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPcs == null) {
        break missingId;
      }

      id = R.id.tvOpenPcsRate;
      TextView tvOpenPcsRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPcsRate == null) {
        break missingId;
      }

      id = R.id.tvOpenPcsInfo;
      TextView tvOpenPcsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPcsInfo == null) {
        break missingId;
      }

      id = R.id.clOpenPcsOption;
      ConstraintLayout clOpenPcsOption = ViewBindings.findChildViewById(rootView, id);
      if (clOpenPcsOption == null) {
        break missingId;
      }

      id = R.id.tvOpenPcsOption;
      TextView tvOpenPcsOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPcsOption == null) {
        break missingId;
      }

      // One of two ImageView lookups, with ivMore at the end. A view of another class under this
      // id throws ClassCastException from this assignment.
      id = R.id.ivPcsArrow;
      ImageView ivPcsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPcsArrow == null) {
        break missingId;
      }

      // Declared as View, like dividerBenefit, so no narrowing cast is inserted. Any widget class
      // with this id is accepted, and only its absence fails.
      id = R.id.viewPcsLine;
      View viewPcsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPcsLine == null) {
        break missingId;
      }

      id = R.id.clOpenPaymentBenefit;
      ConstraintLayout clOpenPaymentBenefit = ViewBindings.findChildViewById(rootView, id);
      if (clOpenPaymentBenefit == null) {
        break missingId;
      }

      id = R.id.clOpenPaymentBenefitMore;
      ConstraintLayout clOpenPaymentBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (clOpenPaymentBenefitMore == null) {
        break missingId;
      }

      id = R.id.tvOpenPaymentBenefitMore;
      TextView tvOpenPaymentBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPaymentBenefitMore == null) {
        break missingId;
      }

      id = R.id.clOpenPaymentAddBenefit;
      ConstraintLayout clOpenPaymentAddBenefit = ViewBindings.findChildViewById(rootView, id);
      if (clOpenPaymentAddBenefit == null) {
        break missingId;
      }

      id = R.id.clOpenPaymentAddBenefitMore;
      ConstraintLayout clOpenPaymentAddBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (clOpenPaymentAddBenefitMore == null) {
        break missingId;
      }

      id = R.id.tvOpenPaymentAddBenefitMore;
      TextView tvOpenPaymentAddBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPaymentAddBenefitMore == null) {
        break missingId;
      }

      id = R.id.clOpenHyundaiCard;
      ConstraintLayout clOpenHyundaiCard = ViewBindings.findChildViewById(rootView, id);
      if (clOpenHyundaiCard == null) {
        break missingId;
      }

      id = R.id.tvOpenHyundaiCard;
      TextView tvOpenHyundaiCard = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenHyundaiCard == null) {
        break missingId;
      }

      id = R.id.clOpenHyundaiCardMore;
      ConstraintLayout clOpenHyundaiCardMore = ViewBindings.findChildViewById(rootView, id);
      if (clOpenHyundaiCardMore == null) {
        break missingId;
      }

      id = R.id.tvOpenHyundaiCardMore;
      TextView tvOpenHyundaiCardMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenHyundaiCardMore == null) {
        break missingId;
      }

      id = R.id.clOpenInterestFree;
      ConstraintLayout clOpenInterestFree = ViewBindings.findChildViewById(rootView, id);
      if (clOpenInterestFree == null) {
        break missingId;
      }

      id = R.id.clOpenInterestFreeMore;
      ConstraintLayout clOpenInterestFreeMore = ViewBindings.findChildViewById(rootView, id);
      if (clOpenInterestFreeMore == null) {
        break missingId;
      }

      id = R.id.tvOpenInterestFreeMore;
      TextView tvOpenInterestFreeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenInterestFreeMore == null) {
        break missingId;
      }

      // clOpenEvent is looked up before the views that follow it, so when it and they are all
      // absent, the message names clOpenEvent.
      id = R.id.clOpenEvent;
      LinearLayout clOpenEvent = ViewBindings.findChildViewById(rootView, id);
      if (clOpenEvent == null) {
        break missingId;
      }

      id = R.id.clOpenExhibitionEvent;
      ConstraintLayout clOpenExhibitionEvent = ViewBindings.findChildViewById(rootView, id);
      if (clOpenExhibitionEvent == null) {
        break missingId;
      }

      id = R.id.tvOpenExhibitionEvent;
      TextView tvOpenExhibitionEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenExhibitionEvent == null) {
        break missingId;
      }

      id = R.id.clOpenExhibitionEventMore;
      ConstraintLayout clOpenExhibitionEventMore = ViewBindings.findChildViewById(rootView, id);
      if (clOpenExhibitionEventMore == null) {
        break missingId;
      }

      id = R.id.tvOpenExhibitionEventMore;
      TextView tvOpenExhibitionEventMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenExhibitionEventMore == null) {
        break missingId;
      }

      // Lookups are flat, each starting from rootView. bind therefore checks only that each id
      // exists somewhere in the tree, not that the views after this container sit inside it.
      id = R.id.clOpenLongBenefitContainer;
      LinearLayout clOpenLongBenefitContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOpenLongBenefitContainer == null) {
        break missingId;
      }

      id = R.id.clOpenLongBenefit;
      ConstraintLayout clOpenLongBenefit = ViewBindings.findChildViewById(rootView, id);
      if (clOpenLongBenefit == null) {
        break missingId;
      }

      id = R.id.tvOpenLongBenefit;
      TextView tvOpenLongBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLongBenefit == null) {
        break missingId;
      }

      id = R.id.clOpenLongBenefitMore;
      ConstraintLayout clOpenLongBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (clOpenLongBenefitMore == null) {
        break missingId;
      }

      id = R.id.tvOpenLongBenefitMore;
      TextView tvOpenLongBenefitMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLongBenefitMore == null) {
        break missingId;
      }

      // Like viewPcsLine, this View-typed lookup and viewSavedMoneyLine further down pass for any
      // widget class and fail only when the id is absent.
      id = R.id.viewLongBenefitLine;
      View viewLongBenefitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLongBenefitLine == null) {
        break missingId;
      }

      id = R.id.clOpenSavedMoney;
      LinearLayout clOpenSavedMoney = ViewBindings.findChildViewById(rootView, id);
      if (clOpenSavedMoney == null) {
        break missingId;
      }

      id = R.id.clOpenLpoint;
      ConstraintLayout clOpenLpoint = ViewBindings.findChildViewById(rootView, id);
      if (clOpenLpoint == null) {
        break missingId;
      }

      id = R.id.tvOpenLpoint;
      TextView tvOpenLpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLpoint == null) {
        break missingId;
      }

      id = R.id.tvOpenLpointRate;
      TextView tvOpenLpointRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLpointRate == null) {
        break missingId;
      }

      id = R.id.clOpenLdfPay;
      ConstraintLayout clOpenLdfPay = ViewBindings.findChildViewById(rootView, id);
      if (clOpenLdfPay == null) {
        break missingId;
      }

      id = R.id.tvOpenLdfPay;
      TextView tvOpenLdfPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLdfPay == null) {
        break missingId;
      }

      id = R.id.tvOpenLdfPayRate;
      TextView tvOpenLdfPayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLdfPayRate == null) {
        break missingId;
      }

      id = R.id.clOpenCoupon;
      ConstraintLayout clOpenCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clOpenCoupon == null) {
        break missingId;
      }

      id = R.id.tvOpenCoupon;
      TextView tvOpenCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCoupon == null) {
        break missingId;
      }

      id = R.id.tvOpenCouponRate;
      TextView tvOpenCouponRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCouponRate == null) {
        break missingId;
      }

      id = R.id.viewSavedMoneyLine;
      View viewSavedMoneyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSavedMoneyLine == null) {
        break missingId;
      }

      id = R.id.clOpenBuyTogether;
      ConstraintLayout clOpenBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (clOpenBuyTogether == null) {
        break missingId;
      }

      id = R.id.tvOpenBuyTogether;
      TextView tvOpenBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBuyTogether == null) {
        break missingId;
      }

      // clBtnMore, tvMore and ivMore close the sequence, so a missing id among them is reported
      // only after every earlier id has resolved.
      id = R.id.clBtnMore;
      ConstraintLayout clBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (clBtnMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Passing this last check means all 71 views were found.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to LinearLayout
      // happens here, after all the searches, so a root of another class passes every lookup and
      // then throws ClassCastException.
      return new ProductDetailBenefitBinding((LinearLayout) rootView, clCloseBenefit, clClosePcsAll, tvClosePcs, tvClosePcsRate, clClosePaymentBenefit, clClosePaymentBenefitMore, tvClosePaymentBenefitMore, clCloseExhibitionEvent, tvCloseExhibitionEvent, clCloseExhibitionEventMore, tvCloseExhibitionEventMore, clCloseInterestFree, clCloseInterestFreeMore, tvCloseInterestFreeMore, clCloseLongBenefit, tvCloseLongBenefit, clCloseLongBenefitMore, tvCloseLongBenefitMore, clCloseLpoint, tvCloseLpoint, tvCloseLpointRate, dividerBenefit, clOpenBenefit, clOpenPcsAll, tvOpenPcs, tvOpenPcsRate, tvOpenPcsInfo, clOpenPcsOption, tvOpenPcsOption, ivPcsArrow, viewPcsLine, clOpenPaymentBenefit, clOpenPaymentBenefitMore, tvOpenPaymentBenefitMore, clOpenPaymentAddBenefit, clOpenPaymentAddBenefitMore, tvOpenPaymentAddBenefitMore, clOpenHyundaiCard, tvOpenHyundaiCard, clOpenHyundaiCardMore, tvOpenHyundaiCardMore, clOpenInterestFree, clOpenInterestFreeMore, tvOpenInterestFreeMore, clOpenEvent, clOpenExhibitionEvent, tvOpenExhibitionEvent, clOpenExhibitionEventMore, tvOpenExhibitionEventMore, clOpenLongBenefitContainer, clOpenLongBenefit, tvOpenLongBenefit, clOpenLongBenefitMore, tvOpenLongBenefitMore, viewLongBenefitLine, clOpenSavedMoney, clOpenLpoint, tvOpenLpoint, tvOpenLpointRate, clOpenLdfPay, tvOpenLdfPay, tvOpenLdfPayRate, clOpenCoupon, tvOpenCoupon, tvOpenCouponRate, viewSavedMoneyLine, clOpenBuyTogether, tvOpenBuyTogether, clBtnMore, tvMore, ivMore);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view by its resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads need no
    // throws clause, and it passes out of inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
