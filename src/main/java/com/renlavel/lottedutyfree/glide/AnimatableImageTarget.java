/*
 * Glide target that shows results in an ImageView and runs any Animatable result only while the
 * target is started. Every load callback goes through setResourceAndReset, which hands the
 * resource to the subclass, clears the background and records the current animatable or null.
 * onStart and onStop then act on that recorded animatable. Placeholders are drawn as the image
 * drawable, errors as the background, and as a Transition.ViewAdapter the class lets a transition
 * read and replace the shown drawable.
 */
package com.renlavel.lottedutyfree.glide;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * ImageView target that starts and stops Animatable resources.
 */
public abstract class AnimatableImageTarget<Z> extends ViewTarget<ImageView, Z> implements com.bumptech.glide.request.transition.Transition.ViewAdapter {
    /**
     * Null whenever the last resource was not Animatable, so onStart and onStop then do nothing.
     */
    @Nullable
    private Animatable animatable;

    public AnimatableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    private void setResourceAndReset(@Nullable Z resource) {
        setResource(resource);
        // Clearing the background removes an error drawable left by an earlier failed load.
        setBackground2(null);
        startIfAnimatable(resource);
    }

    private void startIfAnimatable(@Nullable Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    protected abstract void setResource(@Nullable Z resource);

    protected void setBackground2(Drawable drawable) {
        ((ImageView) view).setBackground(drawable);
    }

    public void setDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Nullable
    @Override
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // The null resource also drops the old animatable reference, so a later onStart does not
        // restart the previous animation.
        setResourceAndReset(null);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResourceAndReset(null);
        // Set after the reset, because setResourceAndReset clears the background.
        setBackground2(errorDrawable);

    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Stopped before the reset, since startIfAnimatable(null) only forgets the reference and
        // would leave the animation running.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceAndReset(null);
        setDrawable(placeholder);
    }

    @Override
    public void onResourceReady(
            @NonNull Z resource,
            @Nullable com.bumptech.glide.request.transition.Transition<? super Z> glideAnimation) {
        // When glideAnimation is null or transition(...) returns false, the resource is set directly;
        // otherwise only animation tracking is updated here.
        if (glideAnimation == null || !glideAnimation.transition(resource, this)) {
            setResourceAndReset(resource);
        } else {
            // The transition has already put the drawable on screen through setDrawable, so only
            // the animation tracking is left to do.
            startIfAnimatable(resource);
        }
    }
}
