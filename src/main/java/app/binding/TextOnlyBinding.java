/*
 * Inflates or binds a ConstraintLayout root with a single required text child, and exposes that
 * child and the root through final fields. inflate creates the view detached, adds it to parent
 * when asked, then calls bind. bind throws a NullPointerException naming text_only_text if the
 * text view cannot be found beneath the root.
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

public final class TextOnlyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind casts the root rather than searching for it.
     */
    public final ConstraintLayout rootLayout;

    public final TextView textView;

    private TextOnlyBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
            TextView textView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it after
        // inflation.
        View root = inflater.inflate(LayoutIds.text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextOnlyBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before the text lookup, so a non-ConstraintLayout root throws
            // ClassCastException even when the text view is also missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = ResourceIds.text_only_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new TextOnlyBinding((ConstraintLayout) rootView, rootLayout, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
