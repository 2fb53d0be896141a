/*
 * Shows a list of banner image items as ViewPager pages. For each page it inflates an item layout,
 * loads the image from baseUrl plus the item's path and file name through Glide, and attaches a
 * click listener. A click posts a UrlEvent with the item's link on the default EventBus. It then
 * sends a GA event whose action is ACTION_NAME followed by the two-digit, 1-based page number. The
 * page's inflated view is also its key: instantiateItem adds it to the container and destroyItem
 * removes it.
 */
package com.renlavel.lottedutyfree.home.modules;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContImgInfoItem;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class HomeBenefitsBannerPagerAdapter extends PagerAdapter {

    private GlideRequests glideRequestManager;

    private List<DispConrContImgInfoItem> benefitItem;
    private String baseUrl;
    private String EVENT_CATEGORY;
    private String ACTION_NAME;
    /**
     * Shared by every listener of this adapter and overwritten on each click, so it holds the
     * label of the last clicked banner.
     */
    private String labelName = "";

    public HomeBenefitsBannerPagerAdapter(List<DispConrContImgInfoItem> dispConrContImgInfoItems, String baseUrl,
                                          GlideRequests glideRequestManager, String EVENT_CATEGORY, String ACTION_NAME) {
        this.benefitItem = dispConrContImgInfoItems;
        this.glideRequestManager = glideRequestManager;
        this.baseUrl = baseUrl;
        this.EVENT_CATEGORY = EVENT_CATEGORY;
        this.ACTION_NAME = ACTION_NAME;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked for a position in
        // that case.
        return (benefitItem != null && benefitItem.size() > 0) ? benefitItem.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.home_benefits_banner_viewpager_item, container, false);

        // The ViewPager only asks for positions from 0 to getCount() minus 1, so this index stays
        // in range.
        DispConrContImgInfoItem imgInfoItem = this.benefitItem.get(position); //banner info
        LinearLayout llBannerContainer = view.findViewById(R.id.benefit_banner_container);
        ImageView ivBanner = view.findViewById(R.id.iv_image); //banner image
        setBannerImage(imgInfoItem, ivBanner); //banner image setting
        // The listener captures this page's item and position when the page is created, so a click
        // reports that page.
        llBannerContainer.setOnClickListener(new BBClickListener(imgInfoItem, position));
        // The view was inflated with attachToRoot false, so it has to be added here or the page
        // would not appear.
        container.addView(view);
        return view;
    }

    private void setBannerImage(DispConrContImgInfoItem imgInfoItem, ImageView ivBanner) {
        if (imgInfoItem == null) return;
            if (ivBanner == null) return;

            final StringBuilder url = new StringBuilder();
            // The parts are joined as they are, with no separator added, so baseUrl "B", path "p/"
            // and file "f.jpg" give "Bp/f.jpg".
            url.append(baseUrl).append(imgInfoItem.contsImgFilePathNm).append(imgInfoItem.contsImgSysFileNm);
            glideRequestManager
                    .load(url.toString())
                    .defaultSmallPlaceholder()
                    .into(new DrawableImageViewTarget(ivBanner));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    public class BBClickListener implements View.OnClickListener {

        private DispConrContImgInfoItem imgInfoItem;
        private int position;
        public BBClickListener(DispConrContImgInfoItem imgInfoItem, int position) {
            this.imgInfoItem = imgInfoItem;
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            // With no item, a click neither posts a URL nor sends a GA event.
            if (imgInfoItem == null) return;
            EventBus.getDefault().post(new UrlEvent(imgInfoItem.contsLnkUrl));
            labelName = imgInfoItem.contsAsstNm; // 라벨명 : 개별 콘텐츠명
            // Locale.US keeps the digits ASCII; with ACTION_NAME "Banner_", position 0 gives
            // "Banner_01" and position 11 gives "Banner_12".
            LotteApplication.getInstance()
                    .sendGAEvent(EVENT_CATEGORY, ACTION_NAME + String.format(Locale.US,"%02d", position+1), labelName);
        }
    }
}
