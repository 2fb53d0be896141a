/*
 * Binds the divider-and-title layout from LayoutIds.dividerText. bind finds a divider view and a
 * title text under the ConstraintLayout root and throws a NullPointerException naming the first
 * missing id. inflate builds the layout, may add it to parent and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class DividerTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final View dividerView;
    public final TextView titleText;

    private DividerTextBinding(ConstraintLayout rootLayout, View dividerView, TextView titleText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static DividerTextBinding bind(View rootView) {
        int candidateId = ResourceIds.dividerView;
        // Typed as plain View, so any view class with this id is accepted; it is looked up first,
        // so if both children are missing the message names this id.
        View dividerView = ViewBindings.findChildViewById(rootView, candidateId);
        if (dividerView == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.dividerTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, candidateId);
        if (titleText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast only after both lookups pass; any other root class throws
        // ClassCastException here.
        return new DividerTextBinding((ConstraintLayout) rootView, dividerView, titleText);
    }

    public static DividerTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.dividerText;
        View inflatedView = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
