/*
 * Binds a small layout whose root is a ConstraintLayout holding two ImageView children: bind looks
 * both up by id and throws if either is absent, and inflate builds the layout from
 * LayoutIds.twoIcon before binding it.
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

public final class TwoIconBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    private TwoIconBinding(ConstraintLayout root, ImageView firstIcon, ImageView secondIcon) {
        this.rootView = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is reassigned before the second lookup, so the message names whichever icon was not
     * found; a root that is not a ConstraintLayout fails at the cast with ClassCastException.
     */
    public static TwoIconBinding bind(View view) {
        int id = ResourceIds.firstIcon;
        ImageView firstIcon = ViewBindings.findChildViewById(view, id);
        if (firstIcon != null) {
            id = ResourceIds.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(view, id);
            if (secondIcon != null) {
                return new TwoIconBinding((ConstraintLayout) view, firstIcon, secondIcon);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; when attachToParent is true the root is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.twoIcon, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
