/*
 * Gives typed access to one TextView inside a ConstraintLayout root. bind throws an error naming
 * its id if the text view is absent, and inflate builds the tree from ResourceIds2.a6 before
 * binding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class SingleTextBinding5 implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private SingleTextBinding5(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding5 bind(@NonNull View rootView) {
        int id = ResourceIds.Jr;
        // findChildViewById searches only below the root, so the text view cannot be the root
        // itself.
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The root is cast only after the text view is found, so a root of another type fails
            // with ClassCastException.
            return new SingleTextBinding5((ConstraintLayout) rootView, textView);
        }
        // The only lookup is ResourceIds.Jr, so a failure always names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SingleTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.a6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
