/*
 * Holds typed references to the six required child views of an inflated item layout and to its
 * ConstraintLayout root. inflate creates the view tree and hands it to bind. bind looks up each
 * child by resource ID in a fixed order, then either builds the binding or throws on the first ID
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ImageTextItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind fills it with the same view it searched, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout column;

    public final ImageView topImageView;

    public final ImageView leftImageView;

    public final TextView headlineText;

    public final TextView bodyText;

    public final View bottomDivider;

    private ImageTextItemBinding(ConstraintLayout rootView, ConstraintLayout column,
            ImageView topImageView, ImageView leftImageView, TextView headlineText,
            TextView bodyText, View bottomDivider) {
        this.rootView = rootView;
        this.column = column;
        this.topImageView = topImageView;
        this.leftImageView = leftImageView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters.
        // Attaching is then done by addView, and only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(ResourceIds2.imageTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextItemBinding bind(View rootView) {
        // id always holds the ID of the most recent lookup, so after any break it names the view
        // that was missing. If several views are absent, the first in lookup order is the one
        // reported.
        int id;
        missingId: {
            id = ResourceIds.itemColumn;
            ConstraintLayout column = ViewBindings.findChildViewById(rootView, id);
            if (column == null) {
                break missingId;
            }

            id = ResourceIds.topImage;
            ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
            if (topImageView == null) {
                break missingId;
            }

            id = ResourceIds.leftImage;
            ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
            if (leftImageView == null) {
                break missingId;
            }

            id = ResourceIds.headlineText;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = ResourceIds.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = ResourceIds.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new ImageTextItemBinding((ConstraintLayout) rootView, column, topImageView,
                    leftImageView, headlineText, bodyText, bottomDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
