/*
 * Wraps a layout whose ConstraintLayout root holds a RecyclerView. inflate loads
 * ResourceIds2.recycler_content and passes the root to bind. bind requires
 * ResourceIds.recyclerView and stores the root twice, as the root and as content, so getRoot() and
 * content return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RecyclerContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerContentBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout content) {
        this.rootView = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done below when asked, and then the
        // parent must not be null.
        View root = inflater.inflate(ResourceIds2.recycler_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerContentBinding bind(@NonNull View rootView) {
        int id = ResourceIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // A missing RecyclerView throws here, before the root is cast.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The content layout is the root view itself.
        ConstraintLayout content = (ConstraintLayout) rootView;

        // The root cast appears twice, once in content above and once here. Both throw
        // ClassCastException for a root that is not a ConstraintLayout. The constructor takes
        // recyclerView before content, which differs from the field order.
        return new RecyclerContentBinding((ConstraintLayout) rootView, recyclerView, content);
    }
}
