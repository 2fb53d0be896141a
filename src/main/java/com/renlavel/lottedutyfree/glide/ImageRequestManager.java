/*
 * A Glide request manager whose builders are ImageRequestBuilder and whose stored default options
 * are ImageRequestOptions. The casts in asBitmap, asDrawable and the load variants hold because of
 * the override of as: Glide's RequestManager builds all of those through as.
 */
package com.renlavel.lottedutyfree.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle,
                               RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
        // Each call makes a new builder that is bound to this manager, its Glide instance and its
        // context.
        return new ImageRequestBuilder<>(glide, this, resourceType, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    public ImageRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    public ImageRequestBuilder<Drawable> loadObject(Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(String url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    public ImageRequestBuilder<Drawable> loadUrl(String url) {
        // Alias of load(String), so both return the same kind of Drawable builder.
        return load(url);
    }

    // Stored options are always wrapped as ImageRequestOptions
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options of any other RequestOptions type are copied onto a fresh ImageRequestOptions
        // through apply. For example, plain options that hold centerCrop are stored as an
        // ImageRequestOptions that holds centerCrop.
        if (requestOptions instanceof ImageRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions((new ImageRequestOptions()).apply(requestOptions));
        }
    }
}
