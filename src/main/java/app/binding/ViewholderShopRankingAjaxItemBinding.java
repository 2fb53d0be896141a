/*
 * Binds a list-item layout whose ConstraintLayout root holds fourteen required children. Eight are
 * TextViews, four are ImageViews, one is a nested ConstraintLayout, and one is a plain View. The
 * inflate overloads build the tree and pass it to bind, which resolves every child by id in
 * alphabetical id order, commonImg through titleText. The first child that is not found ends the
 * lookups with a NullPointerException carrying its resource name. Otherwise the private
 * constructor stores all fifteen references, and the object adds no further state or behaviour
 * beyond returning the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.viewholder_shop_ranking_ajax_item.
 */
public final class ViewholderShopRankingAjaxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * commonImg, commonImgDummy, imgAdult and thumbnail are the four ImageView children; each must
   * have that class in the layout or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView commonImg;

  @NonNull
  public final ImageView commonImgDummy;

  /**
   * The price, count, discount, subtitle and title fields are all TextViews, so text can be set on
   * them without a cast.
   */
  @NonNull
  public final TextView commonLocalPrice;

  @NonNull
  public final TextView commonNormalPrice;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView discountDiscription;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final ImageView imgAdult;

  @NonNull
  public final TextView priceText;

  /**
   * The only nested ConstraintLayout among the children, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout sectionOne;

  /**
   * Looked up as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View soldOutGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the alphabetical order of the lookups in bind. Several neighbours share a
   * type, such as commonImg and commonImgDummy, so a swapped argument would compile and silently
   * bind the wrong view.
   */
  private ViewholderShopRankingAjaxItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commonImg, @NonNull ImageView commonImgDummy, @NonNull TextView commonLocalPrice, @NonNull TextView commonNormalPrice, @NonNull TextView countText, @NonNull TextView discountDiscription, @NonNull TextView discountRate, @NonNull ImageView imgAdult, @NonNull TextView priceText, @NonNull ConstraintLayout sectionOne, @NonNull View soldOutGroup, @NonNull TextView subtitleText, @NonNull ImageView thumbnail, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commonImg = commonImg;
    this.commonImgDummy = commonImgDummy;
    this.commonLocalPrice = commonLocalPrice;
    this.commonNormalPrice = commonNormalPrice;
    this.countText = countText;
    this.discountDiscription = discountDiscription;
    this.discountRate = discountRate;
    this.imgAdult = imgAdult;
    this.priceText = priceText;
    this.sectionOne = sectionOne;
    this.soldOutGroup = soldOutGroup;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderShopRankingAjaxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderShopRankingAjaxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root is added to parent at most once, by the explicit
    // branch below.
    View root = inflater.inflate(R.layout.viewholder_shop_ranking_ajax_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderShopRankingAjaxItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commonImg;
      // The lookups start here and run strictly in sequence. A missing commonImg is reported even
      // if later children are missing too.
      ImageView commonImg = ViewBindings.findChildViewById(rootView, id);
      if (commonImg == null) {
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

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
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

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      // The lookup result is assigned to a ConstraintLayout, so a view of another class with this
      // id throws ClassCastException at this line.
      ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.soldOutGroup;
      // No type check beyond View here, unlike the ImageView and TextView lookups around it.
      View soldOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroup == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titleText;
      // Fourteenth and last lookup. Passing this null check is the only way to reach the
      // constructor.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast is separate from the child checks. A root that is not a ConstraintLayout
      // throws ClassCastException after all fourteen children were found.
      return new ViewholderShopRankingAjaxItemBinding((ConstraintLayout) rootView, commonImg, commonImgDummy, commonLocalPrice, commonNormalPrice, countText, discountDiscription, discountRate, imgAdult, priceText, sectionOne, soldOutGroup, subtitleText, thumbnail, titleText);
    }
    // Example: if every child exists except discountRate, the seventh check breaks out, id holds
    // R.id.discountRate here, and the seven later ids starting with imgAdult are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
