/*
 * Static entry points that get Glide's request manager for a Context, Fragment or FragmentActivity
 * and cast it to GlideRequests, so callers reach the app's typed request methods without casting
 * it themselves.
 */
package com.renlavel.lottedutyfree.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Each cast holds because Glide builds GlideRequests (an ImageRequestManager) through
 * GeneratedRequestManagerFactory.
 */
public final class ImageLoader {

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }


    public static GlideRequests with(FragmentActivity fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
