/*
 * Pages a list of benefit banner images for a ViewPager, inflating one item layout per page,
 * loading its image through Glide and attaching a click listener. A click posts a UrlEvent on the
 * default EventBus, then reports an analytics event whose action is the configured prefix plus the
 * one-based page number. Each page's View is itself the key ViewPager tracks, so instantiateItem,
 * isViewFromObject and destroyItem all work on that same View.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.display.content.DisplayImage;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

public class BenefitBannerAdapter extends PagerAdapter {

    private List<DisplayImage> banners;
    private GlideRequests glideManager;
    private String imageBaseUrl;
    private String gaCategory;
    private String gaActionPrefix;
    /**
     * Shared by every click listener of this adapter. Each valid click overwrites it with the
     * clicked banner's name before it is sent as the event label.
     */
    private String lastTitle = "";

    public BenefitBannerAdapter(List<DisplayImage> banners, String imageBaseUrl, GlideRequests glideManager,
                                String category, String actionPrefix) {
        this.banners = banners;
        this.glideManager = glideManager;
        this.imageBaseUrl = imageBaseUrl;
        this.gaCategory = category;
        gaActionPrefix = actionPrefix;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so ViewPager requests no pages and
        // instantiateItem never indexes into banners.
        if (banners == null || banners.size() <= 0) {
            return 0;
        }

        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false and added to the parent explicitly below, so the
        // returned view is exactly the one destroyItem later removes.
        View layout = mInflater.inflate(R.layout.home_benefits_banner_viewpager_item, parent, false);

        DisplayImage banner = banners.get(position);
        LinearLayout container = layout.findViewById(R.id.benefit_banner_container);
        ImageView image = layout.findViewById(R.id.iv_image);
        loadImage(banner, image);
        container.setOnClickListener(new BannerClickListener(banner, position));

        parent.addView(layout);
        return layout;
    }

    private void loadImage(DisplayImage banner, ImageView imageView) {
        if (banner == null) {
            return;
        }

        if (imageView == null) {
            return;
        }

        // The three parts are joined with no separator, so the base URL and path must carry their
        // own slashes.
        String bannerImageUrl = imageBaseUrl
                + banner.contsImgFilePathNm
                + banner.contsImgSysFileNm;
        glideManager
                .load(bannerImageUrl)
                .defaultSmallPlaceholder()
                .into(new DrawableImageViewTarget(imageView));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public class BannerClickListener implements View.OnClickListener {
        private int position;
        private DisplayImage banner;

        public BannerClickListener(DisplayImage banner, int position) {
            this.banner = banner;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A null banner, or one missing either the open type code or the link URL, does nothing
            // when clicked and sends no analytics.
            if (banner == null || TextUtils.isEmpty(banner.scrnOpenTpCd) || TextUtils.isEmpty(banner.contsLnkUrl)) {
                return;
            }

            // Code "01" posts the one-argument UrlEvent. Any other non-empty code passes true as
            // well.
            if ("01".equalsIgnoreCase(banner.scrnOpenTpCd)) {
                EventBus.getDefault().post(new UrlEvent(banner.contsLnkUrl));
            } else {
                EventBus.getDefault().post(new UrlEvent(banner.contsLnkUrl, true));
            }

            lastTitle = banner.contsAsstNm;

            // Pages are zero-based but the action number starts at one and is padded under
            // Locale.US. For example, position 0 gives prefix + "01" and position 11 gives prefix
            // + "12".
            LotteApplication.getInstance().sendGAEvent(gaCategory,
                    gaActionPrefix + String.format(Locale.US, "%02d", position + 1),
                    lastTitle);
        }
    }
}
