package com.renlavel.lottedutyfree.common.util;

import android.content.Context;

/** dp and pixel conversion with the context's display metrics. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** dp to pixels with the context's display density, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** pixels to dp with the context's display density, rounded. */
    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

}
