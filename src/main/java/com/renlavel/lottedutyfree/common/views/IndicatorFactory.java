package com.renlavel.lottedutyfree.common.views;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import com.tmall.ultraviewpager.IUltraIndicatorBuilder;

/**
 * Static helpers only, with no instances.
 */
public class IndicatorFactory {
    private IndicatorFactory() {}

    /**
     * White page dots at the bottom centre of a banner pager: the current page's dot opaque, the
     * others translucent, 3 dp dots 6 dp apart and 10 dp above the bottom edge.
     */
    public static void whiteIndicator(Resources resources, IUltraIndicatorBuilder indicator) {
        indicator.setFocusColor(Color.WHITE)
                .setNormalColor(0x66FFFFFF)
                .setRadius(typedValue(resources, 3))
                .setIndicatorPadding(typedValue(resources, 6))
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setMargin(0, 0, 0, typedValue(resources, 10));
        indicator.build();
    }

    /**
     * Converts dp to px and truncates toward zero. For example, 10 dp at density 2.0 gives 20 px.
     */
    private static int typedValue(Resources resources, int value){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
    }
}
