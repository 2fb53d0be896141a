/*
 * Wraps a ConstraintLayout that already holds a description text, two guidelines and an image, and
 * gives typed access to those children. bind is the only way to build an instance: it looks up
 * each required child, throws if any is missing, and passes the found views to the private
 * constructor. getRoot returns the passed layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class GuidedTextImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView descriptionText;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final ImageView guidedImage;

    private GuidedTextImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.descriptionText = textView;
        this.leftGuideline = guideline;
        this.rightGuideline = guideline2;
        this.guidedImage = imageView;
    }

    /**
     * Looks up the text, both guidelines and the image in that order. id tracks the id being
     * sought, so the exception names the first missing one. The passed view must be a
     * ConstraintLayout.
     */
    @NonNull
    public static GuidedTextImageBinding bind(@NonNull View view) {
        int id = ResourceIds.descriptionText;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ResourceIds.leftGuideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = ResourceIds.rightGuideline;
                Guideline guideline2 = ViewBindings.findChildViewById(view, id);
                if (guideline2 != null) {
                    id = ResourceIds.guidedImage;
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        // The root cast happens only after all four lookups succeed. A root of
                        // another class with a missing child therefore still raises the
                        // NullPointerException naming that child, and raises ClassCastException
                        // only when every child is present.
                        return new GuidedTextImageBinding((ConstraintLayout) view, textView, guideline, guideline2, imageView);
                    }
                }
            }
        }
        // getResourceName can itself throw Resources.NotFoundException if id is not known to this
        // view's Resources, and that exception then replaces the intended message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
