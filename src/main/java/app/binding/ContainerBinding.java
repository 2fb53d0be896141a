/*
 * Wraps the linear container layout in a ViewBinding without child lookups: inflate builds it from
 * LayoutIds.container, may add it to parent, and passes the root to bind, which only null-checks
 * and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

/**
 * Binding for a layout with no child ids (linear_container). The root LinearLayout is also exposed as contentLayout.
 */
public final class ContainerBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final LinearLayout contentLayout;

    private ContainerBinding(LinearLayout rootLayout, LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ContainerBinding bind(View rootView) {
        // Needed because casting null succeeds in Java; without this check a null root would give
        // a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout root = (LinearLayout) rootView;
        return new ContainerBinding(root, root);
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.container;
        View inflatedView = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
