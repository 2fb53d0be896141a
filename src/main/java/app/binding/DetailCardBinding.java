/*
 * Turns an inflated card layout into one object whose public fields hold its views, so callers
 * reach each view without looking it up again. inflate builds the view tree from the card layout
 * and may add it to a parent, then passes the tree to bind. bind finds every required child by its
 * resource id and stops with a NullPointerException naming the first id it cannot find. It casts
 * the bound view itself to ConstraintLayout and stores it twice, as the root and as rootPanel.
 * Instances hold no state beyond these view references, which are fixed when the object is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * ViewBinding-style accessor for a card layout.
 */
public final class DetailCardBinding implements ViewBinding {

    // Root view is a ConstraintLayout
    private final ConstraintLayout root;

    /**
     * Every public view field is set once, from a view that bind has already checked is present,
     * so callers can use the fields without null checks for as long as the instance lives.
     */
    public final ConstraintLayout contentPanel;

    public final ImageView coverImage;

    public final View coverShade;

    public final TextView nameText;

    public final TextView dateText;

    public final ImageView badgeImage;

    public final ConstraintLayout infoPanel;

    public final ConstraintLayout actionPanel;

    public final FrameLayout adContainer;

    public final TextView priceText;

    public final CardView ratingCard;

    public final Guideline splitGuide;

    /**
     * The four section panels share one type, so if the constructor arguments are swapped or
     * reordered the code still compiles but binds the wrong panel; they are matched to their ids
     * only by position.
     */
    public final ConstraintLayout sectionOne;
    public final ConstraintLayout sectionTwo;
    public final ConstraintLayout sectionThree;
    public final ConstraintLayout sectionFour;

    // Same view as the root
    public final ConstraintLayout rootPanel;

    public final View dividerLine;

    public final TextView labelText;

    public final TextView captionText;

    public final ImageView iconImage3;

    public final ImageView arrowImage;

    public final LinearLayout buttonRow;

    public final ConstraintLayout footerPanel;

    public final TextView statusText;

    public final ViewPager2 imagePager;

    // Private constructor (ViewBinding convention)
    private DetailCardBinding(
            @NonNull ConstraintLayout root,
            ConstraintLayout contentPanel,
            ImageView coverImage,
            View coverShade,
            TextView nameText,
            TextView dateText,
            ImageView badgeImage,
            ConstraintLayout infoPanel,
            ConstraintLayout actionPanel,
            FrameLayout adContainer,
            TextView priceText,
            CardView ratingCard,
            Guideline splitGuide,
            ConstraintLayout sectionOne,
            ConstraintLayout sectionTwo,
            ConstraintLayout sectionThree,
            ConstraintLayout sectionFour,
            ConstraintLayout rootPanel,
            View dividerLine,
            TextView labelText,
            TextView captionText,
            ImageView iconImage3,
            ImageView arrowImage,
            LinearLayout buttonRow,
            ConstraintLayout footerPanel,
            TextView statusText,
            ViewPager2 imagePager
    ) {
        // Pure assignment in parameter order; the constructor does no checks of its own and relies
        // on bind having rejected missing views before calling it.
        this.root = root;
        this.contentPanel = contentPanel;
        this.coverImage = coverImage;
        this.coverShade = coverShade;
        this.nameText = nameText;
        this.dateText = dateText;
        this.badgeImage = badgeImage;
        this.infoPanel = infoPanel;
        this.actionPanel = actionPanel;
        this.adContainer = adContainer;
        this.priceText = priceText;
        this.ratingCard = ratingCard;
        this.splitGuide = splitGuide;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.rootPanel = rootPanel;
        this.dividerLine = dividerLine;
        this.labelText = labelText;
        this.captionText = captionText;
        this.iconImage3 = iconImage3;
        this.arrowImage = arrowImage;
        this.buttonRow = buttonRow;
        this.footerPanel = footerPanel;
        this.statusText = statusText;
        this.imagePager = imagePager;
    }

    /**
     * Returns the same object as rootPanel, which is the view that was passed to bind, cast to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Return the root ConstraintLayout as the root of the ViewBinding
        return root;
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the layout's own root rather
     * than the parent, while the parent still supplies layout params; adding the view afterwards
     * keeps bind working on the card root in both cases. parent is used for both steps, so it must
     * be non-null even when attachToParent is false.
     */
    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflate the card layout
        View view = inflater.inflate(ResourceIds2.detailCard, parent, false);

        // Optionally attach the inflated view to the parent
        if(attachToParent){
            // addView appends the card as the parent's last child and uses the layout params built
            // from the parent during inflation.
            parent.addView(view);
        }

