/*
 * Keeps a row of dot views in a LinearLayout in step with a pager's current page. The caller or a
 * subclass sets the count, and optionally the size and spacing resources, then calls rebuild,
 * which recreates one dot per page and marks the remembered one. onPageSelected then moves the
 * selection, wrapping the page number by the count. The constructor rejects a null context, pager
 * or container, and a pager with no adapter.
 */
package display.popup;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseDotIndicator implements ViewPager.OnPageChangeListener {

    private int count = 0;
    private int selectedPosition = 0;
    private ViewPager2 pager;
    private LinearLayout container;
    private Context context;
    private int dotResId;
    private int normalDotSize = 12;
    private int selectedDotSize = 12;
    /**
     * Dimension resource id; zero means none was set.
     */
    private int dotSize;
    private int dotSpacing;

    public BaseDotIndicator(Context context, ViewPager2 pager, LinearLayout container, int dotResId) {
        if(context == null) {
            throw new IllegalArgumentException("Context is Null");
        }
        if(pager == null) {
            throw new IllegalArgumentException("Viewpager is Null");
        }
        if(pager.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager Adapter is Not setAdapter");
        }
        if(container == null) {
            throw new IllegalArgumentException("Page View is Null");
        }

        this.context = context;
        this.pager = pager;
        this.container = container;
        this.dotResId = dotResId;
    }

    /**
     * Clears the container and adds count new views, each 0 wide with weight 1 and height -1
     * (MATCH_PARENT), so the dots split the row evenly. When count is zero or negative it returns
     * first, leaving any old dots in place.
     */
    private void addDots() {
        if((container == null) || (count <= 0)) {
            return;
        }

        Resources resources = context.getResources();
        container.removeAllViews();

        for(int i = 0; i < count; i++) {
            View view = new View(context);

            // The sizes are resolved but not applied; every dot takes an equal share of the row
            if(this.dotSize != 0) {
                resources.getDimensionPixelSize(this.dotSize);
            } else {
                float density = resources.getDisplayMetrics().density;
            }

            if(this.dotSpacing != 0) {
                resources.getDimensionPixelSize(this.dotSpacing);
            } else {
                float density = resources.getDisplayMetrics().density;
            }

            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0F);

            params.setMargins(0, 0, 0, 0);
            view.setLayoutParams(params);
            view.setBackgroundResource(dotResId);
            // The first dot starts selected; rebuild corrects this right after.
            view.setSelected(i == 0);
            container.addView(view);
        }
    }

    /**
     * Selects only the child at index; an index out of range leaves every dot unselected.
     */
    private void selectDot(int index) {
        if (container == null) {
            return;
        }
        for(int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Order matters: addDots resets the selection to the first dot, so selectDot must follow to
     * restore the remembered position.
     */
    public void rebuild() {

        addDots();
        selectDot(selectedPosition);
    }

    /**
     * Takes effect only on the next rebuild.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    public void setDotSpacing(int dotSpacing) {
        this.dotSpacing = dotSpacing;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) { }

    @Override
    public void onPageSelected(int position) {
        // Example: with count 5, page 12 selects dot 2. Count must be set above zero before a page
        // event arrives, since a zero count throws ArithmeticException here.
        selectedPosition = position % count;
        selectDot(selectedPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
