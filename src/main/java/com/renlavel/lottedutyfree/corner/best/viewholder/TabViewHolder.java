/*
 * Row holder that builds a two-tab control in its constructor, labels tabs 0 and 1 from string
 * resources, and posts a BestTabChangeEvent with the tab index and label when a tab is picked.
 * bindItem only restores the selected tab from the BestTab row, without firing that event.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.common.views.TabLayout;
import com.renlavel.lottedutyfree.common.views.TwoTabLayout;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.best.event.BestTabChangeEvent;
import com.renlavel.lottedutyfree.corner.best.model.BestTab;

import org.greenrobot.eventbus.EventBus;

public class TabViewHolder extends CornerViewHolder<Best> {
    TabLayout tabLayout;
    @BindView(R.id.tab_container)
    FrameLayout tabContainer;

    public TabViewHolder(View itemView) {
        super(itemView);

        // setupTabs reads tabContainer, so that field must already be assigned when
        // super(itemView) returns, or this call throws NullPointerException.
        setupTabs();
    }

    private void setupTabs() {
        // The tab control is created in code rather than bound, once per holder, and reused across
        // binds.
        tabLayout = new TwoTabLayout(tabContainer.getContext());
        tabContainer.addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Resources resources = itemView.getResources();
        // Index 0 is popular items and index 1 is popular brands. Subscribers receive these
        // indices in BestTabChangeEvent.
        tabLayout.setText(resources.getString(R.string.best_sellers_most_popular_items), 0);
        tabLayout.setText(resources.getString(R.string.best_sellers_most_popular_brands), 1);


        tabLayout.setOnSelectListener(new TabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int index, TextView textView) {

                // The event carries the label as displayed alongside the index.
                EventBus.getDefault().post(new BestTabChangeEvent(index, textView.getText().toString()));
            }
        });
    }

    public static CornerViewHolder<Best> create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_tab_container, parent, false);

        return new TabViewHolder(v);
    }

    @Override
    public void bindItem(final Best data, CornerItem item) {
        // An item that is not a BestTab throws ClassCastException here.
        BestTab spacerItem = (BestTab) item;
        // The item must be the BestTab row, whose index is the selected tab. The
        // non-notifying select restores the tab on every bind without going through the listener
        // above.
        tabLayout.selectWithoutSelectNoti(spacerItem.index);
    }
}
