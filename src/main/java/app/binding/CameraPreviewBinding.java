/*
 * Holds typed references to the views of the camera_preview layout, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also be called directly on a
 * view that was inflated elsewhere. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when all
 * twelve children are found does it cast the root to ConstraintLayout and build the binding, whose
 * final fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class CameraPreviewBinding implements ViewBinding {

    /**
     * Root of the inflated layout, exposed only through getRoot, so the ViewBinding contract
     * returns the same view that was passed to bind.
     */
    private final ConstraintLayout rootLayout;

    public final Guideline startGuideline;

    public final RelativeLayout relativeLayout;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final Guideline topGuideline;

    public final FrameLayout frameLayout;

    /**
     * CameraX surface for the camera feed; bind requires it like every other child, so a layout
     * without it cannot be bound.
     */
    public final PreviewView previewView;

    public final Guideline bottomGuideline;

    public final Guideline middleGuideline;

    public final TextView captionText;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so none of the arguments
     * are null.
     */
    private CameraPreviewBinding(ConstraintLayout rootLayout,
            Guideline startGuideline,
            RelativeLayout relativeLayout,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            ImageView imageFour,
            Guideline topGuideline,
            FrameLayout frameLayout,
            PreviewView previewView,
            Guideline bottomGuideline,
            Guideline middleGuideline,
            TextView captionText) {
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.relativeLayout = relativeLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.topGuideline = topGuideline;
        this.frameLayout = frameLayout;
        this.previewView = previewView;
        this.bottomGuideline = bottomGuideline;
        this.middleGuideline = middleGuideline;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the root take layout params from the
        // parent, while the inflater still returns the layout root rather than the parent, which
        // bind needs.
        View root = inflater.inflate(ResourceIds2.camera_preview, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraPreviewBinding bind(@NonNull View view) {
        int id;

        // A missing child view leaves the block with its id still set for the error message
        missingId: {
        id = ResourceIds.preview_start_guideline;
        // findChildViewById searches below view and returns null when no descendant has the id;
        // each check breaks out on the first null, so later ids are never looked up.
        Guideline startGuideline = ViewBindings.findChildViewById(view, id);
        if (startGuideline == null) {
            break missingId;
        }

        id = ResourceIds.relative_container;
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
        if (relativeLayout == null) {
            break missingId;
        }

        id = ResourceIds.image_one;
        ImageView imageOne = ViewBindings.findChildViewById(view, id);
        if (imageOne == null) {
            break missingId;
        }

        id = ResourceIds.image_two;
        ImageView imageTwo = ViewBindings.findChildViewById(view, id);
        if (imageTwo == null) {
            break missingId;
        }

        id = ResourceIds.image_three;
        ImageView imageThree = ViewBindings.findChildViewById(view, id);
        if (imageThree == null) {
            break missingId;
        }

        id = ResourceIds.image_four;
        ImageView imageFour = ViewBindings.findChildViewById(view, id);
        if (imageFour == null) {
            break missingId;
        }

        id = ResourceIds.preview_top_guideline;
        Guideline topGuideline = ViewBindings.findChildViewById(view, id);
        if (topGuideline == null) {
            break missingId;
        }

        id = ResourceIds.preview_frame;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout == null) {
            break missingId;
        }

        id = ResourceIds.preview_view;
        PreviewView previewView = ViewBindings.findChildViewById(view, id);
        if (previewView == null) {
            break missingId;
        }

        id = ResourceIds.preview_bottom_guideline;
        Guideline bottomGuideline = ViewBindings.findChildViewById(view, id);
        if (bottomGuideline == null) {
            break missingId;
        }

        id = ResourceIds.preview_middle_guideline;
        Guideline middleGuideline = ViewBindings.findChildViewById(view, id);
        if (middleGuideline == null) {
            break missingId;
        }

        id = ResourceIds.caption_text;
        TextView captionText = ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            break missingId;
        }

        // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
        // surfaces as a ClassCastException rather than the missing-view error.
        return new CameraPreviewBinding((ConstraintLayout) view,
                startGuideline,
                relativeLayout,
                imageOne,
                imageTwo,
                imageThree,
                imageFour,
                topGuideline,
                frameLayout,
                previewView,
                bottomGuideline,
                middleGuideline,
                captionText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so a missing caption view produces a message ending in that
        // entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
