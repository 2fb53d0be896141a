/*
 * Binds a footer layout to final fields: a ConstraintLayout root, two guidelines, a LinearLayout
 * row, a divider, a title and a RecyclerView. inflate or a caller-supplied root feeds bind, which
 * checks six IDs in order. bind throws a NullPointerException naming the first absent ID, or
 * otherwise hands the found views to the private constructor. Field names here do not always echo
 * the IDs bind uses to fill them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/** {@link ViewBinding} for the {@code listFooter} layout. */
public final class ListFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view carrying the divider ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView topPanel;

    /**
     * Parameter order differs from the lookup order in bind: divider is second here but fourth in
     * bind. The return statement must therefore match arguments by position, not by lookup order.
     */
    private ListFooterBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull Guideline endGuideline,
            @NonNull LinearLayout row, @NonNull Guideline startGuideline,
            @NonNull TextView title, @NonNull RecyclerView topPanel) {
        this.rootView = rootView;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.row = row;
        this.startGuideline = startGuideline;
        this.title = title;
        this.topPanel = topPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ResourceIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // The row field is filled from the bottomDivider ID, not from an ID named row;
            // renaming either side must keep this pairing.
            id = ResourceIds.bottomDivider;
            LinearLayout row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.rowTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // topPanel holds the RecyclerView found under the rowList ID.
            id = ResourceIds.rowList;
            RecyclerView topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all six lookups pass, so a wrong
            // root type shows up as ClassCastException here.
            return new ListFooterBinding((ConstraintLayout) rootView, divider, endGuideline,
                    row, startGuideline, title, topPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root that bind expects; attaching
        // is done below only when asked, and then needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.listFooter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
