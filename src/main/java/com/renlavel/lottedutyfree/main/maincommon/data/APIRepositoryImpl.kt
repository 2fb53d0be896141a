/*
 * Adapts the APIRepository contract onto the network service that NewLDFServiceManager hands out,
 * so callers depend on the interface rather than on the service itself. Every request method asks
 * the manager for the service afresh through getNewLDFService() and forwards its arguments
 * unchanged and in the same order, returning the result typed as Any for the caller to cast.
 * setRecentViewInfo is the one method that returns nothing: it subscribes to an Rx result on the
 * IO scheduler and only logs errors. The manager is the only state, clear forwards to it, and no
 * ordering between clear and later requests is enforced here.
 */
package com.renlavel.lottedutyfree.main.maincommon.data

import com.renlavel.lottedutyfree.common.util.Logger
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.category.history.data.RecentSetItem
import com.renlavel.lottedutyfree.common.data.LdfRankingPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaPostApiBody
import com.renlavel.lottedutyfree.common.data.network.NewLDFServiceManager
import com.renlavel.lottedutyfree.common.filter.FilterBrandSearchPostBody
import com.renlavel.lottedutyfree.main.benefit.data.PostBenefitEvtDspParameter
import com.renlavel.lottedutyfree.main.benefit.data.ReqBenefitDetailPostBody
import com.renlavel.lottedutyfree.main.benefit.data.ReqCustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.benefit.data.ReqPsnRecommendAiDTO
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.CyvoZaDownAllPostApiBody
import com.renlavel.lottedutyfree.main.personal.data.BubbleListApiBody
import com.renlavel.lottedutyfree.main.personal.data.PsnAiListApiBody
import com.renlavel.lottedutyfree.main.ranking.data.RankingPostApiBody
import com.renlavel.lottedutyfree.main.ranking.data.TrendListPostApiBody
import com.renlavel.lottedutyfree.main.sale.data.dto.EventPostApiBody

/**
 * No retry, caching or error mapping is done in this class; an exception thrown by a suspend
 * service call reaches the caller as is.
 */
class APIRepositoryImpl(private val manager: NewLDFServiceManager) : APIRepository {

    /**
     * The JsonObject goes out exactly as the caller built it; no keys are checked or added, so an
     * empty object is sent as an empty body.
     */
    override suspend fun bannerListAreaForApp(body: JsonObject): Any {
        return manager.getNewLDFService().bannerListAreaForApp(body)
    }

    override suspend fun benefitForApp(): Any {
        return manager.getNewLDFService().benefitForApp()
    }

    /**
     * The manager reference is kept after this call, so later requests here still go through
     * manager.getNewLDFService() and depend on what the manager returns once cleared.
     */
    override fun clear() {
        manager?.clear()
    }

    override suspend fun cstmzFvrSetLayerForApp(): Any {
        return manager.getNewLDFService().cstmzFvrSetLayerForApp()
    }

    override suspend fun getAddFvrListForApp(): Any {
        return manager.getNewLDFService().getAddFvrListForApp()
    }

    override suspend fun getBaseFvrListForApp(): Any {
        return manager.getNewLDFService().getBaseFvrListForApp()
    }

    override suspend fun getBenefit(): Any {
        return manager.getNewLDFService().getBenefit()
    }

    /**
     * This method and the next two take the same PostBenefitEvtDspParameter type; which endpoint
     * is hit depends only on the method called, never on the parameter's contents.
     */
    override suspend fun getBenefitDispalyListAjax(parameter: PostBenefitEvtDspParameter): Any {
        return manager.getNewLDFService().getBenefitDispalyListAjax(parameter)
    }

    override suspend fun getBenefitDisplayTgtSctCdListAjax(parameter: PostBenefitEvtDspParameter): Any {
        return manager.getNewLDFService().getBenefitDisplayTgtSctCdListAjax(parameter)
    }

    override suspend fun getBenefitEventListAjax(parameter: PostBenefitEvtDspParameter): Any {
        return manager.getNewLDFService().getBenefitEventListAjax(parameter)
    }

