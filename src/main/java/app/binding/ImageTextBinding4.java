/*
 * Gives typed access to a small ConstraintLayout-rooted layout holding an icon, two text views and
 * two guidelines. bind looks up the five children in order and throws an error naming the first
 * one it cannot find. inflate creates the tree from ResourceIds2.A7 and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ImageTextBinding4 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, so container and getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ImageTextBinding4(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView iconImage, @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.iconImage = iconImage;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding4 bind(@NonNull View rootView) {
        // id follows the lookup in progress so the error below can name the one that failed.
        int id = ResourceIds.u;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            // The root is reused as container instead of being looked up, because
            // findChildViewById only searches below rootView and could never return the root. This
            // cast runs only after the icon is found.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = ResourceIds.bc;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline != null) {
                id = ResourceIds.cc;
                Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                if (startGuideline != null) {
                    id = ResourceIds.ou;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ResourceIds.Tw;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root is passed twice: once as the binding's root and once as
                            // container.
                            return new ImageTextBinding4(container, container, iconImage, endGuideline, startGuideline,
                                    subtitleText, titleText);
                        }
                    }
                }
            }
        }
        // id names the first failed lookup. For example, when only the start guideline is absent,
        // it holds ResourceIds.cc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that parent only supplies layout parameters. The optional
        // addView below needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.A7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
