/*
 * A four-tab TabLayout that overrides two hooks: inflate adds the four-tab layout to this view,
 * and initView collects its text views into the list the base class passes in. initView finds the
 * tabs by id, so they exist only after inflate has added the layout.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.ViewIds;

import java.util.ArrayList;

public class FourTabLayout extends TabLayout {

    public FourTabLayout(Context context) {
        super(context);
    }

    public FourTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FourTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflate(LayoutInflater inflater) {
        inflater.inflate(LayoutIds.fourTabLayout, this, true);
    }

    @Override
    protected void initView(ArrayList<TextView> tabs) {
        TextView tab1 = findViewById(ViewIds.tab1);
        TextView tab2 = findViewById(ViewIds.tab2);
        TextView tab3 = findViewById(ViewIds.tab3);
        TextView tab4 = findViewById(ViewIds.tab4);

        // Added in tab1-to-tab4 order, which fixes each tab's index in the list.
        tabs.add(tab1);
        tabs.add(tab2);
        tabs.add(tab3);
        tabs.add(tab4);
    }

}
