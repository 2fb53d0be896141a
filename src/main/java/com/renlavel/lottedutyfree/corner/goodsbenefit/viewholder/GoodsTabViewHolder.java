/*
 * Shows a row of one to four tabs from the corner's tab list and posts a TabChangeEvent with the
 * chosen code when a tab is selected. The tab layout is created and added to the container on the
 * first bind that has a supported tab count. Every bind then moves the selection with
 * selectWithoutSelectNoti, using the item's select index, or the first tab when that index is -1.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.GoodsBenefit;
import com.renlavel.lottedutyfree.common.views.FourTabLayout;
import com.renlavel.lottedutyfree.common.views.SingleTabLayout;
import com.renlavel.lottedutyfree.common.views.TabLayout;
import com.renlavel.lottedutyfree.common.views.ThreeTabLayout;
import com.renlavel.lottedutyfree.common.views.TwoTabLayout;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.goodsbenefit.event.TabChangeEvent;
import com.renlavel.lottedutyfree.corner.goodsbenefit.model.GoodsTabMenuItem;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

import org.greenrobot.eventbus.EventBus;

public class GoodsTabViewHolder extends CornerViewHolder<GoodsBenefit> {

    @BindView(R.id.tab_container)
    FrameLayout tabContainer;

    /**
     * Null until a bind with 1 to 4 tabs. Any other count leaves it null, so setupTabs runs again
     * on each bind and adds nothing.
     */
    TabLayout tabLayout;

    public GoodsTabViewHolder(View view) {
        super(view);
    }

    private void setupTabs(final GoodsTabMenuItem codeItem) {

        // The layout class is picked by tab count: 2 tabs give TwoTabLayout, and 0 or more than 4
        // give no layout.
        if (codeItem.tabList.size() == 1) {
            tabLayout = new SingleTabLayout(tabContainer.getContext());
        } else if (codeItem.tabList.size() == 2) {
            tabLayout = new TwoTabLayout(tabContainer.getContext());

        } else if (codeItem.tabList.size() == 3) {
            tabLayout = new ThreeTabLayout(tabContainer.getContext());

        } else if (codeItem.tabList.size() == 4) {
            tabLayout = new FourTabLayout(tabContainer.getContext());
        }

        if (tabLayout != null) {

            // The layout is added only once, because setupTabs runs only while tabLayout is null.
            tabContainer.addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            for (int i = 0; i < codeItem.tabList.size(); i++) {
                final CmCodeInfo code = codeItem.tabList.get(i);
                // Tab position i shows the i-th code's text, so a selected index maps straight
                // back into tabList.
                tabLayout.setText(code.comCdTrns, i);
            }
            tabLayout.setOnSelectListener(new TabLayout.OnTabSelectListener() {
                @Override
                public void onTabSelected(int idx, TextView tab) {
                    // The listener keeps the codeItem from the bind that created the layout and
                    // looks up the chosen code in that list.
                    EventBus.getDefault().post(new TabChangeEvent(codeItem.tabList.get(idx)));
                }
            });

            CmCodeInfo code = codeItem.selected;
            if (code != null) {
                // indexOf finds the selected code by equals on the tab list.
                int idx = codeItem.tabList.indexOf(code);
                tabLayout.selectWithoutSelectNoti(idx);
            }
        }
    }

    public static CornerViewHolder<GoodsBenefit> create(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_goods_tab, parent, false);
        return new GoodsTabViewHolder(view);
    }

    @Override
    public void bindItem(GoodsBenefit item, CornerItem cornerItem) {
        // The corner item must be a GoodsTabMenuItem; any other type throws ClassCastException.
        GoodsTabMenuItem codeItem = (GoodsTabMenuItem) cornerItem;

        if (tabLayout == null) {
            setupTabs(codeItem);
        }
        int index = codeItem.getSelectIndex();
        // With no selection, -1 falls back to the first tab, index 0.
        if (index == -1)
            index = 0;
        if (tabLayout != null) {
            tabLayout.selectWithoutSelectNoti(index);
        }
    }

}
