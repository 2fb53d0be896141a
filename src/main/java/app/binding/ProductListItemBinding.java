/*
 * Inflates the product list item layout and gathers its required child views into one immutable
 * object, so callers reach them as fields instead of repeating id lookups. Both inflate overloads
 * end in bind, which looks up every view by id in a fixed order, wraps the included reserve-dim
 * section in its own MakeReserveDimBinding, and passes all results to the private constructor.
 * Because the constructor is reachable only through bind, an instance exists only when every
 * lookup succeeded. A missing view stops binding at the first absent id and raises an exception
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
 * Holds the views of R.layout.product list item that ProductItemViewHolder reads.
 */
public final class ProductListItemBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is private, so callers reach it only through getRoot, typed
   * as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonContainer;

  @NonNull
  public final TextView commonRank;

  @NonNull
  public final RelativeLayout rlContainerCommonImg;

  @NonNull
  public final ImageView commonImg;

  @NonNull
  public final ImageView commonImgDummy;

  @NonNull
  public final ImageView imgAdult;

  @NonNull
  public final ImageView wishImage;

  @NonNull
  public final TextView titleText;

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

  @NonNull
  public final BaseRatingBar commonRatingBar;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final LinearLayout commonListTypeDSpinner;

  @NonNull
  public final Spinner spinnerColor;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final ImageView iconLike;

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
   * Nested binding for an included sub-layout, built from the view found under R.id.makeReserveDim
   * rather than kept as a plain view reference.
   */
  @NonNull
  public final MakeReserveDimBinding makeReserveDim;

  /**
   * ConstraintLayout Group helpers. Setting a Group's visibility applies it to every view the
   * Group references, so each of these shows or hides its set of views in one call.
   */
  @NonNull
  public final Group groupRating;

  @NonNull
  public final Group reserveGroup;

  @NonNull
  public final Group soldOutGroup;

  /**
   * Plain View because bind needs nothing beyond its presence; it is checked last, so a missing
   * divider is reported only after every other view was found.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Private, so the only way to build an instance is through bind, which passes a non-null view
   * for every parameter. All fields are final, so the set of views is fixed for the life of the
   * binding.
   */
  private ProductListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commonContainer, @NonNull TextView commonRank, @NonNull RelativeLayout rlContainerCommonImg, @NonNull ImageView commonImg, @NonNull ImageView commonImgDummy, @NonNull ImageView imgAdult, @NonNull ImageView wishImage, @NonNull TextView titleText, @NonNull LinearLayout flagContainer, @NonNull TextView commonBrandNm, @NonNull TextView commonBrandExplain, @NonNull LinearLayout commonNormalPriceContainer, @NonNull TextView commonNormalPrice, @NonNull TextView discountRate, @NonNull TextView discountDiscription, @NonNull TextView commonLevelPrice, @NonNull TextView commonLocalPrice, @NonNull BaseRatingBar commonRatingBar, @NonNull TextView stockText, @NonNull LinearLayout commonListTypeDSpinner, @NonNull Spinner spinnerColor, @NonNull Spinner spinnerType, @NonNull ImageView iconLike, @NonNull ConstraintLayout clCommonCartContainer, @NonNull ConstraintLayout clBtnRestockContainer, @NonNull ConstraintLayout clBtnSoldOutContainer, @NonNull LinearLayout restockReserveContainer, @NonNull ConstraintLayout clMakeReserveContainer, @NonNull ConstraintLayout clRestockContainer, @NonNull ConstraintLayout clReservationContainer, @NonNull ConstraintLayout clJjgBtnContainer, @NonNull ConstraintLayout clPreOrderContainer, @NonNull MakeReserveDimBinding makeReserveDim, @NonNull Group groupRating, @NonNull Group reserveGroup, @NonNull Group soldOutGroup, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.commonContainer = commonContainer;
    this.commonRank = commonRank;
    this.rlContainerCommonImg = rlContainerCommonImg;
    this.commonImg = commonImg;
    this.commonImgDummy = commonImgDummy;
    this.imgAdult = imgAdult;
    this.wishImage = wishImage;
    this.titleText = titleText;
    this.flagContainer = flagContainer;
    this.commonBrandNm = commonBrandNm;
    this.commonBrandExplain = commonBrandExplain;
    this.commonNormalPriceContainer = commonNormalPriceContainer;
    this.commonNormalPrice = commonNormalPrice;
    this.discountRate = discountRate;
    this.discountDiscription = discountDiscription;
    this.commonLevelPrice = commonLevelPrice;
    this.commonLocalPrice = commonLocalPrice;
    this.commonRatingBar = commonRatingBar;
    this.stockText = stockText;
    this.commonListTypeDSpinner = commonListTypeDSpinner;
    this.spinnerColor = spinnerColor;
    this.spinnerType = spinnerType;
    this.iconLike = iconLike;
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
    this.reserveGroup = reserveGroup;
    this.soldOutGroup = soldOutGroup;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Implements ViewBinding by returning the exact view passed to bind, already cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the LayoutParams declared on the layout's root have no container
   * to be resolved against. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies LayoutParams. Attaching, if requested, happens in the explicit addView below.
    View root = inflater.inflate(R.layout.product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. Lookups search only from root downward, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Resolves each required child id from rootView and stops at the first one not found. rootView
   * must be this layout's LinearLayout root, because it is cast to that type only after all
   * lookups succeed.
   */
  @NonNull
  public static ProductListItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // For example, if commonContainer and commonRank are found but rlContainerCommonImg is not,
    // the third check breaks with id equal to R.id.rlContainerCommonImg. No later view is looked
    // up, and the exception names that id.
    missingId: {
      // Each step assigns id before its lookup, so on a break id names the view that just failed,
      // not the last one found.
      id = R.id.commonContainer;
      // findChildViewById returns null when no view with the id exists under rootView. Its generic
      // result is cast to the declared type at this assignment, so a view of the wrong class fails
      // with a ClassCastException instead of a null.
      LinearLayout commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      id = R.id.commonRank;
      TextView commonRank = ViewBindings.findChildViewById(rootView, id);
      if (commonRank == null) {
        break missingId;
      }

      id = R.id.rlContainerCommonImg;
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

      id = R.id.wishImage;
      ImageView wishImage = ViewBindings.findChildViewById(rootView, id);
      if (wishImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.commonRatingBar;
      BaseRatingBar commonRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commonRatingBar == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.commonListTypeDSpinner;
      LinearLayout commonListTypeDSpinner = ViewBindings.findChildViewById(rootView, id);
      if (commonListTypeDSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerColor;
      Spinner spinnerColor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerColor == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.iconLike;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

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

      // This id marks an included layout, so the lookup takes a plain View and hands it to
      // MakeReserveDimBinding.bind to build the nested binding.
      id = R.id.makeReserveDim;
      View makeReserveDim = ViewBindings.findChildViewById(rootView, id);
      if (makeReserveDim == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later view is missing, this nested binding is
      // dropped along with everything else and never reaches a caller.
      MakeReserveDimBinding binding_makeReserveDim = MakeReserveDimBinding.bind(makeReserveDim);

      // Groups are helper views in the hierarchy, so they are found by id and null-checked like
      // any other child.
      id = R.id.groupRating;
      Group groupRating = ViewBindings.findChildViewById(rootView, id);
      if (groupRating == null) {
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

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The argument order must match the
      // constructor's parameter order exactly, since several parameters share a type and a swap
      // would still compile.
      return new ProductListItemBinding((LinearLayout) rootView, commonContainer, commonRank, rlContainerCommonImg, commonImg, commonImgDummy, imgAdult, wishImage, titleText, flagContainer, commonBrandNm, commonBrandExplain, commonNormalPriceContainer, commonNormalPrice, discountRate, discountDiscription, commonLevelPrice, commonLocalPrice, commonRatingBar, stockText, commonListTypeDSpinner, spinnerColor, spinnerType, iconLike, clCommonCartContainer, clBtnRestockContainer, clBtnSoldOutContainer, restockReserveContainer, clMakeReserveContainer, clRestockContainer, clReservationContainer, clJjgBtnContainer, clPreOrderContainer, binding_makeReserveDim, groupRating, reserveGroup, soldOutGroup, bottomDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these ids fails here, at bind time, rather than
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
