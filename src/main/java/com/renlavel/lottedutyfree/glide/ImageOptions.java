package com.renlavel.lottedutyfree.glide;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.R;

/**
 * Applies the shared no-image drawables to request options.
 */
public class ImageOptions {

    /**
     * Returns whatever builder.q returns, so a GlideOptions input yields a GlideOptions.
     */
    @NonNull
    public static com.bumptech.glide.request.RequestOptions withNoImageTwo(com.bumptech.glide.request.RequestOptions builder) {
        return builder.q(R.drawable.no_img02);
    }

    @NonNull
    public static com.bumptech.glide.request.RequestOptions withNoImageOne(com.bumptech.glide.request.RequestOptions builder) {
        return builder.q(R.drawable.no_img01);
    }
}
