package com.renlavel.lottedutyfree.glide;

import com.bumptech.glide.request.RequestOptions;
import com.renlavel.lottedutyfree.R;

/**
 * Each helper calls q with one of three no-image drawables and returns whatever q returns, so
 * calls can chain.
 */
public class PlaceholderOptions {

    public static RequestOptions applyNoImage03(RequestOptions requestOptions) {
        return requestOptions.q(R.drawable.no_img03);
    }

    public static RequestOptions applyNoImage02(RequestOptions requestOptions) {
        return requestOptions.q(R.drawable.no_img02);
    }

    public static RequestOptions applyNoImage01(RequestOptions requestOptions) {
        return requestOptions.q(R.drawable.no_img01);
    }
}
