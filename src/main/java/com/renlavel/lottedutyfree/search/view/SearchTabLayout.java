/*
 * Base for a row of text tabs, each paired by index with an underline view, where only one tab at
 * a time shows the selected style. Every constructor runs initialize, which has the subclass
 * inflate its layout and fill both lists, then sets a click listener on each tab and selects tab
 * 0. Clicks and select go through updateViews, which restyles every pair and notifies the
 * listener. selectNoEvent restyles without notifying.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class SearchTabLayout extends ConstraintLayout {
    private static final int SELECT_BLACK = Color.parseColor("#333333");
    private static final int SELECT_RED = Color.parseColor("#F11D13");
    private static final int SELECT_LINE_RED = Color.parseColor("#E70E0E");
    private static final int SELECT_LINE_BLACK = Color.parseColor("#cccccc");
    /**
     * Filled by the subclass in initTextView; index i must match the line at the same index in
     * lineList.
     */
    ArrayList<TextView> tabList = new ArrayList<>();
    ArrayList<View> lineList = new ArrayList<>();
    /**
     * Still null while the constructor selects tab 0, so that first selection is reported to no
     * one.
     */
    private SearchTabLayout.OnTabSelectListener listener;
    /**
     * Both flags default to false and take effect only on the next selection, because setting them
     * does not restyle the tabs.
     */
    private boolean isBoldUse;
    private boolean isTextSizeUse;
    private float selectedTextSize;
    private float deSelectedTextSize;

    public interface OnTabSelectListener {
        void onTabSelected(int index, TextView selectedTextView);
    }

    public SearchTabLayout(Context context) {
        super(context);
        initialize();
    }

    public SearchTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SearchTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }


    public void setOnSelectListener(SearchTabLayout.OnTabSelectListener onTabSelectListener) {
        listener = onTabSelectListener;
    }

    /**
     * Runs from the base constructor before any subclass constructor body, so the abstract hooks
     * cannot rely on subclass fields. Tabs must exist before the listeners are set and before the
     * first selection.
     */
    public void initialize() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflate(inflater);
        initTextView(tabList);
        initLineView(lineList);

        for (int i = 0; i < tabList.size(); i++) {
            setOnTabClickListener(tabList.get(i));
        }

        select(0);
    }

    protected abstract void inflate(LayoutInflater inflater);

    protected abstract void initTextView(final ArrayList<TextView> tabList);

    protected abstract void initLineView(final ArrayList<View> lineList);

    public void setText(String str, int idx) {
        // An index past the end is ignored instead of throwing.
        if(idx >= tabList.size()) {
            return;
        }
        TextView textView = tabList.get(idx);
        textView.setText(str);
    }

    public void setText(Spanned str, int idx) {
        if(idx >= tabList.size()) {
            return;
        }
        TextView textView = tabList.get(idx);
        textView.setText(str);
    }

    public void setBoldUse(boolean isBoldUse) {
        this.isBoldUse = isBoldUse;
    }

    /**
     * 텍스트 사이즈  변경 메소드
     */
    public void setTextSizeUse(boolean isTextSizeUse, float selectedTextSize, float deSelectedTextSize) {
        this.isTextSizeUse = isTextSizeUse;
        this.selectedTextSize = selectedTextSize;
        this.deSelectedTextSize = deSelectedTextSize;
    }

    private void setOnTabClickListener(TextView tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected still calls the listener again.
                updateViews((TextView)v, true);
            }
        });
    }

    private void select(int idx) {
        if(idx >= tabList.size()) {
            return;
        }
        updateViews(tabList.get(idx), true);
    }

    public void selectNoEvent(int idx) {
        if(idx >= tabList.size()) {
            return;
        }
        updateViews(tabList.get(idx), false);
    }

    private void updateViews(TextView tab, boolean isEvent) {
        for (int i = 0; i < tabList.size(); i++) {
            TextView tabItem = tabList.get(i);
            // lineList needs at least as many entries as tabList, or this get throws.
            View lineItem = lineList.get(i);
            // Tabs are matched by view id, so each tab needs a distinct id. The listener runs
            // before this tab is styled and before later tabs are deselected.
            if (tab.getId() == tabItem.getId()) {
                if (isEvent) {
                    if (listener != null) {
                        listener.onTabSelected(i, tabItem);
                    }
                }
                selectTextColor(tabItem, lineItem);
            } else {
                deSelectTextColor(tabItem, lineItem);
            }
        }
    }

    private void selectTextColor(TextView textView, View lineView) {
        try {
            if (isBoldUse) {
                textView.setTypeface(null, Typeface.BOLD);
            }

            if (isTextSizeUse) {
                // The size values are read as dp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
            }

            textView.setTextColor(SELECT_RED);
            lineView.setBackgroundColor(SELECT_LINE_RED);
        } catch (Exception e) {
        }
    }

    private void deSelectTextColor(TextView textView, View lineView) {
        try {
            if (isBoldUse) {
                textView.setTypeface(null, Typeface.NORMAL);
            }

            if (isTextSizeUse) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, deSelectedTextSize);
            }

            textView.setTextColor(SELECT_BLACK);
            lineView.setBackgroundColor(SELECT_LINE_BLACK);
        } catch (Exception e) {
        }

    }
}
