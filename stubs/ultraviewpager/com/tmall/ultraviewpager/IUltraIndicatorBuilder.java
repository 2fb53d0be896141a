// Stand-in for com.alibaba.android:ultraviewpager's indicator builder (see UltraViewPager.java): the
// settings of the page dots that UltraViewPager.initIndicator returns; build() shows them.
package com.tmall.ultraviewpager;

public interface IUltraIndicatorBuilder {

    /** Colour of the dot of the page on screen. */
    IUltraIndicatorBuilder setFocusColor(int focusColor);

    /** Colour of the other dots. */
    IUltraIndicatorBuilder setNormalColor(int normalColor);

    /** Dot radius in pixels. */
    IUltraIndicatorBuilder setRadius(int radius);

    /** Gap between two dots in pixels. */
    IUltraIndicatorBuilder setIndicatorPadding(int indicatorPadding);

    /** Place of the dots in the pager, as android.view.Gravity flags. */
    IUltraIndicatorBuilder setGravity(int gravity);

    /** Margins of the dots in pixels. */
    IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom);

    /** Adds the dots to the pager with the settings given so far. */
    void build();
}
