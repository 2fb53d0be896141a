/*
 * Makes horizontal paging look vertical by cancelling each page's sideways shift and moving it by
 * its height times the offset, keeping the last such offset for getPosition.
 */
package com.tmall.ultraviewpager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TranslationTransformer implements ViewPager.PageTransformer {

    /**
     * Shared by all pages, so it holds the translation of whichever page was transformed most
     * recently, in pixels.
     */
    private float position = 0;
    public float getPosition(){
        return position;
    }
    @Override
    public void transformPage(View view, float v) {
        //가로 이동을 상쇄하고 페이지를 세로로 이동시킨다.
        view.setTranslationX(view.getWidth() * -v);
        position = view.getHeight() * v;
        view.setTranslationY(position);
    }
}
