/*
 * Checks and holds the views of a product-info layout. bind first casts the root to
 * ConstraintLayout as content, then finds fifteen required children by id in a fixed nested order,
 * throwing with the first missing id's name. After bind's checks pass, the constructor also fills
 * six more fields with findViewById; these are left null when absent. inflate builds the tree from
 * the layout resource and passes it to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;

/**
 * Typed, non-null references to the views of the new_brand_product_info tree (product_info's
 * views under the ConstraintLayout root bind() casts), with the root also
 * exposed as content. Several fields take their view from an id with a different name, as listed
 * in bind.
 */
public final class ProductInfoBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself under a second name, set from the same cast as rootView.
     */
    @NonNull
    public final ConstraintLayout content;

    /**
     * Typed as plain View, so any view class at the id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextViewFromHtml descriptionHtml;

    /**
     * Read from ResourceIds.labelOne. Each label field then reads the next label id along:
     * labelOne from labelTwo, up to labelFour from labelFive.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * sectionLayout comes from the badgeLayout id, iconOne from badgeIcon, iconTwo from
     * secondaryIcon and bottomLayout from sectionLayoutTwo.
     */
    @NonNull
    public final RelativeLayout sectionLayout;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final View bottomDivider;
    public final TextView commonLocalPrice;
    public final TextView commonNormalPrice;
    public final TextView discountRate;
    public final TextView discountDiscription;
    public final ImageView ivNewBrndPrd;
    public final ImageView imgAdult;

    /**
     * Private; only bind calls it, after all fifteen required children are found.
     */
    private ProductInfoBinding3(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull View divider, @NonNull TextView titleText,
            @NonNull TextViewFromHtml descriptionHtml, @NonNull TextView priceText,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull RelativeLayout sectionLayout,
            @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
            @NonNull RelativeLayout bottomLayout, @NonNull View bottomDivider) {
        this.rootView = rootView;
        // These run on every construction. A missing id leaves the field null instead of throwing.
        this.commonLocalPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonLocalPrice);
        this.commonNormalPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonNormalPrice);
        this.discountRate = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountRate);
        this.discountDiscription = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountDiscription);
        this.ivNewBrndPrd = rootView.findViewById(com.renlavel.lottedutyfree.R.id.ivNewBrndPrd);
        this.imgAdult = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgAdult);
        this.content = content;
        this.divider = divider;
        this.titleText = titleText;
        this.descriptionHtml = descriptionHtml;
        this.priceText = priceText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.sectionLayout = sectionLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductInfoBinding3 bind(@NonNull View rootView) {
        int id;
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child is present.
        ConstraintLayout content = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so an early exit from the nest still knows which id
        // failed.
        id = ResourceIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.descriptionHtml;
                TextViewFromHtml descriptionHtml = ViewBindings.findChildViewById(rootView, id);
                if (descriptionHtml != null) {
                    id = ResourceIds.labelOne;
                    // Example: if the view for ResourceIds.labelOne is absent, id equals labelOne
                    // and the message names that entry, not priceText.
                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                    if (priceText != null) {
                        id = ResourceIds.labelTwo;
                        TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                        if (labelOne != null) {
                            id = ResourceIds.labelThree;
                            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                            if (labelTwo != null) {
                                id = ResourceIds.labelFour;
                                TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                if (labelThree != null) {
                                    id = ResourceIds.labelFive;
                                    // labelFour reads the labelFive id, which closes the shift
                                    // that began with priceText.
                                    TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                    if (labelFour != null) {
                                        id = ResourceIds.startGuideline;
                                        Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                                        if (startGuideline != null) {
                                            id = ResourceIds.endGuideline;
                                            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                                            if (endGuideline != null) {
                                                id = ResourceIds.badgeLayout;
                                                // The badge-named ids feed the section and icon
                                                // fields, so changing the layout's badge views
                                                // changes what these fields hold.
                                                RelativeLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionLayout != null) {
                                                    id = ResourceIds.badgeIcon;
                                                    ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
                                                    if (iconOne != null) {
                                                        id = ResourceIds.secondaryIcon;
                                                        ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
                                                        if (iconTwo != null) {
                                                            id = ResourceIds.sectionLayoutTwo;
                                                            RelativeLayout bottomLayout = ViewBindings .findChildViewById(rootView, id);
                                                            if (bottomLayout != null) {
                                                                id = ResourceIds.bottomDivider;
                                                                View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                if (bottomDivider != null) {
                                                                    // The root reaches the constructor twice: cast again
                                                                    // here as rootView, and already cast as content.
                                                                    return new ProductInfoBinding3((ConstraintLayout) rootView, content, divider, titleText, descriptionHtml, priceText, labelOne, labelTwo, labelThree, labelFour, startGuideline, endGuideline, sectionLayout, iconOne, iconTwo, bottomLayout, bottomDivider);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the
        // "package:type/entry" name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductInfoBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes straight from the app's R class rather than ResourceIds2.
        // attachToRoot is false so the inflated root, not parent, is returned.
        View root = inflater.inflate(com.renlavel.lottedutyfree.R.layout.new_brand_product_info, parent, false);
        if (attachToParent) {
            // The view is added to parent before bind runs, so it stays attached even if bind
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
