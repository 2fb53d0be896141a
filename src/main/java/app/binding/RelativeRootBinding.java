/*
 * Wraps a RelativeLayout root that has no bound children, giving it the ViewBinding form through
 * bind and inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds2;

public final class RelativeRootBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private RelativeRootBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeRootBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, the only check is on rootView itself. A null root is
        // reported as a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RelativeLayout throws ClassCastException here.
        return new RelativeRootBinding((RelativeLayout) rootView);
    }

    @NonNull
    public static RelativeRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates ResourceIds2.A6 with parent for layout parameters only. Attaching needs a
        // non-null parent.
        View root = inflater.inflate(ResourceIds2.A6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
