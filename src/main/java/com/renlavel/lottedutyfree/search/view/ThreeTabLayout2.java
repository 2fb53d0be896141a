/*
 * Concrete three-label tab bar on BaseTabLayout: it inflates search_three_tab_layout into itself
 * and gives the base class its tab1 to tab3 labels and line1 to line3 underlines.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

import java.util.ArrayList;

/**
 * 3개 라벨
 */
public class ThreeTabLayout2 extends BaseTabLayout {

    public ThreeTabLayout2(Context context) {
        super(context);
    }

    public ThreeTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ThreeTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findLines(ArrayList<View> lines) {
        // Added in the same order as the tabs, because the base class pairs them by index, so
        // line1 underlines tab1.
        View line1 = findViewById(R.id.line1);
        View line2 = findViewById(R.id.line2);
        View line3 = findViewById(R.id.line3);
        lines.add(line1);
        lines.add(line2);
        lines.add(line3);
    }

    @Override
    protected void findTabs(ArrayList<TextView> tabs) {
        TextView tab1 = findViewById(R.id.tab1);
        TextView tab2 = findViewById(R.id.tab2);
        TextView tab3 = findViewById(R.id.tab3);
        tabs.add(tab1);
        tabs.add(tab2);
        tabs.add(tab3);
    }

    @Override
    protected void inflate(LayoutInflater inflater) {
        // Attaching to this view places the layout's children under it, which lets findViewById in
        // findTabs and findLines find them; this runs from the base constructor before both.
        inflater.inflate(R.layout.search_three_tab_layout, this, true);
    }

}
