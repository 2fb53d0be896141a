/*
 * Concrete target for Drawable results: the resource becomes the ImageView's image, and the null
 * resource passed by the base class's resets clears it.
 */
package com.renlavel.lottedutyfree.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageTarget extends AnimatableImageTarget<Drawable> {
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        view.setImageDrawable(resource);
    }
}
