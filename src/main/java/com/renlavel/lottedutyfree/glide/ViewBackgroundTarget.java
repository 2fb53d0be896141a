package com.renlavel.lottedutyfree.glide;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A base {@link com.bumptech.glide.request.target.Target} for loading resources into an
 * {@link android.widget.ImageView}, supporting {@link Animatable}s. A failed load shows the
 * error drawable as the view's background.
 *
 * @param <Z> The type of resource that will be loaded into the view.
 */
public abstract class ViewBackgroundTarget<Z> extends ViewTarget<ImageView, Z>
        implements Transition.ViewAdapter {
    /**
     * Holds the current resource when it is animated, so onStart and onStop can control it. It is
     * null for a still resource.
     */
    @Nullable
    private Animatable animatable;

    public ViewBackgroundTarget(ImageView view) {
        super(view);
    }

    /**
     * @deprecated Use {@link #ViewBackgroundTarget(ImageView)} instead.
     */
    @Deprecated
    public ViewBackgroundTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    @Nullable
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // Drops the previous resource and any error background before showing the placeholder as
        // the image.
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // This clears the background, so the error drawable must be set after it or it would be
        // wiped.
        setResourceInternal(null);
        setBackground(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // The animation is stopped before its reference is dropped. Otherwise it would keep
        // running with no handle left to stop it.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        // If a transition applies the resource itself, only the animation tracking is updated
        // here.
        if (transition == null || !transition.transition(resource, this)) {
            setResourceInternal(resource);
        } else {
            maybeUpdateAnimatable(resource);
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

    private void setResourceInternal(@Nullable Z resource) {
        // Set the resource first so the Drawable is attached to the view before it is started.
        setResource(resource);
        // Clears any earlier error background so it does not show behind the new image.
        setBackground(null);
        maybeUpdateAnimatable(resource);
    }

    private void maybeUpdateAnimatable(@Nullable Z resource) {
        // An animated resource starts at once and then follows onStart and onStop.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    protected void setBackground(Drawable drawable) {
        // View.setBackground exists only from API 16. Older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Sets the resource containing the current image frame on the view.
     *
     * @param resource the current resource being shown.
     */
    protected abstract void setResource(@Nullable Z resource);
}
