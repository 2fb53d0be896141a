/*
 * Request builder extending ImageRequestBuilder, whose overrides return the superclass result, or
 * this object, typed as GlideRequest so chained calls stay on this type. It adds the same two
 * no-image helpers as GlideOptions. Both helpers go through ImageOptions, which calls error on
 * this request.
 */
package com.renlavel.lottedutyfree.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestManager;

@SuppressWarnings("unchecked")
public class GlideRequest<TranscodeType> extends ImageRequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so requests are created only from code in this package.
     */
    GlideRequest(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Since Glide 4.9 the request is its own options, so each helper changes this request in place
     * and returns it. The apply methods below follow the same pattern.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Lets a configured request be reused for a second target, or changed, without touching
        // this one.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> defaultBigPlaceholder() {
        // ImageOptions calls the inherited error(int), since GlideRequest does not override it;
        // the drawable it sets is the failure image, not the loading placeholder.
        return (GlideRequest<TranscodeType>) ImageOptions.withNoImageTwo(this);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> defaultSmallPlaceholder() {
        return (GlideRequest<TranscodeType>) ImageOptions.withNoImageOne(this);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy transform) {
        // Decides what is stored on disk; for example, DiskCacheStrategy.NONE stores nothing.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(transform);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        // true skips the in-memory cache for this load only, while disk caching still follows
        // diskCacheStrategy.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners already on the request with this one, whereas addListener below
        // appends to them.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Returns this after super.load rather than the superclass result.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        super.load(model);
        return (GlideRequest<TranscodeType>) this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String model) {
        super.load(model);
        return (GlideRequest<TranscodeType>) this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> transitionOptions) {
        super.addListener(transitionOptions);
        return (GlideRequest<TranscodeType>) this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        super.apply(requestOptions);
        // Values set in requestOptions override those already on the request, and fields they
        // leave unset keep their current values.
        return (GlideRequest<TranscodeType>) this;
    }
}
