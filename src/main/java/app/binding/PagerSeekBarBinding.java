/*
 * Binds a layout with a ConstraintLayout root that holds a seek bar, a ViewPager2, three
 * guidelines, a divider, a Group and two nested sections, each of which gets its own binding.
 * inflate builds the view tree and passes its root to bind. bind finds each required child in a
 * fixed order and fails on the first one that is absent, and it can also be called on a tree
 * inflated elsewhere. The constructor also binds conerTitleContainer through a plain findViewById
 * on the root, outside the required-view checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.main.maincommon.view.SmoothSeekBar;

public final class PagerSeekBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root for both. The layout's top
     * view is therefore reachable through this public field as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A nested binding created from the controlBar child. Its own fields give access to that
     * section's views.
     */
    @NonNull
    public final HeaderBinding controlBar;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final GuidedTextBinding headerBar;

    @NonNull
    public final View divider;

    @NonNull
    public final Group seekGroup;

    @NonNull
    public final SmoothSeekBar seekBar;

    @NonNull
    public final ViewPager2 pager;
    public final LinearCompatBinding conerTitleContainer;

    private PagerSeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull HeaderBinding controlBar, @NonNull Guideline leftGuideline, @NonNull Guideline centerGuideline, @NonNull Guideline rightGuideline, @NonNull GuidedTextBinding headerBar, @NonNull View divider, @NonNull Group seekGroup, @NonNull SmoothSeekBar seekBar, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        // This runs while the object is being constructed. The lookup result goes straight into
        // LinearCompatBinding.bind, without the missing-view check that bind applies to the other
        // children.
        this.conerTitleContainer = LinearCompatBinding.bind(rootView.findViewById(com.renlavel.lottedutyfree.R.id.conerTitleContainer));
        this.contentLayout = contentLayout;
        this.controlBar = controlBar;
        this.leftGuideline = leftGuideline;
        this.centerGuideline = centerGuideline;
        this.rightGuideline = rightGuideline;
        this.headerBar = headerBar;
        this.divider = divider;
        this.seekGroup = seekGroup;
        this.seekBar = seekBar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerSeekBarBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any child is checked.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id = ResourceIds.pagerControlBar;
        // A missing view leaves this block and its ID is reported below.
        missingId: {
            View controlBar = ViewBindings.findChildViewById(rootView, id);
            if (controlBar == null) {
                break missingId;
            }
            // The nested section is bound as soon as its view is found. Any exception from
            // HeaderBinding.bind therefore surfaces before the guidelines and later children are
            // looked up.
            HeaderBinding _controlBar = HeaderBinding.bind(controlBar);

            // TextRecyclerBinding and TitledListBinding look up the same firstGuideline and
            // secondGuideline constants.
            id = ResourceIds.firstGuideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = ResourceIds.secondGuideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = ResourceIds.thirdGuideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = ResourceIds.pagerHeaderBar;
            View headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }
            GuidedTextBinding _headerBar = GuidedTextBinding.bind(headerBar);

            id = ResourceIds.pagerDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.pagerSeekGroup;
            Group seekGroup = ViewBindings.findChildViewById(rootView, id);
            if (seekGroup == null) {
                break missingId;
            }

            id = ResourceIds.pagerSeekBar;
            SmoothSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = ResourceIds.pagerViewPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The two nested bindings are passed in
            // place of their raw views.
            return new PagerSeekBarBinding(contentLayout, contentLayout, _controlBar, leftGuideline,
                    centerGuideline, rightGuideline, _headerBar, divider, seekGroup, seekBar, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PagerSeekBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent set to false still lets parent supply layout parameters.
        // It also makes inflate return the new layout root instead of parent, and the root is what
        // bind must receive.
        View root = inflater.inflate(LayoutIds.pagerSeekBar, parent, false);
        if (attachToParent) {
            // Attaching happens here, so a non-null parent is needed whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }
}
