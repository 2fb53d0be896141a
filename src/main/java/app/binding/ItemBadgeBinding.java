/*
 * Binds the badge item view. bind checks six child IDs in a fixed order (divider, container, icon,
 * arrow, label, thumbnail) and builds the binding only when all six are present. There is no
 * inflate here, so callers pass a view they have already inflated, and its root must be a
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ItemBadgeBinding implements ViewBinding {

    public final View divider;

    public final ConstraintLayout container;

    public final ImageView icon;

    /**
     * Holds the same object as root: it is taken from the view itself, not looked up by ID.
     */
    public final ConstraintLayout content;

    public final ImageView arrow;

    public final TextView label;

    public final ImageView thumbnail;

    private final ConstraintLayout root;

    private ItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull ConstraintLayout content, @NonNull ImageView arrow, @NonNull TextView label, @NonNull ImageView thumbnail) {
        this.root = rootView;
        this.divider = divider;
        this.container = container;
        this.icon = icon;
        this.content = content;
        this.arrow = arrow;
        this.label = label;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemBadgeBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of the labeled block with id still set to the ID just
        // searched, so only the first missing view in lookup order is reported. If both label and
        // thumbnail are absent, the message names the label.
        missingId: {
            id = ResourceIds.badgeDivider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = ResourceIds.badgeContainer;
                ConstraintLayout container = ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = ResourceIds.badgeIcon;
                    ImageView icon = ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        // content is never looked up, so it can never be the reported missing ID.
                        // This cast throws ClassCastException for a non-ConstraintLayout root
                        // before the arrow is searched.
                        ConstraintLayout content = (ConstraintLayout) view;
                        id = ResourceIds.badgeArrow;
                        ImageView arrow = ViewBindings.findChildViewById(view, id);
                        if (arrow != null) {
                            id = ResourceIds.badgeLabel;
                            TextView label = ViewBindings.findChildViewById(view, id);
                            if (label != null) {
                                id = ResourceIds.badgeThumbnail;
                                ImageView thumbnail = ViewBindings.findChildViewById(view, id);
                                if (thumbnail != null) {
                                    return new ItemBadgeBinding((ConstraintLayout) view, divider, container, icon, content, arrow, label, thumbnail);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the view's resources do not know that ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
