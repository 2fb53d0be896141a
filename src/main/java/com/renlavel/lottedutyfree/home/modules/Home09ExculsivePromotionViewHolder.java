/*
 * Shows the exclusive-promotion module on the home screen as a horizontal list of image banners.
 * The constructor reads the module's corner number from the application's corner info. bind() uses
 * that number to look up the display corner in the HomeInfo, fills the shared title area, and then
 * either attaches a banner adapter or hides the module. onButtonClick() opens a fixed web page
 * through the default EventBus and records an analytics event. bind() does its work only once per
 * holder instance.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.views.WithFirstLastHorizontalPaddingDividerItemDecoration;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.promotion_banner.CommonPromotionBannerAdapter;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public class Home09ExculsivePromotionViewHolder extends HomeTitleViewHolderBase {
    /**
     * Display-corner key read once at construction; bind() uses it to pick this module's data out
     * of HomeInfo.
     */
    public final String exculPromoCornerNo;
    @BindView(R.id.rvBannerList)
    RecyclerView rvBannerList;

    public Home09ExculsivePromotionViewHolder(View itemView) {
        super(itemView);

        exculPromoCornerNo = LotteApplication.getInstance().getCornerInfo().getExculPromoBannerCornerNo();
        // Production-only consistency check between the runtime corner number and the string
        // resource. A mismatch is reported to CrashLogger, but construction still continues with
        // the runtime value. The corner number must be non-null here because equals is called on
        // it.
        if (LotteApplication.isProductionServer() && !exculPromoCornerNo.equals(itemView.getContext().getString(R.string.excul_promo_banner_corner_no))) {
            CrashLogger.logError(new AssertionError());
        }
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_09_exculsive_promotion, parent, false);

        return new Home09ExculsivePromotionViewHolder(view);
    }

    @Override
    protected void onButtonClick(View view) {
        // The target is the base URL, which already ends in a slash, plus a fixed relative path.
        // The URL is posted as a QueryParam, and whichever EventBus subscriber receives it handles
        // the navigation.
        String webUrl = DefineUrl.getBaseUrlWithSlash(view.getContext()) + "display/event/goodsBenefit";
        EventBus.getDefault().post(new QueryParam(webUrl));
        LotteApplication.getInstance().sendGaEvent("MO_메인_예시단독", "더보기", "더보기");
    }

    private void addBannerDivider() {
        Context context = itemView.getContext();
        // Every call adds one more decoration to the RecyclerView. It is called only from bind(),
        // which is guarded by isLoaded, so the divider is not stacked twice on the same holder.
        androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new WithFirstLastHorizontalPaddingDividerItemDecoration(context);
        itemDecoration.setDrawable(context.getDrawable(R.drawable.home_banner_horizontal_divider_12dp));
        rvBannerList.addItemDecoration(itemDecoration);
    }

    @Override
    public void bind(HomeInfo homeInfo) {
        // Only the first bind() call has any effect. Later calls with a different HomeInfo are
        // ignored, so a holder is never rebound with new data.
        if (isLoaded)
            return;
        isLoaded = true;

        String dispImgBaseUrl = homeInfo.getDispImgBaseUrl();
        DispConrInfoRsltListItem dispConrInfoRsltListItem = homeInfo.getDispConrInfoRsltListItem(exculPromoCornerNo);
        if (dispConrInfoRsltListItem != null) {
            bindDispConrInfo(dispImgBaseUrl, dispConrInfoRsltListItem);

            // The banner list is built only when the corner has at least one image group. A corner
            // that exists but has zero image groups hides the module in the same way as a missing
            // corner.
            if (dispConrInfoRsltListItem.getActualGrpInfoListSizeByImg() > 0) { //banner list
                CommonPromotionBannerAdapter bannerAdapter = new CommonPromotionBannerAdapter(dispImgBaseUrl, dispConrInfoRsltListItem.getActualGrpInfoListByImg(), imageLoader,
                        R.layout.home_module_09_exculsive_promotion_banner_item, "MO_메인_예시단독", "예시단독");
                rvBannerList.setAdapter(bannerAdapter);
                rvBannerList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                addBannerDivider();
            } else {
            	hideModule("예시단독 프로모션");
            }
        } else {
        	hideModule("예시단독 프로모션");
        }
    }
}
