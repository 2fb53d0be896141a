/*
 * Gives typed access to a ConstraintLayout-rooted item with a toggle image and a label. There is
 * only bind and no inflate method, so callers inflate the layout themselves and pass its root to
 * bind, which checks the toggle first and then the label.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.views.ToggleImageView;

public final class ToggleItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ToggleImageView toggleImage;

    private ToggleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView labelText, @NonNull ToggleImageView toggleImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.toggleImage = toggleImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleItemBinding bind(@NonNull View rootView) {
        int id = ResourceIds.pd;
        ToggleImageView toggleImage = ViewBindings.findChildViewById(rootView, id);
        if (toggleImage != null) {
            // The root is reused as contentLayout, and it is cast only after the toggle image is
            // found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ResourceIds.Gy;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                // The root fills both rootView and contentLayout, so they are one object.
                return new ToggleItemBinding(contentLayout, contentLayout, labelText, toggleImage);
            }
        }
        // id is ResourceIds.pd if the toggle is missing, or ResourceIds.Gy if the toggle exists
        // but the label does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
