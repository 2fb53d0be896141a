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
import com.renlavel.lottedutyfree.corner.best.payload.IndexedTextPayload;
import com.renlavel.lottedutyfree.corner.best.model.SpacerItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Header row with two tabs. The selected tab index travels through the event bus, not through a
 * callback.
 */
public class TabViewHolder extends CornerViewHolder<Best> {
    TabLayout tabLayout;
    @BindView(R.id.tab_container)
    FrameLayout tabContainer;

    public TabViewHolder(View itemView) {
        super(itemView);

        // setupTabs dereferences tabContainer, so the field must already be bound when the
        // superclass constructor returns.
        setupTabs();
    }

    private void setupTabs() {
        tabLayout = new TwoTabLayout(tabContainer.getContext());
        tabContainer.addView((View) tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Resources resources = itemView.getResources();
        // Index 0 is popular items and index 1 is popular brands. Subscribers receive these
        // indices in IndexedTextPayload.
        tabLayout.setText(resources.getString(R.string.best_sellers_most_popular_items), 0);
        tabLayout.setText(resources.getString(R.string.best_sellers_most_popular_brands), 1);


        tabLayout.setOnSelectListener(new TabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int index, TextView textView) {

                // Posts both the index and the visible label of the tapped tab.
                EventBus.getDefault().post(new IndexedTextPayload(index, textView.getText().toString()));
            }
        });
    }

    public static CornerViewHolder<Best> create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_tab_container, parent, false);

        return new TabViewHolder(v);
    }

    @Override
    public void bind(final Best data, CornerItem item) {
        SpacerItem spacerItem = (SpacerItem) item;
        // The item must be a SpacerItem, and its extraSpan is used as the tab index. The
        // non-notifying select restores the tab on every bind without going through the listener
        // above.
        tabLayout.selectWithoutSelectNoti(spacerItem.extraSpan);
    }
}
