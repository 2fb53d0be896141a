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

/**
 * Options subclass whose overrides narrow the return type to GlideOptions, so chained calls keep
 * the helpers defined here. Each override casts the superclass result, so that result must itself
 * be a GlideOptions or the call throws ClassCastException.
 */
public final class GlideOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions c(@NonNull com.bumptech.glide.request.RequestOptions other) {
        return (GlideOptions) super.c(other);
    }

    @Override
    @NonNull
    public final GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions e() {
        return (GlideOptions) super.e();
    }

    @CheckResult
    @NonNull
    public final GlideOptions centerCropOption() {
        return (GlideOptions) super.f();
    }

    @CheckResult
    @NonNull
    public final GlideOptions fitCenterOption() {
        return (GlideOptions) super.g();
    }

    /**
     * The cast holds because Object.clone keeps the runtime class.
     */
    @CheckResult
    @Override
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions j(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.j(resourceClass);
    }

    /**
     * Delegates to ImageOptions, which calls q; q is overridden here to return GlideOptions, so
     * the cast holds.
     */
    @CheckResult
    @NonNull
    public GlideOptions placeholderNoImageTwo() {
        return (GlideOptions) ImageOptions.withNoImageTwo(this);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholderNoImageOne() {
        return (GlideOptions) ImageOptions.withNoImageOne(this);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions l(@NonNull DiskCacheStrategy transformation) {
        return (GlideOptions) super.l(transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions o() {
        return (GlideOptions) super.o();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions p(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.p(strategy);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions q(@DrawableRes int resourceId) {
        return (GlideOptions) super.q(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions s(@NonNull com.bumptech.glide.load.b strategy) {
        return (GlideOptions) super.s(strategy);
    }

    /**
     * Returns this rather than the superclass result, unlike the other overrides.
     */
    @Override
    @NonNull
    public final GlideOptions b0() {
        super.b0();
        return (GlideOptions) this;
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions d0() {
        return (GlideOptions) super.d0();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions e0() {
        return (GlideOptions) super.e0();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions f0() {
        return (GlideOptions) super.f0();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions i0(int width, int height) {
        return (GlideOptions) super.i0(width, height);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions j0(@DrawableRes int drawableResId) {
        return (GlideOptions) super.j0(drawableResId);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions k0(@NonNull com.bumptech.glide.Priority priority) {
        return (GlideOptions) super.k0(priority);
    }

    @CheckResult
    @Override
    @NonNull
    public final <T> GlideOptions p0(
            @NonNull Option<T> option,
            @NonNull T value) {
        return (GlideOptions) super.p0(option, value);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions q0(@NonNull com.bumptech.glide.load.g_2 key) {
        return (GlideOptions) super.q0(key);
    }

    /**
     * The annotation limits the multiplier to 0.0 through 1.0; it is checked by lint only, not at
     * runtime here.
     */
    @CheckResult
    @Override
    @NonNull
    public final GlideOptions t0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideOptions) super.t0(sizeMultiplier);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions v0(boolean skipMemoryCache) {
        return (GlideOptions) super.v0(skipMemoryCache);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions w0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.w0(transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideOptions A0(boolean useAnimationPool) {
        return (GlideOptions) super.A0(useAnimationPool);
    }
}
