/*
 * Pages a list of brand banners for a ViewPager, three per page, and loads each image through
 * Glide from baseUrl plus the item's path and file name. instantiateItem inflates one page and
 * fills up to three slots. On a short final page after the first, it reuses the first list entries
 * to fill the gaps. Each filled slot gets a click listener that posts a UrlEvent on the default
 * EventBus and sends an analytics event numbered by list index. Pages are matched to views by
 * identity and removed from the container when destroyed.
 */
package com.renlavel.lottedutyfree.home.modules;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContBrndInfoItem;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class HomeStoreBannerPagerAdapter extends PagerAdapter {

    private List<DispConrContBrndInfoItem> brandList;
    private GlideRequests glideRequestManager;
    private String baseUrl;

    public HomeStoreBannerPagerAdapter(@NonNull List<DispConrContBrndInfoItem> brandList, String baseUrl, GlideRequests glideRequestManager) {
        this.brandList = brandList;
        this.glideRequestManager = glideRequestManager;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getCount() {
        // This is ceiling division. Seven brands give 7 / 3 = 2, plus one for the remainder, so 3
        // pages. An empty list gives 0 pages.
        int count = brandList.size() / 3;

        if (brandList.size() % 3 > 0) {
            count++;
        }

        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.home_brand_banner_viewpager_item, container, false);
        ImageView imageView1 = rootView.findViewById(R.id.image_brand_banner);
        ImageView imageView2 = rootView.findViewById(R.id.image_brand_banner1);
        ImageView imageView3 = rootView.findViewById(R.id.image_brand_banner2);

        // Page p covers list indices 3p, 3p+1 and 3p+2, so page 2 covers 6, 7 and 8.
        int pos0 = position * 3;
        int pos1 = (position * 3) + 1;
        int pos2 = (position * 3) + 2;

        // The first slot is filled unconditionally, because for any page getCount reports, index
        // 3p is within the list.
        DispConrContBrndInfoItem item1 = brandList.get(pos0);
        imageView1.setOnClickListener(new StoreBannerClickListener(item1, pos0));
        setBrandImage(item1, imageView1);

        // Slots two and three are set VISIBLE only when filled. If no branch runs, they keep the
        // visibility the layout gives them, as on page 0 with fewer than three brands.
        if (brandList.size() > pos1) {
            DispConrContBrndInfoItem item2 = brandList.get(pos1);
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setOnClickListener(new StoreBannerClickListener(item2, pos1));
            setBrandImage(item2, imageView2);
        } else if (position > 0) {
            DispConrContBrndInfoItem item2 = brandList.get(0);
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setOnClickListener(new StoreBannerClickListener(item2, 0));
            setBrandImage(item2, imageView2);
        }

        if (brandList.size() > pos2) {
            DispConrContBrndInfoItem item3 = brandList.get(pos2);
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setOnClickListener(new StoreBannerClickListener(item3, pos2));
            setBrandImage(item3, imageView3);
        } else if (position > 0 && brandList.size() - 1 == pos0) {
            DispConrContBrndInfoItem item3 = brandList.get(1);
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setOnClickListener(new StoreBannerClickListener(item3, 1));
            setBrandImage(item3, imageView3);
        } else if (position > 0 && brandList.size() - 1 == pos1) {
            DispConrContBrndInfoItem item3 = brandList.get(0);
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setOnClickListener(new StoreBannerClickListener(item3, 0));
            setBrandImage(item3, imageView3);
        }

        // The root view is added to the container and also returned as the page key, which
        // isViewFromObject and destroyItem depend on.
        container.addView(rootView);
        return rootView;
    }

    private void setBrandImage(DispConrContBrndInfoItem item, ImageView imageView) {
        if (item == null) return;
        if (imageView == null) return;

        // The parts are joined with no separator added, so baseUrl and imgPath must already carry
        // any needed slashes.
        String url = baseUrl + item.brndImg.imgPath + item.brndImg.imgSysFileNm;
        glideRequestManager.load(url).defaultSmallPlaceholder().into(new DrawableImageViewTarget(imageView));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * A new listener is created for each filled slot every time a page is instantiated. It keeps
     * the brand and its list index.
     */
    public class StoreBannerClickListener implements View.OnClickListener {
        private final String EVENT_CATEGORY = "MO_메인_템플릿관";
        private final String ACTION_NAME = "템플릿관_";
        private DispConrContBrndInfoItem brndInfoItem; //클릭할 아이템
        private int itemPosition;
        private String labelName = "";

        public StoreBannerClickListener(DispConrContBrndInfoItem item, int position) {
            brndInfoItem = item;
            itemPosition = position;
        }

        @Override
        public void onClick(View view) {
            // The event carries only the item's contsCnctUrl. Whoever subscribes on the default
            // EventBus decides how it is opened.
            EventBus.getDefault().post(new UrlEvent(brndInfoItem.contsCnctUrl));

            labelName = brndInfoItem.brndNmGlbl;
            // The action is the 1-based list index padded to two digits with the US locale, so
            // index 6 gives "템플릿관_07". Wrapped slots report index 0 or 1, which gives 01 or 02.
            LotteApplication.getInstance().sendGAEvent(EVENT_CATEGORY, ACTION_NAME + String.format(Locale.US, "%02d", itemPosition + 1), labelName);
        }
    }
}
