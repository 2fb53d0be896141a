/*
 * Binds a product card view: a thumbnail, two guidelines, name, brand, price and discount texts,
 * and an overlay view under a ConstraintLayout root. bind checks these eight ids in a fixed order
 * and builds the binding only when every one is found. Otherwise, the resource name of the first
 * missing id goes into a NullPointerException. There is no inflate method, so the card must be
 * inflated elsewhere and its root passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProductCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as ShapeableImageView, so a plain ImageView under product_card_thumbnail fails the
     * assignment in bind with a ClassCastException.
     */
    public final ShapeableImageView thumbnail;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final TextView nameText;

    public final TextView brandText;

    public final TextView priceText;

    public final TextView discountText;

    /**
     * Plain View: bind only requires that some view with product_card_overlay exists, whatever its
     * class.
     */
    public final View overlay;

    private ProductCardBinding(ConstraintLayout rootView, ShapeableImageView thumbnail,
            Guideline guidelineStart, Guideline guidelineEnd, TextView nameText, TextView brandText,
            TextView priceText, TextView discountText, View overlay) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.nameText = nameText;
        this.brandText = brandText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.overlay = overlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Ids are checked in the order the fields are declared, which decides which one the error
     * names when several are missing. For example, when both brand and discount are missing, only
     * product_card_brand is reported.
     */
    public static ProductCardBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.product_card_thumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = ResourceIds.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = ResourceIds.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = ResourceIds.product_card_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.product_card_brand;
            TextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            id = ResourceIds.product_card_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.product_card_discount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = ResourceIds.product_card_overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The cast is the last step, so a wrong root type is only seen after all eight
            // children were found.
            return new ProductCardBinding((ConstraintLayout) rootView, thumbnail, guidelineStart,
                    guidelineEnd, nameText, brandText, priceText, discountText, overlay);
        }
        // getResourceName throws Resources.NotFoundException for an id absent from the app's
        // resources; that exception then replaces the missing-view message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
