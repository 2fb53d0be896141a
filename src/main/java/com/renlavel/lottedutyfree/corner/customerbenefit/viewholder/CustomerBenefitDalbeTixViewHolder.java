/*
 * Shows a swipeable banner of images in a customer-benefit list row. bindItem2 stores the image
 * base URL from the source. It reads the image list from the first content entry of the corner's
 * grouped info and hands that list to an inner pager adapter. The adapter builds one image page
 * per entry, using the stored base URL for each picture. A missing corner info or an empty image
 * list hides the row. Tapping a page records its 1-based position for analytics and posts the
 * entry's link URL on the default EventBus.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.viewholder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.customerbenefit.CustomerBenefit;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.views.IndicatorFactory;
import com.renlavel.lottedutyfree.corner.CornerAnalytics;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.OneTimeCornerViewHolder;
import com.renlavel.lottedutyfree.corner.customerbenefit.model.CustomerBenefitDalbeTixItem;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.glide.DrawableImageTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.tmall.ultraviewpager.UltraViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CustomerBenefitDalbeTixViewHolder extends OneTimeCornerViewHolder<CustomerBenefit> {

    /**
     * Assigned in bindItem2 before the adapter is attached, and read by the adapter whenever it
     * creates a page, so pages use whatever value was current at that moment.
     */
    private String baseUrl;

    @BindView(R.id.u_viewpager)
    UltraViewPager pager;
    @BindView(R.id.root)
    View root;

    public CustomerBenefitDalbeTixViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * GONE, not INVISIBLE, so the hidden row takes no space in the list.
     */
    private void hideView() {
        root.setVisibility(View.GONE);
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the caller adds the
     * view itself.
     */
    public static CornerViewHolder<CustomerBenefit> create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_goods_dalbetix,
                        parent,
                        false);

        return new CustomerBenefitDalbeTixViewHolder(root);
    }

    @Override
    public void bindItem2(CustomerBenefit source, CornerItem item) {
        // Stored before the early returns, so it is updated even when the row ends up hidden.
        baseUrl = source.getDispImgBaseUrl();

        // Any other CornerItem type passed here throws ClassCastException.
        CustomerBenefitDalbeTixItem dispConrItem = (CustomerBenefitDalbeTixItem) item;

        DispConrInfoRsltListItem dispConrInfo = dispConrItem.item;

        if (dispConrInfo == null) {
            hideView();
            return;
        }

        // Only the images of the first content entry are shown; any further entries are ignored.
        List<DispConrContImgInfoItem> imgInfoList = dispConrInfo.getActualGrpInfoListByImg()
                .dispConrInfo.dispConrContInfoLst.get(0).dispConrContImgInfoList;

        // The adapter copies the entries into its own list, so later changes to imgInfoList do not
        // change the pages.
        BannerPagerAdapter adapter = new BannerPagerAdapter(imgInfoList);

        if (adapter.getCount() == 0) {
            hideView();
            return;
        }

        // Looping and the white indicator are set up only for two or more images. For example,
        // three images give a looping pager with three dots, while a single image stays a plain
        // static page.
        if (adapter.getCount() > 1) {
            pager.setInfiniteLoop(true);
            IndicatorFactory.whiteIndicator(pager.getResources(), pager.initIndicator());
        }

        // Attached last, after the loop and indicator settings are in place.
        pager.setAdapter(adapter);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        private ArrayList<DispConrContImgInfoItem> images = new ArrayList<>();

        public BannerPagerAdapter(List<DispConrContImgInfoItem> list) {
            images.addAll(list);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View root = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.listitem_goods_dalbetix_image,
                            container,
                            false);

            ImageView image = root.findViewById(R.id.image);

            final DispConrContImgInfoItem bannerItem = getItem(position);

            if (bannerItem != null) {
                // Base URL, file path and file name are joined with no separator, so any slashes
                // must already be in the stored parts.
                ImageRequestBuilder<Drawable> builder = requestManager.load(baseUrl + bannerItem.contsImgFilePathNm + bannerItem.contsImgSysFileNm);
                builder.applyNoImage02();
                builder.into(new DrawableImageTarget(image));
            }


            // The listener captures bannerItem and position. Analytics gets position + 1, so the
            // first page reports 1.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerItem == null) {
                        return;
                    }
                    CornerAnalytics.trackDalbeTix(position + 1, getItem(position).getContsAsstNm());
                    EventBus.getDefault().post(new QueryParam(bannerItem.contsLnkUrl));
                }
            });

            // The page must be added to the container before it is returned, because the returned
            // object is the key the pager later hands back.
            container.addView(root);

            return root;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Object is the page view returned by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        public DispConrContImgInfoItem getItem(int position) {
            return images.get(position);
        }
    }
}
