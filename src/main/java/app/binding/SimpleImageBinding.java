/*
 * Binds a ConstraintLayout root that holds one ImageView with id ResourceIds.simpleImage. There is
 * no inflate here, so bind works on a root built elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SimpleImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    private SimpleImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageBinding bind(@NonNull View rootView) {
        int id = ResourceIds.simpleImage;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            // The image check comes before the cast, so a missing view is reported by resource
            // name first.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new SimpleImageBinding((ConstraintLayout) rootView, image);
    }
}
