/*
 * Builds one object holding typed references to a product unit layout's root and forty-one child
 * views, one of them wrapped as a nested binding. inflate creates the layout unattached,
 * optionally adds it to the parent, and hands the root to bind. bind looks up each view by id in
 * declaration order and wraps the makeReserveDim view through MakeReserveDimBinding.bind. It
 * constructs the binding only after every lookup succeeds; the first missing id aborts with a
 * NullPointerException that names it. Four constraint Groups are among the fields, so the
 * visibility of a set of views can be switched through one reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Holds the views of R.layout.product item unit, the grid product unit that ProductItemHolder reads.
 */
public final class ProductItemUnitBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class at this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout commonContainerPrdInfo;

  /**
   * A RelativeLayout, unlike the ConstraintLayout and LinearLayout containers around it; the
   * lookup's inferred cast depends on this exact declared type.
   */
  @NonNull
  public final RelativeLayout rlContainerCommonImg;

  @NonNull
  public final ImageView commonImg;

  @NonNull
  public final ImageView commonImgDummy;

  @NonNull
  public final ImageView imgAdult;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout flagContainer;

  @NonNull
  public final TextView commonBrandNm;

  @NonNull
  public final TextView commonBrandExplain;

  @NonNull
  public final LinearLayout commonNormalPriceContainer;

  @NonNull
  public final TextView commonNormalPrice;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView discountDiscription;

  @NonNull
  public final TextView commonLevelPrice;

  @NonNull
  public final TextView commonLocalPrice;

  /**
   * Rating widget referenced through the rating library's base class, so a subclass at this id
   * also binds.
   */
  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout commonListTypeDSpinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView extraText;

  /**
   * Among the action containers from here on, all are ConstraintLayout except
   * restockReserveContainer, which is a LinearLayout. Changing a container's type in the layout
   * needs the field, the constructor parameter and the bind lookup changed together.
   */
  @NonNull
  public final ConstraintLayout clCommonCartContainer;

  @NonNull
  public final ConstraintLayout clBtnRestockContainer;

  @NonNull
  public final ConstraintLayout clBtnSoldOutContainer;

  @NonNull
  public final LinearLayout restockReserveContainer;

  @NonNull
  public final ConstraintLayout clMakeReserveContainer;

  @NonNull
  public final ConstraintLayout clRestockContainer;

  @NonNull
  public final ConstraintLayout clReservationContainer;

  @NonNull
  public final ConstraintLayout clJjgBtnContainer;

  @NonNull
  public final ConstraintLayout clPreOrderContainer;

  /**
   * Holds a nested binding rather than a raw view; bind finds the view at this id and converts it
   * with MakeReserveDimBinding.bind.
   */
  @NonNull
  public final MakeReserveDimBinding makeReserveDim;

  /**
   * The four Group fields from here on hold no content of their own. Setting a Group's visibility
   * applies it to every view that Group references, and bind resolves these four last.
   */
  @NonNull
  public final Group groupRating;

  @NonNull
  public final Group groupFunction;

  @NonNull
  public final Group reserveGroup;

  @NonNull
  public final Group soldOutGroup;

  /**
   * Parameter order must match the argument list at the end of bind. Many parameters share a type,
   * so swapping two of them would still compile and wire the wrong views into the fields.
   */
  private ProductItemUnitBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView, @NonNull LinearLayout commonContainerPrdInfo, @NonNull RelativeLayout rlContainerCommonImg, @NonNull ImageView commonImg, @NonNull ImageView commonImgDummy, @NonNull ImageView imgAdult, @NonNull ImageView imageBadge, @NonNull TextView label, @NonNull LinearLayout flagContainer, @NonNull TextView commonBrandNm, @NonNull TextView commonBrandExplain, @NonNull LinearLayout commonNormalPriceContainer, @NonNull TextView commonNormalPrice, @NonNull TextView discountRate, @NonNull TextView discountDiscription, @NonNull TextView commonLevelPrice, @NonNull TextView commonLocalPrice, @NonNull BaseRatingBar ratingBar, @NonNull TextView footerText, @NonNull LinearLayout commonListTypeDSpinner, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView priceLabel, @NonNull TextView labelText, @NonNull TextView infoText, @NonNull TextView quantityText, @NonNull TextView extraText, @NonNull ConstraintLayout clCommonCartContainer, @NonNull ConstraintLayout clBtnRestockContainer, @NonNull ConstraintLayout clBtnSoldOutContainer, @NonNull LinearLayout restockReserveContainer, @NonNull ConstraintLayout clMakeReserveContainer, @NonNull ConstraintLayout clRestockContainer, @NonNull ConstraintLayout clReservationContainer, @NonNull ConstraintLayout clJjgBtnContainer, @NonNull ConstraintLayout clPreOrderContainer, @NonNull MakeReserveDimBinding makeReserveDim, @NonNull Group groupRating, @NonNull Group groupFunction, @NonNull Group reserveGroup, @NonNull Group soldOutGroup) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.commonContainerPrdInfo = commonContainerPrdInfo;
    this.rlContainerCommonImg = rlContainerCommonImg;
    this.commonImg = commonImg;
    this.commonImgDummy = commonImgDummy;
    this.imgAdult = imgAdult;
    this.imageBadge = imageBadge;
    this.label = label;
    this.flagContainer = flagContainer;
    this.commonBrandNm = commonBrandNm;
    this.commonBrandExplain = commonBrandExplain;
    this.commonNormalPriceContainer = commonNormalPriceContainer;
    this.commonNormalPrice = commonNormalPrice;
    this.discountRate = discountRate;
    this.discountDiscription = discountDiscription;
    this.commonLevelPrice = commonLevelPrice;
    this.commonLocalPrice = commonLocalPrice;
    this.ratingBar = ratingBar;
    this.footerText = footerText;
    this.commonListTypeDSpinner = commonListTypeDSpinner;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.priceLabel = priceLabel;
    this.labelText = labelText;
    this.infoText = infoText;
    this.quantityText = quantityText;
    this.extraText = extraText;
    this.clCommonCartContainer = clCommonCartContainer;
    this.clBtnRestockContainer = clBtnRestockContainer;
    this.clBtnSoldOutContainer = clBtnSoldOutContainer;
    this.restockReserveContainer = restockReserveContainer;
    this.clMakeReserveContainer = clMakeReserveContainer;
    this.clRestockContainer = clRestockContainer;
    this.clReservationContainer = clReservationContainer;
    this.clJjgBtnContainer = clJjgBtnContainer;
    this.clPreOrderContainer = clPreOrderContainer;
    this.makeReserveDim = makeReserveDim;
    this.groupRating = groupRating;
    this.groupFunction = groupFunction;
    this.reserveGroup = reserveGroup;
    this.soldOutGroup = soldOutGroup;
  }

  /**
   * The ConstraintLayout return type narrows ViewBinding's View result through covariance, so
   * callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than the parent, so
    // bind receives the view it expects. A non-null parent still supplies layout params, and the
    // manual addView afterwards means attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.product_item_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemUnitBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Of the forty-one lookups, the first whose result is null decides the error. With label and
    // priceText both absent, id equals R.id.label at the break and priceText is never searched.
    missingId: {
      id = R.id.emptyView;
      // Declared as View, the widest type findChildViewById can return, so this lookup cannot fail
      // on type, only on absence.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.commonContainerPrdInfo;
      LinearLayout commonContainerPrdInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonContainerPrdInfo == null) {
        break missingId;
      }

      id = R.id.rlContainerCommonImg;
      // A view at this id that is not a RelativeLayout fails with ClassCastException on
      // assignment, before the null check can run.
      RelativeLayout rlContainerCommonImg = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerCommonImg == null) {
        break missingId;
      }

      id = R.id.commonImg;
      ImageView commonImg = ViewBindings.findChildViewById(rootView, id);
      if (commonImg == null) {
        break missingId;
      }

      id = R.id.commonImgDummy;
      ImageView commonImgDummy = ViewBindings.findChildViewById(rootView, id);
      if (commonImgDummy == null) {
        break missingId;
      }

      id = R.id.imgAdult;
      ImageView imgAdult = ViewBindings.findChildViewById(rootView, id);
      if (imgAdult == null) {
        break missingId;
      }

      id = R.id.imageBadge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      LinearLayout flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.commonBrandNm;
      TextView commonBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (commonBrandNm == null) {
        break missingId;
      }

      id = R.id.commonBrandExplain;
      TextView commonBrandExplain = ViewBindings.findChildViewById(rootView, id);
      if (commonBrandExplain == null) {
        break missingId;
      }

      id = R.id.commonNormalPriceContainer;
      LinearLayout commonNormalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonNormalPriceContainer == null) {
        break missingId;
      }

      id = R.id.commonNormalPrice;
      TextView commonNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonNormalPrice == null) {
        break missingId;
      }

      id = R.id.discountRate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.discountDiscription;
      TextView discountDiscription = ViewBindings.findChildViewById(rootView, id);
      if (discountDiscription == null) {
        break missingId;
      }

      id = R.id.commonLevelPrice;
      TextView commonLevelPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonLevelPrice == null) {
        break missingId;
      }

      id = R.id.commonLocalPrice;
      TextView commonLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonLocalPrice == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The inferred BaseRatingBar type makes this lookup fail on type if the widget at this id
      // comes from another class hierarchy.
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.commonListTypeDSpinner;
      LinearLayout commonListTypeDSpinner = ViewBindings.findChildViewById(rootView, id);
      if (commonListTypeDSpinner == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The action containers follow in field order; each must exist in the layout for bind to
      // succeed, whichever of them a caller later uses.
      id = R.id.clCommonCartContainer;
      ConstraintLayout clCommonCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCommonCartContainer == null) {
        break missingId;
      }

      id = R.id.clBtnRestockContainer;
      ConstraintLayout clBtnRestockContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnRestockContainer == null) {
        break missingId;
      }

      id = R.id.clBtnSoldOutContainer;
      ConstraintLayout clBtnSoldOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnSoldOutContainer == null) {
        break missingId;
      }

      id = R.id.restockReserveContainer;
      LinearLayout restockReserveContainer = ViewBindings.findChildViewById(rootView, id);
      if (restockReserveContainer == null) {
        break missingId;
      }

      id = R.id.clMakeReserveContainer;
      ConstraintLayout clMakeReserveContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMakeReserveContainer == null) {
        break missingId;
      }

      id = R.id.clRestockContainer;
      ConstraintLayout clRestockContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRestockContainer == null) {
        break missingId;
      }

      id = R.id.clReservationContainer;
      ConstraintLayout clReservationContainer = ViewBindings.findChildViewById(rootView, id);
      if (clReservationContainer == null) {
        break missingId;
      }

      id = R.id.clJjgBtnContainer;
      ConstraintLayout clJjgBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clJjgBtnContainer == null) {
        break missingId;
      }

      id = R.id.clPreOrderContainer;
      ConstraintLayout clPreOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPreOrderContainer == null) {
        break missingId;
      }

      id = R.id.makeReserveDim;
      // Fetched as a plain View and passed on whole, so checking its inner structure is left to
      // MakeReserveDimBinding.bind.
      View makeReserveDim = ViewBindings.findChildViewById(rootView, id);
      if (makeReserveDim == null) {
        break missingId;
      }
      // This call sits outside the null-check pattern, so any exception it throws propagates out
      // of bind unchanged instead of producing the missing-view message built below.
      MakeReserveDimBinding binding_makeReserveDim = MakeReserveDimBinding.bind(makeReserveDim);

      // The Group lookups come after the nested binding, so a missing group is reported only when
      // every earlier view, including makeReserveDim, was found.
      id = R.id.groupRating;
      Group groupRating = ViewBindings.findChildViewById(rootView, id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.groupFunction;
      Group groupFunction = ViewBindings.findChildViewById(rootView, id);
      if (groupFunction == null) {
        break missingId;
      }

      id = R.id.reserveGroup;
      Group reserveGroup = ViewBindings.findChildViewById(rootView, id);
      if (reserveGroup == null) {
        break missingId;
      }

      id = R.id.soldOutGroup;
      Group soldOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroup == null) {
        break missingId;
      }

      // Passes binding_makeReserveDim rather than the raw view into the makeReserveDim slot; the
      // root cast requires a ConstraintLayout root.
      return new ProductItemUnitBinding((ConstraintLayout) rootView, emptyView, commonContainerPrdInfo, rlContainerCommonImg, commonImg, commonImgDummy, imgAdult, imageBadge, label, flagContainer, commonBrandNm, commonBrandExplain, commonNormalPriceContainer, commonNormalPrice, discountRate, discountDiscription, commonLevelPrice, commonLocalPrice, ratingBar, footerText, commonListTypeDSpinner, subtitleText, priceText, priceLabel, labelText, infoText, quantityText, extraText, clCommonCartContainer, clBtnRestockContainer, clBtnSoldOutContainer, restockReserveContainer, clMakeReserveContainer, clRestockContainer, clReservationContainer, clJjgBtnContainer, clPreOrderContainer, binding_makeReserveDim, groupRating, groupFunction, reserveGroup, soldOutGroup);
    }
    // With quantityText missing, id equals R.id.quantityText here, so this yields a name ending in
    // :id/quantityText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
