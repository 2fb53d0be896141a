package com.renlavel.lottedutyfree.glide;

import com.bumptech.glide.request.BaseRequestOptions;
import com.renlavel.lottedutyfree.R;

/**
 * Each helper calls error with one of three no-image drawables and returns whatever error returns, so
 * calls can chain.
 */
public class PlaceholderOptions {

    public static BaseRequestOptions<?> applyNoImage03(BaseRequestOptions<?> requestOptions) {
        return requestOptions.error(R.drawable.no_img03);
    }

    public static BaseRequestOptions<?> applyNoImage02(BaseRequestOptions<?> requestOptions) {
        return requestOptions.error(R.drawable.no_img02);
    }

    public static BaseRequestOptions<?> applyNoImage01(BaseRequestOptions<?> requestOptions) {
        return requestOptions.error(R.drawable.no_img01);
    }
}
