package com.renlavel.lottedutyfree.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The suppression covers the casts of superclass results back to GlideRequest<TranscodeType>.
 */
@SuppressWarnings("unchecked")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    GlideRequest(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Reuses j() directly when it is already a GlideOptions. Otherwise it builds a new
     * GlideOptions from f_4 before applying the option. The result is written back to f_4 and this
     * is returned, so the call changes this request in place. The apply methods below follow the
     * same pattern.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyCenterCrop() {
        f_4 = j() instanceof GlideOptions
                ? ((GlideOptions) j()).centerCropOption()
                : new GlideOptions().c(f_4).centerCropOption();
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyFitCenter() {
        f_4 = j() instanceof GlideOptions
                ? ((GlideOptions) j()).fitCenterOption()
                : new GlideOptions().c(f_4).fitCenterOption();
        return this;
    }

    /**
     * The cast holds because Object.clone keeps the runtime class.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyNoImageTwo() {
        f_4 = j() instanceof GlideOptions
                ? ((GlideOptions) j()).placeholderNoImageTwo()
                : new GlideOptions().c(f_4).placeholderNoImageTwo();
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyNoImageOne() {
        f_4 = j() instanceof GlideOptions
                ? ((GlideOptions) j()).placeholderNoImageOne()
                : new GlideOptions().c(f_4).placeholderNoImageOne();
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyTransform(@NonNull DiskCacheStrategy transform) {
        f_4 = j() instanceof GlideOptions
                ? ((GlideOptions) j()).l(transform)
                : new GlideOptions().c(f_4).l(transform);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyBooleanOption(boolean flag) {
        f_4 = j() instanceof GlideOptions
                ? ((GlideOptions) j()).v0(flag)
                : new GlideOptions().c(f_4).v0(flag);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> r(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.r(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> s(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.s(resourceId);
    }

    /**
     * Returns this after super.t rather than the superclass result.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> t(@Nullable Object model) {
        super.t(model);
        return (GlideRequest<TranscodeType>) this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> u(@Nullable String model) {
        super.u(model);
        return (GlideRequest<TranscodeType>) this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> c(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> transitionOptions) {
        super.c(transitionOptions);
        return (GlideRequest<TranscodeType>) this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> d(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        super.d(requestOptions);
        return (GlideRequest<TranscodeType>) this;
    }
}
