/*
 * Binds a layout with a ConstraintLayout root that holds two guidelines, a title and a
 * RecyclerView. inflate builds the tree from LayoutIds.textRecycler and passes its root to bind,
 * which checks the four children in order and reports the first one missing.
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

public final class TextRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the view with ID firstGuideline, the same constant that TitledListBinding and
     * PagerSeekBarBinding look up.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView list;

    private TextRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline, @NonNull TextView titleText, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRecyclerBinding bind(@NonNull View rootView) {
        // If both guidelines are present but the title is not, id is textRecyclerTitle when the
        // block is left. Only that name reaches the message, and the list is never looked up.
        int id = ResourceIds.firstGuideline;
        // A missing view leaves this block and its ID is reported below.
        missingId: {
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = ResourceIds.secondGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = ResourceIds.textRecyclerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.textRecyclerList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so an unexpected root class
            // surfaces as ClassCastException rather than as a missing view.
            return new TextRecyclerBinding((ConstraintLayout) rootView, topGuideline, bottomGuideline,
                    titleText, list);
        }
        // getResourceName gives the package:type/entry name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root, which bind requires. A parent, if
        // given, only contributes layout parameters until addView runs.
        View root = inflater.inflate(LayoutIds.textRecycler, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
}
