/*
 * Binds an item layout made of a nested included layout, a recycler view and two guidelines to
 * typed fields. inflate creates the root without attaching it, adds it to the parent only on
 * request, then calls bind. bind resolves four required children in order and throws, naming the
 * first one not found; otherwise it returns a binding over the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class GuidedRecyclerBinding implements ViewBinding {
    /**
     * Nested binding over the child with id rv_brand_banner_list; that child's own views are
     * reached through this object.
     */
    public final LinearCompatBinding includedLayout;
    public final Guideline endGuide;
    public final RecyclerView listView;
    public final Guideline startGuide;
    private final ConstraintLayout root;

    private GuidedRecyclerBinding(
        ConstraintLayout root,
        LinearCompatBinding includedLayout,
        Guideline endGuide,
        RecyclerView listView,
        Guideline startGuide) {
        this.root = root;
        this.includedLayout = includedLayout;
        this.endGuide = endGuide;
        this.listView = listView;
        this.startGuide = startGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuidedRecyclerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.item_home_brand_dealing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GuidedRecyclerBinding.bind(root);
    }

    @NonNull
    public static GuidedRecyclerBinding bind(@NonNull View rootView) {
        int id = ResourceIds.rv_brand_banner_list;
        View includedLayout = ViewBindings.findChildViewById(rootView, id);
        if (includedLayout != null) {
            // Built before the remaining lookups, so this nested bind runs even when a later
            // required view is missing.
            LinearCompatBinding binding = LinearCompatBinding.bind(includedLayout);
            id = ResourceIds.start_guideline;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide != null) {
                id = ResourceIds.end_guideline;
                Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
                if (endGuide != null) {
                    id = ResourceIds.rv_home_dealing_list;
                    RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
                    if (listView != null) {
                        // rootView is cast without a check; a root that is not a ConstraintLayout
                        // raises ClassCastException here instead of the missing-view error.
                        return new GuidedRecyclerBinding((ConstraintLayout) rootView, binding, endGuide, listView, startGuide);
                    }
                }
            }
        }
        // id still holds the last id looked up, which is the one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
