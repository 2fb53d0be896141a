/*
 * Wraps Glide's RequestBuilder so that every chained call, including the no-image error helpers,
 * keeps returning ImageRequestBuilder. Builders come from ImageRequestManager.as. Each helper
 * either casts the superclass result or returns this, so a chain such as
 * load(url).applyNoImage01().centerInside() stays on one builder typed for the caller.
 */
package com.renlavel.lottedutyfree.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Adds chainable helpers that keep the ImageRequestBuilder type.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private; the caller in this code is ImageRequestManager.as, which passes itself as
     * the request manager.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Since Glide 4.9 the builder is its own options, so every helper changes this builder in
     * place and returns it for chaining.
     */
    public ImageRequestBuilder<TranscodeType> applyNoImage03() {
        return (ImageRequestBuilder<TranscodeType>) PlaceholderOptions.applyNoImage03(this);
    }

    public ImageRequestBuilder<TranscodeType> applyNoImage02() {
        return (ImageRequestBuilder<TranscodeType>) PlaceholderOptions.applyNoImage02(this);
    }

    public ImageRequestBuilder<TranscodeType> applyNoImage01() {
        return (ImageRequestBuilder<TranscodeType>) PlaceholderOptions.applyNoImage01(this);
    }

    /**
     * Despite its name this applies centerCrop, as the options helper it forwarded to did.
     */
    public ImageRequestBuilder<TranscodeType> noTransition() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // The cast holds because Object.clone keeps the runtime class, so the copy is an
        // ImageRequestBuilder that carries this builder's settings.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        super.apply(options);
        // Returns this instead of super's result, which gives the caller this type without a cast;
        // load(Object), load(String) and transition follow the same pattern.
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        // Unlike the other load overloads in this class, this one casts super's return value
        // rather than returning this.
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }
}
