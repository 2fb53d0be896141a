/*
 * Binds one inflated layout's views to typed fields. bind takes a ConstraintLayout root, looks up
 * its children by ID in a fixed order and passes them, with the root, to a private constructor
 * that stores them in 60 public final fields. The root itself doubles as contentLayout, and one
 * child is wrapped by ThumbnailCardBinding.bind into a nested binding. The first child that is not
 * found ends binding with a NullPointerException naming that child's resource, so a returned
 * instance has every looked-up view non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;
import com.willy.ratingbar.BaseRatingBar;

import app.res.ResourceIds;

public final class ProductDetailBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set once, from bind's lookup under the ResourceIds
     * constant of the same name. Because bind breaks off on any null, callers need no null checks.
     * contentLayout and sellerBinding are the two exceptions to this lookup rule.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final View separatorTop;

    @NonNull
    public final View separatorBottom;

    @NonNull
    public final ConstraintLayout optionsLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final ConstraintLayout reviewLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout deliveryLayout;

    @NonNull
    public final ConstraintLayout returnLayout;

    @NonNull
    public final ConstraintLayout couponLayout;

    @NonNull
    public final ConstraintLayout pointLayout;

    @NonNull
    public final ConstraintLayout cartLayout;

    @NonNull
    public final TextView brandText;

    /**
     * The only field typed with a custom text view class. The lookup in bind assigns to this type,
     * so the view under this ID must be that class.
     */
    @NonNull
    public final TextViewFromHtml descriptionText;

    @NonNull
    public final View descriptionDivider;

    /**
     * This field is never looked up: it is the root view itself, the same object that rootView and
     * getRoot give.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout mileageLayout;

    @NonNull
    public final ConstraintLayout ratingLayout;

    @NonNull
    public final TextView ratingCountText;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final ConstraintLayout sizeLayout;

    @NonNull
    public final TextView soldOutText;

    @NonNull
    public final BaseRatingBar ratingBar;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final LinearLayout tagLayout;

    /**
     * A ConstraintLayout Group, which is a helper that carries a list of referenced views, and
     * setting its visibility applies to those views. Like the other Group fields, it is found and
     * checked as an ordinary child.
     */
    @NonNull
    public final Group tagGroup;

    /**
     * Guidelines draw nothing and only anchor constraints. Even so, they are required here like
     * visible views, and a missing one fails bind the same way.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final ImageView wishImage;

    @NonNull
    public final ConstraintLayout wishLayout;

    @NonNull
    public final TextView wishCountText;

    @NonNull
    public final TextView optionText;

    /**
     * This field holds a nested binding, not a view. bind finds the child under
     * ResourceIds.sellerBinding and stores only the result of ThumbnailCardBinding.bind on it.
     */
    @NonNull
    public final ThumbnailCardBinding sellerBinding;

    @NonNull
    public final TextView sellerNameText;

    @NonNull
    public final TextView sellerRatingText;

    @NonNull
    public final Group soldOutGroup;

    @NonNull
    public final TextView cartText;

    @NonNull
    public final Group cartGroup;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final View buttonDivider;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final Group bottomGroup;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final AppCompatSpinner optionSpinner;

    @NonNull
    public final Group spinnerGroup;

    @NonNull
    public final View spinnerDivider;

    @NonNull
    public final AppCompatSpinner quantitySpinner;

    @NonNull
    public final Group quantityGroup;

    @NonNull
    public final View quantityDivider;

    @NonNull
    public final TextView stockText;

    private ProductDetailBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull View topDivider, @NonNull TextView priceText,
            @NonNull TextView originalPriceText, @NonNull View separatorTop,
            @NonNull View separatorBottom, @NonNull ConstraintLayout optionsLayout,
            @NonNull ConstraintLayout detailLayout, @NonNull ConstraintLayout reviewLayout,
            @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout deliveryLayout,
            @NonNull ConstraintLayout returnLayout, @NonNull ConstraintLayout couponLayout,
            @NonNull ConstraintLayout pointLayout, @NonNull ConstraintLayout cartLayout,
            @NonNull TextView brandText, @NonNull TextViewFromHtml descriptionText,
            @NonNull View descriptionDivider, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView mainImage, @NonNull ImageView thumbnailImage,
            @NonNull TextView nameText, @NonNull ConstraintLayout mileageLayout,
            @NonNull ConstraintLayout ratingLayout, @NonNull TextView ratingCountText,
            @NonNull TextView reviewCountText, @NonNull ConstraintLayout sizeLayout,
            @NonNull TextView soldOutText, @NonNull BaseRatingBar ratingBar,
            @NonNull TextView shippingText, @NonNull TextView deliveryText,
            @NonNull LinearLayout tagLayout, @NonNull Group tagGroup,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull ImageView badgeImage, @NonNull RelativeLayout badgeLayout,
            @NonNull ImageView wishImage, @NonNull ConstraintLayout wishLayout,
            @NonNull TextView wishCountText, @NonNull TextView optionText,
            @NonNull ThumbnailCardBinding sellerBinding, @NonNull TextView sellerNameText,
            @NonNull TextView sellerRatingText, @NonNull Group soldOutGroup,
            @NonNull TextView cartText, @NonNull Group cartGroup,
            @NonNull ConstraintLayout buttonLayout, @NonNull View buttonDivider,
            @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout bottomBar,
            @NonNull Group bottomGroup, @NonNull TextView quantityText,
            @NonNull AppCompatSpinner optionSpinner, @NonNull Group spinnerGroup,
            @NonNull View spinnerDivider, @NonNull AppCompatSpinner quantitySpinner,
            @NonNull Group quantityGroup, @NonNull View quantityDivider,
            @NonNull TextView stockText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.optionsLayout = optionsLayout;
        this.detailLayout = detailLayout;
        this.reviewLayout = reviewLayout;
        this.infoLayout = infoLayout;
        this.deliveryLayout = deliveryLayout;
        this.returnLayout = returnLayout;
        this.couponLayout = couponLayout;
        this.pointLayout = pointLayout;
        this.cartLayout = cartLayout;
        this.brandText = brandText;
        this.descriptionText = descriptionText;
        this.descriptionDivider = descriptionDivider;
        this.contentLayout = contentLayout;
        this.mainImage = mainImage;
        this.thumbnailImage = thumbnailImage;
        this.nameText = nameText;
        this.mileageLayout = mileageLayout;
        this.ratingLayout = ratingLayout;
        this.ratingCountText = ratingCountText;
        this.reviewCountText = reviewCountText;
        this.sizeLayout = sizeLayout;
        this.soldOutText = soldOutText;
        this.ratingBar = ratingBar;
        this.shippingText = shippingText;
        this.deliveryText = deliveryText;
        this.tagLayout = tagLayout;
        this.tagGroup = tagGroup;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.badgeImage = badgeImage;
        this.badgeLayout = badgeLayout;
        this.wishImage = wishImage;
        this.wishLayout = wishLayout;
        this.wishCountText = wishCountText;
        this.optionText = optionText;
        this.sellerBinding = sellerBinding;
        this.sellerNameText = sellerNameText;
        this.sellerRatingText = sellerRatingText;
        this.soldOutGroup = soldOutGroup;
        this.cartText = cartText;
        this.cartGroup = cartGroup;
        this.buttonLayout = buttonLayout;
        this.buttonDivider = buttonDivider;
        this.bottomLayout = bottomLayout;
        this.bottomBar = bottomBar;
        this.bottomGroup = bottomGroup;
        this.quantityText = quantityText;
        this.optionSpinner = optionSpinner;
        this.spinnerGroup = spinnerGroup;
        this.spinnerDivider = spinnerDivider;
        this.quantitySpinner = quantitySpinner;
        this.quantityGroup = quantityGroup;
        this.quantityDivider = quantityDivider;
        this.stockText = stockText;
    }

    /**
     * Implements ViewBinding. It returns the root typed as ConstraintLayout, the same object held
     * in contentLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works on a view the caller has already inflated. rootView must be a ConstraintLayout holding
     * every required child below it, or the call throws.
     */
    @NonNull
    public static ProductDetailBinding3 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Each failed check breaks out of this block, skipping the constructor call. id keeps the
        // last ID tried, so the message names the first missing child in this order. For example,
        // if brandText and mainImage are both absent, id is ResourceIds.brandText at the break and
        // mainImage is never checked.
        missingId: {
            // id is assigned before each lookup so that, on a break, it already names the view
            // just tried. If the assignment were moved below the null check, the error would
            // report the previous child instead.
            id = ResourceIds.titleText;
            // findChildViewById is generic, so the type comes from the variable it is assigned to.
            // A view of another class under this ID raises ClassCastException at this assignment
            // rather than the missing-view error.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = ResourceIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.originalPriceText;
            TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = ResourceIds.separatorTop;
            View separatorTop = ViewBindings.findChildViewById(rootView, id);
            if (separatorTop == null) {
                break missingId;
            }

            id = ResourceIds.separatorBottom;
            View separatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (separatorBottom == null) {
                break missingId;
            }

            id = ResourceIds.optionsLayout;
            ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = ResourceIds.detailLayout;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = ResourceIds.reviewLayout;
            ConstraintLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewLayout == null) {
                break missingId;
            }

            id = ResourceIds.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ResourceIds.deliveryLayout;
            ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLayout == null) {
                break missingId;
            }

            id = ResourceIds.returnLayout;
            ConstraintLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnLayout == null) {
                break missingId;
            }

            id = ResourceIds.couponLayout;
            ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = ResourceIds.pointLayout;
            ConstraintLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointLayout == null) {
                break missingId;
            }

            id = ResourceIds.cartLayout;
            ConstraintLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
            if (cartLayout == null) {
                break missingId;
            }

            id = ResourceIds.brandText;
            TextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            id = ResourceIds.descriptionText;
            // The assignment fixes the expected class for this ID. A plain TextView under this ID
            // passes the null check but fails the cast here.
            TextViewFromHtml descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResourceIds.descriptionDivider;
            View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
            if (descriptionDivider == null) {
                break missingId;
            }

            // The root view itself serves as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The root was cast just above, so a root that is not a ConstraintLayout has already
            // thrown ClassCastException after the first 18 children were found, and no lookup from
            // here on runs. findChildViewById searches only below the root's children, which means
            // the root could not have been found by an ID lookup.
            id = ResourceIds.mainImage;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = ResourceIds.thumbnailImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = ResourceIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.mileageLayout;
            ConstraintLayout mileageLayout = ViewBindings.findChildViewById(rootView, id);
            if (mileageLayout == null) {
                break missingId;
            }

            id = ResourceIds.ratingLayout;
            ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = ResourceIds.ratingCountText;
            TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
            if (ratingCountText == null) {
                break missingId;
            }

            id = ResourceIds.reviewCountText;
            TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
            if (reviewCountText == null) {
                break missingId;
            }

            id = ResourceIds.sizeLayout;
            ConstraintLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sizeLayout == null) {
                break missingId;
            }

            id = ResourceIds.soldOutText;
            TextView soldOutText = ViewBindings.findChildViewById(rootView, id);
            if (soldOutText == null) {
                break missingId;
            }

            // Typed as a rating bar view class from an imported library. As with the text views, a
            // view of another class under this ID fails at this assignment.
            id = ResourceIds.ratingBar;
            BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = ResourceIds.shippingText;
            TextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }

            id = ResourceIds.deliveryText;
            TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryText == null) {
                break missingId;
            }

            id = ResourceIds.tagLayout;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            // Groups and the two guidelines below are children of the root like any visible view,
            // so they are found and null-checked the same way.
            id = ResourceIds.tagGroup;
            Group tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }

            id = ResourceIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ResourceIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ResourceIds.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds.badgeLayout;
            RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = ResourceIds.wishImage;
            ImageView wishImage = ViewBindings.findChildViewById(rootView, id);
            if (wishImage == null) {
                break missingId;
            }

            id = ResourceIds.wishLayout;
            ConstraintLayout wishLayout = ViewBindings.findChildViewById(rootView, id);
            if (wishLayout == null) {
                break missingId;
            }

            id = ResourceIds.wishCountText;
            TextView wishCountText = ViewBindings.findChildViewById(rootView, id);
            if (wishCountText == null) {
                break missingId;
            }

            id = ResourceIds.optionText;
            TextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }

            // The seller child is looked up as a plain View because the field stores a binding
            // made from it, not the view.
            id = ResourceIds.sellerBinding;
            View sellerView = ViewBindings.findChildViewById(rootView, id);
            if (sellerView == null) {
                break missingId;
            }
            // Runs as soon as the view is found, before sellerNameText and the later children are
            // checked. Whatever this call does with the view therefore happens before any later
            // missing child can be reported.
            ThumbnailCardBinding sellerBinding = ThumbnailCardBinding.bind(sellerView);

            id = ResourceIds.sellerNameText;
            TextView sellerNameText = ViewBindings.findChildViewById(rootView, id);
            if (sellerNameText == null) {
                break missingId;
            }

            id = ResourceIds.sellerRatingText;
            TextView sellerRatingText = ViewBindings.findChildViewById(rootView, id);
            if (sellerRatingText == null) {
                break missingId;
            }

            id = ResourceIds.soldOutGroup;
            Group soldOutGroup = ViewBindings.findChildViewById(rootView, id);
            if (soldOutGroup == null) {
                break missingId;
            }

            id = ResourceIds.cartText;
            TextView cartText = ViewBindings.findChildViewById(rootView, id);
            if (cartText == null) {
                break missingId;
            }

            id = ResourceIds.cartGroup;
            Group cartGroup = ViewBindings.findChildViewById(rootView, id);
            if (cartGroup == null) {
                break missingId;
            }

            id = ResourceIds.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = ResourceIds.buttonDivider;
            View buttonDivider = ViewBindings.findChildViewById(rootView, id);
            if (buttonDivider == null) {
                break missingId;
            }

            id = ResourceIds.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ResourceIds.bottomBar;
            RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = ResourceIds.bottomGroup;
            Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomGroup == null) {
                break missingId;
            }

            id = ResourceIds.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            // optionSpinner and quantitySpinner share a type and sit close together in the
            // constructor call, so their order there must match the parameter list. Swapping them
            // would still compile but would bind each field to the other spinner.
            id = ResourceIds.optionSpinner;
            AppCompatSpinner optionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (optionSpinner == null) {
                break missingId;
            }

            id = ResourceIds.spinnerGroup;
            Group spinnerGroup = ViewBindings.findChildViewById(rootView, id);
            if (spinnerGroup == null) {
                break missingId;
            }

            id = ResourceIds.spinnerDivider;
            View spinnerDivider = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDivider == null) {
                break missingId;
            }

            id = ResourceIds.quantitySpinner;
            AppCompatSpinner quantitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (quantitySpinner == null) {
                break missingId;
            }

            id = ResourceIds.quantityGroup;
            Group quantityGroup = ViewBindings.findChildViewById(rootView, id);
            if (quantityGroup == null) {
                break missingId;
            }

            id = ResourceIds.quantityDivider;
            View quantityDivider = ViewBindings.findChildViewById(rootView, id);
            if (quantityDivider == null) {
                break missingId;
            }

            // Last in both this lookup order and the constructor's parameters. A missing stockText
            // is reported only when every earlier child was found.
            id = ResourceIds.stockText;
            TextView stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The root is cast again and passed as
            // rootView, and it also reaches the constructor as contentLayout. Many neighbouring
            // parameters share a type, so the argument order must follow the constructor exactly,
            // because a swap would compile unnoticed.
            return new ProductDetailBinding3((ConstraintLayout) rootView, titleText, topDivider, priceText,
                    originalPriceText, separatorTop, separatorBottom, optionsLayout, detailLayout,
                    reviewLayout, infoLayout, deliveryLayout, returnLayout, couponLayout, pointLayout,
                    cartLayout, brandText, descriptionText, descriptionDivider,
                    contentLayout, mainImage, thumbnailImage, nameText, mileageLayout, ratingLayout,
                    ratingCountText, reviewCountText, sizeLayout, soldOutText, ratingBar, shippingText,
                    deliveryText, tagLayout, tagGroup, startGuideline, endGuideline, badgeImage,
                    badgeLayout, wishImage, wishLayout, wishCountText, optionText,
                    sellerBinding, sellerNameText, sellerRatingText, soldOutGroup, cartText, cartGroup,
                    buttonLayout, buttonDivider, bottomLayout, bottomBar, bottomGroup, quantityText,
                    optionSpinner, spinnerGroup, spinnerDivider, quantitySpinner, quantityGroup,
                    quantityDivider, stockText);
        }
        // Runs only after a break. getResourceName turns the numeric id into the full resource
        // name in package:type/entry form, so the message shows a readable ID instead of a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
