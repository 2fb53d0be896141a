/*
 * Shows the home screen's affiliation-event module: one top banner from the fixed corner and a
 * horizontal list of bottom banners from the bottom corner. Both corners are looked up in HomeInfo
 * by numbers read from the application's CornerInfo at construction. bind fills both parts only
 * once. Tapping the top banner posts a QueryParam on the default EventBus and sends a GA event,
 * using the link, open type and name that bind stored. When neither corner has content, the module
 * is hidden.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.transition.Transition;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.views.ForegroundLinearLayout;
import com.renlavel.lottedutyfree.common.views.WithFirstLastHorizontalPaddingDividerItemDecoration;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class Home15_16AffiliationEventViewHolder extends HomeTitleViewHolderBase {
    @BindView(R.id.llBannerContainer)
    ForegroundLinearLayout llBannerContainer;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.affil_bottom_banner_list)
    RecyclerView affilBottomBannerViewList;
    @BindView(R.id.iv_image)
    ImageView ivBtnMore;

    /**
     * eventName, screenOpenType and the container's tag are set together in bind and read only by
     * the top-banner click listener.
     */
    private String eventName;
    /**
     * Starts empty, so a click before bind has stored an open type does nothing.
     */
    private String screenOpenType = "";

    protected final String fixedCornerNo;    //제휴이벤트 상단코너번호
    protected final String bottomCornerNo; //제휴이벤트 하단코너번호

    public Home15_16AffiliationEventViewHolder(View itemView) {
        super(itemView);

        // The more button is hidden for this module, which is why onButtonClick does nothing.
        ivBtnMore.setVisibility(View.GONE);

        llBannerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the link URL that bind put on the container; it is null until
                // then.
                String contsLnkUrl = (String) view.getTag();

                if (TextUtils.isEmpty(screenOpenType) || TextUtils.isEmpty(contsLnkUrl)) return;

                // Code "01" posts the plain QueryParam; any other non-empty code posts the variant
                // built with true.
                if ("01".equalsIgnoreCase(screenOpenType)) {
                    EventBus.getDefault().post(new QueryParam(contsLnkUrl));
                } else {
                    EventBus.getDefault().post(new QueryParam(contsLnkUrl, true));
                }

                LotteApplication.getInstance().sendGaEvent(
                        "MO_메인_제휴이벤트",
                        "제휴이벤트상단", eventName);
            }
        });

        // The corner numbers are read once per holder and are final, so every bind on this holder
        // looks up the same two corners.
        CornerInfo cornerInfo = LotteApplication.getInstance().getCornerInfo();
        fixedCornerNo = cornerInfo.getAffilBannerFixCornerNo();
        bottomCornerNo = cornerInfo.getAffilBannerBottomCornerNo();

    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.home_module_15_16_affiliation_event, parent, false);
        return new Home15_16AffiliationEventViewHolder(itemView);
    }

    private void addDividerDecoration() {
        // Add divider
        Context context = itemView.getContext();
        WithFirstLastHorizontalPaddingDividerItemDecoration decoration =
                new WithFirstLastHorizontalPaddingDividerItemDecoration(context);
        decoration.setDrawable(context.getDrawable(R.drawable.home_banner_horizontal_divider_12dp));
        affilBottomBannerViewList.addItemDecoration(decoration);
    }

    @Override
    public void bind(final HomeInfo homeInfo) {
        // isLoaded makes bind one-shot: a later call with different HomeInfo changes nothing on
        // screen.
        if (isLoaded) {
            return;
        }

        isLoaded = true;

        boolean isTopCornerShow = true;
        boolean isBottomCornerShow = true;

        final DispConrContImgInfoItem contImgInfo;

        //상단 제휴이벤트
        DispConrInfoRsltListItem topCorner = homeInfo.getDispConrInfoRsltListItem(fixedCornerNo);
        if (topCorner != null) {
            bindDispConrInfo(homeInfo.getDispImgBaseUrl(), topCorner);
            // A top corner without a single image URL is treated like a missing corner, so the
            // banner is hidden.
            contImgInfo = topCorner.isExistSingleImgUrl() ? topCorner.getSingleFirstImgInfo() : null;
        } else {
            contImgInfo = null;
        }

        if (contImgInfo != null) {
            //Data Binding
            String mobileContsLnkUrl = contImgInfo.contsLnkUrl;

            llBannerContainer.setTag(mobileContsLnkUrl);
            eventName = contImgInfo.getContsAsstNm();
            screenOpenType = contImgInfo.scrnOpenTpCd;

            //Glide
            final ViewGroup.LayoutParams params = ivBanner.getLayoutParams();
            // A 66dp height is set as a placeholder and is replaced once the image arrives.
            params.height = DisplayUtil.dpToPx(itemView.getContext(), 66.0f);
            ivBanner.setLayoutParams(params);

            ImageRequestBuilder<Drawable> request = imageLoader.load(contImgInfo.getImgUrl(homeInfo.getDispImgBaseUrl()));
            request.applyNoImage01();
            request.into(new DrawableImageViewTarget(ivBanner) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            int sourceImageWidth = resource.getIntrinsicWidth();
                            int sourceImageHeight = resource.getIntrinsicHeight();
                            // Scales the height to the view's width, keeping the image's aspect: a
                            // 720x132 image in a 1080px-wide view gives ratio 0.1833 and a height
                            // of 198px.
                            float ratio = (float) sourceImageHeight / sourceImageWidth;
                            float desireHeight = ivBanner.getWidth() * ratio;
                            ivBanner.getLayoutParams().height = Math.round(desireHeight);
                            ivBanner.requestLayout();
                        }
                    });
        } else {
            llBannerContainer.setVisibility(View.GONE);
            isTopCornerShow = false;
        }

        //하단 배너
        DispConrInfoRsltListItem bottomCorner = homeInfo.getDispConrInfoRsltListItem(bottomCornerNo);
        // The bottom list is built only when the corner has at least one image, so the adapter
        // never starts empty.
        if (bottomCorner != null && bottomCorner.getDispConrContImgLstSize() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            affilBottomBannerViewList.setLayoutManager(layoutManager);

            HomeAffilBannerViewAdapter rvAdapter = new HomeAffilBannerViewAdapter(
                    R.layout.home_16_affil_banner_item, homeInfo.getDispImgBaseUrl(), bottomCorner, imageLoader);
            affilBottomBannerViewList.setAdapter(rvAdapter);

            // Because bind runs only once, the divider is added once and does not stack.
            addDividerDecoration();
        } else {
            isBottomCornerShow = false;
        }

        // 상위코너와 하위코너가 둘다 존재하지 않아야 해당 위치(코너)의 모듈(모듈번호)을 삭제한다.
        if (!isTopCornerShow && !isBottomCornerShow) {
            hideModule("제휴이벤트");
        }
    }


    /**
     * No action, since the more button is hidden in the constructor.
     */
    @Override
    protected void onButtonClick(View v) {

    }
}
