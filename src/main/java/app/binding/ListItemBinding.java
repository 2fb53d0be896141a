/*
 * Binds a list row layout whose ConstraintLayout root contains a content layout, a separator,
 * title and subtitle texts, an icon and an action layout. inflate creates the row detached, adds
 * it to parent when asked, and passes it to bind. bind looks up six child ids in order and reuses
 * the root as containerLayout. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Unlike containerLayout, this is a separate child found by id list_item_content.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Not a child lookup: bind stores the cast root here, so containerLayout and getRoot return
     * the same view.
     */
    public final ConstraintLayout containerLayout;

    public final View separator;

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final ConstraintLayout actionLayout;

    private ListItemBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            ConstraintLayout containerLayout, View separator, TextView titleText,
            ImageView iconImage, TextView subtitleText, ConstraintLayout actionLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.separator = separator;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate decides on attaching itself; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(LayoutIds.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Looked up before the root cast below, so a missing content view is reported even
            // when the root has the wrong type.
            id = ResourceIds.list_item_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
            // here once the content lookup has passed.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = ResourceIds.list_item_separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds.list_item_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.list_item_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.list_item_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.list_item_action;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            return new ListItemBinding((ConstraintLayout) rootView, contentLayout, containerLayout,
                    separator, titleText, iconImage, subtitleText, actionLayout);
        }
        // id still holds the last value assigned, which belongs to the lookup that returned null.
        // Example: when the title is found but the icon is not, the name resolved is
        // list_item_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
