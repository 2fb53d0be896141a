/*
 * Binds a status layout that has four icons, five rows and two labels under a ConstraintLayout
 * root. The root is also exposed as container. inflate loads ResourceIds2.status_rows and passes
 * the root to bind. bind looks up each child by id in a fixed order and breaks to a single throw
 * naming the first missing one. Otherwise it passes everything to the constructor. Row2 is a
 * LinearLayout while rows 1, 3, 4 and 5 are RelativeLayouts, so a layout change to any row's class
 * fails with ClassCastException at lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class StatusRowsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final RelativeLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final RelativeLayout row3;

    @NonNull
    public final RelativeLayout row4;

    @NonNull
    public final RelativeLayout row5;

    /**
     * The parameter order differs from the field order. Several parameters share a type, namely
     * the four icons, rows 1, 3, 4 and 5, and the two labels. A call that swaps two of them
     * compiles but binds the wrong views.
     */
    private StatusRowsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon1,
        @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
        @NonNull ConstraintLayout container, @NonNull RelativeLayout row1,
        @NonNull LinearLayout row2, @NonNull RelativeLayout row3, @NonNull RelativeLayout row4,
        @NonNull RelativeLayout row5, @NonNull TextView labelOne, @NonNull TextView labelTwo) {
        this.rootView = rootView;
        this.container = container;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusRowsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the throw after this block reports the first view, in
        // this order, that is absent. For example, with icon3 and row2 both missing, only icon3 is
        // named.
        missingId: {
            id = ResourceIds.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = ResourceIds.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = ResourceIds.icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }
            id = ResourceIds.icon4;
            ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }
            // The container is the root view itself.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // The root cast just above happens after the icons are found. A non-ConstraintLayout
            // root therefore throws ClassCastException only once all four icons exist, and before
            // any row is checked.
            id = ResourceIds.row1;
            RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }
            id = ResourceIds.row2;
            // row2 is expected to be a LinearLayout, unlike the RelativeLayouts around it.
            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }
            id = ResourceIds.row3;
            RelativeLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }
            id = ResourceIds.row4;
            RelativeLayout row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }
            id = ResourceIds.row5;
            RelativeLayout row5 = ViewBindings.findChildViewById(rootView, id);
            if (row5 == null) {
                break missingId;
            }
            id = ResourceIds.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = ResourceIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // container is passed twice, as the root and as container, so both fields hold the
            // same object.
            return new StatusRowsBinding(container, icon1, icon2, icon3, icon4,
                container, row1, row2, row3, row4, row5, labelOne, labelTwo);
        }
        // Reached only by a break. getResourceName gives a readable name for the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    /**
     * This behaves the same as the other inflate methods even though it follows bind. The parent
     * sets layout params only, and it must be non-null when attachToParent is true.
     */
    @NonNull
    public static StatusRowsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.status_rows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
