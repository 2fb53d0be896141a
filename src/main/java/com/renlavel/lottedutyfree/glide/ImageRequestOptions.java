/*
 * A RequestOptions subclass whose overrides narrow every chained call to ImageRequestOptions, so
 * option chains keep this type. Its three applyNoImage helpers set a no-image error drawable
 * through PlaceholderOptions. Each override calls the Glide method and casts the result. The casts
 * hold because those methods return this object or a clone of it, and clone keeps the runtime
 * class. ImageRequestManager stores its default options in this type.
 */
package com.renlavel.lottedutyfree.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * The helper calls error on this object, which dispatches to the override below, so the cast here
     * holds.
     */
    public ImageRequestOptions applyNoImage03() {
        return (ImageRequestOptions) PlaceholderOptions.applyNoImage03(this);
    }

    @Override
    public final ImageRequestOptions clone() {
        // Object.clone copies the runtime class, so the result is an ImageRequestOptions that
        // carries every setting of this one.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public final ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    public ImageRequestOptions applyNoImage02() {
        // Takes the same path as applyNoImage03, but with the no_img02 drawable.
        return (ImageRequestOptions) PlaceholderOptions.applyNoImage02(this);
    }

    public ImageRequestOptions applyNoImage01() {
        return (ImageRequestOptions) PlaceholderOptions.applyNoImage01(this);
    }

    @Override
    public final ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final ImageRequestOptions downsample(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public final ImageRequestOptions error(int resourceId) {
        // The narrowed return type of this override is what lets the applyNoImage helpers cast the
        // value that PlaceholderOptions returns.
        return (ImageRequestOptions) super.error(resourceId);
    }

    @Override
    public final ImageRequestOptions lock() {
        super.lock();
        // Returns this rather than super's result. Once options are locked, Glide throws on any
        // later change unless autoClone is on.
        return this;
    }

    @Override
    public final ImageRequestOptions optionalCenterCrop() {
        // The optional variants apply their transformation only to resource types that have one
        // registered, and skip other types instead of failing.
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final ImageRequestOptions override(int width, int height) {
        // Width and height are passed to Glide unchanged as the target size in pixels.
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public final ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public final <T> ImageRequestOptions set(Option<T> option, T value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public final ImageRequestOptions signature(Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    public final ImageRequestOptions sizeMultiplier(float multiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public final ImageRequestOptions skipMemoryCache(boolean flag) {
        return (ImageRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public final ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public final ImageRequestOptions useAnimationPool(boolean flag) {
        return (ImageRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public final ImageRequestOptions apply(BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public final ImageRequestOptions autoClone() {
        // After autoClone, Glide applies later changes to a copy instead of to this object, so a
        // chain should keep using each call's return value.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public final ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }
}
