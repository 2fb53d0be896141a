/*
 * Pages through the big-banner groups of HomeInfo for a ViewPager, building one view per group and
 * handing its data to HomeDalbeTixViewholder in a Bundle. The constructor picks the corner by the
 * app's corner number, narrows it with getActualGrpInfoListByImg and fixes the page count;
 * instantiateItem then indexes the same group list. Each page object is its own view. Dimming is a
 * stored flag that reaches pages only when the pager calls getItemPosition.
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
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.CrashLogger;

import java.util.List;

public class HomeDalbeTixPagerAdapter extends PagerAdapter
{
    private boolean dimmed;
    protected HomeInfo homeInfo;
    protected DispConrInfoRsltListItem resultItem;
    private final String dalbeTixCornerNo;
    /**
     * Stays 0 when HomeInfo has no matching corner, so the pager then creates no pages.
     */
    private int count = 0;

    public HomeDalbeTixPagerAdapter(Context context, HomeInfo homeInfo, boolean dimmed) {
        this.homeInfo = homeInfo;
        this.dimmed = dimmed;

        // 운영서버에서 빅배너 코너번호가 리소스 값과 다르면 오류 기록
        dalbeTixCornerNo = LotteApplication.getInstance().getCornerInfo().getDalbeTixCornerNo();
        if (LotteApplication.isProductionServer()) {
            if (!dalbeTixCornerNo.equals(context.getString(R.string.big_banner_corner_no))) {
                CrashLogger.logError(new AssertionError());
            }
        }

        resultItem = homeInfo.getDispConrInfoRsltListItem(dalbeTixCornerNo);
        if (resultItem != null) {
            // The narrowed item replaces the original, so count and instantiateItem's list come
            // from the same object.
            resultItem = resultItem.getActualGrpInfoListByImg();
            count = resultItem.getActualGrpInfoListSizeByImg();
        }
    }

    /**
     * Walks the whole view tree; only FrameLayouts get an alpha, 0.3 when dimmed and 1.0
     * otherwise, and other views keep theirs.
     */
    private void applyDimming(View view) {
        if (view instanceof FrameLayout) {
            if (dimmed)
                view.setAlpha(0.3f);
            else
                view.setAlpha(1.0f);
        }

        if (view instanceof ViewGroup) {
            for (int i=0; i<((ViewGroup)view).getChildCount(); i++) {
                applyDimming(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View)obj);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // ViewPager calls this for each live page after notifyDataSetChanged, which is how a
        // setDimmed change reaches existing pages; the default result keeps every page in place.
        applyDimming((View)object);
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = HomeDalbeTixViewholder.inflateBannerPage(LayoutInflater.from(container.getContext()), container);

        List<DispConrGrpInfoLstItem> list = resultItem.dispConrInfo.dispConrGrpInfoLst;
        if (list != null) {
            // Relies on count matching this list's size; with a null list the page is added
            // unbound.
            DispConrGrpInfoLstItem bannerItem = list.get(position);
            String baseUrl = homeInfo.getDispImgBaseUrl();

            Bundle bundle = new Bundle();
            bundle.putSerializable("banner", bannerItem);
            bundle.putString("baseUrl", baseUrl);

            new HomeDalbeTixViewholder(position, view, bundle);
        }

        container.addView(view);
        return view;
    }

    public boolean isDimmed() {
        return dimmed;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public void setDimmed(boolean dimmed) {
        // Only stores the flag; pages change once notifyDataSetChanged leads to getItemPosition.
        if (this.dimmed != dimmed) {
            this.dimmed = dimmed;
        }
    }
}
