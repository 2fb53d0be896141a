/*
 * Draws one dot View per page into a LinearLayout and keeps the dot for the pager's current page
 * selected. The caller sets the dot count with setInitPage, may set size and spacing dimension
 * ids, and then calls show. show rebuilds the dots, registers this object as a page-change
 * listener and selects the current item modulo the count. onPageSelected then follows the pager,
 * and clearIndicator detaches the listeners and removes the dots.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.Resources;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

public class PagerIndicator implements ViewPager.OnPageChangeListener {

    private Context context;

    private ViewPager viewPager;

    private LinearLayout pageView;

    /**
     * Dimension resource ids, not pixels; zero means unset, and initIndicator then uses density
     * times the dp defaults below.
     */
    private int Size;
    private int Spacing;

    private int drawable;

    //itemcount
    private int pageCount = 0;

    //immediately check viewpager page
    private int initPage = 0;

    private int defaultSizeInDp = 12;

    private int defaultSpacingInDp = 12;

    /**
     * @param context Class Context
     * @param viewPager Class Viewpager
     * @param pageView indicator inflate View ino parent Layout
     * @param drawable indicator drawable
     */
    public PagerIndicator(Context context, ViewPager viewPager, LinearLayout pageView, int drawable) {

        // Each failed check throws IllegalArgumentException, so later methods use context and
        // viewPager without null checks; the pager must already have an adapter.
        if (context == null) {
            throw new IllegalArgumentException("Context is Null");
        }

        if (viewPager == null) {
            throw new IllegalArgumentException("Viewpager is Null");
        }

        if (viewPager.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager Adapter is Not setAdapter");
        }

        if (pageView == null) {
            throw new IllegalArgumentException("Page View is Null");
        }

        this.context = context;
        this.viewPager = viewPager;
        this.pageView = pageView;
        this.drawable = drawable;
    }

    public void show() {
        initIndicator();
        // Item 7 with 3 dots selects dot 1. With no dots it falls back to initPage, which nothing
        // in this class changes from 0.
        setIndicatorSelected(pageCount > 0 ? viewPager.getCurrentItem() % pageCount : initPage);
    }

    public void setInitPage(int initPage) {
        // The argument becomes pageCount, the number of dots the next show builds.
        pageCount = initPage;
    }

    private void initIndicator() {

        // With a zero or negative count nothing is drawn and the pager listener is not added.
        if (pageView == null || pageCount <= 0) {
            return;
        }

        viewPager.addOnPageChangeListener(this);
        Resources res = context.getResources();
        // Old dots are removed first, so calling show again does not stack a second row.
        pageView.removeAllViews();
        
        for (int i = 0; i < pageCount; i++) {

            View item = new View(context);

            int size = 0;
            // Zero means no dimension id was set. The default is density times the dp size:
            // density 2.75 gives 2.75 * 12 = 33 px.
            if (Size != 0) {
                size = res.getDimensionPixelSize(Size);
            } else {
                size = (int) (res.getDisplayMetrics().density * defaultSizeInDp);
            }

            int spacing = 0;
            if (Spacing != 0) {
                spacing = res.getDimensionPixelSize(Spacing);
            } else {
                spacing = (int) (res.getDisplayMetrics().density * defaultSpacingInDp);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);

            // Only dots after the first get a left margin, so 3 dots with 33 px spacing add 66 px
            // of gaps.
            if (i == 0) {
                spacing = 0;
            }
            params.setMargins(spacing, 0, 0, 0);

            item.setLayoutParams(params);
            item.setBackgroundResource(drawable);
            item.setSelected((i == 0 ? true : false));
            pageView.addView(item);
        }
    }

    private void setIndicatorSelected(int position) {

        if (pageView == null) {
            return;
        }

        // A position outside 0 to childCount-1 leaves every dot unselected.
        for (int i = 0; i < pageView.getChildCount(); i++) {
            View item = pageView.getChildAt(i);
            item.setSelected(i == position);
        }
    }

    public void clearIndicator() {

        // This clears every page-change listener on the pager, not only this one.
        viewPager.clearOnPageChangeListeners();
        if (pageView != null) {
            pageView.removeAllViews();
        }
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    @Override
    public void onPageSelected(int position) {

        // pageCount was positive when show registered this listener; the remainder keeps the index
        // inside the dot range.
        int index = (position) % pageCount;
        setIndicatorSelected(index);
    }

    public void setSpacing(int spacing) {
        this.Spacing = spacing;
    }

    public void setSize(int size) {
        this.Size = size;
    }

    public void setIndicatorIndex(int pos){
        setIndicatorSelected(pos);
    }
}
