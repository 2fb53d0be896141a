/*
 * Abstract base for the bottom personal module holders, binding a title label, an
 * InfiniteViewPager and a LinearLayout field named viewPagerIndicator.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.antonyt.infiniteviewpager.InfiniteViewPager;

public abstract class Prd17_18BottomPersonalViewHolderBase extends PrdModuleViewHolder{
    @BindView    TextView tvTitle;
    @BindView    InfiniteViewPager viewPager;
    @BindView    LinearLayout viewPagerIndicator;

    protected Prd17_18BottomPersonalViewHolderBase() {
        super(null);
    }

    /**
     * Hands the item view straight to PrdModuleViewHolder, unlike the no-argument constructor,
     * which passes null.
     */
    protected Prd17_18BottomPersonalViewHolderBase(View itemView) {
        super(itemView);
    }
}
