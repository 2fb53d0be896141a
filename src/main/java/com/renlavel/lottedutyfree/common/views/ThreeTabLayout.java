/*
 * Three-tab version of TabLayout: it inflates the three-tab layout into itself and registers tab1,
 * tab2 and tab3 in that order, which fixes their indexes at 0, 1 and 2 for selection and
 * callbacks.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.ViewIds;

import java.util.ArrayList;

public class ThreeTabLayout extends TabLayout
{
    public ThreeTabLayout(Context context) {
        super(context);
    }

    public ThreeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflate(LayoutInflater inflater) {
        // Attaching to this view makes the tabs and lines its children, so the base class's
        // findViewById calls find them.
        inflater.inflate(LayoutIds.threeTabLayout, this, true);
    }

    @Override
    protected void initView(ArrayList<TextView> tabList)
    {
        TextView t1 = findViewById(ViewIds.tab1);
        TextView t2 = findViewById(ViewIds.tab2);
        TextView t3 = findViewById(ViewIds.tab3);
        tabList.add(t1);
        tabList.add(t2);
        tabList.add(t3);
    }
}
