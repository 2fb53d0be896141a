/*
 * Binds a RelativeLayout-rooted layout with one nested ConstraintLayout and two text views.
 * inflate creates the tree, and bind fills the fields, throwing on the first missing child ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RelativeTextBinding2 implements ViewBinding {
    private final RelativeLayout rootView;

    public final ConstraintLayout column;

    /**
     * Always the same object as rootView, because bind passes the cast root for both.
     */
    public final RelativeLayout column2;

    public final TextView numberText;

    public final TextView rankText;

    private RelativeTextBinding2(RelativeLayout rootView, ConstraintLayout column,
            RelativeLayout column2, TextView numberText, TextView rankText) {
        this.rootView = rootView;
        this.column = column;
        this.column2 = column2;
        this.numberText = numberText;
        this.rankText = rankText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RelativeTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null since addView is called on it;
        // otherwise parent only supplies layout parameters.
        View root = inflater.inflate(ResourceIds2.relativeText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is rankColumn, then the root cast, then numberText and titleText. A root that
     * is not a RelativeLayout therefore fails with ClassCastException only after rankColumn has
     * been found.
     */
    public static RelativeTextBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.rankColumn;
            ConstraintLayout column = ViewBindings.findChildViewById(rootView, id);
            if (column == null) {
                break missingId;
            }

            // The root itself doubles as this binding's relative layout.
            RelativeLayout column2 = (RelativeLayout) rootView;

            id = ResourceIds.numberText;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            // rankText is taken from the titleText resource ID.
            id = ResourceIds.titleText;
            TextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            return new RelativeTextBinding2(column2, column, column2, numberText, rankText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
