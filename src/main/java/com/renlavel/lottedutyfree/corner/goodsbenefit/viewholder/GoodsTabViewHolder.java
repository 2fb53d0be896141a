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
import com.renlavel.lottedutyfree.corner.listing.event.CodeInfoHolder;
import com.renlavel.lottedutyfree.corner.listing.item.CodeCornerItem;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one to four code tabs and posts the chosen code over EventBus.
 */
public class GoodsTabViewHolder extends CornerViewHolder<GoodsBenefit> {

    @BindView(R.id.tab_container)
    FrameLayout tabContainer;

    TabLayout tabLayout;

    public GoodsTabViewHolder(View view) {
        super(view);
    }

    private void setupTabs(final CodeCornerItem codeItem) {

        // The layout is picked by code count; any count outside 1–4 leaves tabLayout null, so no
        // tabs are added.
        if (codeItem.codes.size() == 1) {
            tabLayout = new SingleTabLayout(tabContainer.getContext());
        } else if (codeItem.codes.size() == 2) {
            tabLayout = new TwoTabLayout(tabContainer.getContext());

        } else if (codeItem.codes.size() == 3) {
            tabLayout = new ThreeTabLayout(tabContainer.getContext());

        } else if (codeItem.codes.size() == 4) {
            tabLayout = new FourTabLayout(tabContainer.getContext());
        }

        if (tabLayout != null) {

            tabContainer.addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            for (int i = 0; i < codeItem.codes.size(); i++) {
                final CmCodeInfo code = codeItem.codes.get(i);
                tabLayout.setText(code.comCdTrns, i);
            }
            tabLayout.setOnSelectListener(new TabLayout.OnTabSelectListener() {
                @Override
                public void onTabSelected(int idx, TextView tab) {
                    // idx indexes codes directly, so tab order matches list order.
                    EventBus.getDefault().post(new CodeInfoHolder(codeItem.codes.get(idx)));
                }
            });

            CmCodeInfo code = codeItem.selectedCode;
            if (code != null) {
                // indexOf matches by equals, so selectedCode must equal an entry in codes.
                int idx = codeItem.codes.indexOf(code);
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
        CodeCornerItem codeItem = (CodeCornerItem) cornerItem;

        // Tabs are built once per holder; later binds only change the selection.
        if (tabLayout == null) {
            setupTabs(codeItem);
        }
        int index = codeItem.indexOfSelected();
        // With no selected code the first tab is selected.
        if (index == -1)
            index = 0;
        if (tabLayout != null) {
            tabLayout.selectWithoutSelectNoti(index);
        }
    }

}
