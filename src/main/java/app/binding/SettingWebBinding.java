/*
 * Binds a settings layout to final fields: a divider, left and right RelativeLayout panels and a
 * SettingWeView. The ConstraintLayout root is exposed twice, through getRoot and as container.
 * inflate inflates the settingWeb layout, optionally adds it to the parent and calls bind. bind
 * checks four IDs in order and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.setting.SettingWeView;

/** {@link ViewBinding} for the {@code settingWeb} layout. */
public final class SettingWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final RelativeLayout rightPanel;

    /**
     * Typed as the app's SettingWeView, so the view under settingView must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SettingWeView settingView;

    private SettingWebBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull View divider, @NonNull RelativeLayout leftPanel,
            @NonNull RelativeLayout rightPanel, @NonNull SettingWeView settingView) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.settingView = settingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The divider field is filled from the settingDivider ID, whose name differs from the
            // field's.
            id = ResourceIds.settingDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.leftPanel;
            RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = ResourceIds.rightPanel;
            RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            // The root is cast between lookups, so a non-ConstraintLayout root throws
            // ClassCastException here once the three earlier views are found, before settingView
            // is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.settingView;
            SettingWeView settingView = ViewBindings.findChildViewById(rootView, id);
            if (settingView == null) {
                break missingId;
            }

            return new SettingWebBinding(container, container, divider, leftPanel,
                    rightPanel, settingView);
        }
        // Names the ID stored by the last attempted lookup, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view the layout root; attaching is
        // done below, and only works with a non-null parent.
        View root = inflater.inflate(ResourceIds2.settingWeb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
