/*
 * Gives typed, final references to four child views of a ConstraintLayout-rooted layout: an image,
 * two LinearLayouts and a text. inflate builds the tree from LayoutIds.imageCaption and passes its
 * root to bind. bind finds each child by id in order, then either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ImageCaptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final TextView text;

    /**
     * Private; bind calls it only after all four lookups return non-null views.
     */
    private ImageCaptionBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView image,
        @NonNull LinearLayout firstLinearLayout,
        @NonNull LinearLayout secondLinearLayout,
        @NonNull TextView text
    ) {
        this.root = root;
        this.image = image;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageCaptionBinding bind(@NonNull View rootView) {
        // Each lookup records the id of the first missing view and leaves the block.
        int missingId;
        // Apart from the return, the only way out of this block is a break, and each break first
        // sets missingId, which is why missingId counts as assigned below the block.
        missing: {
        // Lookups run in this order and stop at the first null, so if the image and the text are
        // both absent, only the image's id is named.
        ImageView image = ViewBindings.findChildViewById(rootView, ResourceIds.imageCaptionImage);
        if (image == null) {
            missingId = ResourceIds.imageCaptionImage;
            break missing;
        }

        LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.imageCaptionFirstLinearLayout);
        if (firstLinearLayout == null) {
            missingId = ResourceIds.imageCaptionFirstLinearLayout;
            break missing;
        }

        LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.imageCaptionSecondLinearLayout);
        if (secondLinearLayout == null) {
            missingId = ResourceIds.imageCaptionSecondLinearLayout;
            break missing;
        }

        TextView text = ViewBindings.findChildViewById(rootView, ResourceIds.imageCaptionText);
        if (text == null) {
            missingId = ResourceIds.imageCaptionText;
            break missing;
        }

        // The cast happens last, after every lookup; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new ImageCaptionBinding((ConstraintLayout) rootView, image, firstLinearLayout, secondLinearLayout,
                text);
        }
        String missingResourceName;
        missingResourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the view gets parent's layout parameters; it joins parent only
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.imageCaption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
