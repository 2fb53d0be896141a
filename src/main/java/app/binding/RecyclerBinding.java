/*
 * Binds a layout whose ConstraintLayout root holds a single RecyclerView. inflate creates the tree
 * and attaches it if asked; bind looks up the RecyclerView child and fails with its resource name
 * when it is missing.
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

import res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    private final ConstraintLayout root;

    private RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new RecyclerBinding((ConstraintLayout) view, recyclerView);
            }
        }
        // With no break in the block, control reaches this line only by falling out of the block
        // after the lookup returned null. id then still holds recyclerView.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerLayout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
