/*
 * Base for a row of text tabs that restyles the chosen tab and tells a listener about it. The
 * constructor runs initialize, which has the subclass inflate its layout and fill tabViews, wires
 * click handlers, loads per-tab colors from a resource array and selects tab 0. A selection gives
 * the chosen tab its own color, and optionally bold text and a selected size, and resets every
 * other tab to gray.
 */
package com.renlavel.lottedutyfree.productdetail.views.classification;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlavel.lottedutyfree.R;

import java.util.ArrayList;

public abstract class PrdClassificationTabBase extends ConstraintLayout {

    private static final int defaultTextColor = Color.parseColor("#999999");

    private boolean boldUse;
    private boolean tabTouch;
    private boolean setTextSizeUse;

    private OnTabSelectedListener listener;
    /**
     * The order of tabs here is each tab's index, both for its color and for the listener.
     */
    ArrayList<TextView> tabViews = new ArrayList<>();

    private String[] colorArr;
    private float textSizeOn;
    private float textSizeOff;

    public PrdClassificationTabBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void resetTabStyle(TextView tabView){
        try {
            if (boldUse) {
                tabView.setTypeface(null, Typeface.NORMAL);
            }
            if (setTextSizeUse) {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeOff);
            }
            tabView.setTextColor(defaultTextColor);
        } catch (Exception e) {
        }
    }

    private void applySelectedStyle(TextView tabView,int index){
        try {
            if (boldUse) {
                tabView.setTypeface(null, Typeface.BOLD);
            }
            if (setTextSizeUse) {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeOn);
            }
            // The index picks this tab's entry in colorArr; any exception in the block is caught,
            // so style steps already run stay applied.
            tabView.setTextColor(Color.parseColor(colorArr[index]));
        } catch (Exception e) {
        }
    }

    private void setOnTabClickListener(TextView tabView) {
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View txtView) {
                // Clicks are ignored until setTabTouch(true) is called, since the flag starts
                // false.
                if (tabTouch) {
                    updateViews((TextView) txtView,true);
                }
            }
        });
    }

    private void updateViews(TextView selectedTabView, boolean isSelected) {
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tabViewCandidate = tabViews.get(i);
            // Tabs are matched by view id, so each tab needs its own id for just one of them to
            // end up selected.
            if (selectedTabView.getId() == tabViewCandidate.getId()) {
                // The listener hears about the selection before the styles are changed.
                if (isSelected && listener != null) {
                    listener.onTabSelected(i, tabViewCandidate);
                }
                applySelectedStyle(tabViewCandidate,i);
            } else {
                resetTabStyle(tabViewCandidate);
            }
        }
    }

    public int getTabCount() {
        return tabViews.size();
    }

    protected abstract void collectTabs(ArrayList<TextView> tabViews);

    protected abstract void inflate(LayoutInflater layoutInflater);

    /**
     * Runs from the superclass constructor, before any subclass field initializers or constructor
     * body, so subclass inflate and collectTabs cannot rely on their own fields. Bold and size
     * flags start false, so unless set during inflate the first select(0) applies only the color.
     */
    public void initialize() {
        inflate(LayoutInflater.from(getContext()));
        collectTabs(tabViews);
        for (int i = 0; i < tabViews.size(); i++) {
            setOnTabClickListener(tabViews.get(i));
        }

        if (colorArr == null) {
            colorArr = getContext().getResources().getStringArray(R.array.prd_classification_color);
        }

        select(0);
    }

    /**
     * Sizes are in pixels and only take effect at the next selection; current tab styles are left
     * as they are.
     */
    public void setTextSizes(boolean use, float textSizeOn, float textSizeOff) {
        this.setTextSizeUse = use;
        this.textSizeOn = textSizeOn;
        this.textSizeOff = textSizeOff;
    }

    public void select(int pos) {
        if (pos >= tabViews.size()) {
            return;
        }
        updateViews(tabViews.get(pos),true);
    }

    public void setBoldUse(boolean use) {
        boldUse = use;
    }

    public void setOnSelectListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabTouch(boolean use) {
        this.tabTouch = use;
    }

    public void setText(String text, int pos) {
        if (pos >= tabViews.size()) {
            return;
        }
        TextView textView = tabViews.get(pos);
        textView.setText(text);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, TextView withView);
    }
}
