/*
 * Defines three Glide options that Glide's annotation processor adds as chainable methods on
 * GlideOptions and GlideRequest. Each option sets only the error drawable shown when a load fails,
 * not a placeholder shown during loading.
 */
package com.renlavel.lottedutyfree.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.RequestOptions;
import com.renlavel.lottedutyfree.R;

@GlideExtension
public class LDFExtension {
    private LDFExtension() {
    }

    @NonNull
    @GlideOption
    public static RequestOptions defaultSmallPlaceholder(final RequestOptions options) {
        return options.error(R.drawable.no_img01);
    }

    @NonNull
    @GlideOption
    public static RequestOptions defaultBigPlaceholder(final RequestOptions options) {
        return options.error(R.drawable.no_img02);
    }

    @NonNull
    @GlideOption
    public static RequestOptions circlePlaceHolder(final RequestOptions options) {
        return options.error(R.drawable.no_img03);
    }
}
