/*
 * Binds the pager, the skip text and the indicator container of TripTalkGuideActivity by resource
 * id, and clears them on unbind. Each lookup throws if the view is missing or has another type.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class TripTalkGuideActivity_ViewBinding implements Unbinder {
    private TripTalkGuideActivity target;

    public TripTalkGuideActivity_ViewBinding(TripTalkGuideActivity target, View source) {
        this.target = target;

        // The activity's onCreate relies on all three fields being set here before it builds the
        // adapter and the indicator.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UltraViewPager.class);
        target.textSkip = Utils.findRequiredViewAsType(source, R.id.text_skip, "field 'textSkip'", TextView.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the target reachable after this.target is reset, and a second
        // unbind call throws.
        TripTalkGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.textSkip = null;
        target.viewPagerIndicator = null;
    }
}
