/*
 * Scales each ViewPager page by its distance from the centre, from full size at offset 0 to 0.75
 * at offset ±1; pages with offset above 1 keep whatever scale they had.
 */
package com.tmall.ultraviewpager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer{
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // Linear in the offset, for example position 0.5 gives 0.5 * 0.25 + 0.75 = 0.875, and
        // position -2 gives 0.5.
        float gnScene = ((1 - Math.abs(position)) * 0.25f + 0.75f);
        if (position < 0) {
            view.setScaleX(gnScene);
            view.setScaleY(gnScene);
        } else if (position == 0) {
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {
            view.setScaleX(gnScene);
            view.setScaleY(gnScene);
        }
    }
}
