// Stand-in for com.alibaba.android:ultraviewpager's indicator view (see UltraViewPager.java): one dot
// per page of the pager's adapter, the dot of the page on screen in the focus colour.
package com.tmall.ultraviewpager;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Draws only filled circles, sizes itself from the adapter's page count, and is placed in the
 * pager by build() as RelativeLayout rules.
 */
@SuppressLint("ViewConstructor")
public class UltraViewPagerIndicator extends android.view.View implements IUltraIndicatorBuilder {
    private final UltraViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int focusColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private int radius;
    private int indicatorPadding;
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private int marginLeft, marginTop, marginRight, marginBottom;

    UltraViewPagerIndicator(UltraViewPager pager) {
        super(pager.getContext());
        this.pager = pager;
    }

    @Override
    public IUltraIndicatorBuilder setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    @Override
    public void build() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case Gravity.RIGHT:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            default:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case Gravity.CENTER_VERTICAL:
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            default:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        pager.showIndicator(this, params);
    }

    private int pageCount() {
        PagerAdapter adapter = pager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // With 3 pages, radius 5 and padding 4, the width is 3*10 + 2*4 = 38 and the height 10;
        // with no pages the width is 0.
        int width = count == 0 ? 0 : count * radius * 2 + (count - 1) * indicatorPadding;
        setMeasuredDimension(width, radius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        int current = pager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            // Centres sit one diameter plus the padding apart: with radius 5 and padding 4 they
            // fall at x = 5, 19 and 33.
            canvas.drawCircle(radius + i * (radius * 2 + indicatorPadding), radius, radius, paint);
        }
    }
}
