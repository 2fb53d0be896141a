package com.renlavel.lottedutyfree.glide;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * setDrawable, onLoadFailed and onLoadCleared show their drawable as the image, while onLoadStarted puts its
 * drawable on the background.
 * Resources that are Animatable are started.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {
    private Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setDrawable(Drawable placeholder) {
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // updateResource(null) also clears the background through setPlaceholder(null), so nothing
        // set by onLoadStarted stays behind the error drawable.
        updateResource(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Stops any running animation before updateResource drops the reference.
        if (animatable != null) {
            animatable.stop();
        }
        updateResource(null);
        setDrawable(placeholder);
    }

    private void updateResource(Z resource) {
        setResource(resource);
        setPlaceholder(null);
        setResourceAnimated(resource);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        updateResource(null);
        // Must come after updateResource, which clears the background; in the reverse order the
        // placeholder would be wiped.
        setPlaceholder(placeholder);
    }

    protected void setPlaceholder(Drawable placeholder) {
        final View v = view;
        v.setBackground(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // With a null transition, or one that returns false, the resource is set directly.
        // Otherwise the transition has shown it, and only the animation is started.
        if (transition == null || !transition.transition(resource, this)) {
            updateResource(resource);
        } else {
            setResourceAnimated(resource);
        }
    }

    private void setResourceAnimated(Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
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

    @Override
    public Drawable getCurrentDrawable() {
        return ((ImageView)view).getDrawable();
    }

    /**
     *  Sets the given {@link Z} on the view using available view setters.
     *
     * @param resource {@link Z} to set on the view.
     */
    protected abstract void setResource(Z resource);
}
