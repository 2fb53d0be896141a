/*
 * Base Glide target for an ImageView that routes each load callback to the image drawable, the
 * background drawable and an optional Animatable. Subclasses supply setResource, and every
 * callback passes through applyResource, which sets the resource, clears the background and starts
 * or forgets the animation. The animatable field links loaded resources to the lifecycle onStart
 * and onStop calls.
 */
package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget extends ViewTarget implements Transition.ViewAdapter {
    /**
     * Last resource if it was Animatable; null after a non-animatable or null resource.
     */
    private Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    private void playAnimatable(Object resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    /**
     * With null input this resets the image, the background and the animatable in one step.
     */
    private void applyResource(Object resource) {
        setResource(resource);
        setBackgroundDrawable(null);
        playAnimatable(resource);
    }

    protected abstract void setResource(Object resource);

    protected void setBackgroundDrawable(Drawable background) {
        ((ImageView) view).setBackground(background);
    }

    @Override
    public void onResourceReady(Object resource, Transition animation) {
        // When there is no animation, or its transition() returns false, the resource is applied directly.
        // Otherwise only the animatable is tracked and started.
        if (animation == null || !animation.transition(resource, this)) {
            applyResource(resource);
        } else {
            playAnimatable(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        applyResource(null);
        setDrawable(errorDrawable);
    }

    /**
     * Stops any running animation before applyResource(null) drops the reference to it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        if (animatable != null) animatable.stop();
        applyResource(null);
        setDrawable(placeholder);
    }

    /**
     * The placeholder is set as the background rather than the image, so it stays visible until
     * applyResource clears the background when the resource arrives.
     */
    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        applyResource(null);
        setBackgroundDrawable(placeholder);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return ((ImageView) view).getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    public void onStart() {
        if (animatable != null) animatable.start();
    }

    @Override
    public void onStop() {
        if (animatable != null) animatable.stop();
    }

}
