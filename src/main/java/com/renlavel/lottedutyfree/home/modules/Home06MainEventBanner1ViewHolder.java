/*
 * Shows a single tappable image banner on the home screen. bind finds the banner corner in
 * HomeInfo, loads its image, and stores the link and screen-open type that the click listener
 * needs. If the corner or its single image is missing, the module is hidden instead. A click posts
 * a QueryParam on the default EventBus and sends an analytics event.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.transition.Transition;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.views.ForegroundLinearLayout;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.FileLogger;

import org.greenrobot.eventbus.EventBus;

public class Home06MainEventBanner1ViewHolder extends HomeModuleViewHolder {
    private static final String TAG = Home06MainEventBanner1ViewHolder.class.getSimpleName();

    @BindView(R.id.ivBanner) ImageView ivBanner;
    @BindView(R.id.llBannerContainer)
    ForegroundLinearLayout llBannerContainer;
    private String clickTrackingName = "";
    /**
     * Set by bind; until then it is empty and clicks are ignored.
     */
    private String screenOpenType = "";

    public static RecyclerView.ViewHolder createBannerViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_06_main_event_banner_1,
                parent, false);
        return new Home06MainEventBanner1ViewHolder(itemView);
    }

    /**
     * Initialized before the constructor body runs, so the check in the constructor can read it.
     */
    private final String mainEventBanner1CornerNo = LotteApplication.getInstance().getCornerInfo().getMainEventBanner1CornerNo();

    public Home06MainEventBanner1ViewHolder(View itemView) {
        super(itemView);
        // Reports a mismatch between the configured corner number and the bundled resource value
        if (LotteApplication.isProductionServer() && !mainEventBanner1CornerNo.equals(itemView.getContext().getString(R.string.main_event_banner_1_corner_no))) {
            CrashLogger.logError(new java.lang.AssertionError());
        }
        llBannerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileLogger.logDebug(TAG, "onClick Banner");
                // The link is kept as the container's tag, which bind sets from the corner's first
                // link URL.
                String link = (String) view.getTag();
                if (TextUtils.isEmpty(screenOpenType) || TextUtils.isEmpty(link))
                    return;

                // Open type "01" posts the link alone; any other non-empty type posts it with the
                // extra flag set to true.
                if ("01".equalsIgnoreCase(screenOpenType)) {
                    EventBus.getDefault().post(new QueryParam(link));
                } else {
                    EventBus.getDefault().post(new QueryParam(link, true));
                }
                // The analytics event is sent only after a link has been posted, because the early
                // return above skips it.
                LotteApplication.getInstance().sendGaEvent("MO_메인_히든배너상단", "히든배너상단", clickTrackingName);

            }
        });
    }

    @Override
    public void bind(HomeInfo homeInfo) {
        // Binding happens once per holder; later calls keep the first banner.
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        DispConrInfoRsltListItem dispConr = homeInfo.getDispConrInfoRsltListItem(mainEventBanner1CornerNo);
        if (dispConr != null && dispConr.isExistSingleImgUrl()) {
            String imageUrl = homeInfo.getDispImgBaseUrl() + dispConr.getSingleImgUrl();

            // Reads the open type from the first image of the first content entry, so both lists
            // must hold at least one element here.
            screenOpenType = dispConr.dispConrInfo.dispConrContInfoLst.get(0).dispConrContImgInfoList.get(0).scrnOpenTpCd;
            llBannerContainer.setTag(dispConr.getFirstLnkUrl());

            ImageRequestBuilder<Drawable> requestBuilder = imageLoader.load(imageUrl);
            requestBuilder.applyNoImage02();
            requestBuilder.into(new DrawableImageViewTarget(ivBanner) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    // Resize the banner height to keep the image's aspect ratio at the view's width
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    // Example: a 1080 x 540 image gives a ratio of 0.5, so a banner 720 pixels
                    // wide is set to 360 pixels high.
                    float ratio = height / (float) width;
                    float updatedWidth = ivBanner.getWidth() * ratio;

                    ivBanner.getLayoutParams().height = Math.round(updatedWidth);
                    // Changing the height field alone does not trigger a new measure, so
                    // requestLayout applies the new height.
                    ivBanner.requestLayout();
                }
            });
        } else {
            hideModule("06 주요행사이벤트배너(히든배너1)");
        }
    }
}
