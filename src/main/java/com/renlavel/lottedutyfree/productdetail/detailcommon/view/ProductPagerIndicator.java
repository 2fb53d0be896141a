/*
 * Draws one dot view per page inside a LinearLayout and highlights the dot for the ViewPager's
 * current page. Configuration comes first: the dot count through setInitPage, plus optional
 * dimension resource ids for dot size, unfocused size and spacing. Then show builds the dots,
 * registers this object as a page change listener and selects the first dot. Each page change
 * calls setIndicatorSelected, which rebuilds every dot's layout params, and clearIndicator removes
 * the listeners and the dots.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.renlavel.lottedutyfree.common.util.DensityUtils;

public class ProductPagerIndicator implements ViewPager.OnPageChangeListener {

    private Context context;
    private ViewPager viewPager;
    private LinearLayout pageView;
    private int pageCount = 0;
    /**
     * Never changed here, so show always selects dot 0.
     */
    private int initPage = 0;
    /**
     * Defaults in dp used when the matching resource id is 0; at density 3.0, 12dp becomes 36px.
     */
    private int defaultSizeInDp = 12;
    private int defaultSpacingInDp = 12;
    private int drawable;
    /**
     * These hold dimension resource ids, not pixel sizes; 0 means use the dp defaults.
     */
    private int Spacing;
    private int Size;
    private int UnfocusedSize;

    public ProductPagerIndicator(Context context, ViewPager viewGroup, LinearLayout pageView, int drawable) {
        if (context == null)
            throw new IllegalArgumentException("Context is Null");

        if (viewGroup == null)
            throw new IllegalArgumentException("Viewpager is Null");

        // The pager must have its adapter before this object is created.
        if (viewGroup.getAdapter() == null)
            throw new IllegalArgumentException("ViewPager Adapter is Not setAdapter");

        if (pageView == null)
            throw new IllegalArgumentException("Page View is Null");

        this.context = context;
        this.viewPager = viewGroup;
        this.pageView = pageView;
        this.drawable = drawable;
    }



    private void initIndicator() {
        // Does nothing, not even registering for page changes, until setInitPage has given a
        // positive count.
        if (pageView != null && pageCount > 0) {
            // Add event
            viewPager.addOnPageChangeListener(this);
            Resources r = context.getResources();
            LinearLayout.LayoutParams params;
            View mImageView;
            int size;

            // init PageCount
            pageView.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                int width;
                mImageView = new View(context);

                if (Size != 0)
                    width = r.getDimensionPixelSize(Size);
                else
                    width = (int) (r.getDisplayMetrics().density * defaultSizeInDp);


                if (Spacing != 0) {
                    size = r.getDimensionPixelSize(Spacing);
                } else {
                    size = (int) (r.getDisplayMetrics().density * defaultSpacingInDp);
                }
                params = new LinearLayout.LayoutParams(width, width);
                // Only dots after the first get a left margin, so spacing falls between dots and
                // not before the row.
                params.setMargins(i == 0 ? 0 : size, 0, 0, 0);
                mImageView.setLayoutParams(params);
                mImageView.setBackgroundResource(drawable);
                mImageView.setSelected(i == 0 ? true : false);
                pageView.addView(mImageView);
            }

            // After the next layout pass the row is widened once, by 4dp beyond its measured
            // width; the listener removes itself so later layouts do not keep growing it.
            pageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    pageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = pageView.getWidth() ;
                    ViewGroup.LayoutParams layoutParams = pageView.getLayoutParams();
                    layoutParams.width = width + DensityUtils.dpToPx(pageView.getContext(), 4.0F);
                    pageView.setLayoutParams(layoutParams);
                }
            });


        }
    }


    private void setIndicatorSelected(int position) {
        if (pageView == null)
            return;

        Resources r = context.getResources();
        int width;
        int spacing;
        int nonSelectedSize;

        if (Size != 0) {
            width = r.getDimensionPixelSize(Size);
        } else {
            width = (int) (r.getDisplayMetrics().density * defaultSizeInDp);
        }


        // Unselected dots use UnfocusedSize; when it is unset they fall back to the same 12dp as
        // the selected dot, so all dots match in size and only the selected state differs.
        if( UnfocusedSize!=0 ){
            nonSelectedSize= r.getDimensionPixelSize(UnfocusedSize);
        }else {
            nonSelectedSize= (int) (r.getDisplayMetrics().density * defaultSizeInDp);
        }


        if (Spacing != 0) {
            spacing = r.getDimensionPixelSize(Spacing);
        } else {
            spacing = (int) (r.getDisplayMetrics().density * defaultSpacingInDp);
        }


        // Each call resizes every dot: with 4 dots and position 2, dot 2 gets the Size width and
        // dots 0, 1 and 3 the unfocused size, while a position past the last child leaves no dot
        // selected.
        for (int i = 0; i < pageView.getChildCount(); i++) {


            pageView.getChildAt(i).setSelected(i == position);

            int setSize = i == position ? width : nonSelectedSize;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(setSize, setSize);
            params.setMargins(i == 0 ? 0 : spacing, 0, 0, 0);
            pageView.getChildAt(i).setLayoutParams(params);
        }

    }

    public void clearIndicator() {
        // Removes every listener on the pager, not only this one, so page change listeners added
        // elsewhere are dropped too.
        viewPager.clearOnPageChangeListeners();
        if (pageView != null) {
            pageView.removeAllViews();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps pager positions beyond the dot count back onto the dots, e.g. position 7
        // with 5 dots selects dot 2; pageCount is positive here because this listener is only
        // added when it is.
        setIndicatorSelected(position % pageCount);
    }

    public void setIndicatorIndex(int index) {
        // Unlike onPageSelected, this passes the index through without wrapping it.
        setIndicatorSelected(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void show() {
        initIndicator();
        setIndicatorSelected(initPage);
    }

    public void setInitPage(int pageCount) {
        // Sets pageCount, the number of dots show creates; it has to be called before show.
        this.pageCount = pageCount;
    }

    public void setSize(int size) {
        this.Size = size;
    }

    public void setSpacing(int spacing) {
        this.Spacing = spacing;
    }

    public void setUnfocusedSize(int unfocusedSize) {
        this.UnfocusedSize = unfocusedSize;
    }
}
