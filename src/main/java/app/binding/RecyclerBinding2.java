/*
 * Wraps a ConstraintLayout-rooted layout that holds one BetterRecyclerView. inflate builds it from
 * LayoutIds.recycler and calls bind, which finds the list by id or throws a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;

public final class RecyclerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BetterRecyclerView recyclerView;

    private RecyclerBinding2(@NonNull ConstraintLayout root, @NonNull BetterRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View rootView) {
        // With a single lookup there is no labelled block: the failure branch builds the message
        // and throws right where the null is found.
        int missingId;
        BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, ResourceIds.recyclerList);
        if (recyclerView == null) {
            missingId = ResourceIds.recyclerList;
            String missingResourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        }

        // The cast comes after the lookup, so a missing list is reported before a wrong root type
        // could raise ClassCastException.
        return new RecyclerBinding2((ConstraintLayout) rootView, recyclerView);
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent supplies layout parameters; it is added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