        // Bind the view into the ViewBinding wrapper
        return bind(view);
    }

    /**
     * Looks up each required child in a fixed order and throws on the first one missing, so the
     * exception names only that first id even when several are absent. The view must be a
     * ConstraintLayout, or the root cast throws ClassCastException after all the lookups have
     * succeeded.
     */
    @NonNull
    public static DetailCardBinding bind(@NonNull View view) {
        // findChildViewById searches the children of the given view and their descendants, not the
        // view itself, and its result is cast to the declared type on assignment, so a view found
        // under this id with another type throws ClassCastException instead of returning null.
        ConstraintLayout contentPanel = ViewBindings.findChildViewById(view, ResourceIds.cardContentPanel);
        if(contentPanel == null) throw missingId(view, ResourceIds.cardContentPanel);

        // This lookup uses the leadingView constant, which WebPageBinding also resolves, there as
        // a TextView; here the view found must be an ImageView.
        ImageView coverImage = ViewBindings.findChildViewById(view, ResourceIds.leadingView);

        if(coverImage == null) throw missingId(view, ResourceIds.leadingView);

        View coverShade = ViewBindings.findChildViewById(view, ResourceIds.cardCoverShade);
        if(coverShade == null) throw missingId(view, ResourceIds.cardCoverShade);

        TextView nameText = ViewBindings.findChildViewById(view, ResourceIds.cardNameText);
        if(nameText == null) throw missingId(view, ResourceIds.cardNameText);

        TextView dateText = ViewBindings.findChildViewById(view, ResourceIds.cardDateText);
        if(dateText == null) throw missingId(view, ResourceIds.cardDateText);

        ImageView badgeImage = ViewBindings.findChildViewById(view, ResourceIds.cardBadgeImage);
        if(badgeImage == null) throw missingId(view, ResourceIds.cardBadgeImage);

        ConstraintLayout infoPanel = ViewBindings.findChildViewById(view, ResourceIds.cardInfoPanel);
        if(infoPanel == null) throw missingId(view, ResourceIds.cardInfoPanel);

        ConstraintLayout actionPanel = ViewBindings.findChildViewById(view, ResourceIds.cardActionPanel);
        if(actionPanel == null) throw missingId(view, ResourceIds.cardActionPanel);

        FrameLayout adContainer = ViewBindings.findChildViewById(view, ResourceIds.cardAdContainer);
        if(adContainer == null) throw missingId(view, ResourceIds.cardAdContainer);

        TextView priceText = ViewBindings.findChildViewById(view, ResourceIds.cardPriceText);
        if(priceText == null) throw missingId(view, ResourceIds.cardPriceText);

        CardView ratingCard = ViewBindings.findChildViewById(view, ResourceIds.cardRatingCard);
        if(ratingCard == null) throw missingId(view, ResourceIds.cardRatingCard);

        // A Guideline is a View, so it is found like any other child even though it draws nothing.
        Guideline splitGuide = ViewBindings.findChildViewById(view, ResourceIds.cardSplitGuide);
        if(splitGuide == null) throw missingId(view, ResourceIds.cardSplitGuide);

        ConstraintLayout sectionOne = ViewBindings.findChildViewById(view, ResourceIds.cardSectionOne);
        if(sectionOne == null) throw missingId(view, ResourceIds.cardSectionOne);

        ConstraintLayout sectionTwo = ViewBindings.findChildViewById(view, ResourceIds.cardSectionTwo);
        if(sectionTwo == null) throw missingId(view, ResourceIds.cardSectionTwo);

        ConstraintLayout sectionThree = ViewBindings.findChildViewById(view, ResourceIds.cardSectionThree);
        if(sectionThree == null) throw missingId(view, ResourceIds.cardSectionThree);

        ConstraintLayout sectionFour = ViewBindings.findChildViewById(view, ResourceIds.cardSectionFour);
        if(sectionFour == null) throw missingId(view, ResourceIds.cardSectionFour);

        // The bound view itself is both the root and rootPanel
        ConstraintLayout root = (ConstraintLayout) view;

        // The lookups from here on run only after every check above has passed, and each still
        // throws on its own missing id.
        View dividerLine = ViewBindings.findChildViewById(view, ResourceIds.cardDividerLine);
        if(dividerLine == null) throw missingId(view, ResourceIds.cardDividerLine);

        TextView labelText = ViewBindings.findChildViewById(view, ResourceIds.cardLabelText);
        if(labelText == null) throw missingId(view, ResourceIds.cardLabelText);

        TextView captionText = ViewBindings.findChildViewById(view, ResourceIds.cardCaptionText);
        if(captionText == null) throw missingId(view, ResourceIds.cardCaptionText);

        ImageView iconImage3 = ViewBindings.findChildViewById(view, ResourceIds.cardIconImage);
        if(iconImage3 == null) throw missingId(view, ResourceIds.cardIconImage);

        ImageView arrowImage = ViewBindings.findChildViewById(view, ResourceIds.cardArrowImage);
        if(arrowImage == null) throw missingId(view, ResourceIds.cardArrowImage);

        LinearLayout buttonRow = ViewBindings.findChildViewById(view, ResourceIds.cardButtonRow);
        if(buttonRow == null) throw missingId(view, ResourceIds.cardButtonRow);

        ConstraintLayout footerPanel = ViewBindings.findChildViewById(view, ResourceIds.cardFooterPanel);
        if(footerPanel == null) throw missingId(view, ResourceIds.cardFooterPanel);

        TextView statusText = ViewBindings.findChildViewById(view, ResourceIds.cardStatusText);
        if(statusText == null) throw missingId(view, ResourceIds.cardStatusText);

        ViewPager2 imagePager = ViewBindings.findChildViewById(view, ResourceIds.cardImagePager);
        if(imagePager == null) throw missingId(view, ResourceIds.cardImagePager);

        // Build and return the ViewBinding instance
        return new DetailCardBinding(
                root,
                contentPanel,
                coverImage,
                coverShade,
                nameText,
                dateText,
                badgeImage,
                infoPanel,
                actionPanel,
                adContainer,
                priceText,
                ratingCard,
                splitGuide,
                sectionOne,
                sectionTwo,
                sectionThree,
                sectionFour,
                root,
                dividerLine,
                labelText,
                captionText,
                iconImage3,
                arrowImage,
                buttonRow,
                footerPanel,
                statusText,
                imagePager
        );
    }

    /**
     * Builds the exception but does not throw it, so each caller writes throw missingId(...) and
     * the compiler sees that branch end.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName turns the id into its package:type/entry name for the message; it throws
        // Resources.NotFoundException instead if the id is not known to the view's resources.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
