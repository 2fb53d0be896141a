/*
 * Gives typed access to a ConstraintLayout-rooted product layout in two ways. bind makes eighteen
 * checked lookups in a fixed order and throws an error naming the first missing id. The private
 * constructor then fetches thirteen more views with plain findViewById and stores whatever it
 * returns. The checked views are marked @NonNull; the thirteen extra fields carry no such mark and
 * hold null when the layout has no view with that id. inflate builds the tree from ResourceIds2.a7
 * and passes its root to bind.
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

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.common.views.FlagView;
import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;
import android.widget.FrameLayout;

/**
 * Implements ViewBinding, so getRoot exposes the root, while the public fields give typed access
 * to the children.
 */
public final class ProductInfoBinding5 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The same object as the root. bind passes the root in for both rootView and this field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final Group groupView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FlagView flagView;

    @NonNull
    public final TextViewFromHtml htmlText;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout centerLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView saleText;

    @NonNull
    public final TextView priceText;
    /**
     * These thirteen fields are filled by findViewById in the constructor, not by bind's checked
     * lookups. Each one is null when the root has no view with that id, so callers must check
     * before using them.
     */
    public final TextView brandName;
    public final ImageView commonImg;
    public final ImageView commonImgDummy;
    public final TextView commonLocalPrice;
    public final TextView commonNormalPrice;
    public final TextView discountDiscription;
    public final TextView discountRate;
    public final LinearLayout flagContainer;
    public final ImageView imgAdult;
    public final FrameLayout imgContainer;
    public final ImageView imgPlaceholder;
    public final TextView productName;
    public final TextView salePrice;

    /**
     * Takes only the nineteen views that bind verified, the root included. It looks up the other
     * thirteen itself, so building an instance costs thirteen more tree searches on top of bind's.
     */
    private ProductInfoBinding5(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView arrowImage, @NonNull RelativeLayout bannerLayout,
            @NonNull ImageView badgeImage, @NonNull TextView countText, @NonNull TextView discountText,
            @NonNull TextView originalPriceText, @NonNull Group groupView, @NonNull TextView labelText,
            @NonNull ImageView logoImage, @NonNull FlagView flagView, @NonNull TextViewFromHtml htmlText,
            @NonNull LinearLayout optionLayout, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout centerLayout,
            @NonNull RelativeLayout rightLayout, @NonNull TextView titleView, @NonNull TextView saleText,
            @NonNull TextView priceText) {
        this.rootView = rootView;
        // findViewById checks rootView itself and then all its descendants, and returns null when
        // nothing matches. A match of another class throws ClassCastException here, inside the
        // constructor, after bind's checks have already passed. The ids come from the R.id class,
        // not from ResourceIds.
        this.brandName = rootView.findViewById(com.renlavel.lottedutyfree.R.id.brandName);
        this.commonImg = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonImg);
        this.commonImgDummy = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonImgDummy);
        this.commonLocalPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonLocalPrice);
        this.commonNormalPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonNormalPrice);
        this.discountDiscription = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountDiscription);
        this.discountRate = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountRate);
        this.flagContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.flagContainer);
        this.imgAdult = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgAdult);
        this.imgContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgContainer);
        this.imgPlaceholder = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgPlaceholder);
        this.productName = rootView.findViewById(com.renlavel.lottedutyfree.R.id.productName);
        this.salePrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.salePrice);
        // From here on, the fields take the views bind has already verified.
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.bannerLayout = bannerLayout;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.discountText = discountText;
        this.originalPriceText = originalPriceText;
        this.groupView = groupView;
        this.labelText = labelText;
        this.logoImage = logoImage;
        this.flagView = flagView;
        this.htmlText = htmlText;
        this.optionLayout = optionLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
        this.saleText = saleText;
        this.priceText = priceText;
    }

    /**
     * Returns the root typed as ConstraintLayout, the same object held in contentLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only if the previous one succeeded, so the constructor is reached only when
     * all eighteen children exist. The first null result skips the rest and falls through to the
     * error.
     */
    @NonNull
    public static ProductInfoBinding5 bind(@NonNull View rootView) {
        // id is updated before every lookup so that, after a null result, it still names the
        // failed one.
        int id = ResourceIds.Q7;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ResourceIds.R7;
            TextViewFromHtml htmlText = ViewBindings.findChildViewById(rootView, id);
            if (htmlText != null) {
                // The root serves as contentLayout and is cast here, after the first two lookups
                // succeed. A root of another type fails with ClassCastException instead of the
                // missing-view error.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = ResourceIds.U7;
                ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
                if (logoImage != null) {
                    id = ResourceIds.V7;
                    ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
                    if (arrowImage != null) {
                        id = ResourceIds.X7;
                        TextView priceText = ViewBindings.findChildViewById(rootView, id);
                        if (priceText != null) {
                            id = ResourceIds.a8;
                            TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
                            if (originalPriceText != null) {
                                id = ResourceIds.b8;
                                TextView discountText = ViewBindings.findChildViewById(rootView, id);
                                if (discountText != null) {
                                    id = ResourceIds.v9;
                                    TextView saleText = ViewBindings.findChildViewById(rootView, id);
                                    if (saleText != null) {
                                        id = ResourceIds.w9;
                                        TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                        if (labelText != null) {
                                            id = ResourceIds.Hb;
                                            LinearLayout optionLayout = ViewBindings.findChildViewById(rootView,
                                                    id);
                                            if (optionLayout != null) {
                                                id = ResourceIds.Ib;
                                                FlagView flagView = ViewBindings.findChildViewById(rootView, id);
                                                if (flagView != null) {
                                                    id = ResourceIds.Bd;
                                                    RelativeLayout bannerLayout = ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (bannerLayout != null) {
                                                        id = ResourceIds.Pd;
                                                        ImageView badgeImage = ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (badgeImage != null) {
                                                            id = ResourceIds.No;
                                                            RelativeLayout leftLayout = ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            if (leftLayout != null) {
                                                                id = ResourceIds.Ro;
                                                                RelativeLayout centerLayout = ViewBindings.findChildViewById(
                                                                        rootView, id);
                                                                if (centerLayout != null) {
                                                                    id = ResourceIds.Rq;
                                                                    RelativeLayout rightLayout = ViewBindings.findChildViewById(
                                                                            rootView, id);
                                                                    if (rightLayout != null) {
                                                                        id = ResourceIds.Sq;
                                                                        Group groupView = ViewBindings.findChildViewById(
                                                                                rootView, id);
                                                                        if (groupView != null) {
                                                                            id = ResourceIds.Uq;
                                                                            TextView countText = ViewBindings.findChildViewById(
                                                                                    rootView, id);
                                                                            if (countText != null) {
                                                                                // contentLayout fills both the rootView and
                                                                                // contentLayout parameters. The arguments follow the
                                                                                // constructor's order, which differs from the lookup
                                                                                // order above.
                                                                                return new ProductInfoBinding5(
                                                                                        contentLayout, contentLayout,
                                                                                        arrowImage, bannerLayout, badgeImage,
                                                                                        countText, discountText,
                                                                                        originalPriceText, groupView, labelText,
                                                                                        logoImage, flagView, htmlText, optionLayout,
                                                                                        leftLayout, centerLayout, rightLayout,
                                                                                        titleView, saleText, priceText);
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
                }
            }
        }
        // If titleView and htmlText are found but logoImage is not, id is ResourceIds.U7 on
        // arrival, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductInfoBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates ResourceIds2.a7 without attaching so that parent provides layout parameters. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.a7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
