/*
 * Wraps a ConstraintLayout screen holding a RecyclerView, two Guidelines, two divider views and a
 * text view. inflate builds the tree and passes it to bind. bind finds each child by resource ID
 * in a fixed order and throws a NullPointerException naming the first ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RecyclerGuidelineBinding implements ViewBinding {
    /**
     * Same object that bind searched; getRoot hands it back typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerList;

    public final Guideline guideStart;

    public final Guideline guideTop;

    public final View divider;

    public final View divider2;

    public final TextView statusText;

    private RecyclerGuidelineBinding(ConstraintLayout rootView, RecyclerView recyclerList,
            Guideline guideStart, Guideline guideTop, View divider, View divider2,
            TextView statusText) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.guideStart = guideStart;
        this.guideTop = guideTop;
        this.divider = divider;
        this.divider2 = divider2;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerGuidelineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent contributes layout parameters without adopting the
        // view yet. With attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(ResourceIds2.recyclerGuideline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerGuidelineBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it pointing at the child that was not
        // found. For example, if divider is absent, the recycler and both guidelines pass and the
        // message names divider's resource.
        int id;
        missingId: {
            id = ResourceIds.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = ResourceIds.guideStart;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = ResourceIds.guideTop;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // statusText is read from the titleText resource ID.
            id = ResourceIds.titleText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all six children are found, so a
            // root of another type fails with ClassCastException instead.
            return new RecyclerGuidelineBinding((ConstraintLayout) rootView, recyclerList,
                    guideStart, guideTop, divider, divider2, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
