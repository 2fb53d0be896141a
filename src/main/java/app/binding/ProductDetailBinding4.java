/*
 * Wraps an already-inflated product detail view tree and exposes each required child as a typed
 * public final field, so callers reach views without repeated id lookups. The static bind method
 * is the only way to get an instance. It looks up each child by its id from ResourceIds in a fixed
 * sequence, stops at the first one that is absent, and reports that id in a NullPointerException.
 * On success it passes every found view, the root itself and a nested ThumbnailCardBinding to the
 * private constructor, which only stores them, and getRoot hands the root ConstraintLayout back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;
import com.willy.ratingbar.BaseRatingBar;

import app.res.ResourceIds;

/**
 * Instances hold references only and never modify the views; all fields are final, so each keeps
 * pointing at the view found during bind for as long as the instance lives.
 */
public final class ProductDetailBinding4 implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; it is private and reached through
     * getRoot, and it is the very same object stored in ratingLayout.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Each field filled by a child lookup is non-null once bind returns, because any null lookup
     * ends bind with an exception before the constructor runs.
     */
    public final TextView titleView;
    public final View dividerTop;
    public final TextView subtitleView;
    public final TextView captionView;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final ConstraintLayout topPanel;
    public final ConstraintLayout bottomPanel;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout badgeLayout;
    public final ConstraintLayout iconLayout;
    public final TextView priceView;
    /**
     * Declared as TextViewFromHtml rather than TextView, so the view under descriptionView in the
     * layout must be of that class (or a subclass) for bind to succeed.
     */
    public final TextViewFromHtml descriptionView;
    /**
     * Plain View type: bind only requires that something exists under this id, whatever its class.
     */
    public final View overlayView;
    /**
     * Not filled by a child lookup: bind stores the root view here, so ratingLayout and getRoot()
     * are one object and a change through either (visibility, padding, listeners) affects the
     * whole layout, not a sub-panel.
     */
    public final ConstraintLayout ratingLayout;
    public final ImageView thumbnailImage;
    public final ImageView logoImage;
    public final TextView nameView;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout reviewLayout;
    public final TextView reviewCountView;
    public final TextView shippingView;
    public final ConstraintLayout couponLayout;
    public final TextView discountView;
    public final BaseRatingBar ratingBar;
    public final TextView reviewTextView;
    public final TextView stockView;
    public final LinearLayout buttonRow;
    /**
     * Group is a ConstraintLayout helper that is itself a View subclass, so it is found by the
     * same id search and is required like any widget; a layout that drops the helper fails bind
     * even if the views it references are present.
     */
    public final Group optionGroup;
    /**
     * Guidelines only position other views, yet they are required too; removing one from the
     * layout makes bind throw.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ImageView playIcon;
    public final RelativeLayout bannerLayout;
    public final ImageView closeIcon;
    public final ConstraintLayout wishLayout;
    public final ImageView shareIcon;
    public final TextView shareLabel;
    public final TextView salePriceView;
    /**
     * Holds a nested binding built in bind from the child with id thumbnailCard, not that child
     * View itself.
     */
    public final ThumbnailCardBinding thumbnailCard;
    public final TextView labelView;
    public final TextView infoView;
    public final Group extraGroup;
    public final TextView noticeView;
    public final Group couponGroup;
    public final ConstraintLayout quantityLayout;
    public final View bottomDivider;
    public final RelativeLayout promoLayout;
    public final RelativeLayout deliveryLayout;
    public final Group deliveryGroup;
    public final TextView deliveryView;
    public final AppCompatSpinner sizeSpinner;
    public final Group sizeGroup;
    public final View sizeDivider;
    public final AppCompatSpinner colorSpinner;
    public final Group colorGroup;
    public final View colorDivider;
    public final TextView totalView;
    public final TextView quantityView;

    /**
     * Only bind calls this. Many parameters share a type (several TextView, ConstraintLayout,
     * Group and View parameters), so an argument placed in the wrong position still compiles and
     * silently ties a field to the wrong view; the argument list in bind must follow this exact
     * order.
     */
    private ProductDetailBinding4(ConstraintLayout root, TextView titleView, View dividerTop, TextView subtitleView, TextView captionView, View dividerMiddle, View dividerBottom, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout, ConstraintLayout leftPanel, ConstraintLayout rightPanel, ConstraintLayout topPanel, ConstraintLayout bottomPanel, ConstraintLayout cardLayout, ConstraintLayout actionLayout, ConstraintLayout badgeLayout, ConstraintLayout iconLayout, TextView priceView, TextViewFromHtml descriptionView, View overlayView, ConstraintLayout ratingLayout, ImageView thumbnailImage, ImageView logoImage, TextView nameView, ConstraintLayout detailLayout, ConstraintLayout reviewLayout, TextView reviewCountView, TextView shippingView, ConstraintLayout couponLayout, TextView discountView, BaseRatingBar ratingBar, TextView reviewTextView, TextView stockView, LinearLayout buttonRow, Group optionGroup, Guideline startGuideline, Guideline endGuideline, ImageView playIcon, RelativeLayout bannerLayout, ImageView closeIcon, ConstraintLayout wishLayout, ImageView shareIcon, TextView shareLabel, TextView salePriceView, ThumbnailCardBinding thumbnailCard, TextView labelView, TextView infoView, Group extraGroup, TextView noticeView, Group couponGroup, ConstraintLayout quantityLayout, View bottomDivider, RelativeLayout promoLayout, RelativeLayout deliveryLayout, Group deliveryGroup, TextView deliveryView, AppCompatSpinner sizeSpinner, Group sizeGroup, View sizeDivider, AppCompatSpinner colorSpinner, Group colorGroup, View colorDivider, TextView totalView, TextView quantityView) {
        // root becomes rootLayout; the same object also arrives separately as the ratingLayout
        // argument.
        this.rootLayout = root;
        this.titleView = titleView;
        this.dividerTop = dividerTop;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.cardLayout = cardLayout;
        this.actionLayout = actionLayout;
        this.badgeLayout = badgeLayout;
        this.iconLayout = iconLayout;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
        this.overlayView = overlayView;
        this.ratingLayout = ratingLayout;
        this.thumbnailImage = thumbnailImage;
        this.logoImage = logoImage;
        this.nameView = nameView;
        this.detailLayout = detailLayout;
        this.reviewLayout = reviewLayout;
        this.reviewCountView = reviewCountView;
        this.shippingView = shippingView;
        this.couponLayout = couponLayout;
        this.discountView = discountView;
        this.ratingBar = ratingBar;
        this.reviewTextView = reviewTextView;
        this.stockView = stockView;
        this.buttonRow = buttonRow;
        this.optionGroup = optionGroup;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.playIcon = playIcon;
        this.bannerLayout = bannerLayout;
        this.closeIcon = closeIcon;
        this.wishLayout = wishLayout;
        this.shareIcon = shareIcon;
        this.shareLabel = shareLabel;
        this.salePriceView = salePriceView;
        this.thumbnailCard = thumbnailCard;
        this.labelView = labelView;
        this.infoView = infoView;
        this.extraGroup = extraGroup;
        this.noticeView = noticeView;
        this.couponGroup = couponGroup;
        this.quantityLayout = quantityLayout;
        this.bottomDivider = bottomDivider;
        this.promoLayout = promoLayout;
        this.deliveryLayout = deliveryLayout;
        this.deliveryGroup = deliveryGroup;
        this.deliveryView = deliveryView;
        this.sizeSpinner = sizeSpinner;
        this.sizeGroup = sizeGroup;
        this.sizeDivider = sizeDivider;
        this.colorSpinner = colorSpinner;
        this.colorGroup = colorGroup;
        this.colorDivider = colorDivider;
        this.totalView = totalView;
        this.quantityView = quantityView;
    }

    /**
     * Satisfies ViewBinding by returning the exact view passed to bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Precondition: rootView is the root of the expected layout and is a ConstraintLayout. Each
     * required child is fetched with ViewBindings.findChildViewById, which yields null when no
     * view with that id is found; the first null ends the search and the method throws instead of
     * returning a partial binding. Lookups run in a fixed sequence, so only the first absent id is
     * reported even when several are missing, and later ids are never checked in that call.
     */
    public static ProductDetailBinding4 bind(View rootView) {
        // Declared outside the labeled block so its last assigned value survives the break; before
        // every lookup it is set to that lookup's id, so at the throw it always names the view
        // that was not found.
        int id;
        // A labeled block used as a forward jump: any break missingId skips the remaining lookups
        // and the return, landing on the error code after the block. If every lookup succeeds, the
        // return inside the block exits before the throw is reached.
        missingId: {
            id = ResourceIds.titleView;
            // findChildViewById is generic, so the assignment to a TextView variable inserts a
            // cast; a view of an unrelated class under this id ends bind with ClassCastException
            // rather than with the missing-view message.
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.dividerTop;
            // Only presence is checked for the divider views, since any View class fits the
            // declared type.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = ResourceIds.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.captionView;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = ResourceIds.dividerMiddle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = ResourceIds.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = ResourceIds.headerLayout;
            // Panels are searched from rootView, not from their parent panels, so moving a view
            // between containers in the layout does not affect bind as long as its id is still
            // found under the root; if two descendants share an id, the lookup returns just one of
            // them.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.leftPanel;
            ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = ResourceIds.rightPanel;
            ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = ResourceIds.topPanel;
            ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = ResourceIds.bottomPanel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = ResourceIds.cardLayout;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = ResourceIds.actionLayout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ResourceIds.badgeLayout;
            ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = ResourceIds.iconLayout;
            ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = ResourceIds.priceView;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ResourceIds.descriptionView;
            TextViewFromHtml descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = ResourceIds.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            // The root view itself is also exposed as ratingLayout
            ConstraintLayout ratingLayout = (ConstraintLayout) rootView;

            // Lookups resume after the root cast. If rootView is not a ConstraintLayout, that cast
            // has already thrown ClassCastException, so a wrong root type is reported after any
            // missing id above but ahead of any missing id from here on.
            id = ResourceIds.thumbnailImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = ResourceIds.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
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

            id = ResourceIds.reviewCountView;
            TextView reviewCountView = ViewBindings.findChildViewById(rootView, id);
            if (reviewCountView == null) {
                break missingId;
            }

            id = ResourceIds.shippingView;
            TextView shippingView = ViewBindings.findChildViewById(rootView, id);
            if (shippingView == null) {
                break missingId;
            }

            id = ResourceIds.couponLayout;
            ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = ResourceIds.discountView;
            TextView discountView = ViewBindings.findChildViewById(rootView, id);
            if (discountView == null) {
                break missingId;
            }

            id = ResourceIds.ratingBar;
            BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = ResourceIds.reviewTextView;
            TextView reviewTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewTextView == null) {
                break missingId;
            }

            id = ResourceIds.stockView;
            TextView stockView = ViewBindings.findChildViewById(rootView, id);
            if (stockView == null) {
                break missingId;
            }

            id = ResourceIds.buttonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = ResourceIds.optionGroup;
            Group optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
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

            id = ResourceIds.playIcon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = ResourceIds.bannerLayout;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = ResourceIds.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ResourceIds.wishLayout;
            ConstraintLayout wishLayout = ViewBindings.findChildViewById(rootView, id);
            if (wishLayout == null) {
                break missingId;
            }

            id = ResourceIds.shareIcon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = ResourceIds.shareLabel;
            TextView shareLabel = ViewBindings.findChildViewById(rootView, id);
            if (shareLabel == null) {
                break missingId;
            }

            id = ResourceIds.salePriceView;
            TextView salePriceView = ViewBindings.findChildViewById(rootView, id);
            if (salePriceView == null) {
                break missingId;
            }

            id = ResourceIds.thumbnailCard;
            // Looked up as a plain View because it is the root of a nested layout rather than a
            // single widget; only its presence is checked here.
            View thumbnailCard = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailCard == null) {
                break missingId;
            }
            // Binds the nested card against its own root, so its children are searched inside the
            // card only. Any exception from ThumbnailCardBinding.bind leaves this method as is,
            // bypassing the missingId message, and it surfaces before labelView and the later ids
            // are checked.
            ThumbnailCardBinding binding_thumbnailCard = ThumbnailCardBinding.bind(thumbnailCard);

            id = ResourceIds.labelView;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = ResourceIds.infoView;
            TextView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = ResourceIds.extraGroup;
            Group extraGroup = ViewBindings.findChildViewById(rootView, id);
            if (extraGroup == null) {
                break missingId;
            }

            id = ResourceIds.noticeView;
            TextView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }

            id = ResourceIds.couponGroup;
            Group couponGroup = ViewBindings.findChildViewById(rootView, id);
            if (couponGroup == null) {
                break missingId;
            }

            id = ResourceIds.quantityLayout;
            ConstraintLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
            if (quantityLayout == null) {
                break missingId;
            }

            id = ResourceIds.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = ResourceIds.promoLayout;
            RelativeLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoLayout == null) {
                break missingId;
            }

            id = ResourceIds.deliveryLayout;
            RelativeLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLayout == null) {
                break missingId;
            }

            id = ResourceIds.deliveryGroup;
            Group deliveryGroup = ViewBindings.findChildViewById(rootView, id);
            if (deliveryGroup == null) {
                break missingId;
            }

            id = ResourceIds.deliveryView;
            TextView deliveryView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryView == null) {
                break missingId;
            }

            id = ResourceIds.sizeSpinner;
            // bind attaches no adapter or listener to either spinner; it only stores the
            // reference.
            AppCompatSpinner sizeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sizeSpinner == null) {
                break missingId;
            }

            id = ResourceIds.sizeGroup;
            Group sizeGroup = ViewBindings.findChildViewById(rootView, id);
            if (sizeGroup == null) {
                break missingId;
            }

            id = ResourceIds.sizeDivider;
            View sizeDivider = ViewBindings.findChildViewById(rootView, id);
            if (sizeDivider == null) {
                break missingId;
            }

            id = ResourceIds.colorSpinner;
            AppCompatSpinner colorSpinner = ViewBindings.findChildViewById(rootView, id);
            if (colorSpinner == null) {
                break missingId;
            }

            id = ResourceIds.colorGroup;
            Group colorGroup = ViewBindings.findChildViewById(rootView, id);
            if (colorGroup == null) {
                break missingId;
            }

            id = ResourceIds.colorDivider;
            View colorDivider = ViewBindings.findChildViewById(rootView, id);
            if (colorDivider == null) {
                break missingId;
            }

            id = ResourceIds.totalView;
            TextView totalView = ViewBindings.findChildViewById(rootView, id);
            if (totalView == null) {
                break missingId;
            }

            id = ResourceIds.quantityView;
            TextView quantityView = ViewBindings.findChildViewById(rootView, id);
            if (quantityView == null) {
                break missingId;
            }

            // Casts rootView again for the root field while ratingLayout holds the earlier cast of
            // the same object, so both refer to one view. The argument order mirrors the
            // constructor's parameter list exactly.
            return new ProductDetailBinding4((ConstraintLayout) rootView, titleView, dividerTop,
                    subtitleView, captionView, dividerMiddle, dividerBottom, headerLayout,
                    bodyLayout, footerLayout, leftPanel, rightPanel, topPanel, bottomPanel,
                    cardLayout, actionLayout, badgeLayout, iconLayout, priceView, descriptionView,
                    overlayView, ratingLayout, thumbnailImage, logoImage, nameView, detailLayout,
                    reviewLayout, reviewCountView, shippingView, couponLayout, discountView,
                    ratingBar, reviewTextView, stockView, buttonRow, optionGroup, startGuideline,
                    endGuideline, playIcon, bannerLayout, closeIcon, wishLayout, shareIcon,
                    shareLabel, salePriceView, binding_thumbnailCard, labelView, infoView, extraGroup,
                    noticeView, couponGroup, quantityLayout, bottomDivider, promoLayout,
                    deliveryLayout, deliveryGroup, deliveryView, sizeSpinner, sizeGroup,
                    sizeDivider, colorSpinner, colorGroup, colorDivider, totalView, quantityView);
        }
        // Reached only via a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so a missing dividerTop yields a message ending in the
        // dividerTop entry name rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives a binding with absent
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
