/*
 * Connects the banner-list layout to code through public final fields that point at its named
 * child views, so callers need no findViewById calls of their own. inflate builds the tree from
 * LayoutIds.bannerList, may add it to a parent, and hands the root to bind; bind can also be
 * called on a tree inflated elsewhere. bind resolves each required id in turn and throws a
 * NullPointerException naming the first id it cannot find. It calls the private constructor only
 * after that, so a returned binding has no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;
import com.antonyt.infiniteviewpager.InfiniteViewPager;

public final class BannerListBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout, not a child found by id.
     */
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ConstraintLayout layoutContent;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final TextView emptyText;
    public final RecyclerView recyclerList;
    public final TextView footerText;
    public final InfiniteViewPager viewPager;

    /**
     * Private, so bind, which checks every view before calling it, is the only way to create an
     * instance.
     */
    private BannerListBinding(
            ConstraintLayout rootLayout,
            TextView titleText,
            ConstraintLayout layoutContent,
            Guideline guidelineStart,
            Guideline guidelineEnd,
            TextView emptyText,
            RecyclerView recyclerList,
            TextView footerText,
            InfiniteViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.layoutContent = layoutContent;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.emptyText = emptyText;
        this.recyclerList = recyclerList;
        this.footerText = footerText;
        this.viewPager = viewPager;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get constraint-layout
     * methods on the root without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static BannerListBinding bind(View rootView) {
        // candidateId is reused for every lookup so that each error branch reads the id that just
        // failed. findChildViewById searches the subtrees of the root's children, not the root
        // itself, and returns null when no view has the id.
        int candidateId = ResourceIds.listTitleText;
        // The generic result is cast to the variable's type, so a view that has this id but is not
        // a TextView throws ClassCastException here instead of reaching the null check.
        TextView titleText = ViewBindings.findChildViewById(rootView, candidateId);
        if (titleText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Lookups run in field order and the first failure ends bind, so when several views are
        // missing only the earliest in this sequence is named.
        candidateId = ResourceIds.layoutContent;
        ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutContent == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.guidelineStart;
        Guideline guidelineStart = ViewBindings.findChildViewById(rootView, candidateId);
        if (guidelineStart == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.guidelineEnd;
        Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, candidateId);
        if (guidelineEnd == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.emptyText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, candidateId);
        if (emptyText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.recyclerList;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, candidateId);
        if (recyclerList == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.listFooterText;
        TextView footerText = ViewBindings.findChildViewById(rootView, candidateId);
        if (footerText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.viewPager;
        InfiniteViewPager viewPager = ViewBindings.findChildViewById(rootView, candidateId);
        if (viewPager == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new BannerListBinding(
                (ConstraintLayout) rootView,
                titleText,
                layoutContent,
                guidelineStart,
                guidelineEnd,
                emptyText,
                recyclerList,
                footerText,
                viewPager
        );
    }

    public static BannerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.bannerList;
        // Inflates with attachToRoot false while still passing parent, which lets the inflater
        // give the new root layout params that fit that parent; the adding is then done by hand
        // below.
        View inflatedView = inflater.inflate(layoutId, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        // bind runs after the optional addView, so if it throws, the inflated view is already a
        // child of parent.
        return bind(inflatedView);
    }
}
