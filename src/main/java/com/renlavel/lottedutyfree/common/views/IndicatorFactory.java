package com.renlavel.lottedutyfree.common.views;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Static helpers only, with no instances.
 */
public class IndicatorFactory {
    private IndicatorFactory() {}

    /**
     * Converts dp to px and truncates toward zero. For example, 10 dp at density 2.0 gives 20 px.
     */
    private static int typedValue(Resources resources, int value){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
    }
}
