/*
 * Gives typed, final references to nineteen child views of a ConstraintLayout-rooted row: a
 * ToggleImageView, eight TextViews, five LinearLayouts, two Guidelines, a Space and two plain
 * Views. inflate builds the tree from LayoutIds.toggleRow and passes its root to bind. bind looks
 * up each child by id in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first id not found. Callers then use getRoot for the row and the
 * public fields for its parts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.views.ToggleImageView;

public final class ToggleRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View firstView;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final ToggleImageView toggleImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final View secondView;

    @NonNull
    public final Guideline firstGuideline;

    @NonNull
    public final Guideline secondGuideline;

    /**
     * This is Space from androidx.legacy.widget, not android.widget.Space; the view under this id
     * must be that class for the lookup's result to be assigned here.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final LinearLayout thirdLinearLayout;

    @NonNull
    public final LinearLayout fourthLinearLayout;

    @NonNull
    public final LinearLayout fifthLinearLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    /**
     * Private, and called only from bind after every one of the nineteen lookups has returned
     * non-null. The arguments are positional and several share a type, so the order here must
     * match both the field list and bind's call.
     */
    private ToggleRowBinding(
        @NonNull ConstraintLayout root,
        @NonNull View firstView,
        @NonNull LinearLayout firstLinearLayout,
        @NonNull LinearLayout secondLinearLayout,
        @NonNull ToggleImageView toggleImage,
        @NonNull TextView firstText,
        @NonNull View secondView,
        @NonNull Guideline firstGuideline,
        @NonNull Guideline secondGuideline,
        @NonNull Space space,
        @NonNull LinearLayout thirdLinearLayout,
        @NonNull LinearLayout fourthLinearLayout,
        @NonNull LinearLayout fifthLinearLayout,
        @NonNull TextView secondText,
        @NonNull TextView thirdText,
        @NonNull TextView fourthText,
        @NonNull TextView fifthText,
        @NonNull TextView sixthText,
        @NonNull TextView seventhText,
        @NonNull TextView eighthText
    ) {
        // Plain assignments; the non-null guarantee rests entirely on bind's checks.
        this.root = root;
        this.firstView = firstView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.toggleImage = toggleImage;
        this.firstText = firstText;
        this.secondView = secondView;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.space = space;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Fails on the first absent child, so one run can report only one missing id.
     */
    @NonNull
    public static ToggleRowBinding bind(@NonNull View rootView) {
        // Each lookup records the id of the first missing view and leaves the block.
        int missingId;
        // Apart from the return, the only way out of this block is a break, and each break is
        // preceded by setting missingId, so missingId is assigned wherever the code after the
        // block reads it.
        missing: {
        // The order of lookups decides what is reported: if secondView and the space are both
        // absent, the message names secondView, because it is checked earlier.
        View firstView = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowFirstView);
        if (firstView == null) {
            missingId = ResourceIds.toggleRowFirstView;
            break missing;
        }

        LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowFirstLinearLayout);
        if (firstLinearLayout == null) {
            missingId = ResourceIds.toggleRowFirstLinearLayout;
            break missing;
        }

        LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowSecondLinearLayout);
        if (secondLinearLayout == null) {
            missingId = ResourceIds.toggleRowSecondLinearLayout;
            break missing;
        }

        // The found view is cast to ToggleImageView on assignment, so a view of another class
        // under this id throws ClassCastException here rather than the missing-view message.
        ToggleImageView toggleImage = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowToggleImage);
        if (toggleImage == null) {
            missingId = ResourceIds.toggleRowToggleImage;
            break missing;
        }

        TextView firstText = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowFirstText);
        if (firstText == null) {
            missingId = ResourceIds.toggleRowFirstText;
            break missing;
        }

        View secondView = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowSecondView);
        if (secondView == null) {
            missingId = ResourceIds.toggleRowSecondView;
            break missing;
        }

        // The guidelines and the space are plain lookups like the rest; a missing guideline fails
        // bind just as a missing text does.
        Guideline firstGuideline = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowFirstGuideline);
        if (firstGuideline == null) {
            missingId = ResourceIds.toggleRowFirstGuideline;
            break missing;
        }

        Guideline secondGuideline = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowSecondGuideline);
        if (secondGuideline == null) {
            missingId = ResourceIds.toggleRowSecondGuideline;
            break missing;
        }

        Space space = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowSpace);
        if (space == null) {
            missingId = ResourceIds.toggleRowSpace;
            break missing;
        }

        LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowThirdLinearLayout);
        if (thirdLinearLayout == null) {
            missingId = ResourceIds.toggleRowThirdLinearLayout;
            break missing;
        }

        LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowFourthLinearLayout);
        if (fourthLinearLayout == null) {
            missingId = ResourceIds.toggleRowFourthLinearLayout;
            break missing;
        }

        LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowFifthLinearLayout);
        if (fifthLinearLayout == null) {
            missingId = ResourceIds.toggleRowFifthLinearLayout;
            break missing;
        }

        // The remaining TextViews are checked after all five LinearLayouts, so a failure here
        // means every layout, both guidelines and the space were already found.
        TextView secondText = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowSecondText);
        if (secondText == null) {
            missingId = ResourceIds.toggleRowSecondText;
            break missing;
        }

        TextView thirdText = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowThirdText);
        if (thirdText == null) {
            missingId = ResourceIds.toggleRowThirdText;
            break missing;
        }

        TextView fourthText = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowFourthText);
        if (fourthText == null) {
            missingId = ResourceIds.toggleRowFourthText;
            break missing;
        }

        TextView fifthText = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowFifthText);
        if (fifthText == null) {
            missingId = ResourceIds.toggleRowFifthText;
            break missing;
        }

        TextView sixthText = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowSixthText);
        if (sixthText == null) {
            missingId = ResourceIds.toggleRowSixthText;
            break missing;
        }

        TextView seventhText = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowSeventhText);
        if (seventhText == null) {
            missingId = ResourceIds.toggleRowSeventhText;
            break missing;
        }

        TextView eighthText = ViewBindings.findChildViewById(rootView, ResourceIds.toggleRowEighthText);
        if (eighthText == null) {
            missingId = ResourceIds.toggleRowEighthText;
            break missing;
        }

        // The root cast runs only after all lookups pass; a root that is not a ConstraintLayout
        // throws ClassCastException here instead of the missing-view message.
        return new ToggleRowBinding((ConstraintLayout) rootView, firstView, firstLinearLayout,
                secondLinearLayout, toggleImage, firstText, secondView, firstGuideline, secondGuideline, space,
                thirdLinearLayout, fourthLinearLayout, fifthLinearLayout, secondText, thirdText, fourthText,
                fifthText, sixthText, seventhText, eighthText);
        }
        String missingResourceName;
        // getResourceName gives the id's package:type/name form; an id unknown to these resources
        // throws Resources.NotFoundException instead.
        missingResourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater only borrows parent's layout parameters; the row
        // is added to parent only when attachToParent is true, and bind runs either way.
        View root = inflater.inflate(LayoutIds.toggleRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // When attachToParent is true, addView has already run, so if bind throws, the row stays
        // attached to parent while the exception propagates.
        return bind(root);
    }

}
