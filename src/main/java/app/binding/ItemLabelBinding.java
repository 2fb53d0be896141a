/*
 * Gives typed access to the item label layout: an icon inside a container, an image, a main text
 * and a sub text under a ConstraintLayout root. inflate creates the layout from
 * ResourceIds2.itemLabel, attaches it if asked, and passes it to bind. bind finds each required
 * child, throws naming the first missing id, and builds the instance. getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ItemLabelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView labelIcon;
    public final RelativeLayout labelIconContainer;
    public final ImageView labelImage;
    public final TextView labelText;
    public final ConstraintLayout rootLayout;
    public final TextView labelSubText;

    private ItemLabelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.labelIcon = imageView;
        this.labelIconContainer = relativeLayout;
        this.labelImage = imageView2;
        this.labelText = textView;
        // rootLayout receives the same ConstraintLayout as rootView, because bind passes the root
        // for both parameters.
        this.rootLayout = constraintLayout2;
        this.labelSubText = textView2;
    }

    /**
     * Looks up the icon, its container, the image and both texts in order, with id naming the id
     * being sought for the exception message. The root itself is the passed view, not an id
     * lookup.
     */
    @NonNull
    public static ItemLabelBinding bind(@NonNull View view) {
        int id = ResourceIds.labelIcon;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.labelIconContainer;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = ResourceIds.labelImage;
                ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = ResourceIds.labelText;
                    TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The cast sits between the labelText and labelSubText lookups. If the
                        // root is not a ConstraintLayout but the first four children exist,
                        // ClassCastException is thrown before labelSubText is sought. If an
                        // earlier child is missing, the NullPointerException comes first.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        id = ResourceIds.labelSubText;
                        TextView textView2 = ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            return new ItemLabelBinding(constraintLayout, imageView, relativeLayout, imageView2, textView, constraintLayout, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false. The view is added to viewGroup only when attachToParent is true, which
     * requires a non-null viewGroup.
     */
    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attachToRoot is false lets the inflater build layout params for
        // the root from the parent without adding the view yet. It also makes inflate return the
        // inflated root rather than viewGroup.
        View inflate = layoutInflater.inflate(ResourceIds2.itemLabel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a missing child throws while the view is already in
        // viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
