/*
 * Keeps a row of text tabs in a single-selection state: a subclass inflates the layout and hands
 * over its TextViews, and this class wires click handling, styling and listener callbacks.
 * Selection by click or by select() runs through updateViews, which reports the index to the
 * listener. It then styles the matching tab as selected (black, optionally bold) and every other
 * tab as unselected (grey). The constructor runs the whole setup, so subclass inflate and
 * collectTabs implementations run before the subclass's own fields are initialized.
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

import java.util.ArrayList;

public abstract class BaseTabLayout extends ConstraintLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#000000");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private boolean boldEnabled;
    private boolean textSizeEnabled;
    private float unselectedTextSize, selectedTextSize;

    private boolean tabTouchEnabled;

    /**
     * Filled once by collectTabs; list order defines the indices passed to the listener, select()
     * and setText().
     */
    ArrayList<TextView> tabs = new ArrayList<>();
    private OnTabSelectedListener tabListener;

    public BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    abstract protected void inflate(LayoutInflater inflater);

    abstract protected void collectTabs(ArrayList<TextView> tabs);

    private void setUnselectedStyle(TextView tab) {
        try {
            if (boldEnabled)
                tab.setTypeface(null, Typeface.NORMAL);

            if (textSizeEnabled)
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unselectedTextSize);

            tab.setTextColor(UNSELECTED_COLOR);
        } catch (Exception e) {}
    }

    private void setSelectedStyle(TextView tab) {
        try {
            if (boldEnabled)
                tab.setTypeface(null, Typeface.BOLD);

            if (textSizeEnabled)
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);

            tab.setTextColor(SELECTED_COLOR);
        } catch (Exception e) {}
    }

    private void setOnTabClickListener(TextView tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setTabTouch(true), which is off by default.
                if (tabTouchEnabled)
                    updateViews((TextView) v, true);
            }
        });
    }

    private void updateViews(TextView selectedView, boolean release) {
        for (int i = 0; i < tabs.size(); i++) {
            final TextView tab = tabs.get(i);

            // Tabs are matched by view id, so each tab needs a distinct id; tabs sharing an id
            // would all be styled selected and each would trigger the listener.
            if (selectedView.getId() == tab.getId()) {
                if (release && tabListener != null)
                    tabListener.onTabSelected(i, tab);
                setSelectedStyle(tab);
            } else {
                setUnselectedStyle(tab);
            }
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void initialize() {
        inflate(LayoutInflater.from(getContext()));

        collectTabs(tabs);

        for (int i = 0; i < tabs.size(); i++) {
            setOnTabClickListener(tabs.get(i));
        }

        // No listener can be registered yet at this point, so selecting tab 0 here only applies
        // styles; an empty tab list is skipped by select's bounds check.
        select(0);
    }

    public void select(int index) {
        // Indices past the end are ignored silently, as in setText.
        if (index >= tabs.size())
            return;

        updateViews(tabs.get(index), true);
    }

    public void setBoldUse(boolean isUse) {
        boldEnabled = isUse;
    }

    public void setOnSelectListener(OnTabSelectedListener listener) {
        tabListener = listener;
    }

    public void setTabTouch(boolean touchable) {
        tabTouchEnabled = touchable;
    }

    public void setText(String text, int index) {
        if (index >= tabs.size())
            return;
        tabs.get(index).setText(text);
    }

    public interface OnTabSelectedListener {
        public void onTabSelected(int index, TextView v);
    }
}
