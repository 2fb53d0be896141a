/*
 * Binds the views of the constraint_item layout to final fields, either through inflate, which
 * ends in bind, or by calling bind on an existing view. bind casts the root to ConstraintLayout
 * before any lookup and stores that same root in both rootLayout and contentLayout. The eight
 * child lookups run in a fixed order, and the first missing one aborts binding with its resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ConstraintItemBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Refers to the same object as the root, not to a separate child, because bind passes
     * rootLayout for both arguments.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final View divider;

    public final TextView titleText;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView actionText;

    private ConstraintItemBinding(ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView imageView,
            View divider,
            TextView titleText,
            Guideline startGuideline,
            Guideline endGuideline,
            TextView subtitleText,
            TextView valueText,
            TextView actionText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that the inflater returns the layout's root, which bind needs, while
        // it still uses parent for layout params.
        View root = inflater.inflate(ResourceIds2.constraint_item, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintItemBinding bind(@NonNull View view) {
        // The cast happens before the lookups, so a root of another type throws ClassCastException
        // before any child is searched.
        final ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id;

        // A missing child view leaves the block with its id still set for the error message
        missingId: {
        id = ResourceIds.item_image;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            break missingId;
        }

        id = ResourceIds.item_divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            break missingId;
        }

        id = ResourceIds.item_title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            break missingId;
        }

        id = ResourceIds.start_guideline;
        Guideline startGuideline = ViewBindings.findChildViewById(view, id);
        if (startGuideline == null) {
            break missingId;
        }

        id = ResourceIds.end_guideline;
        Guideline endGuideline = ViewBindings.findChildViewById(view, id);
        if (endGuideline == null) {
            break missingId;
        }

        id = ResourceIds.item_subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = ResourceIds.item_value_text;
        TextView valueText = ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            break missingId;
        }

        // The action text is looked up under title_text, a different id from the item_title_text
        // used for titleText above; both views must be present.
        id = ResourceIds.title_text;
        TextView actionText = ViewBindings.findChildViewById(view, id);
        if (actionText == null) {
            break missingId;
        }

        return new ConstraintItemBinding(rootLayout,
                rootLayout,
                imageView,
                divider,
                titleText,
                startGuideline,
                endGuideline,
                subtitleText,
                valueText,
                actionText);
        }
        // Reached only when a lookup broke out; the message names the first missing id in lookup
        // order, so a missing item_image hides any later gaps.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
