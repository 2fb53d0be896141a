/*
 * RequestOptions subtype whose overrides call the superclass and cast the result back to
 * GlideOptions, so a chain of calls keeps this type and can reach the two no-image helpers. The
 * casts hold because Glide's option methods return either this object or a clone of it, and a
 * clone made through Object.clone keeps the runtime class. Every override is final, so a subclass
 * cannot change the chaining.
 */
package com.renlavel.lottedutyfree.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class GlideOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (GlideOptions) super.apply(other);
    }

    @Override
    @NonNull
    public final GlideOptions autoClone() {
        // Locks these options so that later changes act on a fresh clone instead of throwing,
        // which suits options shared as defaults.
        return (GlideOptions) super.autoClone();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @CheckResult
    @Override
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    /**
     * Delegates to ImageOptions, which calls error; error is overridden here to return GlideOptions, so
     * the cast holds.
     */
    @CheckResult
    @NonNull
    public GlideOptions defaultBigPlaceholder() {
        return (GlideOptions) ImageOptions.withNoImageTwo(this);
    }

    @CheckResult
    @NonNull
    public GlideOptions defaultSmallPlaceholder() {
        // Like defaultBigPlaceholder, this sets the error drawable, here no_img01, which is shown
        // only when a load fails and not while it is loading.
        return (GlideOptions) ImageOptions.withNoImageOne(this);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy transformation) {
        return (GlideOptions) super.diskCacheStrategy(transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions dontAnimate() {
        // Makes decoders return static resources, so an animated image arrives as a still one and
        // AnimatableImageTarget finds nothing to animate.
        return (GlideOptions) super.dontAnimate();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions error(@DrawableRes int resourceId) {
        // The drawable shown on failure, which AnimatableImageTarget draws as the view background.
        return (GlideOptions) super.error(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions format(@NonNull com.bumptech.glide.load.DecodeFormat strategy) {
        return (GlideOptions) super.format(strategy);
    }

    @Override
    @NonNull
    public final GlideOptions lock() {
        super.lock();
        // super.lock returns this same object, so returning this keeps the value and only narrows
        // its static type.
        return (GlideOptions) this;
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions optionalCenterCrop() {
        // Unlike centerCrop, the optional form is skipped for resource types that have no matching
        // transformation, instead of failing the load.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions override(int width, int height) {
        // Loads at this pixel size instead of the target view's size; for example, override(200,
        // 200) requests a 200 by 200 target whatever the view measures.
        return (GlideOptions) super.override(width, height);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions placeholder(@DrawableRes int drawableResId) {
        // Shown from the start of a load; AnimatableImageTarget sets it as the image drawable in
        // onLoadStarted.
        return (GlideOptions) super.placeholder(drawableResId);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @CheckResult
    @Override
    @NonNull
    public final <T> GlideOptions set(
            @NonNull Option<T> option,
            @NonNull T value) {
        return (GlideOptions) super.set(option, value);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        // The key becomes part of the cache key, so a different key bypasses entries cached under
        // the old one.
        return (GlideOptions) super.signature(key);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Glide throws IllegalArgumentException outside 0 to 1; a multiplier of 0.5 turns a 400 by
        // 300 target into a 200 by 150 load.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }
}
