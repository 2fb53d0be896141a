/*
 * Dot indicator that fills in the size and spacing resource ids from DimenResources, so callers
 * pass only context, pager, container and drawable.
 */
package display.popup;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.res.DimenResources;

public class DotIndicator extends BaseDotIndicator {

    public DotIndicator(Context context, ViewPager2 pager, LinearLayout container, int dotDrawableId) {
        super(context, pager, container, dotDrawableId);
        setDotSize(DimenResources.dotIndicatorSize);
        setDotSpacing(DimenResources.dotIndicatorSpacing);
    }
}
