/*
 * Binds an inflated LinearLayout root that must contain one TextView, found by
 * ResourceIds.rowTextId and exposed as label.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class LinearTextBinding2 implements ViewBinding {

    public final TextView label;

    private final LinearLayout rootView;

    private LinearTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding2 bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and leaves id holding the ID that
        // was not found, which the lines after the block turn into a resource name for the
        // exception message.
        missingId: {
            id = ResourceIds.rowTextId;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new LinearTextBinding2((LinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
