package com.renlavel.lottedutyfree.util;

import android.content.Context;

/** dp and pixel conversion with the context's display metrics. */
public final class SizeUtil {
    private SizeUtil() {
    }

    /** dp to pixels with the context's display density, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpiToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** pixels to dp with the context's display density, rounded. */
    public static int dpFromPx(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
