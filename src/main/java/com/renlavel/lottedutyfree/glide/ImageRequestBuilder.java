package com.renlavel.lottedutyfree.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Adds chainable helpers that work only on ImageRequestOptions and converts f to that type on
 * first use.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Every helper follows one pattern. If h() is already an ImageRequestOptions it is used
     * directly; otherwise f is applied onto a new instance. The result is stored back in f, and
     * this is returned for chaining.
     */
    public ImageRequestBuilder<TranscodeType> applyNoImage03() {
        if (h() instanceof ImageRequestOptions) {
            this.f = ((ImageRequestOptions)h()).applyNoImage03();
        } else {
            // Copying into a new instance keeps the placeholder helpers available, since they
            // exist only on ImageRequestOptions.
            this.f = (new ImageRequestOptions()).apply(this.f).applyNoImage03();
        }

        return this;
    }

    public ImageRequestBuilder<TranscodeType> applyNoImage02() {
        if (h() instanceof ImageRequestOptions) {
            this.f = ((ImageRequestOptions)h()).applyNoImage02();
        } else {
            this.f = (new ImageRequestOptions()).apply(this.f).applyNoImage02();
        }

        return this;
    }

    public ImageRequestBuilder<TranscodeType> applyNoImage01() {
        if (h() instanceof ImageRequestOptions) {
            this.f = ((ImageRequestOptions)h()).applyNoImage01();
        } else {
            this.f = (new ImageRequestOptions()).apply(this.f).applyNoImage01();
        }

        return this;
    }

    public ImageRequestBuilder<TranscodeType> noTransition() {
        if (h() instanceof ImageRequestOptions) {
            this.f = ((ImageRequestOptions)h()).noTransition();
        } else {
            this.f = (new ImageRequestOptions()).apply(this.f).noTransition();
        }

        return this;
    }

    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        if (h() instanceof ImageRequestOptions) {
            this.f = ((ImageRequestOptions)h()).placeholder(resourceId);
        } else {
            this.f = (new ImageRequestOptions()).apply(this.f).placeholder(resourceId);
        }

        return this;
    }

    public ImageRequestBuilder<TranscodeType> centerInside() {
        if (h() instanceof ImageRequestOptions) {
            // This calls ImageRequestOptions.f, not the field f.
            this.f = ((ImageRequestOptions)h()).f();
        } else {
            this.f = (new ImageRequestOptions()).apply(this.f).f();
        }

        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // The cast holds because cloning keeps the runtime class.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> apply(RequestOptions options) {
        // Returns this rather than the superclass result, so the chain keeps this type.
        super.apply(options);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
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
