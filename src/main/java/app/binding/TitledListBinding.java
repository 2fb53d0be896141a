/*
 * Binds a layout whose ConstraintLayout root holds two guidelines, a title, a subtitle and a
 * RecyclerView. inflate creates the tree from LayoutIds.titledList and hands the root to bind,
 * which checks the five children in order and builds the binding only if all of them are present.
 * It shares the guideline IDs with TextRecyclerBinding but uses its own title, subtitle and list
 * IDs.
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

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TitledListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final TextView titleText;

    /**
     * Required like the other children: a tree without titledListSubtitle makes bind throw even
     * when every other child exists.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView list;

    private TitledListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitledListBinding bind(@NonNull View rootView) {
        // For example, with both guidelines and the title present but the subtitle absent, id is
        // titledListSubtitle when control leaves the block. The message names the subtitle, and
        // the list is never looked up.
        int id = ResourceIds.firstGuideline;
        // A missing view leaves this block and its ID is reported below.
        missingId: {
            // findChildViewById searches below the root only, and a child with this ID that is not
            // a Guideline throws ClassCastException at this assignment.
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = ResourceIds.secondGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = ResourceIds.titledListTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.titledListSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.titledListRecycler;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new TitledListBinding((ConstraintLayout) rootView, topGuideline, bottomGuideline,
                    titleText, subtitleText, list);
        }
        // The numeric ID is turned into its package:type/entry name so the message says which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitledListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the return value the new root rather than parent, and bind
        // needs that root.
        View root = inflater.inflate(LayoutIds.titledList, parent, false);
        if (attachToParent) {
            // Attaching is done here on request, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
}
