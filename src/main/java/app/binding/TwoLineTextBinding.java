/*
 * Binds a two-line text layout by looking up the title and subtitle TextViews under a
 * ConstraintLayout root. There is no inflate, so callers pass an already inflated view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class TwoLineTextBinding implements ViewBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    private final ConstraintLayout root;

    private TwoLineTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TwoLineTextBinding bind(@NonNull View view) {
        int id;
        // The title is searched first, so when both TextViews are absent the exception names
        // titleText. If only the subtitle is missing, id has already advanced and names
        // subtitleText.
        missingId: {
            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout,
                    // even though both children were found.
                    return new TwoLineTextBinding((ConstraintLayout) view, titleText, subtitleText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
