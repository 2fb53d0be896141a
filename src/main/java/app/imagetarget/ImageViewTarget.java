package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget extends ViewTarget implements Transition.ViewAdapter {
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
     * The order matters. The resource is set first, then the background is cleared, and only then
     * is the animatable tracked, so the new resource replaces the old reference.
     */
    private void applyResource(Object resource) {
        setResource(resource);
        setBackgroundDrawable(null);
        playAnimatable(resource);
    }

    protected abstract void setResource(Object resource);

    protected void setBackgroundDrawable(Drawable background) {
        ((ImageView) b).setBackground(background);
    }

    @Override
    public void a(Object resource, Transition animation) {
        // When there is no animation, or its a() returns false, the resource is applied directly.
        // Otherwise only the animatable is tracked and started.
        if (animation == null || !animation.a(resource, this)) {
            applyResource(resource);
        } else {
            playAnimatable(resource);
        }
    }

    @Override
    public void d(Drawable errorDrawable) {
        super.d(errorDrawable);
        applyResource(null);
        // Set after applyResource(null), which would otherwise overwrite the error image with
        // null.
        setDrawable(errorDrawable);
    }

    @Override
    public void f(Drawable placeholder) {
        super.f(placeholder);
        // Stop first, because applyResource(null) drops the reference and the old animation could
        // no longer be stopped.
        if (animatable != null) animatable.stop();
        applyResource(null);
        setDrawable(placeholder);
    }

    @Override
    public void h(Drawable placeholder) {
        super.h(placeholder);
        applyResource(null);
        // Here the placeholder goes into the background, while the image itself is cleared.
        setBackgroundDrawable(placeholder);
    }

    public void setDrawable(Drawable drawable) {
        ((ImageView) b).setImageDrawable(drawable);
    }

    @Override
    public void onStart() {
        if (animatable != null) animatable.start();
    }

    @Override
    public void i() {
        if (animatable != null) animatable.stop();
    }

}
