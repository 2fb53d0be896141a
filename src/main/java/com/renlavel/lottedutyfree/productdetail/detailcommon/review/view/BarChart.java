/*
 * Horizontal chart of five Bar views taken from the view_bar_chart layout. Legends can come from
 * an XML attribute that points to an array of string resources, or at runtime from setLabels.
 * setValues gives each bar its value in light colour, then darkens the bar with the largest value.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.res.ResourceIds;
import app.res.StyleableIds;
import app.res.ViewIds;

import java.util.ArrayList;

public class BarChart extends LinearLayout {

    /**
     * Raw list sized for five bars; items are cast back to Bar on read. Bars are added in the
     * order bar1 to bar5, so index i matches the i-th value or legend.
     */
    ArrayList bars = new ArrayList<Bar>(5);

    public BarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(ResourceIds.view_bar_chart, this, true);
        bars.add((Bar) findViewById(ViewIds.bar1));
        bars.add((Bar) findViewById(ViewIds.bar2));
        bars.add((Bar) findViewById(ViewIds.bar3));
        bars.add((Bar) findViewById(ViewIds.bar4));
        bars.add((Bar) findViewById(ViewIds.bar5));
        if (attrs != null) {
            TypedArray a = null;
            if (context != null && context.getTheme() != null) {
                a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.BarChart, defStyle, 0);
            }
            if (a != null) {
                setLegends(readLegends(a));
                a.recycle();
            }
        }
    }

    /**
     * The attribute must point to a typed array whose items are string resource ids; each is
     * resolved through getString. Without the attribute this returns null, and setLegends ignores
     * it.
     */
    private CharSequence[] readLegends(TypedArray a) {
        int resid = a.getResourceId(StyleableIds.BarChart_legends, 0);
        if (resid != 0) {
            TypedArray t = getResources().obtainTypedArray(resid);
            CharSequence names[] = new CharSequence[t.length()];
            for (int i = 0; i < t.length(); i++) {
                int stid = t.getResourceId(i, 0);
                names[i] = getContext().getString(stid);
            }
            t.recycle();
            return names;
        }
        return null;
    }

    /**
     * When there are fewer legends than bars, the remaining bars get ""; extra legends are
     * ignored. A null or empty array leaves the current legends unchanged.
     */
    private void setLegends(@Nullable CharSequence[] legends) {
        if (legends != null && legends.length > 0) {
            for (int i = 0; i < bars.size(); i++) {
                Bar bar = (Bar) bars.get(i);
                bar.setLegend((i < legends.length) ? legends[i] : "");
            }
        }
    }

    /**
     * Same mapping as setLegends, for runtime strings.
     */
    public void setLabels(String[] labels) {
        if (labels != null && labels.length > 0) {
            for (int i = 0; i < bars.size(); i++) {
                Bar bar = (Bar) bars.get(i);
                bar.setLegend((i < labels.length) ? labels[i] : "");
            }
        }
    }

    /**
     * Missing values count as 0. Because max starts at 0 and the test is strictly greater, only a
     * positive value can be darkened and a tie keeps the first bar: (0.1, 0.5, 0.5) darkens bar 2,
     * and all zeros darken none.
     */
    public void setValues(float... percents) {
        if (percents != null && percents.length > 0) {
            float max = 0f;
            Bar maxBar = null;
            for (int i = 0; i < bars.size(); i++) {
                Bar bar = (Bar) bars.get(i);
                float percent = (i < percents.length) ? percents[i] : 0f;

                if (percent > max) {
                    max = percent;
                    maxBar = bar;
                }
                bar.setPercent(false, percent);
            }
            // The highest bar is drawn dark
            if (maxBar != null) {
                maxBar.setColorDark(true);
            }
        }
    }
}
