/*
 * Binds the tab pager layout: a ConstraintLayout root holding header, content, toolbar and three
 * further container layouts, several dividers, a frame, two guidelines, title, count and empty
 * texts, a linear container, a TabLayout and a ViewPager2. inflate builds the tree detached, adds
 * it to parent when asked, and passes the root to bind. bind checks nineteen ids one after another
 * and constructs the binding only after all are found. The first missing id is turned into its
 * resource name and thrown in a NullPointerException. The root doubles as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the cast argument of bind, which must therefore be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout toolbarLayout;

    public final View dividerTop;

    public final View dividerMiddle;

    public final View dividerBottom;

    public final FrameLayout frameContainer;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    /**
     * A fourth divider besides dividerTop, dividerMiddle and dividerBottom, found under
     * tab_pager_divider.
     */
    public final View divider;

    public final TextView titleText;

    /**
     * Same object as rootView, stored by a cast in bind rather than found by id.
     */
    public final ConstraintLayout mainLayout;

    public final TabLayout tabLayout;

    public final TextView countText;

    public final LinearLayout linearContainer;

    public final TextView emptyText;

    /**
     * The view under tab_pager_pager must be a ViewPager2 or a subclass, or the assignment in bind
     * fails.
     */
    public final ViewPager2 pager;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCloseAreaContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clResetTextContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTotalLayoutContainer;

    /**
     * Private, so bind is the only way to build an instance, and every field has passed its null
     * check.
     */
    private TabPagerBinding(ConstraintLayout rootView, ConstraintLayout headerLayout,
            ConstraintLayout contentLayout, ConstraintLayout toolbarLayout, View dividerTop,
            View dividerMiddle, View dividerBottom, FrameLayout frameContainer,
            Guideline guidelineStart, Guideline guidelineEnd, View divider, TextView titleText,
            ConstraintLayout mainLayout, TabLayout tabLayout, TextView countText,
            LinearLayout linearContainer, TextView emptyText, ViewPager2 pager, @NonNull androidx.constraintlayout.widget.ConstraintLayout clCloseAreaContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout clResetTextContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout clTotalLayoutContainer) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.frameContainer = frameContainer;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.divider = divider;
        this.titleText = titleText;
        this.mainLayout = mainLayout;
        this.tabLayout = tabLayout;
        this.countText = countText;
        this.linearContainer = linearContainer;
        this.emptyText = emptyText;
        this.pager = pager;
        this.clCloseAreaContainer = clCloseAreaContainer;
        this.clResetTextContainer = clResetTextContainer;
        this.clTotalLayoutContainer = clTotalLayoutContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only lends layout params. Attaching
        // happens in the next step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabPagerBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Header, content and toolbar come first, so with the header missing the message names
            // tab_pager_header whatever else is absent.
            id = ResourceIds.tab_pager_header;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_toolbar;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_divider_middle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_frame;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // These are the same guideline ids as in other bindings in this package. The search
            // stays beneath this root, so a guideline elsewhere does not satisfy it.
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

            id = ResourceIds.tab_pager_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // An unchecked cast placed after eleven lookups. A root of another type is reported as
            // a missing view if any of those eleven is absent; otherwise it fails here with a
            // ClassCastException.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;
            id = ResourceIds.tab_pager_tabs;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_linear_container;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ResourceIds.tab_pager_pager;
            // The generic result is cast to ViewPager2 at this assignment, so a different pager
            // class with this id fails with a ClassCastException instead of the missing-view
            // error.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Last three lookups. Each sets id first, so a missing close, reset or total container
            // is named in the error just like the ResourceIds views.
            id = com.renlavel.lottedutyfree.R.id.clCloseAreaContainer;
            androidx.constraintlayout.widget.ConstraintLayout clCloseAreaContainer = ViewBindings.findChildViewById(rootView, id);
            if (clCloseAreaContainer == null) {
              break missingId;
            }

            id = com.renlavel.lottedutyfree.R.id.clResetTextContainer;
            androidx.constraintlayout.widget.ConstraintLayout clResetTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (clResetTextContainer == null) {
              break missingId;
            }

            id = com.renlavel.lottedutyfree.R.id.clTotalLayoutContainer;
            androidx.constraintlayout.widget.ConstraintLayout clTotalLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTotalLayoutContainer == null) {
              break missingId;
            }

            // Argument order must match the constructor parameters. Many share a type, so a swap
            // still compiles but wires the wrong view to a field.
            return new TabPagerBinding((ConstraintLayout) rootView, headerLayout, contentLayout,
                    toolbarLayout, dividerTop, dividerMiddle, dividerBottom, frameContainer,
                    guidelineStart, guidelineEnd, divider, titleText, mainLayout, tabLayout,
                    countText, linearContainer, emptyText, pager, clCloseAreaContainer, clResetTextContainer, clTotalLayoutContainer);
        }
        // getResourceName resolves id to a package:id/entry name; for an id unknown to the
        // resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
