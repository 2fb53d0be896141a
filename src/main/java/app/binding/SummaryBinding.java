/*
 * Holds typed, final references to twenty-eight child views of a ConstraintLayout-rooted layout:
 * eight ConstraintLayouts, eighteen TextViews and two plain Views. bind is the only factory, so
 * callers pass in a view tree they already hold rather than inflating one through this class. bind
 * looks up each child by id in a fixed order. It then either returns a binding with every field
 * set or throws a NullPointerException naming the first id it could not find. The instance keeps
 * no other state: the root comes back through getRoot and the children through the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * The ordinal in each field name matches the field's position in bind's lookup order and in
     * the constructor's parameter list. This is what keeps the long positional call at the end of
     * bind lined up.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final ConstraintLayout fifthLayout;

    @NonNull
    public final ConstraintLayout sixthLayout;

    @NonNull
    public final ConstraintLayout seventhLayout;

    @NonNull
    public final ConstraintLayout eighthLayout;

    /**
     * Eighteen TextViews follow, numbered in lookup order; none is optional, so a layout lacking
     * any one of them cannot be bound.
     */
    @NonNull
    public final TextView firstText;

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

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final TextView eleventhText;

    @NonNull
    public final TextView twelfthText;

    @NonNull
    public final TextView thirteenthText;

    @NonNull
    public final TextView fourteenthText;

    @NonNull
    public final TextView fifteenthText;

    @NonNull
    public final TextView sixteenthText;

    @NonNull
    public final TextView seventeenthText;

    @NonNull
    public final TextView eighteenthText;

    /**
     * These two are typed only as View, so callers get no widget-specific methods from them
     * without a cast.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * Private; bind is the only caller and passes each of the twenty-eight children only after its
     * null check, so no field can hold null. The arguments are positional and many share a type,
     * so swapping two in the call would still compile and would bind the wrong views.
     */
    private SummaryBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout firstLayout,
        @NonNull ConstraintLayout secondLayout,
        @NonNull ConstraintLayout thirdLayout,
        @NonNull ConstraintLayout fourthLayout,
        @NonNull ConstraintLayout fifthLayout,
        @NonNull ConstraintLayout sixthLayout,
        @NonNull ConstraintLayout seventhLayout,
        @NonNull ConstraintLayout eighthLayout,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText,
        @NonNull TextView fourthText,
        @NonNull TextView fifthText,
        @NonNull TextView sixthText,
        @NonNull TextView seventhText,
        @NonNull TextView eighthText,
        @NonNull TextView ninthText,
        @NonNull TextView tenthText,
        @NonNull TextView eleventhText,
        @NonNull TextView twelfthText,
        @NonNull TextView thirteenthText,
        @NonNull TextView fourteenthText,
        @NonNull TextView fifteenthText,
        @NonNull TextView sixteenthText,
        @NonNull TextView seventeenthText,
        @NonNull TextView eighteenthText,
        @NonNull View firstView,
        @NonNull View secondView
    ) {
        // Plain field copies with no checks; the non-null guarantee comes entirely from bind.
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.eighthLayout = eighthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.seventeenthText = seventeenthText;
        this.eighteenthText = eighteenthText;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Returns the same view that bind was given and cast, not a new lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Fails on the first absent child, so fixing one missing id in the layout can expose the next
     * one on the following run.
     */
    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        // Each lookup records the id of the first missing view and leaves the block.
        int missingId;
        // Every exit from this block other than the return passes through a break that has just
        // set missingId, so Java sees missingId as assigned after the block.
        missing: {
        // Layouts are checked first, then texts, then the two views. For example, if
        // summaryFirstLayout is present but summaryThirdLayout and summaryFirstText are both
        // absent, the message names the third layout, because it comes earlier in this sequence.
        ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, ResourceIds.summaryFirstLayout);
        // A null here ends the whole bind, and no later lookups run.
        if (firstLayout == null) {
            missingId = ResourceIds.summaryFirstLayout;
            break missing;
        }

        ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, ResourceIds.summarySecondLayout);
        if (secondLayout == null) {
            missingId = ResourceIds.summarySecondLayout;
            break missing;
        }

        ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, ResourceIds.summaryThirdLayout);
        if (thirdLayout == null) {
            missingId = ResourceIds.summaryThirdLayout;
            break missing;
        }

        ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, ResourceIds.summaryFourthLayout);
        if (fourthLayout == null) {
            missingId = ResourceIds.summaryFourthLayout;
            break missing;
        }

        ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, ResourceIds.summaryFifthLayout);
        if (fifthLayout == null) {
            missingId = ResourceIds.summaryFifthLayout;
            break missing;
        }

        ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, ResourceIds.summarySixthLayout);
        if (sixthLayout == null) {
            missingId = ResourceIds.summarySixthLayout;
            break missing;
        }

        ConstraintLayout seventhLayout = ViewBindings.findChildViewById(rootView, ResourceIds.summarySeventhLayout);
        if (seventhLayout == null) {
            missingId = ResourceIds.summarySeventhLayout;
            break missing;
        }

        ConstraintLayout eighthLayout = ViewBindings.findChildViewById(rootView, ResourceIds.summaryEighthLayout);
        if (eighthLayout == null) {
            missingId = ResourceIds.summaryEighthLayout;
            break missing;
        }

        // The texts begin here; a failure among them means all eight layouts were already found.
        TextView firstText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryFirstText);
        if (firstText == null) {
            missingId = ResourceIds.summaryFirstText;
            break missing;
        }

        TextView secondText = ViewBindings.findChildViewById(rootView, ResourceIds.summarySecondText);
        if (secondText == null) {
            missingId = ResourceIds.summarySecondText;
            break missing;
        }

        TextView thirdText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryThirdText);
        if (thirdText == null) {
            missingId = ResourceIds.summaryThirdText;
            break missing;
        }

        TextView fourthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryFourthText);
        if (fourthText == null) {
            missingId = ResourceIds.summaryFourthText;
            break missing;
        }

        TextView fifthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryFifthText);
        if (fifthText == null) {
            missingId = ResourceIds.summaryFifthText;
            break missing;
        }

        TextView sixthText = ViewBindings.findChildViewById(rootView, ResourceIds.summarySixthText);
        if (sixthText == null) {
            missingId = ResourceIds.summarySixthText;
            break missing;
        }

        TextView seventhText = ViewBindings.findChildViewById(rootView, ResourceIds.summarySeventhText);
        if (seventhText == null) {
            missingId = ResourceIds.summarySeventhText;
            break missing;
        }

        TextView eighthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryEighthText);
        if (eighthText == null) {
            missingId = ResourceIds.summaryEighthText;
            break missing;
        }

        TextView ninthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryNinthText);
        if (ninthText == null) {
            missingId = ResourceIds.summaryNinthText;
            break missing;
        }

        TextView tenthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryTenthText);
        if (tenthText == null) {
            missingId = ResourceIds.summaryTenthText;
            break missing;
        }

        TextView eleventhText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryEleventhText);
        if (eleventhText == null) {
            missingId = ResourceIds.summaryEleventhText;
            break missing;
        }

        TextView twelfthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryTwelfthText);
        if (twelfthText == null) {
            missingId = ResourceIds.summaryTwelfthText;
            break missing;
        }

        TextView thirteenthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryThirteenthText);
        if (thirteenthText == null) {
            missingId = ResourceIds.summaryThirteenthText;
            break missing;
        }

        TextView fourteenthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryFourteenthText);
        if (fourteenthText == null) {
            missingId = ResourceIds.summaryFourteenthText;
            break missing;
        }

        TextView fifteenthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryFifteenthText);
        if (fifteenthText == null) {
            missingId = ResourceIds.summaryFifteenthText;
            break missing;
        }

        TextView sixteenthText = ViewBindings.findChildViewById(rootView, ResourceIds.summarySixteenthText);
        if (sixteenthText == null) {
            missingId = ResourceIds.summarySixteenthText;
            break missing;
        }

        TextView seventeenthText = ViewBindings.findChildViewById(rootView, ResourceIds.summarySeventeenthText);
        if (seventeenthText == null) {
            missingId = ResourceIds.summarySeventeenthText;
            break missing;
        }

        TextView eighteenthText = ViewBindings.findChildViewById(rootView, ResourceIds.summaryEighteenthText);
        if (eighteenthText == null) {
            missingId = ResourceIds.summaryEighteenthText;
            break missing;
        }

        // The two plain views are checked last, so their absence is reported only when every
        // layout and text exists.
        View firstView = ViewBindings.findChildViewById(rootView, ResourceIds.summaryFirstView);
        if (firstView == null) {
            missingId = ResourceIds.summaryFirstView;
            break missing;
        }

        // The last lookup; passing it means every required child is present.
        View secondView = ViewBindings.findChildViewById(rootView, ResourceIds.summarySecondView);
        if (secondView == null) {
            missingId = ResourceIds.summarySecondView;
            break missing;
        }

        // The root is cast only after all twenty-eight lookups pass; a root that is not a
        // ConstraintLayout throws ClassCastException here, not the missing-view message.
        return new SummaryBinding((ConstraintLayout) rootView, firstLayout, secondLayout, thirdLayout,
                fourthLayout, fifthLayout, sixthLayout, seventhLayout, eighthLayout, firstText, secondText,
                thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText,
                eleventhText, twelfthText, thirteenthText, fourteenthText, fifteenthText, sixteenthText,
                seventeenthText, eighteenthText, firstView, secondView);
        }
        // Reached only through a break, with missingId holding the first id whose lookup returned
        // null.
        String missingResourceName;
        // getResourceName turns the stored id into its package:type/name form for the message. An
        // id these resources do not know makes it throw Resources.NotFoundException before the
        // NullPointerException is built.
        missingResourceName = rootView.getResources().getResourceName(missingId);
        // The message carries the resource name, not the number, so the missing child can be found
        // in the layout by name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

}
