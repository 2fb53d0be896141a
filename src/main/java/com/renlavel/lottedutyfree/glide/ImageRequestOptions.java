package com.renlavel.lottedutyfree.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Narrows every chained option call to return ImageRequestOptions, so the placeholder helpers can
 * follow any base option without a cast at the call site.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * The helper calls q on this object, which dispatches to the override below, so the cast here
     * holds.
     */
    public ImageRequestOptions applyNoImage03() {
        return (ImageRequestOptions) PlaceholderOptions.applyNoImage03(this);
    }

    @Override
    public final ImageRequestOptions clone() {
        // The cast holds because cloning keeps the runtime class.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public final ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    public ImageRequestOptions applyNoImage02() {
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
    public final ImageRequestOptions q(int resourceId) {
        return (ImageRequestOptions) super.q(resourceId);
    }

    /**
     * Returns this rather than the superclass result, unlike the other overrides.
     */
    @Override
    public final ImageRequestOptions a0() {
        super.a0();
        return this;
    }

    @Override
    public final ImageRequestOptions c0() {
        return (ImageRequestOptions) super.c0();
    }

    @Override
    public final ImageRequestOptions d0() {
        return (ImageRequestOptions) super.d0();
    }

    @Override
    public final ImageRequestOptions e0() {
        return (ImageRequestOptions) super.e0();
    }

    /**
     * Not an override; it forwards to h0 under a readable name, and the builder's placeholder
     * method calls it.
     */
    public final ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.h0(resourceId);
    }

    @Override
    public final ImageRequestOptions override(int width, int height) {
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
    public final ImageRequestOptions q0(boolean flag) {
        return (ImageRequestOptions) super.q0(flag);
    }

    @Override
    public final ImageRequestOptions r0(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.r0(transformation);
    }

    @Override
    public final ImageRequestOptions v0(boolean flag) {
        return (ImageRequestOptions) super.v0(flag);
    }

    /**
     * Accepts any RequestOptions, so plain options can be merged into a new ImageRequestOptions,
     * as the builder and manager do.
     */
    @Override
    public final ImageRequestOptions apply(RequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public final ImageRequestOptions d() {
        return (ImageRequestOptions) super.d();
    }

    /**
     * A named alias for e, called by the builder's noTransition.
     */
    public final ImageRequestOptions noTransition() {
        return (ImageRequestOptions) super.e();
    }

    @Override
    public final ImageRequestOptions f() {
        return (ImageRequestOptions) super.f();
    }
}
