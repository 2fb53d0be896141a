/*
 * Shows a loaded Drawable in an ImageView by passing it straight to setImageDrawable;
 * placeholders, error drawables and animation handling come from ImageViewTarget.
 */
package com.renlavel.lottedutyfree.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {

    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
