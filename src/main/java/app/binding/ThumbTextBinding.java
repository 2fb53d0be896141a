/*
 * Binds a thumbnail cell made of an image, a name and a price under a ConstraintLayout root. bind
 * checks the three children in that order and builds the binding only when all are found. inflate
 * creates the layout first and then relies on bind for the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ThumbTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView priceView;

    /**
     * Private, so instances only come from bind with already verified views.
     */
    private ThumbTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                             @NonNull TextView nameView, @NonNull TextView priceView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.priceView = priceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToParent is honored by addView after inflation rather than by the inflater, so a
        // null parent with attachToParent true throws.
        View root = inflater.inflate(LayoutIds.thumbText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because id is updated before each lookup, a missing name view leaves id at
     * ResourceIds.thumbName, and the exception reports that view.
     */
    @NonNull
    public static ThumbTextBinding bind(@NonNull View rootView) {
        int id = ResourceIds.thumbImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ResourceIds.thumbName;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView != null) {
                id = ResourceIds.thumbPrice;
                TextView priceView = ViewBindings.findChildViewById(rootView, id);
                if (priceView != null) {
                    // Casts the root, which fails if it is not a ConstraintLayout.
                    return new ThumbTextBinding((ConstraintLayout) rootView, imageView, nameView, priceView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
