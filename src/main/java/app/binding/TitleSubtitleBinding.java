/*
 * Binds a ConstraintLayout-rooted layout holding a title and a subtitle text view. inflate creates
 * the tree, and bind finds both children by resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class TitleSubtitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    private TitleSubtitleBinding(ConstraintLayout rootView, TextView subtitleText,
            TextView titleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so attachment is left to the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds2.titleSubtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleSubtitleBinding bind(View rootView) {
        int id;
        // subtitleText is looked up before titleText, so if both are missing the error names the
        // subtitle ID. id holds whichever lookup failed when the break reaches the throw.
        missingId: {
            id = ResourceIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed.
            return new TitleSubtitleBinding((ConstraintLayout) rootView, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
