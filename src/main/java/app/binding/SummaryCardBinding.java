/*
 * Gives typed access to the views of a card layout inflated from LayoutIds.summaryCard. Both
 * inflate overloads build the tree and pass its root to bind, the only place where children are
 * found and checked. The private constructor just stores what bind found. Lookups use IDs from
 * ResourceIds, except the two button containers, whose IDs come directly from the application's R
 * class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binds the summary card layout: header, body and footer panels plus an image, a title, a divider,
 * four text views and the agree/decline button panels. Every child is required.
 */
public final class SummaryCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerPanel;

    @NonNull
    public final ConstraintLayout bodyPanel;

    @NonNull
    public final ConstraintLayout footerPanel;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView noteText;

    /** The marketing question's agree and decline buttons. */
    @NonNull
    public final ConstraintLayout clTvMarketingConfirmContainer;

    @NonNull
    public final ConstraintLayout clTvMarketingCancelContainer;

    /**
     * Never reached directly: bind makes sure every argument is non-null before calling it.
     */
    private SummaryCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerPanel, @NonNull ConstraintLayout bodyPanel, @NonNull ConstraintLayout footerPanel, @NonNull ImageView image, @NonNull TextView titleText, @NonNull View divider, @NonNull TextView valueText, @NonNull TextView unitText, @NonNull TextView priceText, @NonNull TextView noteText, @NonNull ConstraintLayout clTvMarketingConfirmContainer, @NonNull ConstraintLayout clTvMarketingCancelContainer) {
        this.rootView = rootView;
        this.headerPanel = headerPanel;
        this.bodyPanel = bodyPanel;
        this.footerPanel = footerPanel;
        this.image = image;
        this.titleText = titleText;
        this.divider = divider;
        this.valueText = valueText;
        this.unitText = unitText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.clTvMarketingConfirmContainer = clTvMarketingConfirmContainer;
        this.clTvMarketingCancelContainer = clTvMarketingCancelContainer;
    }

    /**
     * The return type is narrowed from View in ViewBinding to ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Runs twelve lookups in declaration order and throws NullPointerException at the first view not
     * found. The message names that view's resource ID.
     */
    @NonNull
    public static SummaryCardBinding bind(@NonNull View rootView) {
        // The order of the lookups decides which view is named when several are missing. For
        // example, if the header panel and the body panel are both absent, only the header panel's
        // ID appears in the exception.
        int id = ResourceIds.summaryHeaderPanel;
        // A missing view leaves this block and its ID is reported below.
        missingId: {
            // The result is cast to the assigned type, so a child with this ID that is not a
            // ConstraintLayout throws ClassCastException instead of being reported as missing.
            ConstraintLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }

            id = ResourceIds.summaryBodyPanel;
            ConstraintLayout bodyPanel = ViewBindings.findChildViewById(rootView, id);
            if (bodyPanel == null) {
                break missingId;
            }

            id = ResourceIds.summaryFooterPanel;
            ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            id = ResourceIds.summaryImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.summaryTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.summaryDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.summaryValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.summaryUnit;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = ResourceIds.summaryPrice;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.summaryNote;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // These two IDs come from R.id rather than ResourceIds. id is still overwritten in the
            // same way, so a missing container is reported like any other child.
            id = R.id.clTvMarketingConfirmContainer;
            ConstraintLayout clTvMarketingConfirmContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTvMarketingConfirmContainer == null) {
                break missingId;
            }

            id = R.id.clTvMarketingCancelContainer;
            ConstraintLayout clTvMarketingCancelContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTvMarketingCancelContainer == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root class is only detected once all twelve
            // children have been found.
            return new SummaryCardBinding((ConstraintLayout) rootView, headerPanel, bodyPanel,
                    footerPanel, image, titleText, divider, valueText, unitText, priceText, noteText,
                    clTvMarketingConfirmContainer, clTvMarketingCancelContainer);
        }
        // getResourceName resolves the numeric ID to its package:type/entry form. An ID the
        // resources do not know would make it throw Resources.NotFoundException instead of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns the card without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the card root as inflate's return value, and bind needs that root.
        // When attaching is requested, it follows through parent.addView, so parent must then be
        // non-null.
        View root = inflater.inflate(LayoutIds.summaryCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
