/*
 * Shows a horizontal pager of store banners taken from the brand list of the first content entry
 * of one display corner. The first bind builds the adapter. With more than one banner it also
 * turns on infinite looping, auto-scroll and a page indicator. Later binds only re-apply the
 * auto-scroll choice, and an empty or missing corner hides the module.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContBrndInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.tmall.ultraviewpager.UltraViewPager;

import com.viewpagerindicator.BannerWhitePagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import java.util.List;

public class Home04StoreBannerViewHolder extends HomeModuleViewHolder {
    @BindView(R.id.viewPager)
    UltraViewPager viewPager;
    @BindView(R.id.viewPagerIndicator)
    LinearLayout pagerIndicator;

    private Context context;

    private List<DispConrContBrndInfoItem> banners;

    /**
     * Corner key used to find this module's data in HomeInfo, read from the application's corner
     * info. On the production server a mismatch with the bundled resource is logged, not thrown.
     */
    protected final String storeBannerCornerNo;

    public Home04StoreBannerViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        storeBannerCornerNo = LotteApplication.getInstance().getCornerInfo().getStoreBannerCornerNo();

        if (LotteApplication.isProductionServer() && !storeBannerCornerNo.equals(context.getString(R.string.store_banner_corner_no))) {
            CrashLogger.logError(new AssertionError());
        }
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_04_store_banner, parent, false);
        return new Home04StoreBannerViewHolder(view);
    }

    @Override
    public void bind(HomeInfo info) {

        // Rebinding a loaded holder keeps the existing adapter and only refreshes auto-scroll:
        // adsEnabled true stops it, false restarts it at a 4000 ms interval. A pager with one
        // banner never scrolls.
        if (isLoaded) {
            if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                if(LotteApplication.getInstance().adsEnabled) {
                    viewPager.disableAutoScroll();
                } else {
                    viewPager.setAutoScroll(4000);
                }
            }
            return;
        }

        isLoaded = true;
        // Records the first-load time in the application-wide pauseTime.
        LotteApplication.pauseTime = System.currentTimeMillis();

        String imageBaseUrl = info.getDispImgBaseUrl();

        DispConrInfoRsltListItem dispConrInfoRsltItem = info.getDispConrInfoRsltListItem(storeBannerCornerNo);

        // Only the first content entry's brand list becomes the banners; a null or empty list
        // hides the module.
        if (dispConrInfoRsltItem != null
                && dispConrInfoRsltItem.dispConrInfo.dispConrContInfoLst != null
                && dispConrInfoRsltItem.dispConrInfo.dispConrContInfoLst.size() > 0) {

            banners = dispConrInfoRsltItem.dispConrInfo.dispConrContInfoLst.get(0).dispConrContBrndInfoList;

            if (banners == null || banners.size() <= 0) {
                hideModule("04 공식 스토어 배너");
                return;
            }

            BrandBannerAdapter adapter = new BrandBannerAdapter(banners, imageBaseUrl, imageLoader);
            viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            viewPager.setAdapter(adapter);

            // A single banner gets no loop, no auto-scroll and no indicator.
            if (adapter.getCount() > 1) {
                if(LotteApplication.getInstance().adsEnabled) {
                    viewPager.disableAutoScroll();
                } else {
                    viewPager.setAutoScroll(4000);
                }
                viewPager.setInfiniteLoop(true);

                PagerIndicator viewPagerIndicator = new BannerWhitePagerIndicator(context, viewPager.getViewPager(), pagerIndicator, R.drawable.storebanner_indicator_banner);
                // The indicator is started with the banner count as its initial page value, then
                // shown in the pagerIndicator container.
                viewPagerIndicator.setInitPage(adapter.getCount());
                viewPagerIndicator.show();
            }
        } else {
            hideModule("04 공식 스토어 배너");
        }
    }
}
