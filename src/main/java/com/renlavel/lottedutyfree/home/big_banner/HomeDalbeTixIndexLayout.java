/*
 * Compound view that shows a banner pager position as a current number and a total in two
 * TextViews, and hides itself when there are no pages.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;

public class HomeDalbeTixIndexLayout extends FrameLayout
{
    @BindView(R.id.home_big_banner_index_current)
    TextView homeDalbeTixIndexCurrent;

    @BindView(R.id.home_big_banner_index_total)
    TextView homeDalbeTixIndexTotal;

    public HomeDalbeTixIndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        // Inflates into this FrameLayout itself, so the bound TextViews are its children;
        // ButterKnife.bind must run after this to find them.
        LayoutInflater.from(context).inflate(R.layout.layout_home_dalbetix_index, this, true);
        ButterKnife.bind(this);
    }

    public void setCurrentIndex(int position)
    {
        homeDalbeTixIndexCurrent.setText(position+"");
    }

    public void setMaxCount(int maxCount)
    {
        homeDalbeTixIndexTotal.setText(maxCount+"");

        // Zero or negative totals hide the whole indicator; the number is still written first.
        if (maxCount <= 0)
            setVisibility(View.GONE);
        else
            setVisibility(View.VISIBLE);
    }
}
