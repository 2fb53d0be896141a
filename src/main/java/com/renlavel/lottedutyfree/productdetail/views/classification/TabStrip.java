/*
 * Abstract tab bar in which a subclass inflates the layout and hands over the TextViews that act
 * as tabs. Selection is shown only by restyling every tab: color always, and typeface and size
 * when enabled. A tap restyles the tabs and tells the listener, but only after setTabTouch(true).
 * Because initialize runs inside the superclass constructor, inflate and collectTabs run before
 * the subclass's own field initializers.
 */
package com.renlavel.lottedutyfree.productdetail.views.classification;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public abstract class TabStrip extends ConstraintLayout {
    public interface OnTabSelectListener {
        void onTabSelected(int tabIndex, TextView view);
    }


    static final private int selectedColor = Color.parseColor("#000000");
    static final private int unselectedColor = Color.parseColor("#999999");
    private OnTabSelectListener selectListener;

    private boolean boldUse;                          // 볼드 사용
    private boolean textSizeUse;                      // 글자크기 사용
    private float selectedTextSize;                   // 선택됐을 때 text 사이즈
    private float unselectedTextSize;                 // 선택 안됐을 때 text 사이즈

    private boolean tabTouchEnabled;                  // 탭 터치 가능 여부 (false = inActive)

    /**
     * List position is the tab index used by select, setText and the listener.
     */
    ArrayList<TextView> tabViews = new ArrayList<>();



    public TabStrip(Context context) {
        super(context);
        initialize();
    }

    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }


    abstract protected void inflate(LayoutInflater inflater);
    abstract protected void collectTabs(ArrayList<TextView> tabViews);


    private Point locationInWindow(View view) {
        int[] pos = new int[2];
        view.getLocationInWindow(pos);
        return new Point(pos[0], pos[1]);
    }

    /**
     * Returns the tab's left edge in window coordinates minus half its width. For example, a tab
     * at x=200 with width 100 gives 150. The index is not range-checked, so an out-of-range value
     * throws.
     */
    public int getSelectedTab(int index) {
        TextView selectedTab = tabViews.get(index);
        return locationInWindow(selectedTab).x - selectedTab.getWidth() / 2;
    }

    public int getTabCount() {
        return tabViews.size();
    }

    /**
     * select(0) runs before any listener or style flag can be set, so no event is sent and only
     * the colors change.
     */
    public void initialize() {
        inflate(LayoutInflater.from(getContext()));
        collectTabs(tabViews);

        // Each collected tab gets a click handler, but it does nothing while tabTouchEnabled is
        // false, which is its default.
        for (int i=0; i<tabViews.size(); i++) {
            TextView tab = tabViews.get(i);
            setOnTabClickListener(tab);
        }
        select(0);
    }

    public void select(int tabIndex) {
        // Only the upper bound is checked, so a negative index still throws from ArrayList.get.
        if (tabIndex >= tabViews.size()) return;
        TextView selectedTab = tabViews.get(tabIndex);
        updateViews(selectedTab, true);
    }

    /**
     * Applies the same styling as select but never calls the listener.
     */
    public void selectNoEvent(int tabIndex) {
        if (tabIndex >= tabViews.size()) return;
        TextView selectedTab = tabViews.get(tabIndex);
        updateViews(selectedTab, false);
    }

    /**
     * Takes effect on the next selection, since tabs are not restyled here.
     */
    public void setBoldUse(boolean boldUse) {
        this.boldUse = boldUse;
    }

    public void setOnSelectListener(OnTabSelectListener l) {
        selectListener = l;
    }

    private void setOnTabClickListener(TextView tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tabTouchEnabled) updateViews((TextView)v, true);
            }
        });
    }

    public void setTabTouch(boolean bool) {tabTouchEnabled = bool;}

    public void setText(String text, int tabIndex) {
        if (tabIndex >= tabViews.size()) return;
        tabViews.get(tabIndex).setText(text);
    }

    public void setText(Spanned spanned, int tabIndex) {
        if (tabIndex >= tabViews.size()) return;
        tabViews.get(tabIndex).setText(spanned);
    }

    /**
     * Both sizes are applied in dip units. Like setBoldUse, this changes nothing until the next
     * selection.
     */
    public void setTextSizeUse(boolean textSizeUse, float selectedTextSize, float unSelectedTextSize) {
        this.textSizeUse = textSizeUse;
        this.selectedTextSize = selectedTextSize;
        this.unselectedTextSize = unSelectedTextSize;
    }

    private void updateViews(TextView selectedTab, boolean sendEvent) {
        for (int i=0; i<tabViews.size(); i++) {
            TextView tab = (TextView)tabViews.get(i);
            // Tabs are matched by view id rather than by reference. Tabs sharing an id are all
            // styled as selected, and each one notifies the listener.
            if (selectedTab.getId() == tab.getId()) {
                // The listener runs before the selected style is applied to this tab.
                if (sendEvent && selectListener != null) selectListener.onTabSelected(i, tab);
                applySelectedStyle(tab);
            } else {
                applyUnselectedStyle(tab);
            }
        }
    }

    private void applyUnselectedStyle(TextView tab) {
        try {
            if(boldUse)    tab.setTypeface(null, Typeface.NORMAL);
            if(textSizeUse)  tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unselectedTextSize);
            tab.setTextColor(unselectedColor);
        } catch (Exception e) {

        }
    }

    private void applySelectedStyle(TextView tab) {
        try{
            if(boldUse)    tab.setTypeface(null, Typeface.BOLD);
            if(textSizeUse)  tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
            tab.setTextColor(selectedColor);
        } catch (Exception e) {

        }
    }
}
