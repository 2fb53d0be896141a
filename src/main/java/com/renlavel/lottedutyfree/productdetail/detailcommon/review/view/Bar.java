/*
 * Vertical bar view built from the view_bar layout: a percent label, a legend, a track and a fill
 * whose height is a share of the track height. setPercent sets the colour, the label and the fill
 * height. Because the track height is 0 until layout, onLayout repeats the height step after a
 * size change, using the stored percent. The legend comes from a styled attribute or from
 * setLegend.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.res.DrawableRes;
import app.res.ResourceIds;
import app.res.StyleableIds;
import app.res.ViewIds;

public class Bar extends LinearLayout {
    /**
     * Backgrounds for the fill; setColorDark chooses one of them.
     */
    public static final int lightBarRes = DrawableRes.bar_light_e;
    public static final int darkBarRes = DrawableRes.bar_dark_e;

    private TextView percentText;
    private TextView legendText;
    private View track;
    private View fill;
    /**
     * The last value passed to setPercent, kept so that onLayout can reapply the fill height.
     */
    private float percent = 0;
    private boolean dark = false;

    public Bar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        // attachToRoot is true, so the layout's children are added to this view, and the four
        // lookups below depend on those ids existing in view_bar.
        LayoutInflater.from(context).inflate(ResourceIds.view_bar, this, true);

        percentText = findViewById(ViewIds.percent_text);
        legendText = findViewById(ViewIds.legend_text);
        track = findViewById(ViewIds.bar_track);
        fill = findViewById(ViewIds.bar_fill);

        // With no theme the TypedArray stays null; getLegendText then returns "", and recycle is
        // skipped.
        if (attrs != null) {
            TypedArray a = null;
            if (context != null && context.getTheme() != null) {
                a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.Bar, defStyle, 0);
            }
            legendText.setText(getLegendText(context, a));
            if (a != null) {
                a.recycle();
            }
        }
    }

    /**
     * An unset attribute has no reference type and falls to getString, which returns null;
     * setText(null) then shows empty text.
     */
    private String getLegendText(Context context, TypedArray a) {
        if (a == null) return "";
        TypedValue typedValue = new TypedValue();
        a.getValue(StyleableIds.Bar_legend, typedValue);

        // The legend may be given as a string resource reference or as literal text
        if (typedValue.type == TypedValue.TYPE_REFERENCE) {
            if (a.getResourceId(StyleableIds.Bar_legend, 0) == 0) {
                return "";
            } else {
                return context.getString(a.getResourceId(StyleableIds.Bar_legend, 0));
            }
        } else {
            return a.getString(StyleableIds.Bar_legend);
        }
    }

    /**
     * Values above 100 are reduced to 100. The label shows percent * 100 rounded, so 0.42 shows
     * "42%"; with a 200 px track the fill becomes round(200 * 0.42) = 84 px.
     */
    public void setPercent(boolean dark, float percent) {
        setColorDark(dark);
        if (percent > 100f) {
            percent = 100f;
        }
        this.percent = percent;
        int percentInt = Math.round(percent * 100);
        percentText.setText(percentInt +"%");

        setBarHeight(this.percent);
    }

    private void setBarHeight(float percent) {
        int hei = Math.round(track.getHeight() * percent);
        // The cast requires the fill's parent in view_bar to be a FrameLayout; any other parent
        // throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fill.getLayoutParams();
        params.height = hei;
        fill.setLayoutParams(params);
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

    /**
     * BarChart first sets every bar light through setPercent, then calls this with true on its
     * highest bar.
     */
    public void setColorDark(boolean dark) {
        if (dark) {
            percentText.setTextColor(0xff000000);
            percentText.setTypeface(null, Typeface.BOLD);
            fill.setBackgroundResource(darkBarRes);
        } else {
            percentText.setTextColor(0xff999999);
            percentText.setTypeface(null, Typeface.NORMAL);
            fill.setBackgroundResource(lightBarRes);
        }
    }

    public void setLegend(CharSequence legend) {
        legendText.setText(legend);
    }

}
