/*
 * Renders the customer benefit tab strip from the tab codes in a CustomerBenefitTabMenuItem. The
 * first bind builds a layout sized to the tab count and labels each tab. That bind also registers
 * a listener that posts a TabChangeEvent with the chosen code on the default EventBus. The layout
 * is kept in a field, so later binds only move the selection to the index the item reports,
 * falling back to the first tab.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.customerbenefit.CustomerBenefit;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.views.FourTabLayout;
import com.renlavel.lottedutyfree.common.views.SingleTabLayout;
import com.renlavel.lottedutyfree.common.views.TabLayout;
import com.renlavel.lottedutyfree.common.views.ThreeTabLayout;
import com.renlavel.lottedutyfree.common.views.TwoTabLayout;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.customerbenefit.event.TabChangeEvent;
import com.renlavel.lottedutyfree.corner.customerbenefit.model.CustomerBenefitTabMenuItem;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

import org.greenrobot.eventbus.EventBus;

public class CustomerBenefitTabViewHolder extends CornerViewHolder<CustomerBenefit> {

    @BindView(R.id.tab_container)
    FrameLayout tabContainer;

    /**
     * Stays null until setupTabs runs, and stays null for tab counts outside one to four; then
     * binds change nothing.
     */
    TabLayout tabLayout;

    public CustomerBenefitTabViewHolder(View itemView) {
        super(itemView);
    }

    private void setupTabs(final CustomerBenefitTabMenuItem codeListItem) {
        // Only counts one to four get a layout. For example, zero or five tabs leave tabLayout
        // null and nothing is added to the container.
        if (codeListItem.tabList.size() == 1) {
            tabLayout = new SingleTabLayout(tabContainer.getContext());
        } else if (codeListItem.tabList.size() == 2) {
            tabLayout = new TwoTabLayout(tabContainer.getContext());
        } else if (codeListItem.tabList.size() == 3) {
            tabLayout = new ThreeTabLayout(tabContainer.getContext());
        } else if (codeListItem.tabList.size() == 4) {
            tabLayout = new FourTabLayout(tabContainer.getContext());
        }

        if(tabLayout != null) {
            // The tab layout fills the container in both directions.
            tabContainer.addView(tabLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            for (int i = 0; i < codeListItem.tabList.size(); i++) {
                CmCodeInfo cmCodeInfo = codeListItem.tabList.get(i);
                // Tab i is labelled with the translated text of the i-th code.
                tabLayout.setText(cmCodeInfo.comCdTrns, i);
            }

            tabLayout.setOnSelectListener(new TabLayout.OnTabSelectListener() {
                @Override
                public void onTabSelected(int index, TextView selectedView) {
                    // The listener captures codeListItem, so the index is resolved against the tab
                    // list of the first bound item.
                    EventBus.getDefault().post(new TabChangeEvent(codeListItem.tabList.get(index)));
                }
            });

            if(codeListItem.selected != null) {
                // indexOf compares with equals, and a selected code not in the list falls back to
                // the first tab.
                int position = codeListItem.tabList.indexOf(codeListItem.selected);

                if (position == -1) {
                    position = 0;
                }

                tabLayout.selectWithoutSelectNoti(position);
            }
        }
    }

    public static CornerViewHolder<CustomerBenefit> create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_goods_tab,
                        parent,
                        false);

        return new CustomerBenefitTabViewHolder(root);
    }

    @Override
    public void bindItem(CustomerBenefit source, CornerItem dataModel) {

        CustomerBenefitTabMenuItem codeListItem = (CustomerBenefitTabMenuItem) dataModel;

        // The strip is built only for the first item; later items reuse it and their tab lists are
        // not re-read here.
        if(tabLayout == null) {
            setupTabs(codeListItem);
        }

        int position = codeListItem.findSelectTabIndex();

        // A -1 from findSelectTabIndex means no match, and the first tab is selected instead.
        if(position == -1) {
            position = 0;
        }

        if(tabLayout != null) {
            tabLayout.selectWithoutSelectNoti(position);
        }
    }
}
