package com.renlavel.lottedutyfree.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Each cast succeeds only if Glide is set up to build ImageRequestManager instances; otherwise the
 * call throws ClassCastException.
 */
public final class ImageLoader {

    public static ImageRequestManager with(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    public static ImageRequestManager with(Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }


    public static ImageRequestManager with(FragmentActivity fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }
}
