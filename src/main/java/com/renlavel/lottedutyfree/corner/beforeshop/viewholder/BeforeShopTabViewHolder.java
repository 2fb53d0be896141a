/*
 * Shows a row of tabs for a BeforeShop list item, one tab per CmCodeInfo in the bound
 * BeforeShopTab, and posts a TabChangeEvent on the default EventBus when a tab is tapped. The
 * layout chosen by inflateViewHolder may or may not contain a HorizontalScrollView, so scrollView
 * is checked before use. When it is present, a ScrollSynchronizer passed in by the caller supplies
 * the horizontal offset that bindItem restores, and the first holder built with a scroll view
 * registers it there. Tabs are built on the first bindItem and reused on later binds, which only
 * move the selection and replace the listener.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.views.FourTabLayout;
import com.renlavel.lottedutyfree.common.views.TabLayout;
import com.renlavel.lottedutyfree.corner.beforeshop.event.TabChangeEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopTab;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;

import org.greenrobot.eventbus.EventBus;

public class BeforeShopTabViewHolder extends CornerViewHolder<BeforeShop> {
    TabLayout tabLayout;
    BeforeShopTab tabItem;
    ScrollSynchronizer tabController;
    @BindView(R.id.tab_container)
    FrameLayout tabContainer;
    @BindView(R.id.scrollView
            )
    HorizontalScrollView scrollView;

    public BeforeShopTabViewHolder(View itemView, ScrollSynchronizer controller) {
        super(itemView);
        this.tabController = controller;
        // Registration happens at most once: later holders see firstScrollView already set and
        // skip it.
        if (scrollView != null && controller.firstScrollView == null) {
            controller.setFirstScrollView(scrollView);
        }
    }

    private void setupTabs(BeforeShopTab tabMenuItem) {
        tabLayout = new FourTabLayout(tabContainer.getContext());
        // Tab i is labelled with comCdTrns of list entry i, so tab order follows cmCodeInfoLst
        // order.
        for (int i = 0; i < tabMenuItem.tabMenus.cmCodeInfoLst.size(); i++) {
            CmCodeInfo cmCodeInfo = tabMenuItem.tabMenus.cmCodeInfoLst.get(i);
            tabLayout.setText(cmCodeInfo.comCdTrns, i);
        }
        if (tabLayout != null) {
            tabContainer.addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public static BeforeShopTabViewHolder inflateViewHolder(ViewGroup parent, ScrollSynchronizer controller) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView;
        // English uses the scrollable tab layout; every other locale uses listitem_goods_tab.
        if (LocaleManager.isEn()) {
            rootView = inflater.inflate(R.layout.listitem_beforeshop_scroll_tab, parent, false);
        } else {
            rootView = inflater.inflate(R.layout.listitem_goods_tab, parent, false);
        }
        return new BeforeShopTabViewHolder(rootView, controller);
    }

    @Override
    public void bindItem(BeforeShop beforeShop, CornerItem cornerItem) {
        tabItem = (BeforeShopTab) cornerItem;

        if (scrollView != null && tabController != null) {
            // The offset is read once and captured, so the pre-draw pass applies the same value as
            // the immediate scrollTo.
            final int scrollOffset = tabController.getScrollOffset();
            scrollView.scrollTo(scrollOffset, 0);
            // apply the shared offset again once the view is laid out
            scrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so it runs for one draw only; returning false
                    // cancels that frame, so the next frame is drawn at the corrected offset.
                    scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                    scrollView.scrollTo(scrollOffset, 0);
                    return false;
                }
            });
        }

        // Tabs are created once per holder; a rebind reuses them and only updates the selection
        // below.
        if (tabLayout == null) {
            setupTabs(tabItem);
        }

        // Selecting without a notification keeps a rebind from posting a TabChangeEvent; the index
        // is the position of tabItem.selected in the menu list.
        tabLayout.selectWithoutSelectNoti(tabItem.tabMenus.cmCodeInfoLst.indexOf(tabItem.selected));
        // The listener is replaced on every bind so that taps resolve against the current
        // tabItem's menu list.
        tabLayout.setOnSelectListener(new TabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position, TextView tabView) {
                EventBus.getDefault().post(new TabChangeEvent(tabItem.tabMenus.cmCodeInfoLst.get(position)));
            }
        });
    }
}
