/*
 * Runs a two-tab header whose tabs work as open/close toggles. Clicking a closed tab opens it and
 * closes any other open tab, and clicking the open tab again closes it. Each inner Tab keeps
 * touched and opened flags and updates its background, toggle animation and underline. The layout
 * wraps the two inflated tab views as indexes 0 and 1 and sends their clicks to handleTabClick,
 * which reports the tab view, its index and its new open state to the listener.
 */
package com.renlavel.lottedutyfree.productdetail.views.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;

import java.util.ArrayList;

public class TabLayout extends ConstraintLayout {


    public static interface OnSelectListener {
        void onTabSelected(View caller, int index, boolean selected);
    }

    public class Tab {
        public View tabView;

        public 
        ToggleImageView toggle;
        public 
        View selectedLine;

        /**
         * touched marks a tab that has been selected since its last deselect and decides whether
         * the next select opens it or flips it; opened is the flag the layout reads.
         */
        int index = 0;
        boolean touched = false;
        boolean opened = false;

        public Tab(View view, int index) {
            this.tabView = view;
            this.index = index;

            TextView title = view.findViewById(R.id.tab_title);
            toggle = view.findViewById(R.id.toggle);
            // The toggle is made unclickable so taps reach tabView, whose listener from bindClick
            // drives selection.
            toggle.setOnClickListener(null);
            toggle.setClickable(false);
            
            selectedLine = view.findViewById(R.id.selected_line);
        }

        public void hideView() {
            this.tabView.setVisibility(View.GONE);
        }
        
        public void hideSelectedLine() {
            this.selectedLine.setVisibility(View.GONE);
        }

        public void toggleOpened() {
            this.touched = true;
            this.opened = !opened;
            this.tabView.setBackgroundColor(opened ? 0xfff9f9f9 : 0xffffffff);
            this.toggle.setAnimToggle(opened);
        }

        // returns true when the tab had already been touched and was toggled
        public boolean select() {
            // After a deselect, the first select opens the tab, greys it and hides its underline.
            // A later select flips opened, so a second click on an open tab closes it.
            if(this.touched) {
                toggleOpened();
                return true;
            } else {
                this.touched = true;
                this.opened = true;
                this.tabView.setBackgroundColor(0xfff9f9f9);
                this.toggle.setAnimToggle(opened);
                this.selectedLine.setVisibility(View.GONE);
                return false;
            }
        }

        public void bindClick() {
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View caller) {
                    outerTabLayout().handleTabClick(Tab.this, tabView, index);
                }
            });
        }

        public void showView() {
            this.tabView.setVisibility(View.VISIBLE);
        }

        public void deselect() {
            this.touched = false;
            this.opened = false;
            this.tabView.setBackgroundColor(0xffffffff);
            this.toggle.setAnimToggle(opened);
            this.selectedLine.setVisibility(View.VISIBLE);
        }

        final TabLayout outerTabLayout() {
            return TabLayout.this;
        }
    }

    /**
     * Each tab's list position must equal its index, because handleTabClick skips the clicked tab
     * by comparing positions with index.
     */
    ArrayList<Tab> tabs = new ArrayList<Tab>();
    private OnSelectListener listener;

    public TabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.initialize();
    }

    private void hideAllSelectedLines() {
        for(int i = 0; i < tabs.size(); i++) {
            tabs.get(i).hideSelectedLine();
        }
    }
    
    private Tab getOpenedTab() {
        for(Tab tab: tabs) {
            if(tab.opened) {
                return tab;
            }
        }
        return null;
    }
    
    /**
     * With tab 0 open, clicking tab 1 opens it, deselects tab 0 and restores its underline, then
     * reports (1, true). Clicking tab 1 again closes it, hides both underlines and reports (1,
     * false).
     */
    private void handleTabClick(TabLayout.Tab tab, View view, int index) {
        boolean duplicated = tab.select();
        for(int i = 0; i < tabs.size(); i++) {
            if (i != index && tabs.get(i).opened) {
                tabs.get(i).deselect();;
            }
        }
        
        if(duplicated && !tab.opened) {
            hideAllSelectedLines();
        }
        
        if(listener != null) {
            listener.onTabSelected(view, index, tab.opened);
        }
    }

    private void inflate(LayoutInflater inflater) {
        inflater.inflate(R.layout.two_column_layout_for_review, this, true);
    }

    private void initView(ArrayList<Tab> tabs) {
        View tab0 = findViewById(R.id.tab1);
        View tab1 = findViewById(R.id.tab2);

        tabs.add(new Tab(tab0, 0));
        tabs.add(new Tab(tab1, 1));
    }

    /**
     * tabIndex must be 0 or 1, and any other value makes the list lookup throw.
     */
    public void hideTab(int tabIndex) {
        tabs.get(tabIndex).hideView();
    }

    public void showTab(int tabIndex) {
        tabs.get(tabIndex).showView();
    }

    public void initialize() {
        inflate(LayoutInflater.from(getContext()));

        initView(tabs);

        for(int i = 0; i < tabs.size(); i++) {
            tabs.get(i).bindClick();
        }
    }

    /**
     * Closes the first open tab. Because an open tab is always touched, select flips it shut, and
     * deselect then clears touched and shows its underline. The check after that hides every
     * underline again, and the listener hears opened false. With no open tab, only the underlines
     * are hidden.
     */
    public void reselectOpenedTab() {
        hideAllSelectedLines();
        
        Tab tab = getOpenedTab();
        if(tab != null) {
            boolean duplicated = tab.select();
            tab.deselect();
            
            if(duplicated && !tab.opened) {
                hideAllSelectedLines();
            }
            
            if(listener != null) {
                listener.onTabSelected(tab.tabView, tab.index, tab.opened);
            }
        }
    }

    public void setBgGrey(View view) {
        view.setBackgroundColor(0xfff9f9f9);
    }

    public void setBgWhite(View view) {
        view.setBackgroundColor(0xffffffff);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
