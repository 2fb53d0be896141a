/*
 * Vertical bar that shows a share as a percentage, with a title, an icon, value text, a background
 * view that gives the full height and a fill view sized to the share. setPercent stores the ratio,
 * picks the selected or unselected colors, writes the rounded percent and resizes the fill. The
 * background has no height until it is laid out, so onLayout reapplies the stored ratio after each
 * layout change.
 */
package com.renlavel.lottedutyfree.productdetail.views.review;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.StyleableIds;

public class GenderBar extends LinearLayout {
    /**
     * Kept so that onLayout can resize the fill again once the background has a real height.
     */
    private float ratio = 0.0F;
    private View referenceView;
    private ImageView iconView;
    private View barFillView;
    private TextView valueView;
    private TextView titleView;
    private boolean selected = false;

    public GenderBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(LayoutIds.gender_bar, this, true);
        this.titleView = this.findViewById(ViewIds.gender_bar_title);
        this.valueView = this.findViewById(ViewIds.gender_bar_value);
        this.referenceView = this.findViewById(ViewIds.gender_bar_background);
        this.barFillView = this.findViewById(ViewIds.gender_bar_fill);
        this.iconView = this.findViewById(ViewIds.gender_bar_icon);
        // Without attributes, the title and icon stay as the layout defines them. With attributes
        // but no theme, styles stays null and the title becomes empty.
        if (attrs != null) {
            TypedArray styles = null;
            if (context != null && context.getTheme() != null) {
                styles = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.GenderBar, defStyle, 0);
            }

            this.titleView.setText(this.readTitle(context, styles));
            if (styles != null) {
                this.iconView.setImageDrawable(styles.getDrawable(StyleableIds.GenderBar_icon));
                styles.recycle();
            }
        }

    }

    // Reads the title attribute, which may be either a string resource reference or a literal string
    private String readTitle(Context context, TypedArray styles) {
        if (styles == null) {
            return "";
        } else {
            TypedValue outValue = new TypedValue();
            styles.getValue(StyleableIds.GenderBar_title, outValue);
            // A reference is a resource id that resolves to its string, and 0 gives "". Other
            // types are read as a literal string, which may be null.
            if (outValue.type == TypedValue.TYPE_REFERENCE) {
                return styles.getResourceId(StyleableIds.GenderBar_title, 0) == 0 ? "" : context.getString(styles.getResourceId(StyleableIds.GenderBar_title, 0));
            } else {
                return styles.getString(StyleableIds.GenderBar_title);
            }
        }
    }

    /**
     * ratio is a fraction: 0.42 shows "42%" and fills 42% of the reference view. selected sets the
     * colors.
     */
    public void setPercent(boolean selected, float ratio) {
        this.setProgressColor(selected);
        this.ratio = ratio;
        // Rounds to the nearest whole percent: 0.426 becomes 42.6 and shows 43%. The ratio is not
        // clamped, so 1.5 shows 150%.
        this.valueView.setText(Math.round(ratio * 100) + "%");
        this.setBarHeight(ratio);
    }

    /**
     * Fill height is the background's current height times ratio, rounded: a 200 px background
     * with ratio 0.42 gives 84 px. measure(0, 0) does not set getHeight, which comes from layout,
     * so before the first layout the fill gets 0 and onLayout corrects it.
     */
    private void setBarHeight(float ratio) {
        this.referenceView.measure(0, 0);
        int height = Math.round((float) this.referenceView.getHeight() * ratio);
        ViewGroup.LayoutParams lp = this.barFillView.getLayoutParams();
        lp.height = height;
        this.barFillView.setLayoutParams(lp);
    }

    /**
     * When selected, the title and fill are drawn in black; otherwise both use one fixed color.
     */
    private void setProgressColor(boolean selected) {
        this.selected = selected;
        if (selected) {
            this.titleView.setTextColor(Color.BLACK);
            this.barFillView.setBackgroundColor(Color.BLACK);
        } else {
            this.titleView.setTextColor(-6710887);
            this.barFillView.setBackgroundColor(-6710887);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewCompat.isLaidOut(this.barFillView);
        // Runs only when size or position changed. Posting defers the resize until this layout
        // pass ends, so the background's height reflects the new bounds.
        if (changed) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    GenderBar.this.setBarHeight(GenderBar.this.ratio);
                }
            });
        }

    }
}
