// Stand-in for com.alibaba.android:ultraviewpager (Maven Central serves a build against the old support library,
// which this androidx app cannot use): a layout holding an androidx ViewPager, with an endless loop over the
// adapter's pages, timed auto scroll, several pages on screen at once and page dots (initIndicator).
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends RelativeLayout {
    private final ViewPager viewPager;
    private final LoopAdapter loopAdapter = new LoopAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter inner = loopAdapter.inner;
            if (inner != null && loopAdapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < loopAdapter.getCount() ? next : 0, true);
            }
            handler.postDelayed(this, autoScrollInterval);
        }
    };
    private int autoScrollInterval;
    private UltraViewPagerIndicator indicator;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final ViewPager.OnPageChangeListener indicatorListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (indicator != null) {
                indicator.requestLayout();
                indicator.invalidate();
            }
        }
    };
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(indicatorListener);
    }

    /** Page dots over the pager; set them up on the builder returned, then call its build(). */
    public IUltraIndicatorBuilder initIndicator() {
        disableIndicator();
        indicator = new UltraViewPagerIndicator(this);
        return indicator;
    }

    public IUltraIndicatorBuilder getIndicator() {
        return indicator;
    }

    public void disableIndicator() {
        if (indicator != null) {
            removeView(indicator);
            indicator = null;
        }
    }

    void showIndicator(UltraViewPagerIndicator dots, LayoutParams params) {
        if (dots == indicator && dots.getParent() == null) {
            addView(dots, params);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        loopAdapter.setInner(adapter);
        viewPager.setAdapter(adapter == null ? null : loopAdapter);
        viewPager.setCurrentItem(loopAdapter.startPosition(), false);
        if (indicator != null) {
            indicator.requestLayout();
        }
    }

    /** The adapter given to setAdapter (not the looping wrapper the ViewPager holds). */
    public PagerAdapter getAdapter() {
        return loopAdapter.inner;
    }

    public void setInfiniteLoop(boolean infinite) {
        if (loopAdapter.infinite != infinite) {
            int real = getCurrentItem();
            loopAdapter.infinite = infinite;
            loopAdapter.notifyDataSetChanged();
            setCurrentItem(real);
        }
    }

    /** Moves to the next page every intervalMillis until disableAutoScroll. */
    public void setAutoScroll(int intervalMillis) {
        disableAutoScroll();
        if (intervalMillis > 0) {
            autoScrollInterval = intervalMillis;
            handler.postDelayed(autoScroll, intervalMillis);
        }
    }

    public void disableAutoScroll() {
        handler.removeCallbacks(autoScroll);
    }

    /**
     * Only HORIZONTAL exists here, and the mode is stored but never read, so the pager always
     * scrolls sideways; the library's ScrollMode also has VERTICAL, which makes the pager scroll
     * up and down.
     */
    public void setScrollMode(ScrollMode scrollMode) {
        this.scrollMode = scrollMode;
    }

    /** Each page takes this fraction of the width, so the next page shows beside it. */
    public void setMultiScreen(float ratio) {
        loopAdapter.pageWidth = ratio > 0f && ratio <= 1f ? ratio : 1f;
        loopAdapter.notifyDataSetChanged();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    /** The page index in the adapter given to setAdapter. */
    public int getCurrentItem() {
        return loopAdapter.toInner(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        int real = loopAdapter.innerCount();
        if (real == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int base = loopAdapter.infinite && real > 1 ? current - loopAdapter.toInner(current) : 0;
        viewPager.setCurrentItem(base + Math.floorMod(item, real), true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing restarts auto scroll when the view is attached again, so it stays off until
        // setAutoScroll is called; the library stops its timer on detach and starts it again on
        // attach.
        disableAutoScroll();
        super.onDetachedFromWindow();
    }

    public enum ScrollMode {
        HORIZONTAL
    }

    /** Repeats the inner adapter's pages many times when looping; page p is inner page p % count. */
    private static final class LoopAdapter extends PagerAdapter {
        private static final int REPEAT = 1000;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };
        PagerAdapter inner;
        boolean infinite;
        float pageWidth = 1f;

        void setInner(PagerAdapter adapter) {
            if (inner != null) {
                inner.unregisterDataSetObserver(observer);
            }
            inner = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(observer);
            }
        }

        int innerCount() {
            return inner == null ? 0 : inner.getCount();
        }

        int toInner(int position) {
            int real = innerCount();
            return real == 0 ? 0 : position % real;
        }

        int startPosition() {
            int real = innerCount();
            return infinite && real > 1 ? real * REPEAT : 0;
        }

        @Override
        public int getCount() {
            int real = innerCount();
            return infinite && real > 1 ? real * REPEAT * 2 : real;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return inner.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return inner.instantiateItem(container, toInner(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            inner.destroyItem(container, toInner(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            inner.setPrimaryItem(container, toInner(position), object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return inner.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return inner.getPageTitle(toInner(position));
        }

        @Override
        public float getPageWidth(int position) {
            return pageWidth;
        }
    }
}
