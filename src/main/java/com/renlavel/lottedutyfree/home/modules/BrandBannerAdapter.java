/*
 * Shows brand images three to a ViewPager page, so page p holds list entries 3p, 3p+1 and 3p+2.
 * Each slot is loaded through Glide and gets a listener that posts a UrlEvent for the brand's link
 * and sends a fixed-category analytics event numbered by list index. When a later page runs short
 * of entries, its spare slots repeat brands from the start of the list. On page 0, missing slots
 * get no brand or listener.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContBrndInfoItem;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

public class BrandBannerAdapter extends PagerAdapter {

    private List<DispConrContBrndInfoItem> brands;
    private GlideRequests glideManager;
    private String baseUrl;

    public BrandBannerAdapter(List<DispConrContBrndInfoItem> brands, String imageBaseUrl, GlideRequests glideManager) {
        this.brands = brands;
        this.glideManager = glideManager;
        this.baseUrl = imageBaseUrl;
    }

    private void loadImage(DispConrContBrndInfoItem brand, ImageView imageView) {
        if (brand == null) {
            return;
        }

        if (imageView == null) {
            return;
        }

        // Joins base URL, image path and file name with no separator. getBrndImg() is read twice
        // and must return non-null.
        String brandImageUrl = baseUrl
                + brand.getBrndImg().imgPath
                + brand.getBrndImg().imgSysFileNm;
        glideManager
                .load(brandImageUrl)
                .defaultSmallPlaceholder()
                .into(new DrawableImageViewTarget(imageView));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Rounds the page count up. For example, 7 brands give 7 / 3 = 2 plus 1 for the remainder,
        // so 3 pages, while 6 brands give exactly 2.
        int count = brands.size() / 3;
        if (brands.size() % 3 > 0) {
            count++;
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View layout = mInflater.inflate(R.layout.home_brand_banner_viewpager_item, parent, false);

        final ImageView brandBannerImage = layout.findViewById(R.id.image_brand_banner);
        final ImageView brandBannerImage1 = layout.findViewById(R.id.image_brand_banner1);
        final ImageView brandBannerImage2 = layout.findViewById(R.id.image_brand_banner2);

        int first = (position * 3) + 0;
        int second = (position * 3) + 1;
        int third = (position * 3) + 2;
        // This index always exists for any page index below getCount, because the rounded-up count
        // keeps 3p below the list size.
        DispConrContBrndInfoItem brand = brands.get(first);
        brandBannerImage.setOnClickListener(new BrandClickListener(brand, first));
        loadImage(brand, brandBannerImage);

        // On a partly filled later page the empty slots repeat brands from the start of the list
        if (brands.size() > second) {
            DispConrContBrndInfoItem secondBrand = brands.get(second);
            brandBannerImage1.setVisibility(View.VISIBLE);
            brandBannerImage1.setOnClickListener(new BrandClickListener(secondBrand, second));
            loadImage(secondBrand, brandBannerImage1);
        } else if (position > 0) {
            DispConrContBrndInfoItem virtualSecondBrand = brands.get(0);
            brandBannerImage1.setVisibility(View.VISIBLE);
            brandBannerImage1.setOnClickListener(new BrandClickListener(virtualSecondBrand, 0));
            loadImage(virtualSecondBrand, brandBannerImage1);
        }

        if (brands.size() > third) {
            DispConrContBrndInfoItem thirdBrand = brands.get(third);
            brandBannerImage2.setVisibility(View.VISIBLE);
            brandBannerImage2.setOnClickListener(new BrandClickListener(thirdBrand, third));
            loadImage(thirdBrand, brandBannerImage2);
        } else if (position > 0 && brands.size() - 1 == first) {
            DispConrContBrndInfoItem virtualThirdBrand = brands.get(1);
            brandBannerImage2.setVisibility(View.VISIBLE);
            brandBannerImage2.setOnClickListener(new BrandClickListener(virtualThirdBrand, 1));
            loadImage(virtualThirdBrand, brandBannerImage2);
        } else if (position > 0 && brands.size() - 1 == second) {
            DispConrContBrndInfoItem virtualThirdBrand = brands.get(0);
            brandBannerImage2.setVisibility(View.VISIBLE);
            brandBannerImage2.setOnClickListener(new BrandClickListener(virtualThirdBrand, 0));
            loadImage(virtualThirdBrand, brandBannerImage2);
        }

        parent.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public class BrandClickListener implements View.OnClickListener {
        private int position;
        private DispConrContBrndInfoItem brand;
        /**
         * Held per listener, not shared across slots.
         */
        private String lastTitle = "";

        public BrandClickListener(DispConrContBrndInfoItem brand, int position) {
            this.brand = brand;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new UrlEvent(brand.contsCnctUrl));
            lastTitle = brand.brndNmGlbl;
            // The stored index is the list index even for repeated slots, so a wrapped entry 0
            // reports action 01, the same as its own slot on page 0.
            LotteApplication.getInstance().sendGAEvent("MO_메인_템플릿관",
                    "템플릿관_" + String.format(Locale.US, "%02d", position + 1), lastTitle);
        }
    }
}
