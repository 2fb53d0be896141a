/*
 * Shows the home screen's benefits module as up to two swipeable image banners. The constructor
 * reads three corner numbers from the application's CornerInfo. bind then finds the display corner
 * for the main number in HomeInfo and walks its group list. It builds the benefits banner from the
 * group whose template number equals benefitsCornerNo, and the marketing banner from the one
 * matching benefitsMarketingCornerNo. Each banner gets its own nested holder over one of the two
 * containers, a BenefitsBannerAdapter, and a page indicator only when it has more than one page.
 * The first bind builds the views, and every later bind only switches the marketing banner's auto
 * scroll by the adsEnabled flag.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.tmall.ultraviewpager.UltraViewPager;

import com.viewpagerindicator.BannerBlackPagerIndicator;
import com.viewpagerindicator.BannerWhitePagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import java.util.List;

public class Home02BenefitsBannerViewHolder extends HomeModuleViewHolder{
    /**
     * Corner numbers copied from CornerInfo at construction; bind matches the main one against
     * HomeInfo and the other two against each group's template number.
     */
    protected final String mainBenefitsMarketingCornerNo;
    protected final String benefitsCornerNo;
    protected final String benefitsMarketingCornerNo;

    @BindView(R.id.bestBenefitsContainer) LinearLayout bestBenefitsContainer;
    @BindView(R.id.benefitsMarketingContainer) LinearLayout benefitsMarketingContainer;

    /**
     * These stay null until bind finds a matching, non-empty group, which is why the early-return
     * path in bind checks both pagers and their adapters for null first.
     */
    BenefitsViewHolder benefitsHolder;
    BenefitsMarketingViewHolder benefitsMarketingHolder;
    UltraViewPager benefitsBannerPager;
    UltraViewPager marketingBannerPager;
    /**
     * Shared by both banners: whichever branch of bind's loop runs last leaves its indicator here.
     * With groups [benefits, marketing] of 3 images each, it ends as the black marketing
     * indicator.
     */
    PagerIndicator pageIndicator;

    private Context context;

    /**
     * Inflates with the parent for layout params but with attachToRoot false, since the
     * RecyclerView attaches item views itself.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_module_02_benefits_banner, viewGroup, false);
        return new Home02BenefitsBannerViewHolder(view);
    }

    public Home02BenefitsBannerViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        CornerInfo cornerInfo = LotteApplication.getInstance().getCornerInfo();
        mainBenefitsMarketingCornerNo = cornerInfo.getMainBenefitsMarketingBannerCornerNo();
        benefitsCornerNo = cornerInfo.getBenefitsCornerNo();
        benefitsMarketingCornerNo = cornerInfo.getBenefitsMarketingCornerNo();

        // On the production server each number is checked against its string resource; a mismatch
        // is only logged as an AssertionError, and the CornerInfo value is still used.
        if (LotteApplication.isProductionServer()) {
            if (!mainBenefitsMarketingCornerNo.equals(context.getString(R.string.main_benefits_marketing_banner_corner_no))) {
                CrashLogger.logError(new AssertionError());
            }
            if (!benefitsCornerNo.equals(context.getString(R.string.benefits_corner_no))) {
                CrashLogger.logError(new AssertionError());
            }
            if (!benefitsMarketingCornerNo.equals(context.getString(R.string.benefits_marketing_corner_no))) {
                CrashLogger.logError(new AssertionError());
            }
        }
    }

    @Override
    public void bind(HomeInfo homeInfo) {
        if(isLoaded) {
            // Already bound: only restart or stop the marketing banner's auto scroll
            if( (marketingBannerPager !=null) && (benefitsBannerPager != null) && (benefitsBannerPager.getAdapter() != null) && (marketingBannerPager.getAdapter() != null)) {
                // A single-page marketing banner never had auto scroll set, so it is left alone
                // here.
                if( marketingBannerPager.getAdapter().getCount() > 1 ) {
                    if(LotteApplication.getInstance().adsEnabled) {
                        this.marketingBannerPager.disableAutoScroll();
                    } else {
                        this.marketingBannerPager.setAutoScroll(4000);
                    }
                }
            }
            return;
        }
        // Set before any content check, so even a bind that ends up hiding the module marks it
        // loaded, and later binds return early without rebuilding.
        isLoaded = true;

        String baseImageUrl = homeInfo.getDispImgBaseUrl();
        // Null when HomeInfo has no corner for the main number; the else branch at the end then
        // hides the whole module.
        DispConrInfoRsltListItem cRoot = homeInfo.getDispConrInfoRsltListItem(mainBenefitsMarketingCornerNo);

        List<DispConrContImgInfoItem> dispConrContImgInfoList;
        DispConrGrpInfoLstItem dispConrGrpInfoLstItemForBenefits;
        DispConrGrpInfoLstItem dispConrGrpInfoLstItemForBenefitsMarketing;

        if(cRoot != null) {
            for(int index = 0; index < cRoot.dispConrInfo.dispConrGrpInfoLst.size(); index++) {
                // Groups matching neither number are skipped; a group matching both numbers only
                // takes this first branch.
                if (cRoot.dispConrInfo.dispConrGrpInfoLst.get(index).dispConrTmplNo.equals(benefitsCornerNo)) {
                    dispConrGrpInfoLstItemForBenefits = cRoot.dispConrInfo.dispConrGrpInfoLst.get(index);

                    if (dispConrGrpInfoLstItemForBenefits != null
                            && (dispConrGrpInfoLstItemForBenefits.dispConrContInfoLst != null && dispConrGrpInfoLstItemForBenefits.dispConrContInfoLst.size() > 0)) {
                        // Only the first content entry's image list feeds the banner; any later
                        // entries are ignored.
                        dispConrContImgInfoList = dispConrGrpInfoLstItemForBenefits.dispConrContInfoLst.get(0).dispConrContImgInfoList;

                        // An empty benefits group hides the module and returns, so a marketing
                        // group later in the list is never built.
                        if (dispConrContImgInfoList == null || dispConrContImgInfoList.size() <= 0) {
                            hideModule("02 혜택/마케팅 배너");
                            return;
                        }
                        // The nested holder binds the pager and indicator inside
                        // bestBenefitsContainer; the marketing holder uses the same ids within its
                        // own container, so the two lookups do not clash.
                        benefitsHolder = new BenefitsViewHolder(bestBenefitsContainer);
                        benefitsBannerPager = benefitsHolder.benefitsBannerViewPager;
                        BenefitsBannerAdapter adapter = new BenefitsBannerAdapter(dispConrContImgInfoList, baseImageUrl, imageLoader, "MO_메인_최대혜택","최대혜택_");
                        benefitsBannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                        benefitsBannerPager.setAdapter(adapter);
                        // One page gets no infinite loop and no indicator. With 3 images, infinite
                        // loop is on and the indicator is created and given the count 3 through
                        // setInitPage.
                        if (adapter.getCount() > 1) {
                            benefitsBannerPager.setInfiniteLoop(true);
                            pageIndicator = new BannerWhitePagerIndicator(context, benefitsBannerPager.getViewPager(), benefitsHolder.benefitsBannerViewPagerIndicator, R.drawable.marketing_tripplus_viewpager_indicator_banner_white);
                            pageIndicator.setInitPage(adapter.getCount());
                            pageIndicator.show();
                        }
                    } else {
                        hideModule("02 혜택/마케팅 배너");
                        return;
                    }
                } else if (cRoot.dispConrInfo.dispConrGrpInfoLst.get(index).dispConrTmplNo.equals(benefitsMarketingCornerNo)) {
                    dispConrGrpInfoLstItemForBenefitsMarketing = cRoot.dispConrInfo.dispConrGrpInfoLst.get(index);
                    if (dispConrGrpInfoLstItemForBenefitsMarketing != null
                            && (dispConrGrpInfoLstItemForBenefitsMarketing.dispConrContInfoLst != null && dispConrGrpInfoLstItemForBenefitsMarketing.dispConrContInfoLst.size() > 0)) {
                        dispConrContImgInfoList = dispConrGrpInfoLstItemForBenefitsMarketing.dispConrContInfoLst.get(0).dispConrContImgInfoList;

                        if (dispConrContImgInfoList == null || dispConrContImgInfoList.size() <= 0) {
                            hideModule("02 혜택/마케팅 배너");
                            // Unlike the benefits branch, an empty marketing group hides the
                            // module but continues the loop, so a benefits group after it is still
                            // built.
                            continue;
                        }

                        benefitsMarketingHolder = new BenefitsMarketingViewHolder(benefitsMarketingContainer);
                        marketingBannerPager = benefitsMarketingHolder.benefitsBannerViewPager;
                        BenefitsBannerAdapter adapter = new BenefitsBannerAdapter(dispConrContImgInfoList, baseImageUrl, imageLoader, "MO_메인_혜택마케팅", "혜택마케팅_");
                        marketingBannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                        marketingBannerPager.setAdapter(adapter);
                        if (adapter.getCount() > 1) {
                            marketingBannerPager.setInfiniteLoop(true);
                            // Same rule as the early-return path: auto scroll every 4000 ms unless
                            // ads are enabled.
                            if(LotteApplication.getInstance().adsEnabled) {
                                marketingBannerPager.disableAutoScroll();
                            } else {
                                marketingBannerPager.setAutoScroll(4000);
                            }
                            pageIndicator = new BannerBlackPagerIndicator(context, marketingBannerPager.getViewPager(), benefitsMarketingHolder.benefitsBannerViewPagerIndicator, R.drawable.marketing_tripplus_viewpager_indicator_banner_black);
                            pageIndicator.setInitPage(adapter.getCount());
                            pageIndicator.show();
                        }
                    } else {
                        hideModule("02 혜택/마케팅 배너");
                        continue;
                    }
                }
            }
        } else {
            hideModule("02 혜택/마케팅 배너");
        }
    }

    /**
     * Plain holder for the benefits banner's pager and indicator, filled by ButterKnife.bind from
     * the container view passed in.
     */
    static class BenefitsViewHolder {
        @BindView(R.id.benefitsBannerViewPager)
        UltraViewPager benefitsBannerViewPager;
        @BindView(R.id.benefitsBannerViewPagerIndicator)
        LinearLayout benefitsBannerViewPagerIndicator;

        BenefitsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same two fields and ids as BenefitsViewHolder, but bound within benefitsMarketingContainer
     * instead.
     */
    static class BenefitsMarketingViewHolder {
        @BindView(R.id.benefitsBannerViewPager)
        UltraViewPager benefitsBannerViewPager;
        @BindView(R.id.benefitsBannerViewPagerIndicator)
        LinearLayout benefitsBannerViewPagerIndicator;

        BenefitsMarketingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
