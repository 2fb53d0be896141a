/*
 * Variant of the big-banner adapter used by the all-event dialog: pages use the alternate layout,
 * and their contents block is shrunk to three quarters and anchored at its bottom-left corner.
 * Page data is bound the same way as in the parent.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import java.util.List;

public class HomeDalbeTixScalePagerAdapter extends HomeDalbeTixPagerAdapter
{
    public static final String TAG = "d";

    public HomeDalbeTixScalePagerAdapter(Context context, HomeInfo homeInfo, boolean dimmed) {
        super(context, homeInfo, dimmed);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = HomeDalbeTixViewholder.inflateBannerPageAlt(LayoutInflater.from(container.getContext()), container);

        List<DispConrGrpInfoLstItem> list = resultItem.dispConrInfo.dispConrGrpInfoLst;
        if (list != null) {
            DispConrGrpInfoLstItem bannerItem = list.get(position);
            String baseUrl = homeInfo.getDispImgBaseUrl();

            Bundle bundle = new Bundle();
            bundle.putSerializable("banner", bannerItem);
            bundle.putString("baseUrl", baseUrl);

            new HomeDalbeTixViewholder(position, view, bundle);
        }

        final FrameLayout contentsContainer = view.findViewById(R.id.big_banner_contents_container);
        // Scaling waits for the first layout because getHeight() is 0 before it; the listener
        // removes itself so it runs once per page.
        contentsContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                contentsContainer.removeOnLayoutChangeListener(this);
                // Pivot (0, height) is the bottom-left corner, so a 600x400 container becomes
                // 450x300 and still touches its left and bottom edges.
                contentsContainer.setPivotX(0);
                contentsContainer.setPivotY(contentsContainer.getHeight());
                contentsContainer.setScaleX(0.75f);
                contentsContainer.setScaleY(0.75f);
            }
        });
        // This replaces any click listener HomeDalbeTixViewholder put on the page view itself, so
        // only its listener on all_event_item_container, when the layout has one, still opens the
        // event.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(HomeDalbeTixScalePagerAdapter.TAG, "onClick");
            }
        });

        container.addView(view);
        return view;
    }
}
