/*
 * Binds a ConstraintLayout root that holds a divider view and a FrameLayout. There is no inflate
 * here, so callers pass an already built root to bind. bind finds divider and then frame, and
 * throws with the name of the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class DividerFrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frame;

    private DividerFrameBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
        @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.divider = divider;
        this.frame = frame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerFrameBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so the throw below reports whichever view was not
        // found. divider is typed only as View, so any view with that id is accepted. A frame id
        // on a view of another type fails with ClassCastException at the assignment instead of
        // reaching the break.
        missingId: {
            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ResourceIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws.
            return new DividerFrameBinding((ConstraintLayout) rootView, divider, frame);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
