/*
 * Subclasses PagerIndicator, binding it to a ViewPager and a LinearLayout container, then applies
 * indicator size and spacing through setters once the superclass constructor has run.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.renlavel.lottedutyfree.R;

import com.viewpagerindicator.PagerIndicator;

public class TripTalkIndicator extends PagerIndicator {

    public TripTalkIndicator(Context context, ViewPager pager, LinearLayout container,
                             int size) {
        super(context, pager, container, size);
        // The caller's size goes only to the superclass constructor; size and spacing are then set
        // from dimension resource ids.
        setSize(R.dimen.default_triptalk_indicator_size);
        setSpacing(R.dimen.default_triptalk_indicator_space);
    }

    public TripTalkIndicator(final Context context, ViewPager pager, LinearLayout container,
                             int resId, int size, int spacing) {
        // Here the fourth superclass argument is resId, while the caller's size and spacing go to
        // the setters.
        super(context, pager, container, resId);
        setSize(size);
        setSpacing(spacing);
    }

}
