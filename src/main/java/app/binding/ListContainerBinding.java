/*
 * Binds a list container whose root doubles as its content layout. bind therefore looks up only
 * the RecyclerView child and, when it is missing, fails with that view's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ListContainerBinding implements ViewBinding {

    /**
     * Same object as root: both fields are set from the view passed to bind.
     */
    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    private final ConstraintLayout root;

    private ListContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ListContainerBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Casting first means a root that is not a ConstraintLayout throws ClassCastException
            // before the RecyclerView is searched, rather than the missing-view exception.
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            id = ResourceIds.listContainerRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new ListContainerBinding((ConstraintLayout) view, contentLayout, recyclerView);
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
