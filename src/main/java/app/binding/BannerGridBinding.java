/*
 * Wraps an inflated banner grid layout with a ConstraintLayout root, holding non-null references
 * to four icons, five layouts and two text views that are found by id. inflate builds the view
 * tree from the layout resource and hands it to bind. bind resolves every child in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. The root is
 * exposed both through getRoot and as the container field, and the two hold the same object.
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

public final class BannerGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    /**
     * Same object as rootView, cast in bind, so changes made through container or getRoot() act on
     * one view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RelativeLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final RelativeLayout layoutThree;

    @NonNull
    public final RelativeLayout layoutFour;

    @NonNull
    public final RelativeLayout layoutFive;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * child lookup has returned non-null.
     */
    private BannerGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
            @NonNull ConstraintLayout container, @NonNull RelativeLayout layoutOne,
            @NonNull LinearLayout layoutTwo, @NonNull RelativeLayout layoutThree,
            @NonNull RelativeLayout layoutFour, @NonNull RelativeLayout layoutFive,
            @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.container = container;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerGridBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.gridIconOne;
        // findChildViewById returns null when no view with this id is found, which is what each
        // following if tests.
        ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
        if (iconOne != null) {
            id = ResourceIds.gridIconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo != null) {
                id = ResourceIds.gridIconThree;
                ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
                if (iconThree != null) {
                    id = ResourceIds.gridIconFour;
                    ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
                    if (iconFour != null) {
                        // The root itself, not a child, serves as container. The cast throws
                        // ClassCastException if the root is not a ConstraintLayout, and none of
                        // the later lookups run after that.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        id = ResourceIds.gridLayoutOne;
                        RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
                        if (layoutOne != null) {
                            id = ResourceIds.gridLayoutTwo;
                            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
                            if (layoutTwo != null) {
                                id = ResourceIds.gridLayoutThree;
                                RelativeLayout layoutThree = ViewBindings .findChildViewById(rootView, id);
                                if (layoutThree != null) {
                                    id = ResourceIds.gridLayoutFour;
                                    RelativeLayout layoutFour = ViewBindings .findChildViewById(rootView, id);
                                    if (layoutFour != null) {
                                        id = ResourceIds.gridLayoutFive;
                                        RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutFive != null) {
                                            id = ResourceIds.gridTextOne;
                                            TextView textOne = ViewBindings.findChildViewById(rootView, id);
                                            if (textOne != null) {
                                                id = ResourceIds.gridTextTwo;
                                                TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                                                if (textTwo != null) {
                                                    // The root is cast again for the rootView field.
                                                    // Both it and container end up as the same
                                                    // reference.
                                                    return new BannerGridBinding((ConstraintLayout) rootView, iconOne, iconTwo, iconThree, iconFour, container, layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive, textOne, textTwo);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its "package:type/entry" form, so the message names the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BannerGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the parent's LayoutParams
        // without adding the view. Because of this, inflate returns the new layout's own root
        // rather than the parent, and that root is what bind must receive.
        View root = inflater.inflate(ResourceIds2.bannerGrid, parent, false);
        if (attachToParent) {
            // The view is added by hand only when requested, after inflation and before bind
            // validates it.
            parent.addView(root);
        }
        // A layout lacking any required id fails here with NullPointerException, even if the view
        // was already added to parent above.
        return bind(root);
    }
}
