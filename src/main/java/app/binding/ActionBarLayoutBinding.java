/*
 * Binds the views of one inflated screen layout (action bar, coordinator, fragment container and
 * bottom area) to typed fields, so callers reach them without repeated lookups. Callers either go
 * through inflate, which inflates the layout and hands the result to bind, or call bind directly
 * on a view they already have. bind checks each required child in a fixed order and either returns
 * a fully populated binding or throws, naming the first absent view. All references are final, so
 * the binding reflects the view tree as it was when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.common.views.ActionBarView;

public final class ActionBarLayoutBinding implements ViewBinding {
    public final ActionBarView actionBar;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout contentLayout;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout bottomLayout;
    /**
     * bind also passes this view in as contentLayout, so both fields refer to the same view
     * object.
     */
    private final ConstraintLayout root;

    private ActionBarLayoutBinding(
        ConstraintLayout root,
        ActionBarView actionBar,
        ConstraintLayout contentLayout,
        CoordinatorLayout coordinator,
        FragmentContainerView fragmentContainer,
        ConstraintLayout bottomLayout) {
        this.root = root;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.fragmentContainer = fragmentContainer;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false here; a given parent is only used to build the root's
        // layout params, and attachment happens separately below so bind receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(ResourceIds2.activity_action_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActionBarLayoutBinding.bind(root);
    }

    @NonNull
    public static ActionBarLayoutBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup so that on failure it still holds the id that came
        // back null; e.g. a missing coordinator leaves id equal to ResourceIds.coordinator for the
        // message below.
        int id = ResourceIds.actionbar;
        ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            // the root view doubles as the content layout
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ResourceIds.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator != null) {
                id = ResourceIds.nav_host_fragment;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = ResourceIds.rl_bottom;
                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                    if (bottomLayout != null) {
                        return new ActionBarLayoutBinding(contentLayout, actionBar, contentLayout, coordinator, fragmentContainer, bottomLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id is used so the
        // error identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
