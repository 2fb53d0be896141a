/*
 * Binds a ConstraintLayout root that holds left and right ConstraintLayout panels and a
 * ToggleButton. There is no inflate, so callers pass a built root to bind. bind finds the two
 * panels and the toggle in order and throws naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class TogglePanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final ToggleButton toggle;

    private TogglePanelBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
        @NonNull ToggleButton toggle) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TogglePanelBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the throw below names the missing view. With leftPanel
        // present and rightPanel absent, rightPanel's id is reported.
        missingId: {
            id = ResourceIds.leftPanel;
            ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }
            id = ResourceIds.rightPanel;
            ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }
            id = ResourceIds.toggle;
            ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }
            // leftPanel and rightPanel share a type, so their argument order must match the
            // constructor's. A swap compiles but exposes each panel under the other's field.
            return new TogglePanelBinding((ConstraintLayout) rootView, leftPanel, rightPanel,
                toggle);
        }
        // Reached only by a break. The message includes the resource name for id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
