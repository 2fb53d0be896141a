/*
 * Supplies banner pages for a ViewPager from the home screen data. The constructor picks the
 * corner by the number in the application's corner info, narrows it to image entries and fixes the
 * page count once. Each page is a freshly inflated view bound by HomeDalbeTixViewholder and serves
 * as its own key. The opacity flag reaches existing pages only when the pager calls
 * getItemPosition.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.display.content.DisplayContentHelper;
import com.renlavel.lottedutyfree.display.content.TripTalkCorner;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.util.CrashlyticsLogger;

import java.util.List;

public class DalbeTixPagerAdapter extends PagerAdapter {
    protected HomeInfo dispInfo;

    protected DisplayContentHelper groupInfo;
    /**
     * Stays 0 when the corner is missing, so the pager shows nothing.
     */
    private int pageCount = 0;

    private boolean opacity;
    private final String cornerNo;

    public DalbeTixPagerAdapter(Context context, HomeInfo info, boolean opacity) {
        this.dispInfo = info;
        this.opacity = opacity;
        cornerNo = LotteApplication.getInstance().getCornerInfo().getDalbeTixCornerNo();
        // On the production server, a corner number that differs from the resource value is only
        // reported to Crashlytics, and construction goes on with the configured number.
        if(LotteApplication.isProductServer() && !cornerNo.equals(context.getString(R.string.big_banner_corner_no))) {
            CrashlyticsLogger.logException(new AssertionError());
        }
        groupInfo = info.getDispConrInfoRsltListItem(cornerNo);

        if(groupInfo != null) {
            // The size is read from the filtered object, which instantiateItem later indexes.
            groupInfo = groupInfo.getActualGrpInfoListByImg();
            this.pageCount = groupInfo.getActualGrpInfoListSizeByImg();
        }
    }

    public boolean getOpacity() {
        return opacity;
    }

    public void setOpacity(boolean newValue) {
        if (opacity != newValue) {
            opacity = newValue;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        final View root = HomeDalbeTixViewholder.inflateBannerPage(LayoutInflater.from(viewGroup.getContext()), viewGroup );

        List<TripTalkCorner> banner = groupInfo.dispConrInfo.dispConrGrpInfoLst;
        if(banner != null) {
            TripTalkCorner corner = banner.get(position);
            String baseUrl = dispInfo.getDispImgBaseUrl();
            Bundle args = new Bundle();
            args.putSerializable("banner", corner);
            args.putString("baseUrl", baseUrl);
            new HomeDalbeTixViewholder(position, root, args);
        }

        viewGroup.addView(root);

        return root;

    }

    @Override
    public int getItemPosition(Object object) {
        // The superclass returns POSITION_UNCHANGED, so pages stay and are only restyled; calling
        // notifyDataSetChanged after setOpacity brings the new value to pages already on screen.
        applyOpacity((View) object);
        return super.getItemPosition(object);
    }

    private void applyOpacity(View root) {
        // Recurses through the whole tree; because alpha compounds, a FrameLayout at 0.3 inside
        // another at 0.3 appears at 0.09.
        if (root instanceof FrameLayout) {
            if (opacity) {
                root.setAlpha(0.3f);
            } else {
                root.setAlpha(1.0f);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i=0;i < ((ViewGroup)root).getChildCount(); ++i) {
                applyOpacity(((ViewGroup)root).getChildAt(i));
            }
        }
    }



}
