/*
 * Shows one corner as a looping, swipeable image carousel. bindItem2 stores the image base URL
 * from the benefit data. It takes the image list from the first content entry of the corner item's
 * display data and gives it to a new ImagePagerAdapter on the UltraViewPager. If the corner item
 * has no display data, it hides the root view instead. Each page builds its image address from the
 * stored base URL and the image's path and file name. A tap on a page reports the one-based page
 * position to analytics and posts the image's link URL on the default EventBus.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.sub_data.GoodsBenefit;
import com.renlavel.lottedutyfree.common.views.IndicatorFactory;
import com.renlavel.lottedutyfree.corner.CornerAnalytics;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.OneTimeCornerViewHolder;
import com.renlavel.lottedutyfree.corner.goodsbenefit.model.GoodsDalbeTixItem;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.tmall.ultraviewpager.UltraViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GoodsDalbeTixViewHolder extends OneTimeCornerViewHolder<GoodsBenefit> {
    /**
     * Written on every bind and read when the adapter builds a page, so pages use the base URL
     * from the most recent bind.
     */
    private String baseUrl;

    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.u_viewpager)
    UltraViewPager pager;

    public GoodsDalbeTixViewHolder(View itemView) {
        super(itemView);
    }

    public static CornerViewHolder<GoodsBenefit> create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_goods_dalbetix, parent, false);
        return new GoodsDalbeTixViewHolder(view);
    }

    @Override
    public void bindItem2(GoodsBenefit item, CornerItem cornerItem) {
        baseUrl = item.getDispImgBaseUrl();
        // The corner item must be a GoodsDalbeTixItem; any other type throws ClassCastException
        // here.
        GoodsDalbeTixItem dalbeTixItem = (GoodsDalbeTixItem) cornerItem;
        DispConrInfoRsltListItem displayItem = dalbeTixItem.item;

        // With no display data, the corner is collapsed and no adapter is set, so the pager keeps
        // whatever it had before.
        if (displayItem == null) {

            root.setVisibility(View.GONE);
            return;
        }

        // Only the first content entry's images are shown. An empty content list makes get(0)
        // throw IndexOutOfBoundsException.
        List<DispConrContImgInfoItem> images = displayItem.getActualGrpInfoListByImg().dispConrInfo.dispConrContInfoLst.get(0).dispConrContImgInfoList;

        ImagePagerAdapter adapter = new ImagePagerAdapter(images);
        // Looping is turned on for any image count, but the indicator is added only for two or
        // more pages: three images get a white indicator, one image gets none.
        pager.setInfiniteLoop(true);
        if (adapter.getCount() > 1) {
            IndicatorFactory.whiteIndicator(pager.getResources(), pager.initIndicator());
        }
        pager.setAdapter(adapter);
    }

    /**
     * Keeps its own copy of the image list, so later changes to the caller's list don't change the
     * page count. A null list makes addAll throw NullPointerException.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        public DispConrContImgInfoItem getItem(int position) {
            return items.get(position);
        }


        private ArrayList<DispConrContImgInfoItem> items = new ArrayList<>();

        ImagePagerAdapter(List<DispConrContImgInfoItem> items) {
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page's root view, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching to the container, then added explicitly below so that
            // destroyItem can remove the same view.
            final View view_pager = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.listitem_goods_dalbetix_image, container, false);

            ImageView image = (ImageView) view_pager.findViewById(R.id.image);
            final DispConrContImgInfoItem info = getItem(position);
            // A null entry still gets a page and a click listener, but no image load, and its
            // clicks do nothing.
            if (info != null) {
                ImageRequestBuilder<Drawable> builder = requestManager.load(baseUrl + info.contsImgFilePathNm + info.contsImgSysFileNm);
                builder.applyNoImage02();
                builder.into(new DrawableImageViewTarget(image));
            }
            view_pager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info == null) {
                        return;
                    }
                    // Positions are zero-based, so the first page is reported as 1.
                    CornerAnalytics.trackProductDalbeTix(position + 1, info.getContsDesc());

                    EventBus.getDefault().post(new QueryParam(info.contsLnkUrl));
                }
            });
            container.addView(view_pager);

            return view_pager;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }
}
