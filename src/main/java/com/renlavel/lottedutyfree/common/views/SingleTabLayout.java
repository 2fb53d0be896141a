/*
 * Supplies a one-tab version of the TabLayout base class. Its inflate hook attaches the
 * single_column_layout resource to this view. Its initView hook appends that layout's one tab
 * TextView to the list it is given.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

import java.util.ArrayList;

public class SingleTabLayout extends TabLayout {


    public SingleTabLayout(Context context) {
        super(context);
    }

    public SingleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflate(LayoutInflater inflater) {
        // Passing true attaches the inflated children directly to this view, so findViewById on
        // this view can locate tab1.
        inflater.inflate(R.layout.single_column_layout, this,true);
    }

    @Override
    protected void initView(ArrayList<TextView> list) {

        // findViewById returns null if the layout has no tab1, and that null would still be added.
        TextView tab1 = findViewById(R.id.tab1);
        list.add(tab1);
    }
}
