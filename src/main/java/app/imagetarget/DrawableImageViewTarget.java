/*
 * Glide target that shows each loaded resource as a Drawable in its ImageView.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        // A resource that is not a Drawable throws ClassCastException here.
        applyDrawable((Drawable) resource);
    }

    protected void applyDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

}
