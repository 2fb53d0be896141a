/*
 * Binds a LinearLayout holding two TextViews, found under the firstLabel and secondLabel IDs, to
 * the title and titleText2 fields. inflate builds the twoLabel layout and hands its root to bind.
 * bind throws a NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/** {@link ViewBinding} for the {@code twoLabel} layout. */
public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleText2;

    private TwoLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull TextView titleText2) {
        this.rootView = rootView;
        this.title = title;
        this.titleText2 = titleText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLabelBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the ID being tried. For example, if only secondLabel is missing, the first
        // lookup succeeds, the second breaks out, and the message names secondLabel's resource.
        missingId: {
            id = ResourceIds.firstLabel;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.secondLabel;
            TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
            if (titleText2 == null) {
                break missingId;
            }

            // The cast runs only after both labels are found; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new TwoLabelBinding((LinearLayout) rootView, title, titleText2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(ResourceIds2.twoLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
