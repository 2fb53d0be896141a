/*
 * Shows a horizontal strip of new-brand banners from one display corner, plus an optional more
 * button whose link comes from a second corner. The constructor reads both corner numbers from the
 * app's corner info and, on the production server, reports any mismatch with the string resources
 * to CrashLogger. bind does its work once and then does nothing until isLoaded is cleared. It
 * hides the module when the banner corner is missing or has no brands, then decides whether the
 * more button shows, and a click on the button posts the stored link as a QueryParam.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.views.WithFirstLastHorizontalPaddingDividerItemDecoration;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public class Home14BrandNewStoreViewHolder extends HomeTitleViewHolderBase {
    @BindView(R.id.rvBannerList)
    RecyclerView rvBannerList;
    @BindView(R.id.iv_image)
    ImageView ivBtnMore;

    /**
     * Both corner numbers are read once at construction; on the production server equals is called
     * on them, so they must be non-null there.
     */
    protected final String brandNewStoreCornerNo;
    protected final String moreCornerNo;
    /**
     * Set from the more corner's first image link; onButtonClick posts it only when it is
     * non-empty.
     */
    private String moreLinkUrl;

    public Home14BrandNewStoreViewHolder(View itemView) {
        super(itemView);
        // Hidden until bind finds a usable more link.
        ivBtnMore.setVisibility(View.GONE);
        CornerInfo cornerInfo = LotteApplication.getInstance().getCornerInfo();
        brandNewStoreCornerNo = cornerInfo.getBrandNewStoreCornerNo();
        moreCornerNo = cornerInfo.getMore_brand_new_store_corner_no();
        if (LotteApplication.isProductionServer()) {
            if (!brandNewStoreCornerNo.equals(itemView.getContext().getString(R.string.brand_new_store_corner_no))) {
                CrashLogger.logError(new AssertionError());
            }
        }
        if (LotteApplication.isProductionServer()) {
            if (!moreCornerNo.equals(itemView.getContext().getString(R.string.more_brand_new_store_corner_no))) {
                CrashLogger.logError(new AssertionError());
            }
        }

    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_module_14_brand_new_store, parent, false);
        return new Home14BrandNewStoreViewHolder(v);
    }

    private void addBannerDivider() {
        Context context = itemView.getContext();
        DividerItemDecoration divider = new WithFirstLastHorizontalPaddingDividerItemDecoration(context);
        divider.setDrawable(context.getDrawable(R.drawable.home_banner_horizontal_divider_12dp));
        rvBannerList.addItemDecoration(divider);
    }

    @Override
    public void bind(HomeInfo homeInfo) {
        // isLoaded turns every later bind into a no-op until it is cleared elsewhere.
        if (isLoaded) {
            return;
        }
        isLoaded = true;

        String imgBaseUrl = homeInfo.getDispImgBaseUrl();

        DispConrInfoRsltListItem dispData = homeInfo.getDispConrInfoRsltListItem(brandNewStoreCornerNo);

        // A missing banner corner returns early, so the more button is not evaluated and stays in
        // its current state.
        if (dispData == null) {
            hideModule("14 신규브랜드");
            return;
        }

        bindDispConrInfo(imgBaseUrl, dispData);

        final int count = dispData.getBrandListSize();

        // Zero brands hides the module, but bind still goes on to evaluate the more button below.
        if (count > 0) {
            BrandNewStoreAdapter adapter = new BrandNewStoreAdapter(
                    imgBaseUrl, dispData.getBrandList(), imageLoader, R.layout.home_module_14_brand_new_store_banner_item
            );
            rvBannerList.setAdapter(adapter);
            // Horizontal banner list, with the divider decoration added right after it.
            rvBannerList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            addBannerDivider();
        } else {
            hideModule("14 신규브랜드");
        }


        DispConrInfoRsltListItem dispMoreData = homeInfo.getDispConrInfoRsltListItem(moreCornerNo);

        // The button appears only when the more corner has a first image whose link does not start
        // with "javascript:void(0)". A link that does start with it leaves the button's visibility
        // unchanged, though moreLinkUrl is still stored.
        if (dispMoreData != null) {
            if (dispMoreData.getContImgInfo(0) != null) {
                moreLinkUrl = dispMoreData.getContImgInfo(0).contsLnkUrl;
                if (!moreLinkUrl.startsWith("javascript:void(0)")) {
                    ivBtnMore.setVisibility(View.VISIBLE);
                }
            } else {
                ivBtnMore.setVisibility(View.GONE);
            }
        } else {
            ivBtnMore.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onButtonClick(View view) {
        // A null or empty link posts nothing.
        if (!TextUtils.isEmpty(moreLinkUrl)) {
            EventBus.getDefault().post(new QueryParam(moreLinkUrl));
        }
    }

}
