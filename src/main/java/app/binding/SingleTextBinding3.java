/*
 * Binds a single-title layout whose ConstraintLayout root also serves as its column, with one
 * required text view found by resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class SingleTextBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout column;

    public final TextView titleText;

    private SingleTextBinding3(ConstraintLayout rootView, ConstraintLayout column,
            TextView titleText) {
        this.rootView = rootView;
        this.column = column;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SingleTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so parent only lends layout parameters. addView runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.singleText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleTextBinding3 bind(View rootView) {
        // The root itself doubles as this binding's column.
        ConstraintLayout column = (ConstraintLayout) rootView;

        // With only one required child, a plain null check replaces the labeled-block pattern. The
        // cast above runs first, so a root of the wrong type fails with ClassCastException before
        // any lookup.
        int id = ResourceIds.singleTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SingleTextBinding3(column, column, titleText);
    }
}
