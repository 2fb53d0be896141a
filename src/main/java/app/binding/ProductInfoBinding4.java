/*
 * Binds a product layout with a ConstraintLayout root. The required children are a thumbnail, a
 * badge, three RelativeLayout rows and five text views, and four further views are fetched without
 * checks. inflate creates the tree from LayoutIds.productInfo and hands its root to bind. bind
 * checks the ten required children in order and stops at the first absent one. Otherwise it calls
 * the constructor, which makes the four unchecked findViewById calls on the root before storing
 * the rest.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ProductInfoBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView badge;

    /**
     * Not a child: bind sets this to the root itself, so container and getRoot return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RelativeLayout priceRow;

    @NonNull
    public final RelativeLayout discountRow;

    @NonNull
    public final RelativeLayout optionRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView extraText;
    public final ImageView imgBradaRoProductItemThumbnail;
    public final ConstraintLayout layoutBradaRoProductItem;
    public final ConstraintLayout layoutBradaRoProductItemAdult;
    public final TextView textBradaRoProductItemNormalPrice;

    private ProductInfoBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail, @NonNull ImageView badge, @NonNull ConstraintLayout container, @NonNull RelativeLayout priceRow, @NonNull RelativeLayout discountRow, @NonNull RelativeLayout optionRow, @NonNull TextView titleText, @NonNull TextView priceText, @NonNull TextView discountText, @NonNull TextView subText, @NonNull TextView extraText) {
        this.rootView = rootView;
        // These lookups run in the constructor, after bind's checks. findViewById also matches the
        // root itself, while findChildViewById searches only below it. A view of another class
        // fails the assignment with ClassCastException.
        this.imgBradaRoProductItemThumbnail = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgBradaRoProductItemThumbnail);
        this.layoutBradaRoProductItem = rootView.findViewById(com.renlavel.lottedutyfree.R.id.layoutBradaRoProductItem);
        this.layoutBradaRoProductItemAdult = rootView.findViewById(com.renlavel.lottedutyfree.R.id.layoutBradaRoProductItemAdult);
        this.textBradaRoProductItemNormalPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.textBradaRoProductItemNormalPrice);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.container = container;
        this.priceRow = priceRow;
        this.discountRow = discountRow;
        this.optionRow = optionRow;
        this.titleText = titleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.subText = subText;
        this.extraText = extraText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductInfoBinding4 bind(@NonNull View rootView) {
        // The first failing lookup decides the message. For example, with the thumbnail and badge
        // present but priceRow absent, id is productPriceRow when the block is left.
        int id = ResourceIds.productThumbnail;
        // A missing view leaves this block and its ID is reported below.
        missingId: {
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = ResourceIds.productBadge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // Because this cast sits between lookups, a root that is not a ConstraintLayout throws
            // ClassCastException only after the thumbnail and badge are found. A missing thumbnail
            // or badge is reported first.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.productPriceRow;
            RelativeLayout priceRow = ViewBindings.findChildViewById(rootView, id);
            if (priceRow == null) {
                break missingId;
            }

            id = ResourceIds.productDiscountRow;
            RelativeLayout discountRow = ViewBindings.findChildViewById(rootView, id);
            if (discountRow == null) {
                break missingId;
            }

            id = ResourceIds.productOptionRow;
            RelativeLayout optionRow = ViewBindings.findChildViewById(rootView, id);
            if (optionRow == null) {
                break missingId;
            }

            id = ResourceIds.productTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.productPrice;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.productDiscount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = ResourceIds.productSubText;
            TextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }

            id = ResourceIds.productExtraText;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, and both casts give the
            // same object.
            return new ProductInfoBinding4((ConstraintLayout) rootView, thumbnail, badge, container,
                    priceRow, discountRow, optionRow, titleText, priceText, discountText, subText,
                    extraText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductInfoBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that inflate returns the new root rather than parent. A parent, if
        // given, only supplies layout parameters until addView attaches the view.
        View root = inflater.inflate(LayoutIds.productInfo, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }
}
