/*
 * Binds a single-title item layout. inflate creates the root without attaching it, adds it to the
 * parent on request and passes it to bind. bind looks up the one required text view and either
 * wraps it with the ConstraintLayout root or throws naming tv_space_title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class TitleTextBinding3 implements ViewBinding {
    public final TextView titleText;
    private final ConstraintLayout root;

    private TitleTextBinding3(ConstraintLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleTextBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachment is left to the check below so bind gets
        // the layout's own root.
        View root = inflater.inflate(ResourceIds2.c_item_joined_space_title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TitleTextBinding3.bind(root);
    }

    @NonNull
    public static TitleTextBinding3 bind(@NonNull View rootView) {
        // With only one lookup, a failure always reports this id.
        int id = ResourceIds.tv_space_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // The cast is unchecked; a root of another type throws ClassCastException here.
            return new TitleTextBinding3((ConstraintLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
