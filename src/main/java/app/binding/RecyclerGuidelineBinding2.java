/*
 * Binds the views of the recycler_guideline layout: an included header, two guidelines and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind checks the four required ids,
 * wraps the header in a HeaderBinding and calls the private constructor, which adds an optional
 * conerTitleContainer lookup.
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

import res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerGuidelineBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final RecyclerView list;
    public final LinearCompatBinding conerTitleContainer;

    /**
     * The extra lookup needs only rootView, so it runs before the fields that bind supplied are
     * stored.
     */
    private RecyclerGuidelineBinding2(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding header, @NonNull Guideline startGuide, @NonNull Guideline endGuide, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.conerTitleContainer = LinearCompatBinding.bind(rootView.findViewById(com.renlavel.lottedutyfree.R.id.conerTitleContainer));
        this.header = header;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root to parent by hand when attachToParent is
     * true. parent must be non-null in that case.
     */
    @NonNull
    public static RecyclerGuidelineBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recycler_guideline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries header, start_guide, end_guide and list in that order. For example, if end_guide is
     * absent, id holds ResourceIds.end_guide at the throw, and list is never looked up.
     */
    @NonNull
    public static RecyclerGuidelineBinding2 bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Wrapped as soon as it is found, so the header's HeaderBinding exists before the
            // guideline lookups run.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = ResourceIds.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = ResourceIds.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = ResourceIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast happens only on success, so a root of another type fails with
            // ClassCastException.
            return new RecyclerGuidelineBinding2((ConstraintLayout) rootView, binding_header,
                    startGuide, endGuide, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
