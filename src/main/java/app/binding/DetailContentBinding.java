/*
 * Gives typed access to the views of the detail_content layout, so callers need not look each view
 * up again. inflate builds the layout and passes its root to bind. bind looks up every required
 * child by a ResourceIds id, wraps the item_row child in its own ItemRowBinding, and passes all of
 * them to the private constructor. The constructor then looks up a further group of cart views on
 * the same root using R.id. Every reference is final and set once at construction, and getRoot
 * returns the root ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.R;
import app.res.ResourceIds;

public final class DetailContentBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout. bind throws ClassCastException when the
     * layout's root is of another type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView brandText;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Binding over the included row that bind found under ResourceIds.item_row. The row's own
     * views are reached through this binding, not through fields of this class.
     */
    @NonNull
    public final ItemRowBinding header;

    @NonNull
    public final View topDivider;

    @NonNull
    public final Guideline midGuide;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final View sectionDivider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final Guideline lowerGuide;

    @NonNull
    public final TextView salePriceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View bottomDivider;

    /**
     * Views of the cart option row read by CartOptionView and CartRequestManager: local and
     * global price, quantity block, close and change-count buttons, the PCS discount message and
     * its tooltip button, and the necktie promotion views. They are looked up from the root.
     */
    public final TextView tvLocalPrice;
    public final TextView globalPriceText;
    public final IncludedPriceBinding priceBlock;
    public final ConstraintLayout clBtnCloseContainer;
    public final ConstraintLayout clChangeCountBtnContainer;
    public final TextView pcsDiscountTxt;
    public final View wrapPcsDiscountBtn;
    public final ConstraintLayout necktieLayout;
    public final TextView necktiePriceText;
    public final ImageView necktieBadge;

    private DetailContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeImage, @NonNull TextView brandText, @NonNull ConstraintLayout bodyLayout,
                                 @NonNull ConstraintLayout headerLayout, @NonNull ItemRowBinding header, @NonNull View topDivider, @NonNull Guideline midGuide,
                                 @NonNull TextView codeText, @NonNull View sectionDivider, @NonNull ImageView iconImage, @NonNull TextView oldPriceText,
                                 @NonNull TextView discountText, @NonNull Guideline lowerGuide, @NonNull TextView salePriceText, @NonNull TextView ratingText,
                                 @NonNull TextView reviewText, @NonNull TextView descText, @NonNull TextView shippingText, @NonNull TextView nameText,
                                 @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.tvLocalPrice = rootView.findViewById(R.id.tvLocalPrice);
        this.globalPriceText = rootView.findViewById(R.id.globalPriceText);
        // The view found for priceBlock is wrapped at once in its own IncludedPriceBinding, so the
        // price views inside it are reached through priceBlock.
        this.priceBlock = IncludedPriceBinding.bind(rootView.findViewById(R.id.priceBlock));
        this.clBtnCloseContainer = rootView.findViewById(R.id.clBtnCloseContainer);
        this.clChangeCountBtnContainer = rootView.findViewById(R.id.clChangeCountBtnContainer);
        this.pcsDiscountTxt = rootView.findViewById(R.id.pcsDiscountTxt);
        this.wrapPcsDiscountBtn = rootView.findViewById(R.id.wrapPcsDiscountBtn);
        this.necktieLayout = rootView.findViewById(R.id.necktieLayout);
        this.necktiePriceText = rootView.findViewById(R.id.necktiePriceText);
        this.necktieBadge = rootView.findViewById(R.id.necktieBadge);
        this.badgeImage = badgeImage;
        this.brandText = brandText;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.header = header;
        this.topDivider = topDivider;
        this.midGuide = midGuide;
        this.codeText = codeText;
        this.sectionDivider = sectionDivider;
        this.iconImage = iconImage;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.lowerGuide = lowerGuide;
        this.salePriceText = salePriceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.descText = descText;
        this.shippingText = shippingText;
        this.nameText = nameText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is told not to attach, so parent, when given, only supplies layout params for
     * the new root. The root is then added by hand when attachToParent is true, and in that case
     * parent must be non-null or addView throws NullPointerException. The result always goes
     * through bind, so a layout that lacks a required view fails here as well.
     */
    @NonNull
    public static DetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.detail_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries twenty required ids in a fixed order and returns a binding only if all are found.
     * ViewBindings.findChildViewById searches beneath rootView's children. For example, if
     * badge_image is found but brand_text is not, id still holds ResourceIds.brand_text when the
     * block is left. The message then carries the name getResourceName gives for that id, in the
     * package:type/entry form.
     */
    @NonNull
    public static DetailContentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Any break skips the return and lands on the throw below the block. The only normal way
        // out of the block is the return at its end.
        missingId: {
            id = ResourceIds.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds.brand_text;
            TextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            id = ResourceIds.body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.item_row;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The row is bound as soon as it is found, before the later lookups. So its
            // ItemRowBinding is built even when a view further down turns out to be missing.
            ItemRowBinding binding_header = ItemRowBinding.bind(header);

            id = ResourceIds.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = ResourceIds.mid_guide;
            Guideline midGuide = ViewBindings.findChildViewById(rootView, id);
            if (midGuide == null) {
                break missingId;
            }

            id = ResourceIds.code_text;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = ResourceIds.section_divider;
            View sectionDivider = ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider == null) {
                break missingId;
            }

            id = ResourceIds.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.old_price_text;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

            id = ResourceIds.discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = ResourceIds.lower_guide;
            Guideline lowerGuide = ViewBindings.findChildViewById(rootView, id);
            if (lowerGuide == null) {
                break missingId;
            }

            id = ResourceIds.sale_price_text;
            TextView salePriceText = ViewBindings.findChildViewById(rootView, id);
            if (salePriceText == null) {
                break missingId;
            }

            id = ResourceIds.rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = ResourceIds.review_text;
            TextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }

            id = ResourceIds.desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = ResourceIds.shipping_text;
            TextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }

            id = ResourceIds.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // All lookups succeeded. The root is cast only here, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view message.
            return new DetailContentBinding((ConstraintLayout) rootView, badgeImage, brandText,
                    bodyLayout, headerLayout, binding_header, topDivider, midGuide, codeText,
                    sectionDivider, iconImage, oldPriceText, discountText, lowerGuide, salePriceText,
                    ratingText, reviewText, descText, shippingText, nameText, bottomDivider);
        }
        // Reached only through a break. Only the one id that failed is reported, because the views
        // after it in the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
