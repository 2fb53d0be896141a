/*
 * Inflates or binds a layout made of a ConstraintLayout root with one required image child, and
 * exposes that child and the root through final fields. inflate always inflates without attaching,
 * adds the root to parent when asked, then delegates to bind. bind throws a NullPointerException
 * naming the image id when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ImageOnlyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;

    /**
     * Found by id image_only_image beneath the root, never the root itself; rootLayout is the
     * field that holds the root.
     */
    public final ImageView imageView;

    private ImageOnlyBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
            ImageView imageView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // while the view stays detached. With attachToParent true and a null parent, addView fails
        // with a NullPointerException.
        View root = inflater.inflate(LayoutIds.image_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageOnlyBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast runs before the lookup, so a non-ConstraintLayout root throws
            // ClassCastException even when the image is also missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = ResourceIds.image_only_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ImageOnlyBinding((ConstraintLayout) rootView, rootLayout, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