    override suspend fun getBnfEvtFilterListForApp(body: JsonObject): Any {
        return manager.getNewLDFService().getBnfEvtFilterListForApp(body)
    }


    override suspend fun getBnfEvtListForApp(body: ReqBenefitDetailPostBody): Any {
        return manager.getNewLDFService().getBnfEvtListForApp(body)
    }


    override suspend fun getCstmzFvrListForApp(dto: ReqCustomizedBenefitListDTO): Any {
        return manager.getNewLDFService().getCstmzFvrListForApp(dto)
    }

    override suspend fun getEbtqIntro(): Any {
        return manager.getNewLDFService().getEbtqIntro()
    }

    override suspend fun getCyvoZaDownload(body: CyvoZaDownPostApiBody): Any {
        return manager.getNewLDFService().getCyvoZaDownload(body)
    }

    override suspend fun getCyvoZaDownloadAll(body: CyvoZaDownAllPostApiBody): Any {
        return manager.getNewLDFService().getCyvoZaDownloadAll(body)
    }

    override suspend fun getCyvoZaLayer(body: CyvoZaPostApiBody): Any {
        return manager.getNewLDFService().getCyvoZaLayer(body)
    }

    override suspend fun getEventOnLineSaleBrandList(body: EventPostApiBody): Any {
        return manager.getNewLDFService().getEventOnLineSaleBrandList(body)
    }

    override suspend fun getEventOnSale(): Any {
        return manager.getNewLDFService().getEventOnSale()
    }


    override suspend fun getHomeRecommendAiPrdListAjaxForApp(dto: ReqPsnRecommendAiDTO): Any {
        return manager.getNewLDFService().getHomeRecommendAiPrdListAjaxForApp(dto)
    }

    override suspend fun getLdfPrdBestListAjax(body: LdfRankingPostApiBody): Any {
        return manager.getNewLDFService().getLdfPrdBestListAjax(body)
    }

    override suspend fun getPersonalizeInfo(): Any {
        return manager.getNewLDFService().getPersonalizeInfo()
    }

    /**
     * Arguments are positional and three of them are Strings, so swapping rankingType, categoryNo
     * and sortType still compiles; they are passed one to one in declared order, as are page and
     * size.
     */
    override suspend fun getRankingReviewData(rankingType: String, categoryNo: String, sortType: String, page: Int, size: Int): Any {
        return manager.getNewLDFService().getRankingReviewData(rankingType,categoryNo, sortType, page, size)
    }

    override suspend fun getRankingTrendMainData(): Any {
        return manager.getNewLDFService().getRankingTrendMainData()
    }

    override suspend fun getRecommendRanking(body: RankingPostApiBody): Any {
        return manager.getNewLDFService().getRecommendRanking(body)
    }

    override suspend fun getRecommendStoryInfo(): Any {
        return manager.getNewLDFService().getRecommendStoryInfo()
    }

    override suspend fun getRnkFvrListForApp(body: JsonObject): Any {
        return manager.getNewLDFService().getRnkFvrListForApp(body)
    }

    override suspend fun getSaleFilterBrand(body: FilterBrandSearchPostBody): Any {
        return manager.getNewLDFService().getSaleFilterBrand(body)
    }

    override suspend fun getSearchInfo(
        keyword: String,
        sortType: String,
        page: Int,
        category: String,
        brand: String,
        filter: String
    ): Any {
        // Six positional arguments, four of them String, go out in declared order:
        // getSearchInfo(k, s, 1, c, b, f) becomes service.getSearchInfo(k, s, 1, c, b, f), so a
        // caller that reverses category and brand is not caught here.
        return manager.getNewLDFService().getSearchInfo(keyword, sortType, page, category, brand, filter)
    }

    override suspend fun getSelectedAiItemList(body: PsnAiListApiBody): Any {
        return manager.getNewLDFService().getSelectedAiItemList(body)
    }

    override suspend fun getSelectedBubbleItemList(body: BubbleListApiBody): Any {
        return manager.getNewLDFService().getSelectedBubbleItemList(body)
    }

