/*
 * Wraps a layout whose ConstraintLayout root holds a single ImageView. inflate loads
 * ResourceIds2.image_only and passes its root to bind. bind looks up ResourceIds.imageOnly, throws
 * if it is absent, and stores the image with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ImageOnlyBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    private ImageOnlyBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOnlyBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens separately below, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds2.image_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOnlyBinding2 bind(@NonNull View rootView) {
        int id = ResourceIds.imageOnly;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            // The message includes the resource name of ResourceIds.imageOnly, which tells the
            // reader which layout lacks the view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The ImageView check comes first, so a root that lacks the image and is not a
        // ConstraintLayout reports the missing view rather than a ClassCastException.
        return new ImageOnlyBinding2((ConstraintLayout) rootView, image);
    }
}
