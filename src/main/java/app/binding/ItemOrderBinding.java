/*
 * Gives typed access to an order item layout: a RecyclerView, eight text views, three dividers,
 * two ConstraintLayout Group helpers, two guidelines, a button container and a nested include
 * bound through IncludedItemBinding. bind checks nineteen IDs in declaration order and throws
 * NullPointerException with the resource name of the first one absent. The included view is found
 * like the others, then handed to IncludedItemBinding.bind, and the result is kept as a field.
 * inflate creates the layout from ResourceIds2.itemOrder, attaches it on request and goes through
 * the same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * Holds one final reference per required view plus the nested binding; the set is fixed once bind
 * returns.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subheaderText;

  /**
   * The three dividers are typed as plain View, so any view class under those IDs passes the
   * lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView originalPriceText;

  /**
   * Group is a ConstraintLayout helper that references other views by ID, and visibility set on it
   * applies to those views; bind finds it as an ordinary child.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group actionGroup;

  /**
   * These use the same ResourceIds.guidelineStart and guidelineEnd constants as ItemAvatarBinding.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Binding for the included sub-layout, built by IncludedItemBinding.bind from the include's root
   * view.
   */
  @NonNull
  public final IncludedItemBinding includedBinding;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemList,
      @NonNull TextView headerText, @NonNull TextView subheaderText, @NonNull View dividerTop,
      @NonNull View dividerMiddle, @NonNull View dividerBottom, @NonNull TextView priceText,
      @NonNull TextView discountText, @NonNull TextView totalText, @NonNull TextView quantityText,
      @NonNull TextView footnoteText, @NonNull TextView originalPriceText, @NonNull Group detailGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull Group actionGroup, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull LinearLayout buttonContainer,
      @NonNull IncludedItemBinding includedBinding) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.headerText = headerText;
    this.subheaderText = subheaderText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.quantityText = quantityText;
    this.footnoteText = footnoteText;
    this.originalPriceText = originalPriceText;
    this.detailGroup = detailGroup;
    this.contentLayout = contentLayout;
    this.actionGroup = actionGroup;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.buttonContainer = buttonContainer;
    this.includedBinding = includedBinding;
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    int id;
    // Every null result breaks to the error path; reaching the return means all nineteen lookups
    // and the nested bind succeeded.
    missingId: {
      id = ResourceIds.orderItemList;
      // The root is not cast before the lookups; a root that is not a ViewGroup makes this first
      // lookup return null, and the error names the list's ID.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.orderHeaderText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.orderSubheaderText;
      TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      id = ResourceIds.orderDividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.orderDividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = ResourceIds.orderDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.orderPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.orderDiscountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ResourceIds.orderTotalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.orderQuantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = ResourceIds.orderFootnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = ResourceIds.orderOriginalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = ResourceIds.orderDetailGroup;
      // The lookup checks only that a Group exists under this ID, not which views it references.
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = ResourceIds.orderContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.orderActionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = ResourceIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ResourceIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ResourceIds.orderButtonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ResourceIds.orderIncludedItem;
      // The include is looked up by its own ID as a plain View; only that view's presence is
      // checked here.
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // Its children are checked inside IncludedItemBinding.bind, so an exception from there
      // propagates out of this call and does not go through the missingId path below.
      IncludedItemBinding includedBinding = IncludedItemBinding.bind(includedItem);

      // The root is cast to ConstraintLayout only now, after every lookup has passed.
      return new ItemOrderBinding((ConstraintLayout) rootView, itemList, headerText, subheaderText,
          dividerTop, dividerMiddle, dividerBottom, priceText, discountText, totalText, quantityText,
          footnoteText, originalPriceText, detailGroup, contentLayout, actionGroup, guidelineStart,
          guidelineEnd, buttonContainer, includedBinding);
    }
    // getResourceName converts the numeric ID into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view failure in this method surfaces as NullPointerException with that name
    // appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so that the returned view is the item root, not parent; parent is still
    // used for the layout parameters.
    View root = inflater.inflate(ResourceIds2.itemOrder, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a view that fails validation has already been added to
    // parent.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that bind cast from its argument.
    return rootView;
  }
}
