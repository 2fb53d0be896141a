/*
 * Shows the trip talk main banners in a pager with an indicator row. bindData treats the bound
 * object as the banner list and builds a pager adapter over it with the Glide manager. It then
 * sets up the indicator, auto-scroll and looping from the adapter's page count. setGlideManager
 * must be called before bindData, because the manager is handed to the adapter when the adapter is
 * built.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkBannerPagerAdapter;
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EventTripTalkBannerList;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkPagerIndicator;
import com.tmall.ultraviewpager.UltraViewPager;

import com.viewpagerindicator.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class TripTalkMainBannerViewHolder extends TriptalkBaseViewHolder {

    @BindView(R.id.viewPager)
    UltraViewPager viewPager;

    @BindView(R.id.viewPagerIndicator)
    LinearLayout viewPagerIndicator;

    private Context context;

    private TripTalkBannerPagerAdapter adapter;

    protected GlideRequests glideManager;

    private List<EventTripTalkBannerList> banners = new ArrayList<>();

    public TripTalkMainBannerViewHolder(final View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }


    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_triptalk_mainbanner_view, parent, false);
        return new TripTalkMainBannerViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean bindData(final Object object, int gridType) {

        // Only the List type is checked by this cast, so a list holding other element types fails
        // later, where an element is used.
        this.banners = (List<EventTripTalkBannerList>) object;

        adapter = new TripTalkBannerPagerAdapter(context, banners, glideManager);
        viewPager.setAdapter(adapter);

        //indicator 및 setting
        PagerIndicator pi = new TripTalkPagerIndicator(viewPagerIndicator.getContext(), viewPager.getViewPager(),
                viewPagerIndicator, R.drawable
                .viewpager_indicator_triptalk_main_banner);
        // The indicator is cleared and re-initialised with the page count on every bind, so a
        // recycled row does not keep indicators from the previous list.
        pi.clearIndicator();
        pi.setInitPage(adapter.getCount());

        // With two or more pages, the indicator is shown and the pager advances every 4000 ms in
        // an endless loop. With zero or one page, auto-scroll and looping are both turned off.
        if (adapter.getCount() > 1) {
            pi.show();
            viewPager.setAutoScroll(4000);
            viewPager.setInfiniteLoop(true);
        } else {
            viewPager.disableAutoScroll();
            viewPager.setInfiniteLoop(false);
        }

        // Always returns false.
        return false;
    }

    public void setGlideManager(GlideRequests manager){
        this.glideManager = manager;
    }
}
