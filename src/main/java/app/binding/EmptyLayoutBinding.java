/*
 * Wraps the empty layout's root in a ViewBinding so callers reach it as a ConstraintLayout. The
 * layout has no child views to look up, so inflate creates the view and bind only checks it for
 * null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class EmptyLayoutBinding implements ViewBinding {

    private final ConstraintLayout root;

    private EmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check bind could return a binding whose root
        // is null. The check makes it throw a NullPointerException naming rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyLayoutBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.emptyLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
