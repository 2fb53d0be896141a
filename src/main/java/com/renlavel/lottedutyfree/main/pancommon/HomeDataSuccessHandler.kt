/*
 * Success callback for the home data request that fans out follow-up loads. It stores the response
 * in DataManager. It then asks the view model to load each section the response enables, plus one
 * load per sale corner. Finally it applies and publishes the home data and emits false on the
 * scroll event bus.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.home.data.NewHomeData
import app.config.LnbEventBus
import app.data.DataManager

internal class HomeDataSuccessHandler(
    private val viewModel: PanViewModel2,
) : (NewHomeData) -> Unit {
    override fun invoke(home: NewHomeData) {
        DataManager.newHomeData = home

        if (home.homeTodayPrice()) {
            viewModel.loadTodayPrice()
        }

        if (home.homeBestSeller()) {
            viewModel.loadBestSeller()
        }

        if (home.newBrand()) {
            viewModel.loadNewBrand()
        }

        if (home.recommendAi()) {
            viewModel.loadRecommendAi()
        }

        if (home.recommendGift02()) {
            viewModel.loadGift02()
        }

        if (home.reviewKeywordRecommend()) {
            viewModel.loadReviewKeywords()
        }

        // An empty sale corner list starts no loads.
        for (saleCorner in home.getHomeManageSaleCornerList()) {
            viewModel.loadSaleCorner(saleCorner)
        }

        if (home.bannerListArea()) {
            viewModel.loadBannerList()
        }

        viewModel.applyHomeData(home)
        viewModel.homeData.setValue(home)
        LnbEventBus.getScrollEvents().onNext(false)
    }
}
