/*
 * Binds the avatar card layout's child views to typed fields so callers can reach them without
 * repeated lookups. inflate builds the layout from ResourceIds2.avatar_card and passes the new
 * root to bind. bind looks up each child by its ResourceIds id, checks that it is present and
 * passes the results to the private constructor. The root must be a ConstraintLayout. It is stored
 * both as the root and as contentPanel, so getRoot() and contentPanel return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class AvatarCardBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView caption;

    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    private AvatarCardBinding2(@NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView avatar, @NonNull FrameLayout frame,
        @NonNull Guideline startGuide, @NonNull Guideline endGuide,
        @NonNull ConstraintLayout contentPanel, @NonNull TextView caption) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.caption = caption;
        this.contentPanel = contentPanel;
        this.frame = frame;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarCardBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. The root is added to
        // the parent below only when attachToParent is true, and in that case a null parent makes
        // addView throw.
        View root = inflater.inflate(ResourceIds2.avatar_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the view that was
        // not found, and the throw after the block reports it. For example, if avatar and frame
        // exist but startGuide does not, the message names startGuide's id.
        missingId: {
            id = ResourceIds.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = ResourceIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = ResourceIds.startGuide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }
            id = ResourceIds.endGuide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }
            // The content panel is the root view itself.
            ConstraintLayout contentPanel = (ConstraintLayout) rootView;
            // The cast above runs before caption is looked up. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException after the four earlier
            // views are found, not with this method's NullPointerException.
            id = ResourceIds.captionText;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // contentPanel fills both the root and contentPanel slots. startGuide and endGuide
            // share a type, so swapping them here would still compile but bind the wrong
            // guideline.
            return new AvatarCardBinding2(contentPanel, avatar, frame, startGuide, endGuide, contentPanel, caption);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into a
        // name of the form package:type/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
