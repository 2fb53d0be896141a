// Stand-in for com.antonyt.infiniteviewpager (not served by Maven Central): a ViewPager that starts an
// InfinitePagerAdapter in the middle of its repeated pages and speaks in real page indexes.
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        setCurrentItem(0, false);
    }

    private int realCount() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof InfinitePagerAdapter ? ((InfinitePagerAdapter) adapter).getRealCount() : 0;
    }

    /** The real page index (0 .. real count - 1) when the adapter is an InfinitePagerAdapter. */
    @Override
    public int getCurrentItem() {
        int real = realCount();
        return real > 0 ? super.getCurrentItem() % real : super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int real = realCount();
        if (real > 1) {
            int current = super.getCurrentItem();
            int base = current < real ? real * InfinitePagerAdapter.REPEAT : current - current % real;
            item = base + Math.floorMod(item, real);
        }
        super.setCurrentItem(item, smoothScroll);
    }
}