    override suspend fun getShopSubInfo(shopCode: String): Any {
        return manager.getNewLDFService().getShopSubInfo(shopCode)
    }

    override suspend fun getTrending(body: TrendListPostApiBody): Any {
        return manager.getNewLDFService().getTrending(body)
    }

    /**
     * week is forwarded with no range check, so zero or negative values reach the service
     * unchanged.
     */
    override suspend fun getWeeklyBenefitList(week: Int): Any {
        return manager.getNewLDFService().getWeeklyBenefitList(week)
    }

    override suspend fun getWelcomeInfo(): Any {
        return manager.getNewLDFService().getWelcomeInfo()
    }

    override suspend fun homeManageSaleListAjax(code: String): Any {
        return manager.getNewLDFService().homeManageSaleListAjax(code)
    }

    override suspend fun homeNewBrandPrdList(): Any {
        return manager.getNewLDFService().homeNewBrandPrdList()
    }

    override suspend fun homeNewHomeRecommAI(): Any {
        return manager.getNewLDFService().homeNewHomeRecommAI()
    }

    override suspend fun newBestRelatedPrdList(prdNo: String): Any {
        return manager.getNewLDFService().newBestRelatedPrdList(prdNo)
    }

    /**
     * firstCase and secondCase keep their order; the 02 variant below takes the same pair and
     * differs only in the service method it calls.
     */
    override suspend fun newHomeRecommGift01ListAjax(firstCase: String, secondCase: String): Any {
        return manager.getNewLDFService().newHomeRecommGift01ListAjax(firstCase, secondCase)
    }

    override suspend fun newHomeRecommGift02ListAjax(firstCase: String, secondCase: String): Any {
        return manager.getNewLDFService().newHomeRecommGift02ListAjax(firstCase, secondCase)
    }

    override suspend fun newHomeReviewKeywordRecommend(): Any {
        return manager.getNewLDFService().newHomeReviewKeywordRecommend()
    }

    override suspend fun newMainBestCateList(): Any {
        return manager.getNewLDFService().newMainBestCateList()
    }

    /**
     * No-argument form; the overload at the end of the class takes cateNos and calls the service's
     * list overload instead.
     */
    override suspend fun newMainBestPrdList(): Any {
        return manager.getNewLDFService().newMainBestPrdList()
    }

    override suspend fun newMainHome(): Any {
        return manager.getNewLDFService().newMainHome()
    }

    override suspend fun newMainBradaRoList(): Any {
        return manager.getNewLDFService().newMainBradaRoList()
    }

    /**
     * This method and setEvtProcInfo forward a caller-built JsonObject and, unlike
     * setRecentViewInfo, suspend until the service returns, handing its result back as Any.
     */
    override suspend fun setEvtBookMark(body: JsonObject): Any {
        return manager.getNewLDFService().setEvtBookMark(body)
    }

    override suspend fun setEvtProcInfo(body: JsonObject): Any {
        return manager.getNewLDFService().setEvtProcInfo(body)
    }

    /** Sends the recent view at once; the caller waits for no answer. */
    override suspend fun setRecentViewInfo(item: RecentSetItem) {
        // subscribeOn moves the request to the IO scheduler and subscribe starts it at once; the
        // success handler is empty and the error handler only logs e.toString(), so a failure
        // never reaches the caller as an exception.
        manager.getNewLDFService().setRecentViewInfo(item)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { e -> Logger.e(e.toString()) })
    }

    /**
     * Also takes a raw JsonObject, so the caller must supply every field the service expects,
     * since nothing is added here.
     */
    override suspend fun setTodaysBenefitDownload(body: JsonObject): Any {
        return manager.getNewLDFService().setTodaysBenefitDownload(body)
    }

    /**
     * This overload of the no-argument newMainBestPrdList passes the caller's list by reference.
     * Any later change the caller makes to that list is not guarded against here.
     */
    override suspend fun newMainBestPrdList(cateNos: List<String>): Any {
        // An empty list is forwarded as is rather than falling back to the no-argument overload.
        return manager.getNewLDFService().newMainBestPrdList(cateNos)
    }
}
