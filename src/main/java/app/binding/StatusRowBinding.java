/*
 * Binds a row whose ConstraintLayout root holds a marker view and a message text. bind is the only
 * way to build an instance and needs both children to be present.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/** ViewBinding for a row with a marker view and a text. */
public final class StatusRowBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final View statusDot;
    public final TextView messageText;

    private StatusRowBinding(ConstraintLayout root, View statusDot, TextView messageText) {
        this.root = root;
        this.statusDot = statusDot;
        this.messageText = messageText;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static StatusRowBinding bind(@NonNull View root) {
        // The marker is checked before the message, so if both are missing only the marker's id is
        // reported.
        View statusDot = ViewBindings.findChildViewById(root, ResourceIds.statusDot); if (statusDot == null) throw missingId(root, ResourceIds.statusDot);
        TextView messageText = ViewBindings.findChildViewById(root, ResourceIds.statusMessageText); if (messageText == null) throw missingId(root, ResourceIds.statusMessageText);
        // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
        // have passed.
        return new StatusRowBinding((ConstraintLayout) root, statusDot, messageText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
