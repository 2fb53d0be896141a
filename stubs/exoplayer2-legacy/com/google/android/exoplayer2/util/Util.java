// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): helpers.
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return androidx.media3.common.util.Util.getUserAgent(context, applicationName);
    }
}
