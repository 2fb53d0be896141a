/*
 * Wraps the caption layout. inflate loads ResourceIds2.caption and hands the root to bind. bind
 * requires a TextView with id ResourceIds.caption among the root's children and a ConstraintLayout
 * root, then stores both for later access through caption and getRoot().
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

public final class CaptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView caption;

    private CaptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption) {
        this.rootView = rootView;
        this.caption = caption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is added below when attachToParent is
        // true, and that path needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionBinding bind(@NonNull View rootView) {
        int id = ResourceIds.caption;
        TextView caption = ViewBindings.findChildViewById(rootView, id);
        if (caption == null) {
            // A missing caption fails at once, before the root cast is tried. The message carries
            // the id's resource name rather than its number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new CaptionBinding((ConstraintLayout) rootView, caption);
    }
}
