/*
 * Wraps a layout made of a ConstraintLayout root and one TextView label. inflate loads
 * ResourceIds2.label and passes the root to bind. bind requires the ResourceIds.label view and
 * stores it with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class LabelBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    private LabelBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent only shapes layout params here. The view joins the parent below, and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelBinding3 bind(@NonNull View rootView) {
        int id = ResourceIds.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            // If the label is missing, this throws before the cast, and the message names the
            // label's resource id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // A root of any other class than ConstraintLayout throws ClassCastException here.
        return new LabelBinding3((ConstraintLayout) rootView, label);
    }
}
