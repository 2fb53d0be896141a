/*
 * Fills a ViewPager with one page per banner image item and wires each page to open its link.
 * instantiateItem inflates the page, loads the image from baseUrl plus the item's path and file
 * name, and gives the page container a click listener bound to that item and position. A click
 * posts a QueryParam on the default EventBus and sends an analytics event whose label is
 * eventPrefix plus the two-digit, 1-based page number. selectedName is shared by every listener of
 * one adapter and holds the name from the last accepted click.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * Pager adapter for the benefit banner images.
 */

public class BenefitsBannerAdapter extends PagerAdapter {

    /**
     * May be null; getCount reports zero pages then, so instantiateItem is not reached with a null
     * list.
     */
    private List<DispConrContImgInfoItem> items;
    private ImageRequestManager requestManager;
    private String baseUrl;
    private String eventName;
    private String eventPrefix;
    /**
     * Written by each accepted click and sent as the analytics value; it is not read anywhere else
     * here.
     */
    private String selectedName = "";

    public BenefitsBannerAdapter(List<DispConrContImgInfoItem> items, String baseUrl, ImageRequestManager requestManager, String eventName, String eventPrefix) {
        this.items = items;
        this.requestManager = requestManager;
        this.baseUrl = baseUrl;
        this.eventName = eventName;
        this.eventPrefix = eventPrefix;
    }

    private void loadImage(DispConrContImgInfoItem item, ImageView imageView) {
        if (item == null) {
            return;
        }

        if (imageView == null) {
            return;
        }

        // Parts are joined with no separator, so the path must carry its own slashes: base "B/",
        // path "p/", file "f.jpg" give "B/p/f.jpg". A null part becomes the text "null" by Java
        // string concatenation.
        String url = baseUrl + item.contsImgFilePathNm + item.contsImgSysFileNm;
        ImageRequestBuilder<Drawable> builder = requestManager.loadUrl(url);
        builder.applyNoImage01();
        builder.into(new DrawableImageViewTarget(imageView));
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page View that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        if (null == items || items.size() <= 0)
            return 0;
        else
            return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below;
        // passing the container still gives it matching layout params.
        View view = LayoutInflater
                .from(container.getContext()).inflate(R.layout.home_benefits_banner_viewpager_item, container, false);


        DispConrContImgInfoItem item = items.get(position);

        LinearLayout wrap_benefit_banner = view.findViewById(R.id.benefit_banner_container);
        loadImage(item, view.findViewById(R.id.iv_image));


        // Each page gets its own listener, which captures that page's item and position at
        // creation time.
        wrap_benefit_banner.setOnClickListener(new BenefitsBannerClickListener(item, position));
        container.addView(view);


        // The page View itself is the key object, which isViewFromObject compares by identity and
        // destroyItem removes.
        return view;
    }

    public class BenefitsBannerClickListener implements View.OnClickListener {
        private DispConrContImgInfoItem item;
        private int position;


        public BenefitsBannerClickListener(DispConrContImgInfoItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Both the open type and the link must be non-empty; otherwise nothing is posted, no
            // event is sent and selectedName keeps its old value.
            if (TextUtils.isEmpty(item.scrnOpenTpCd) || TextUtils.isEmpty(item.contsLnkUrl)) {
                return;
            }

            // open type "01" posts the link without the flag, any other type with it
            if ("01".equalsIgnoreCase(item.scrnOpenTpCd)) {
                EventBus.getDefault().post(new QueryParam(item.contsLnkUrl));
            } else {
                EventBus.getDefault().post(new QueryParam(item.contsLnkUrl, true));
            }
            selectedName = item.getContsAsstNm();
            // Position is 0-based, so page 0 with prefix "P_" gives "P_01" and page 11 gives
            // "P_12"; Locale.US keeps the digits ASCII.
            LotteApplication.getInstance().sendGaEvent(eventName, eventPrefix + String.format(Locale.US, "%02d", position + 1), selectedName);

        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check matching the View returned as the key by instantiateItem.
        return view == object;
    }
}
