/*
 * Shows the brand-promotion module, which has two parts: a single main banner image from one
 * display corner, and a horizontal banner list from a second corner. The constructor reads both
 * corner numbers from the application's corner info. bind() fills the main banner and its click
 * handler, then the list, and records whether each part had content. Those two results decide
 * whether to hide the whole module, only the list, or nothing.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.views.WithFirstLastHorizontalPaddingDividerItemDecoration;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.promotion_banner.CommonPromotionBannerAdapter;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public class Home10_11BrandPromotionViewHolder extends HomeTitleViewHolderBase {
    /**
     * Key for the single main banner corner.
     */
    private final String firstCornerNo;
    /**
     * Key for the horizontal banner list corner.
     */
    private final String secondCornerNo;

    @BindView(R.id.bannerContainer)
    ConstraintLayout bannerContainer;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.rvBannerList)
    RecyclerView rvBannerList;

    public Home10_11BrandPromotionViewHolder(View itemView) {
        super(itemView);

        Context context = itemView.getContext();
        CornerInfo cornerInfo = LotteApplication.getInstance().getCornerInfo();
        firstCornerNo = cornerInfo.getBrandPromoBanner1stCornerNo();
        secondCornerNo = cornerInfo.getBrandPromoBanner2ndCornerNo();
        // Each corner number is checked against its string resource independently, so each
        // mismatch logs its own error. As in construction elsewhere, a mismatch does not stop the
        // holder from being built.
        if (LotteApplication.isProductionServer()) {
            if (!firstCornerNo.equals(context.getString(R.string.brand_promo_banner_1st_corner_no))) {
                CrashLogger.logError(new AssertionError());
            }
            if (!secondCornerNo.equals(context.getString(R.string.brand_promo_banner_2nd_corner_no))) {
                CrashLogger.logError(new AssertionError());
            }
        }
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_10_11_brand_promotion, parent, false);

        return new Home10_11BrandPromotionViewHolder(view);
    }

    @Override
    protected void onButtonClick(View view) {
        String webUrl = DefineUrl.getBaseUrlWithSlash(view.getContext()) + "display/event/goodsBenefit";
        EventBus.getDefault().post(new QueryParam(webUrl));
        LotteApplication.getInstance().sendGaEvent("MO_메인_브랜드프로모션", "더보기", "더보기");
    }

    private void addBannerDivider() {
        Context context = itemView.getContext();
        androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new WithFirstLastHorizontalPaddingDividerItemDecoration(context);
        itemDecoration.setDrawable(context.getDrawable(R.drawable.home_banner_horizontal_divider_12dp));
        rvBannerList.addItemDecoration(itemDecoration);
    }

    @Override
    public void bind(HomeInfo homeInfo) {
        // Only the first bind() call has any effect, so the image load, the click listener and the
        // divider are each set up once per holder.
        if (isLoaded)
            return;
        isLoaded = true;

        // These flags record which parts found content. The final visibility decision depends on
        // them, not on which branches were entered.
        boolean checkFirstBanner = false;
        boolean checkSecondBanner = false;
        String dispImgBaseUrl = homeInfo.getDispImgBaseUrl();
        DispConrInfoRsltListItem firstRsltListItem = homeInfo.getDispConrInfoRsltListItem(firstCornerNo);
        if (firstRsltListItem != null) {
            //main banner
            bindDispConrInfo(dispImgBaseUrl, firstRsltListItem);
            // A corner that exists but has no single image URL hides only the banner container
            // here. The flag stays false, so the whole module is hidden further down anyway.
            if (firstRsltListItem.isExistSingleImgUrl()) {
                checkFirstBanner = true;

                String imgUrl = dispImgBaseUrl + firstRsltListItem.getSingleImgUrl();
                ImageRequestBuilder<Drawable> imageRequestBuilder = imageLoader.load(imgUrl);
                imageRequestBuilder.applyNoImage02();
                imageRequestBuilder.into(new DrawableImageViewTarget(ivBanner));
                // The image info is captured when bind() runs. The click listener below reads its
                // link and name at click time.
                DispConrContImgInfoItem bannerInfo = firstRsltListItem.getSingleFirstImgInfo();
                ivBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String lnkUrl = bannerInfo.contsLnkUrl;
                        // If the banner has no link URL, the click posts nothing and sends no
                        // analytics event.
                        if (!TextUtils.isEmpty(lnkUrl)) {
                            EventBus.getDefault().post(new QueryParam(lnkUrl));
                            LotteApplication.getInstance().sendGaEvent("MO_메인_브랜드프로모션", "브랜드프로모션", bannerInfo.getContsAsstNm());
                        }
                    }
                });
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
        }
        DispConrInfoRsltListItem secondRsltListItem = homeInfo.getDispConrInfoRsltListItem(secondCornerNo);
        // The list needs both a non-null corner and at least one image group. Otherwise the
        // adapter is never set and checkSecondBanner stays false.
        if (secondRsltListItem != null && secondRsltListItem.getActualGrpInfoListSizeByImg() > 0) { //banner list
            checkSecondBanner = true;

            CommonPromotionBannerAdapter bannerAdapter = new CommonPromotionBannerAdapter(dispImgBaseUrl, secondRsltListItem.getActualGrpInfoListByImg(), imageLoader,
                    R.layout.home_module_10_11_brand_promotion_2nd_banner_item, "MO_메인_브랜드프로모션", "브랜드프로모션");
            rvBannerList.setAdapter(bannerAdapter);
            rvBannerList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            addBannerDivider();
        }

        // The visibility outcomes are as follows. With no main banner, the whole module is hidden
        // even when the list was filled. With a main banner but no list, only rvBannerList is
        // hidden. With both, everything stays visible. If the first corner is null,
        // bannerContainer is left as it is, but checkFirstBanner is false, so the module is
        // hidden.
        if (!checkFirstBanner) {
            hideModule("브랜드 프로모션");
        } else if (!checkSecondBanner) { //only 1st banner
            rvBannerList.setVisibility(View.GONE);
        }
    }
}
