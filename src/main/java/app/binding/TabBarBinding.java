/*
 * Wraps the tab bar layout, exposing its divider and tab strip once bind confirms both exist under
 * the root; inflate creates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import res.LayoutIds;
import app.res.ResourceIds;

public final class TabBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TabLayout tabLayout;

    private TabBarBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
                          @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // The layout is inflated detached and added manually only when attachToParent is true, so
        // parent must then be non-null.
        View root = inflater.inflate(LayoutIds.tabBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabBarBinding bind(@NonNull View rootView) {
        // The divider is checked first, so if both views are missing the error names the divider
        // ID.
        int id = ResourceIds.tabDivider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            id = ResourceIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                // Casting fails with ClassCastException unless the root is a ConstraintLayout.
                return new TabBarBinding((ConstraintLayout) rootView, dividerView, tabLayout);
            }
        }
        // id still holds the ID of the lookup that returned null, which is turned into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
