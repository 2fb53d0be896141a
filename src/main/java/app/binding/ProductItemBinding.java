/*
 * Binds a product item layout to typed references for its root and fourteen child views. inflate
 * builds the layout without attaching, adds it to the given parent on request and passes the root
 * to bind. bind resolves each view by id, in the order the fields are declared, and returns a
 * binding only when all are present; otherwise it throws, naming the first absent id. The fields
 * are final and set once, so a binding always reflects the view tree it was created from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.product_item that its holders read; bind requires each of them.
 */
public final class ProductItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonBrandName;

  @NonNull
  public final ImageView commonImg;

  @NonNull
  public final ImageView commonImgDummy;

  @NonNull
  public final TextView commonLocalPrice;

  @NonNull
  public final TextView commonNormalPrice;

  @NonNull
  public final TextView commonPrice;

  @NonNull
  public final TextView commonProductName;

  @NonNull
  public final TextView discountDiscription;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final ImageView imgAdult;

  /**
   * Declared as FrameLayout, so a layout that changes this container's type breaks bind with a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final TextView rankNumber;

  /**
   * A ConstraintLayout Group holds no content itself; setting its visibility applies that
   * visibility to every view it references.
   */
  @NonNull
  public final Group soldOutGroup;

  /**
   * Private; bind is the only caller and supplies a found view for every parameter, in this exact
   * order.
   */
  private ProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonBrandName,
      @NonNull ImageView commonImg,
      @NonNull ImageView commonImgDummy,
      @NonNull TextView commonLocalPrice,
      @NonNull TextView commonNormalPrice,
      @NonNull TextView commonPrice,
      @NonNull TextView commonProductName,
      @NonNull TextView discountDiscription,
      @NonNull TextView discountRate,
      @NonNull ImageView imgAdult,
      @NonNull FrameLayout imgContainer,
      @NonNull ImageView imgPlaceholder,
      @NonNull TextView rankNumber,
      @NonNull Group soldOutGroup) {
    this.rootView = rootView;
    this.commonBrandName = commonBrandName;
    this.commonImg = commonImg;
    this.commonImgDummy = commonImgDummy;
    this.commonLocalPrice = commonLocalPrice;
    this.commonNormalPrice = commonNormalPrice;
    this.commonPrice = commonPrice;
    this.commonProductName = commonProductName;
    this.discountDiscription = discountDiscription;
    this.discountRate = discountRate;
    this.imgAdult = imgAdult;
    this.imgContainer = imgContainer;
    this.imgPlaceholder = imgPlaceholder;
    this.rankNumber = rankNumber;
    this.soldOutGroup = soldOutGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false, since attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag stays false so inflate returns the layout root, which bind and its root cast
    // rely on; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it is the id of the failing view whenever the
    // block is left by a break.
    int id;
    // Labeled block used as a forward jump: the return inside it is reached only if no break
    // fires, and every break lands at the error path after the block.
    missingId: {
      id = R.id.commonBrandName;
      TextView commonBrandName = ViewBindings.findChildViewById(rootView, id);
      if (commonBrandName == null) {
        break missingId;
      }

      id = R.id.commonImg;
      // The view type is inferred from the variable, so a non-ImageView at this id throws
      // ClassCastException here, before the null check.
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

      id = R.id.commonPrice;
      TextView commonPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonPrice == null) {
        break missingId;
      }

      id = R.id.commonProductName;
      TextView commonProductName = ViewBindings.findChildViewById(rootView, id);
      if (commonProductName == null) {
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

      id = R.id.imgContainer;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.imgPlaceholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.rankNumber;
      TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.soldOutGroup;
      Group soldOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroup == null) {
        break missingId;
      }

      // If only rankNumber is missing, the thirteen earlier lookups succeed, the break fires
      // before this line and no binding is built.
      return new ProductItemBinding((ConstraintLayout) rootView, commonBrandName, commonImg, commonImgDummy, commonLocalPrice, commonNormalPrice, commonPrice, commonProductName, discountDiscription, discountRate, imgAdult, imgContainer, imgPlaceholder, rankNumber, soldOutGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports an absent view as a NullPointerException; a view of the wrong type has already
    // failed earlier as a ClassCastException at its assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
