/*
 * Binds an item detail layout by finding, inside a given ConstraintLayout root, a nested
 * ConstraintLayout container, an icon ImageView and three TextViews for title, subtitle and
 * detail. There is no inflate, so the caller must supply the root. bind looks the views up in a
 * fixed order, stops at the first one missing, and throws with that view's resource name.
 * Otherwise it builds the binding through the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ItemDetailBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ItemDetailBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
        @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,
        @NonNull TextView detail) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding2 bind(@NonNull View rootView) {
        int id;
        // The order here decides which view is named when several are missing. With both title and
        // detail absent, only title is reported because the break happens there.
        missingId: {
            id = ResourceIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = ResourceIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = ResourceIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = ResourceIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // Each lookup searches from rootView, so container's children are found through the
            // root too, as long as the search reaches them.
            id = ResourceIds.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }
            // title, subtitle and detail are all TextViews. Their order must match the constructor
            // parameters, because a swap compiles silently.
            return new ItemDetailBinding2((ConstraintLayout) rootView, container, icon, title,
                subtitle, detail);
        }
        // id still holds the value set before the failed lookup, so the name shown is the missing
        // view's.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
