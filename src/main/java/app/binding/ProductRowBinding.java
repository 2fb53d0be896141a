/*
 * Inflates the product row layout and collects its required child views into a fixed set of public
 * final fields. inflate creates the view tree and hands it to bind, which looks up each id in
 * turn, wraps the included reserve-dim section in a MakeReserveDimBinding, and calls the private
 * constructor with the results. Binding succeeds only as a whole: the first id that cannot be
 * found ends the lookups and raises an exception naming it. The root is exposed through getRoot as
 * a ConstraintLayout.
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
 * Holds the views of R.layout.product row that ProductRowHolder reads.
 */
public final class ProductRowBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, matching the cast bind applies to the view it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commonContainerPrdInfo;

  @NonNull
  public final RelativeLayout rlContainerCommonImg;

  @NonNull
  public final RelativeLayout pickupLayout;

  @NonNull
  public final ImageView commonImg;

  @NonNull
  public final ImageView commonImgDummy;

  @NonNull
  public final ImageView imgAdult;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final LinearLayout flagContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView commonBrandNm;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView commonLevelPrice;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView reviewCountText;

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
   * Nested binding for the included reserve-dim section. It is created inside bind from the view
   * with id R.id.makeReserveDim, so it always belongs to this row's hierarchy.
   */
  @NonNull
  public final MakeReserveDimBinding makeReserveDim;

  /**
   * ConstraintLayout Group helpers whose visibility setting applies to all views they reference,
   * letting one call toggle a whole state's views.
   */
  @NonNull
  public final Group groupRating;

  @NonNull
  public final Group reserveGroup;

  @NonNull
  public final Group soldOutGroup;

  /**
   * Reachable only from bind, which supplies a non-null view for every parameter. Each field is
   * assigned once, so a binding never points at a different view later.
   */
  private ProductRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout commonContainerPrdInfo, @NonNull RelativeLayout rlContainerCommonImg, @NonNull RelativeLayout pickupLayout, @NonNull ImageView commonImg, @NonNull ImageView commonImgDummy, @NonNull ImageView imgAdult, @NonNull ImageView couponIcon, @NonNull LinearLayout flagContainer, @NonNull TextView nameText, @NonNull TextView commonBrandNm, @NonNull TextView descriptionText, @NonNull TextView commonLevelPrice, @NonNull LinearLayout reviewContainer, @NonNull BaseRatingBar ratingBar, @NonNull TextView reviewCountText, @NonNull ConstraintLayout clCommonCartContainer, @NonNull ConstraintLayout clBtnRestockContainer, @NonNull ConstraintLayout clBtnSoldOutContainer, @NonNull LinearLayout restockReserveContainer, @NonNull ConstraintLayout clMakeReserveContainer, @NonNull ConstraintLayout clRestockContainer, @NonNull ConstraintLayout clReservationContainer, @NonNull ConstraintLayout clJjgBtnContainer, @NonNull ConstraintLayout clPreOrderContainer, @NonNull MakeReserveDimBinding makeReserveDim, @NonNull Group groupRating, @NonNull Group reserveGroup, @NonNull Group soldOutGroup) {
    this.rootView = rootView;
    this.commonContainerPrdInfo = commonContainerPrdInfo;
    this.rlContainerCommonImg = rlContainerCommonImg;
    this.pickupLayout = pickupLayout;
    this.commonImg = commonImg;
    this.commonImgDummy = commonImgDummy;
    this.imgAdult = imgAdult;
    this.couponIcon = couponIcon;
    this.flagContainer = flagContainer;
    this.nameText = nameText;
    this.commonBrandNm = commonBrandNm;
    this.descriptionText = descriptionText;
    this.commonLevelPrice = commonLevelPrice;
    this.reviewContainer = reviewContainer;
    this.ratingBar = ratingBar;
    this.reviewCountText = reviewCountText;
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
  }

  /**
   * Returns the same view bind received; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means no container generates LayoutParams for the root, so the layout's
   * root layout attributes are not applied. Prefer the three-argument overload when a parent
   * exists.
   */
  @NonNull
  public static ProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static ProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies LayoutParams, and
    // attaching is a separate addView step.
    View root = inflater.inflate(R.layout.product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the ConstraintLayout root of this layout. The cast is applied after all lookups, so a
   * wrong root type surfaces as a ClassCastException only when every id was found.
   */
  @NonNull
  public static ProductRowBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Worked case: if commonContainerPrdInfo, rlContainerCommonImg and pickupLayout resolve but
    // commonImg does not, the break leaves id as R.id.commonImg, and the message names that view.
    missingId: {
      // id is set before each lookup so that it still names the failing view when the break
      // happens.
      id = R.id.commonContainerPrdInfo;
      // findChildViewById gives null for an id not present under rootView, and each null check
      // turns that into a break. The result is cast to the declared type here, so a type mismatch
      // throws a ClassCastException rather than producing null.
      LinearLayout commonContainerPrdInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonContainerPrdInfo == null) {
        break missingId;
      }

      id = R.id.rlContainerCommonImg;
      RelativeLayout rlContainerCommonImg = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerCommonImg == null) {
        break missingId;
      }

      id = R.id.pickupLayout;
      RelativeLayout pickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupLayout == null) {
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

      id = R.id.couponIcon;
      ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      LinearLayout flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.commonBrandNm;
      TextView commonBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (commonBrandNm == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.commonLevelPrice;
      TextView commonLevelPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonLevelPrice == null) {
        break missingId;
      }

      id = R.id.reviewContainer;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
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

      // Looked up as a plain View because it is the root of an included layout; its contents are
      // reached through MakeReserveDimBinding.bind below.
      id = R.id.makeReserveDim;
      View makeReserveDim = ViewBindings.findChildViewById(rootView, id);
      if (makeReserveDim == null) {
        break missingId;
      }
      // Created before the Group lookups. A later missing Group discards it along with the partial
      // results.
      MakeReserveDimBinding binding_makeReserveDim = MakeReserveDimBinding.bind(makeReserveDim);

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

      // Runs only when no lookup hit a break. Many arguments share a type, so the order must
      // follow the constructor's parameter list exactly; a swap would compile and bind the wrong
      // view to a field.
      return new ProductRowBinding((ConstraintLayout) rootView, commonContainerPrdInfo, rlContainerCommonImg, pickupLayout, commonImg, commonImgDummy, imgAdult, couponIcon, flagContainer, nameText, commonBrandNm, descriptionText, commonLevelPrice, reviewContainer, ratingBar, reviewCountText, clCommonCartContainer, clBtnRestockContainer, clBtnSoldOutContainer, restockReserveContainer, clMakeReserveContainer, clRestockContainer, clReservationContainer, clJjgBtnContainer, clPreOrderContainer, binding_makeReserveDim, groupRating, reserveGroup, soldOutGroup);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time when an id was removed or renamed in the layout, instead of leaving a
    // field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
