/*
 * Fills BaseTabLayout's hooks for a four-tab strip. inflate adds search_four_tab_layout into this
 * view. findLines and findTabs then append that layout's four line views and four tab labels, in
 * matching order, to the lists they are given.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

import java.util.ArrayList;

public class SearchFourTabLayout extends BaseTabLayout {
    public SearchFourTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflate(LayoutInflater inflater) {
        // Passing true attaches the layout directly under this view, so the findViewById calls in
        // the two methods below find its children.
        inflater.inflate(R.layout.search_four_tab_layout, this, true);
    }

    /**
     * The order line1..line4 mirrors tab1..tab4 in findTabs. Keep both lists in the same order
     * so one index refers to one tab.
     */
    @Override
    protected void findLines(ArrayList<View> results) {
        View line1 = findViewById(R.id.line1);
        View line2 = findViewById(R.id.line2);
        View line3 = findViewById(R.id.line3);
        View line4 = findViewById(R.id.line4);
        results.add(line1);
        results.add(line2);
        results.add(line3);
        results.add(line4);
    }

    @Override
    protected void findTabs(ArrayList<TextView> results) {
        TextView tab1 = findViewById(R.id.tab1);
        TextView tab2 = findViewById(R.id.tab2);
        TextView tab3 = findViewById(R.id.tab3);
        TextView tab4 = findViewById(R.id.tab4);
        results.add(tab1);
        results.add(tab2);
        results.add(tab3);
        results.add(tab4);
    }
}
