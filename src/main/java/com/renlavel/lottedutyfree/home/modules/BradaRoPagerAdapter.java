/*
 * Pages banners two at a time in a ViewPager, opening each banner's brand or link when tapped. The
 * constructor copies the banners and may pad the list, getCount derives the page count from it,
 * and instantiateItem inflates one two-slot page per position and fills each slot from dataSet.
 * Each slot gets a click listener chosen by viewTpe. The listener posts a navigation event on the
 * default EventBus, then either home or hot-sale subclass logs an analytics event.
 */
package com.renlavel.lottedutyfree.home.modules;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import app.link.BrandLinkEvent;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.data.sub_data.BradaRo;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BradaRoPagerAdapter extends PagerAdapter {
    private static final int HOME_TIME_SALE = 1;
    private static final int HOTSALE_TIME_SALE = 2;

    ArrayList<BradaRo.Banner> dataSet = new ArrayList<>();

    String baseUrl;
    ImageRequestManager glideManager;
    BradaRo data;
    /**
     * Stays HOME_TIME_SALE unless createAdapterForHotsale overrides it after construction; read
     * only when click listeners are built.
     */
    private int viewTpe = HOME_TIME_SALE;

    public BradaRoPagerAdapter(BradaRo data, String baseUrl, ImageRequestManager glideManager) {
        this.baseUrl = baseUrl;
        this.glideManager = glideManager;
        this.data = data;
        dataSet.addAll(data.banner);
        //홀수 데이터가 3개 이상일 때 첫 번째 아이템을 끝에 중복 추가
        int cnt = dataSet.size();
        // Pads odd lists so every page has two slots: 5 banners become 6 and page 3 shows banners
        // 4 and 0. A single banner is left alone and its page hides the second slot instead.
        if (cnt >= 3 && (cnt % 2) > 0) {
            dataSet.add(dataSet.get(0));
        }
    }

    public static BradaRoPagerAdapter createAdapterForHotsale(BradaRo data, String baseUrl, ImageRequestManager glideManager) {
        BradaRoPagerAdapter adapter = new BradaRoPagerAdapter(data, baseUrl, glideManager);
        adapter.viewTpe = HOTSALE_TIME_SALE;
        return adapter;
    }

    /**
     * Includes the padded duplicate, so 5 server banners report 6.
     */
    public int getRealCount() {
        return dataSet.size();
    }

    @Override
    public int getCount() {
        int cnt = dataSet.size();
        // Ceiling of half the list: 6 items give 3 pages, and 1 item gives 1 page. After padding
        // only a single-item list is odd, and an empty list gives 0 pages.
        cnt = cnt / 2;
        if (dataSet.size() % 2 > 0) {
            cnt += 1;
        }
        return cnt;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.home_module_time_sale_inner_item, container, false);
        // Page p shows dataSet indexes 2p and 2p+1; idx1 is always in range because p is below
        // getCount.
        final int idx1 = position * 2;
        final int idx2 = idx1 + 1;
        View item1 = layout.findViewById(R.id.item1Root);
        View item2 = layout.findViewById(R.id.item2Root);
        if (getRealCount() == 1) {
            item2.setVisibility(View.GONE);
        }

        ImageView iv1 = layout.findViewById(R.id.itemImage1);
        TextView tv1 = layout.findViewById(R.id.itemText1);
        ImageView iv2 = layout.findViewById(R.id.itemImage2);
        TextView tv2 = layout.findViewById(R.id.itemText2);
        BradaRo.Banner item = dataSet.get(idx1);
        item1.setOnClickListener(getClickListener(item, idx1));
        setItem(iv1, tv1, item);

        // Only false for a single-banner list, where the second slot was hidden above and gets no
        // listener.
        if (dataSet.size() > idx2) {
            item = dataSet.get(idx2);
            setItem(iv2, tv2, item);
            item2.setOnClickListener(getClickListener(item, idx2));
        }
        // The inflated page itself is the key object, which is why isViewFromObject compares
        // identity and destroyItem removes it directly.
        container.addView(layout);
        return layout;
    }

    private void setItem(ImageView image, TextView txt, BradaRo.Banner banner) {
        if (banner == null) return;

        if (!TextUtils.isEmpty(banner.brndNmGlbl)) {
            txt.setText(TextUtil.nonBreakingStr(banner.brndNmGlbl));
        } else {
            txt.setText("");
        }
        // Without image info the brand text is still set but no image load starts.
        if (banner.bnrImg == null) return;
        //imagepath + imagefile name
        String url = baseUrl + banner.bnrImg.imgPath + banner.bnrImg.imgSysFileNm;
        glideManager.load(url)
                .applyNoImage01()
                .into(new DrawableImageViewTarget(image));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    private BradaRoClickListener getClickListener(BradaRo.Banner item, int index) {
        if (viewTpe == HOME_TIME_SALE) {
            return new HomeBradaRoClickListener(item, index);
        } else {
            return new HotSaleBradaRoClickListener(item, index);
        }
    }

    public class BradaRoClickListener implements View.OnClickListener {
        protected BradaRo.Banner bradaroItem;
        protected int position;

        public BradaRoClickListener(BradaRo.Banner item, int idx) {
            this.bradaroItem = item;
            this.position = idx;
        }

        @Override
        public void onClick(View view) {
            String brandValue = bradaroItem.dispShopNo;
            // An empty link URL falls back to the brand page keyed by dispShopNo.
            if (TextUtils.isEmpty(bradaroItem.contsCnctUrl)) {
                EventBus.getDefault().post(new BrandLinkEvent(brandValue));
            } else {
                EventBus.getDefault().post(new UrlEvent(bradaroItem.contsCnctUrl));
            }
        }
    }

    public class HotSaleBradaRoClickListener extends BradaRoClickListener {

        public HotSaleBradaRoClickListener(BradaRo.Banner item, int idx) {
            super(item, idx);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // Reports a 1-based dataSet index, so the padded copy of the first banner reports 6
            // rather than 1.
            GA.hotsaleBradaRo(position + 1, bradaroItem.brndNmGlbl);
        }
    }

    public class HomeBradaRoClickListener extends BradaRoClickListener {
        private final String EVENT_CATEGORY = "MO_메인_타임세일";
        private final String ACTION_NAME = "타임세일_";
        private String labelName = "";

        public HomeBradaRoClickListener(BradaRo.Banner item, int idx) {
            super(item, idx);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);

            labelName = bradaroItem.brndNmGlbl;
            // The action is ACTION_NAME plus the 1-based index zero-padded to two digits, e.g.
            // index 2 gives 03; Locale.US keeps the digits ASCII.
            LotteApplication.getInstance().sendGAEvent(EVENT_CATEGORY, ACTION_NAME + String.format(Locale.US, "%02d", position + 1), labelName);
        }
    }

}
