/*
 * Gives typed access to a list content layout: a nested LinearCompatBinding, two guidelines and a
 * RecyclerView under a ConstraintLayout root. inflate creates the layout from
 * ResourceIds2.listContent, attaches it if asked, and calls bind. bind finds each child in order,
 * wraps the compatLayout view in its own binding, and throws naming the first missing id. getRoot
 * returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ListContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Holds the binding built from the child found under ResourceIds.compatLayout, not that view
     * itself.
     */
    public final LinearCompatBinding compatLayout;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final RecyclerView listRecyclerView;

    private ListContentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearCompatBinding linearCompatBinding, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.compatLayout = linearCompatBinding;
        this.leftGuideline = guideline;
        this.rightGuideline = guideline2;
        this.listRecyclerView = recyclerView;
    }

    /**
     * Looks up the ids in order and keeps the current one in id, so the exception names the first
     * missing view. compatLayout is bound through LinearCompatBinding as soon as it is found,
     * before the guidelines are checked.
     */
    @NonNull
    public static ListContentBinding bind(@NonNull View view) {
        int id = ResourceIds.compatLayout;
        // Typed as plain View because it is only passed on to LinearCompatBinding.bind. Any
        // exception from that call leaves this method before the guidelines are sought.
        View findChildViewById2 = ViewBindings.findChildViewById(view, id);
        if (findChildViewById2 != null) {
            LinearCompatBinding bind = LinearCompatBinding.bind(findChildViewById2);
            id = ResourceIds.leftGuideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = ResourceIds.rightGuideline;
                Guideline guideline2 = ViewBindings.findChildViewById(view, id);
                if (guideline2 != null) {
                    id = ResourceIds.listRecyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        // The root cast happens only after every lookup succeeds. A missing child
                        // is therefore always reported before a root of the wrong class.
                        return new ListContentBinding((ConstraintLayout) view, bind, guideline, guideline2, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup only when attachToParent is true, which
     * requires a non-null viewGroup.
     */
    @NonNull
    public static ListContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the inflated root rather than viewGroup,
        // and bind must receive that root. If bind later throws, a view added to viewGroup stays
        // there.
        View inflate = layoutInflater.inflate(ResourceIds2.listContent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
