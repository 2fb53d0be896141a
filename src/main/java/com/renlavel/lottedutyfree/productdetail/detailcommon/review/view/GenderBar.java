/*
 * Vertical bar view from the view_gender_bar layout. It works like Bar and adds an icon read from
 * XML, and fills with solid black or grey instead of drawables. setPercent stores the fraction,
 * and onLayout repeats the height step after a size change, because the track height is 0 before
 * layout.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.res.ResourceIds;
import app.res.StyleableIds;
import app.res.ViewIds;

public class GenderBar extends LinearLayout {

    private TextView percentText;
    private TextView legendText;
    private View track;
    private View fill;
    private ImageView icon;
    private float percent = 0;
    private boolean dark = false;

    public GenderBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(context).inflate(ResourceIds.view_gender_bar, this, true);

        percentText = findViewById(ViewIds.percent_text);
        legendText = findViewById(ViewIds.legend_text);
        track = findViewById(ViewIds.bar_track);
        fill = findViewById(ViewIds.bar_fill);
        icon = findViewById(ViewIds.gender_icon);

        if (attrs != null) {
            TypedArray a = null;
            if (context != null && context.getTheme() != null) {
                a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.GenderBar, defStyle, 0);
            }

            legendText.setText(getLegendText(context, a));
            if (a != null) {
                // getDrawable returns null when the attribute is unset, which leaves the icon
                // empty.
                icon.setImageDrawable(a.getDrawable(StyleableIds.GenderBar_icon));
                a.recycle();
            }
        }
    }

    /**
     * An unset attribute falls to getString and yields null, which setText shows as empty.
     */
    private String getLegendText(Context context, TypedArray a) {
        if (a == null) return "";
        TypedValue typedValue = new TypedValue();
        a.getValue(StyleableIds.GenderBar_legend, typedValue);

        // The legend may be given as a string resource reference or as literal text
        if (typedValue.type == TypedValue.TYPE_REFERENCE) {
            if (a.getResourceId(StyleableIds.GenderBar_legend, 0) == 0) {
                return "";
            } else {
                return context.getString(a.getResourceId(StyleableIds.GenderBar_legend, 0));
            }
        } else {
            return a.getString(StyleableIds.GenderBar_legend);
        }
    }

    /**
     * percent is a fraction: 0.42 shows "42%" and fills 42% of the track. dark sets the colors.
     */
    public void setPercent(boolean dark, float percent) {
        // Unlike Bar, no upper limit is applied here; the value is used as given.
        setProgressColor(dark);
        this.percent = percent;
        percentText.setText(Math.round(percent * 100) + "%");
        setBarHeight(percent);
    }

    private void setBarHeight(float percent) {
        track.measure(0, 0);
        int hei = Math.round(track.getHeight() * percent);
        // Uses the generic ViewGroup.LayoutParams, so this works with any parent type of the fill.
        ViewGroup.LayoutParams p = fill.getLayoutParams();
        if (percent == 0f) {
            p.height = 0;
        } else {
            p.height = hei;
        }
        fill.setLayoutParams(p);
    }

    /**
     * Stores the flag and uses solid colours: black text and fill when dark, grey otherwise.
     */
    private void setProgressColor(boolean dark) {
        this.dark = dark;
        if (dark) {
            percentText.setTextColor(0xff000000);
            fill.setBackgroundColor(0xff000000);
        } else {
            percentText.setTextColor(0xff999999);
            fill.setBackgroundColor(0xff999999);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewCompat.isLaidOut(fill);
        if (changed) {
            // Reapply the bar height once the track has its final size
            this.post(new Runnable() {
                @Override
                public void run() {
                    setBarHeight(percent);
                }
            });
        }
    }
}
