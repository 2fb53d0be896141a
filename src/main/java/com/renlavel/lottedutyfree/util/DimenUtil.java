package com.renlavel.lottedutyfree.util;

import android.content.Context;

/** dp to pixel conversion with the context's display metrics. */
public final class DimenUtil {
    private DimenUtil() {
    }

    /** dp to pixels with the context's display density, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

}
