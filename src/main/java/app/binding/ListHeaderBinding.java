/*
 * Binds a list header layout with a ConstraintLayout root: two guidelines, a title, a subtitle and
 * a RecyclerView, all of them required. inflate creates the tree, and bind looks the five views up
 * in order, returning the binding or throwing with the name of the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; only bind constructs it, after all five lookups succeed.
     */
    private ListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.startGuideline;
        Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
        if (startGuideline != null) {
            id = ResourceIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline != null) {
                // The title, subtitle and list come from ids named listTitleText, listSubtitleText
                // and headerRecyclerView, so the field name does not decide which id is read.
                id = ResourceIds.listTitleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.listSubtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ResourceIds.headerRecyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // The cast throws ClassCastException if the root is not a
                            // ConstraintLayout. That check runs only after all five children were
                            // found.
                            return new ListHeaderBinding((ConstraintLayout) rootView, startGuideline, endGuideline, titleText, subtitleText, recyclerView);
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into its "package:type/entry" name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned and handed to bind.
        View root = inflater.inflate(ResourceIds2.listHeader, parent, false);
        if (attachToParent) {
            // Adding by hand keeps the parent's LayoutParams from inflation and attaches the view
            // before it is validated.
            parent.addView(root);
        }
        return bind(root);
    }
}
