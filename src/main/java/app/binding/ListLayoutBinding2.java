/*
 * Gives typed access to a ConstraintLayout-rooted list layout: a header wrapped in its own
 * LinearCompatBinding, two guidelines and a RecyclerView. bind looks them up in that order and
 * throws on the first id it cannot find. inflate builds the tree from ResourceIds2.B5 and then
 * binds it.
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

public final class ListLayoutBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding over the header child, not the header View.
     */
    @NonNull
    public final LinearCompatBinding header;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final RecyclerView recyclerView;

    private ListLayoutBinding2(@NonNull ConstraintLayout rootView,
                               @NonNull LinearCompatBinding header,
                               @NonNull Guideline guidelineEnd,
                               @NonNull Guideline guidelineStart,
                               @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutBinding2 bind(@NonNull View rootView) {
        int id = ResourceIds.g8;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // The header is bound as its own layout at once, before the guideline and RecyclerView
            // lookups run.
            LinearCompatBinding binding = LinearCompatBinding.bind(header);
            // These guideline ids are the same ones ImageTextBinding4 uses. Each lookup searches
            // only inside the rootView it is given, so the two layouts do not interfere.
            id = ResourceIds.bc;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd != null) {
                id = ResourceIds.cc;
                Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
                if (guidelineStart != null) {
                    id = ResourceIds.mn;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new ListLayoutBinding2((ConstraintLayout) rootView, binding, guidelineEnd, guidelineStart,
                                recyclerView);
                    }
                }
            }
        }
        // id still holds the failed lookup's id, and getResourceName turns it into the name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates ResourceIds2.B5 with parent for layout parameters only. Attaching requires a
        // non-null parent.
        View root = inflater.inflate(ResourceIds2.B5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
