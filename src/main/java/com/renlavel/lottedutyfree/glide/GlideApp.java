package com.renlavel.lottedutyfree.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Static entry points that cast the library result to GlideRequests; the cast throws
 * ClassCastException if another manager type comes back.
 */
public final class GlideApp {

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) f.c.a.e_2.t(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) f.c.a.e_2.v(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) f.c.a.e_2.w(activity);
    }

}
