/*
 * Shows a single event banner image whose height follows the image's aspect ratio. When the banner
 * is tapped, it posts its link on the default EventBus. The constructor reads the corner number
 * and installs the click listener. bind() later supplies the link, through the container's view
 * tag, and the open type, through a field. Because the listener reads both at click time, taps
 * before bind() runs post nothing. When the corner has no single image, the module is hidden.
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

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.views.ForegroundLinearLayout;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.FileLogger;

import org.greenrobot.eventbus.EventBus;

public class Home12MainEventBanner2ViewHolder extends HomeModuleViewHolder {
    private static final String TAG = "Home12MainEventBanner2ViewHolder";
    
    private final String mainEventBanner2CornerNo;

    @BindView(R.id.llBannerContainer)
    ForegroundLinearLayout llBannerContainer;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    private String bannerName = "";
    /**
     * Starts empty and is set only in bind(). The click listener treats empty as "do nothing".
     */
    private String openType = "";

    public Home12MainEventBanner2ViewHolder(View itemView) {
        super(itemView);
        mainEventBanner2CornerNo = LotteApplication.getInstance().getCornerInfo().getMainEventBanner2CornerNo();
        if(LotteApplication.isProductionServer() && !mainEventBanner2CornerNo.equals(itemView.getContext().getString(R.string.main_event_banner_2_corner_no))) {
            CrashLogger.logError(new AssertionError());
        }
        // The listener is registered before any data exists, and its inputs come from the tag and
        // openType. A rebind would need to update both of them, not the listener.
        llBannerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileLogger.logDebug(TAG, "onClick Banner");
                String erpLinkUrl = (String) v.getTag();
                if(!TextUtils.isEmpty(openType) && !TextUtils.isEmpty(erpLinkUrl)) {
                    // An open type of "01", compared ignoring case, posts a plain QueryParam. Any
                    // other non-empty value posts the two-argument form with true.
                    if("01".equalsIgnoreCase(openType)) {
                        EventBus.getDefault().post(new QueryParam(erpLinkUrl));
                    } else {
                        EventBus.getDefault().post(new QueryParam(erpLinkUrl, true));
                    }
                    LotteApplication.getInstance().sendGaEvent("MO_메인_히든배너하단", "히든배너하단", bannerName);
                }
            }
        });
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_module_12_main_event_banner_2, parent, false);

        return new Home12MainEventBanner2ViewHolder(itemView);
    }

    @Override
    public void bind(HomeInfo homeInfo) {
        if (isLoaded)
            return;
        // Only the first bind() call has any effect, so openType and the tag keep their first
        // values.
        isLoaded = true;

        DispConrInfoRsltListItem rsltListItem = homeInfo.getDispConrInfoRsltListItem(mainEventBanner2CornerNo);
        if (rsltListItem != null && rsltListItem.isExistSingleImgUrl()) {
            String bannerUrl = homeInfo.getDispImgBaseUrl() + rsltListItem.getSingleImgUrl();
            // Reads the screen-open type from the first image info of the first content entry.
            // Both lists must be non-empty here, or get(0) throws.
            openType = rsltListItem.dispConrInfo.dispConrContInfoLst.get(0).dispConrContImgInfoList.get(0).scrnOpenTpCd;
            // The tag carries the link URL to the click listener, which casts it back to String.
            llBannerContainer.setTag(rsltListItem.getFirstLnkUrl());
            ImageRequestBuilder<Drawable> imageRequestBuilder = imageLoader.load(bannerUrl);
            imageRequestBuilder.applyNoImage02();
            // The target is overridden so the view's height can be adjusted once the image has
            // loaded.
            imageRequestBuilder.into(new DrawableImageViewTarget(ivBanner) {
                @Override
                public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);

                    // scale the banner height to keep the image's aspect ratio at the view's width
                    int bannerImgWidth = drawable.getIntrinsicWidth();
                    int bannerImgHeight = drawable.getIntrinsicHeight();
                    // For example, a 1080×540 image in a view 720 px wide gives a ratio of 0.5.
                    // The resulting height is round(0.5 × 720), which is 360 px. If the view has
                    // not been measured yet, getWidth() is 0 and the height becomes 0.
                    float ratio = (float) bannerImgHeight / bannerImgWidth;
                    float resizeHeight = ratio * ivBanner.getWidth();
                    ivBanner.getLayoutParams().height = Math.round(resizeHeight);
                    ivBanner.requestLayout();
                }
            });
        } else {
        	hideModule("12 주요행사이벤트배너(히든배너2)");
        }
    }
}
