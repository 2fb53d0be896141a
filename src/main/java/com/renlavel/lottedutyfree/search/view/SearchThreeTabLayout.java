/*
 * Supplies three tabs to the base layout. It inflates the three-tab layout into itself and
 * collects tab1 to tab3 and line1 to line3 in matching order, so index i pairs a tab with its
 * underline.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

import java.util.ArrayList;

public class SearchThreeTabLayout extends SearchTabLayout {

    public SearchThreeTabLayout(Context context) {
        super(context);
    }

    public SearchThreeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchThreeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initTextView(ArrayList<TextView> tabList) {
        TextView tab1 = findViewById(R.id.tab1);
        TextView tab2 = findViewById(R.id.tab2);
        TextView tab3 = findViewById(R.id.tab3);

        tabList.add(tab1);
        tabList.add(tab2);
        tabList.add(tab3);
    }

    @Override
    protected void initLineView(ArrayList<View> lineList) {
        View line1 = findViewById(R.id.line1);
        View line2 = findViewById(R.id.line2);
        View line3 = findViewById(R.id.line3);

        lineList.add(line1);
        lineList.add(line2);
        lineList.add(line3);
    }

    @Override
    protected void inflate(LayoutInflater inflater) {
        // Attaching to this view lets the findViewById lookups in the other two hooks search the
        // inflated children. initialize calls this hook first.
        inflater.inflate(R.layout.search_three_tab_layout, this, true);
    }
}
