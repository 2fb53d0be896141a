package com.renlavel.lottedutyfree.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.renlavel.lottedutyfree.R;

/**
 * Applies the shared no-image drawables to request options.
 */
public class ImageOptions {

    /**
     * Returns whatever builder.error returns, so a GlideOptions or GlideRequest input yields the same type.
     */
    @NonNull
    public static BaseRequestOptions<?> withNoImageTwo(BaseRequestOptions<?> builder) {
        return builder.error(R.drawable.no_img02);
    }

    @NonNull
    public static BaseRequestOptions<?> withNoImageOne(BaseRequestOptions<?> builder) {
        return builder.error(R.drawable.no_img01);
    }
}
