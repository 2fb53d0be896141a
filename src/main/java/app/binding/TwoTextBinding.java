/*
 * Binds a small layout whose root is a ConstraintLayout holding two TextView children: bind finds
 * both by id or throws, and inflate builds the layout from LayoutIds.twoText before binding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TwoTextBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView primaryView;
    public final TextView secondaryView;

    private TwoTextBinding(ConstraintLayout root, TextView primaryView, TextView secondaryView) {
        this.rootView = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The second lookup runs only when the first succeeds, and id is updated before it, so the
     * exception names the first absent view; a root of another class fails at the cast with
     * ClassCastException.
     */
    public static TwoTextBinding bind(View view) {
        int id = ResourceIds.primaryView;
        TextView primaryView = ViewBindings.findChildViewById(view, id);
        if (primaryView != null) {
            id = ResourceIds.secondaryView;
            TextView secondaryView = ViewBindings.findChildViewById(view, id);
            if (secondaryView != null) {
                return new TwoTextBinding((ConstraintLayout) view, primaryView, secondaryView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the later addView call runs
        // only for attachToParent true and then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.twoText, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
