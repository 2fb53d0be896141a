/*
 * Each page is a new full-size, center-cropped ImageView, filled from whichever banner type sits
 * at that position and added to the container. That same view is returned as the page object, so
 * isViewFromObject compares identity and destroyItem removes it directly. Main-list banners also
 * get a throttled tap that opens the detail screen; image-only entries get no tap.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.ThrottledClickListener;
import com.renlavel.lottedutyfree.triptalk.TripTalkDalbeTixActivity;
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EventTripTalkBannerImgList;
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EventTripTalkBannerList;

import java.util.List;

/**
 * Banner pages of trip talk. On the main list each page is an EventTripTalkBannerList: it shows the
 * banner's first image, and a tap opens TripTalkDalbeTixActivity with the banner under "1001"
 * (that screen shows the banner's other images). On that screen each page is one
 * EventTripTalkBannerImgList image.
 */
public class TripTalkBannerPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Elements are expected to be EventTripTalkBannerList or EventTripTalkBannerImgList. Any other
     * element gives a blank page with no tap, and a null list yields zero pages.
     */
    private final List<?> banners;
    private final GlideRequests glideManager;

    public TripTalkBannerPagerAdapter(Context context, List<?> banners, GlideRequests glideManager) {
        this.context = context;
        this.banners = banners;
        this.glideManager = glideManager;
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Object banner = banners.get(position);
        String imageUrl = null;
        if (banner instanceof EventTripTalkBannerList) {
            final EventTripTalkBannerList mainBanner = (EventTripTalkBannerList) banner;
            // A banner with no images still gets its tap handler; only the picture stays empty.
            List<EventTripTalkBannerImgList> images = mainBanner.getEventTripTalkBannerList();
            if (images != null && !images.isEmpty()) {
                imageUrl = images.get(0).getImgUrl();
            }
            imageView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(context, TripTalkDalbeTixActivity.class);
                    // The whole banner goes under the key, not just the image shown on this page.
                    intent.putExtra("1001", mainBanner);
                    context.startActivity(intent);
                }
            });
        } else if (banner instanceof EventTripTalkBannerImgList) {
            imageUrl = ((EventTripTalkBannerImgList) banner).getImgUrl();
        }

        // With an empty URL or no Glide manager nothing is loaded, so the page stays blank rather
        // than showing the placeholder.
        if (!TextUtils.isEmpty(imageUrl) && glideManager != null) {
            glideManager.load(imageUrl).placeholder(R.drawable.img_loading).into(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be removed as a view.
        container.removeView((View) object);
    }
}
