/*
 * Supplies a two-tab version of the TabLayout base class. inflate attaches two_column_layout to
 * this view, and initView appends that layout's two tab TextViews to the list it is given.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

import java.util.ArrayList;

public class TwoTabLayout extends TabLayout {

    public TwoTabLayout(Context context) {
        super(context);
    }

    public TwoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public TwoTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflate(LayoutInflater inflater) {
        inflater.inflate(R.layout.two_column_layout, this, true);

    }

    @Override
    protected void initView(ArrayList<TextView> list) {
        TextView tab1 = findViewById(R.id.tab1);
        TextView tab2 = findViewById(R.id.tab2);

        // tab1 is added before tab2, so the list positions follow the ids: index 0 holds tab1 and
        // index 1 holds tab2.
        list.add(tab1);
        list.add(tab2);
    }
}
