/*
 * Holds typed references to six children of an inflated layout whose root is a ConstraintLayout: a
 * placeholder view, two icons, a RecyclerView, a count label and a footer. Instances are made only
 * through bind, which looks each child up once. Callers then reach the views through the fields
 * without further searches, and getRoot returns the root that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View footerView;

    /**
     * Private, and called only from bind, after every argument has been checked for null.
     */
    private ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull RecyclerView list, @NonNull TextView countText, @NonNull View footerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.list = list;
        this.countText = countText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. For example, if both icons are found
        // but the list is not, id is imageList when control leaves the block, and that is the name
        // reported.
        int id = ResourceIds.imageListEmpty;
        // A missing view leaves this block and its ID is reported below.
        missingId: {
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = ResourceIds.imageListLeftIcon;
            // findChildViewById returns the type of the assigned variable, so a child with this ID
            // that is not an ImageView throws ClassCastException here instead of being treated as
            // missing.
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ResourceIds.imageListRightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ResourceIds.imageList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ResourceIds.imageListCount;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ResourceIds.imageListFooter;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all six lookups succeed.
            return new ImageListBinding((ConstraintLayout) rootView, emptyView, leftIcon, rightIcon,
                    list, countText, footerView);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
