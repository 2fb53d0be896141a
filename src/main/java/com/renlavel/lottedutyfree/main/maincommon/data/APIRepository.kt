/*
 * Declares the data calls the app makes, with request bodies drawn from the benefit, ranking,
 * sale, personal, filter and history packages. APIModule binds APIRepositoryImpl to this
 * interface, so injecting APIRepository yields that implementation. Every call except clear is a
 * suspend function and must run inside a coroutine or another suspend function. All calls but
 * clear and setRecentViewInfo return Any, so callers must cast the result to the type they expect.
 */
package com.renlavel.lottedutyfree.main.maincommon.data

import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.category.history.data.RecentSetItem
import com.renlavel.lottedutyfree.common.data.LdfRankingPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaPostApiBody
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

interface APIRepository {
    suspend fun getWelcomeInfo():Any

    /**
     * The only non-suspending member, so it can be called from ordinary code outside a coroutine.
     */
    fun clear()

    suspend fun newMainHome():Any

    /**
     * Overload taking no arguments; the one below also takes a list of cateNos strings.
     */
    suspend fun newMainBestPrdList():Any

    suspend fun newMainBestPrdList(cateNos: List<String>):Any

    suspend fun newMainBradaRoList():Any

    suspend fun getBenefit():Any

    suspend fun benefitForApp():Any

    suspend fun cstmzFvrSetLayerForApp():Any

    suspend fun newMainBestCateList():Any

    suspend fun getBenefitDisplayTgtSctCdListAjax(request: PostBenefitEvtDspParameter):Any

    suspend fun getBenefitEventListAjax(param: PostBenefitEvtDspParameter):Any

    /**
     * This and several calls below take JsonObject rather than a typed body class, so the caller decides
     * the fields sent.
     */
    suspend fun setTodaysBenefitDownload(param: JsonObject):Any

    suspend fun setEvtProcInfo(param: JsonObject):Any

    suspend fun setEvtBookMark(param: JsonObject):Any

    suspend fun getHomeRecommendAiPrdListAjaxForApp(param: ReqPsnRecommendAiDTO):Any

    suspend fun getCstmzFvrListForApp(param: ReqCustomizedBenefitListDTO):Any

    suspend fun getBenefitDispalyListAjax(param: PostBenefitEvtDspParameter):Any

    suspend fun getRnkFvrListForApp(param: JsonObject):Any

    suspend fun getBaseFvrListForApp(): Any

    suspend fun getAddFvrListForApp(): Any

    suspend fun getBnfEvtListForApp(param: ReqBenefitDetailPostBody): Any

    suspend fun bannerListAreaForApp(param: JsonObject):Any

    suspend fun getBnfEvtFilterListForApp(param: JsonObject):Any

    /**
     * Shares its two String parameters with the Gift02 call below, so both take the same prdStatCd
     * and accessAreaCd pair.
     */
    suspend fun newHomeRecommGift01ListAjax(prdStatCd:String, accessAreaCd:String) : Any

    suspend fun newHomeRecommGift02ListAjax(prdStatCd:String, accessAreaCd:String) : Any

    suspend fun homeNewHomeRecommAI() : Any

    suspend fun homeNewBrandPrdList(): Any

    suspend fun homeManageSaleListAjax(dispTemplate:String): Any

    suspend fun newHomeReviewKeywordRecommend(): Any

    suspend fun newBestRelatedPrdList(brandNo:String): Any

    suspend fun getEventOnLineSaleBrandList(param: EventPostApiBody): Any

    suspend fun getEventOnSale(): Any

    /**
     * Three String codes followed by two Ints; neighbouring values of the same type can be swapped
     * without a compile error, so named arguments are safer.
     */
    suspend fun getRankingReviewData(sltPrdBestClsUseYn: String, sltPrdBestStatCd: String, sltPrdBestLmsdCd:String, sltPrdBestMaxRnkVal:Int, sltPrdBestSortClsCd:Int): Any

    suspend fun getSelectedAiItemList(param: PsnAiListApiBody): Any

    suspend fun getSelectedBubbleItemList(param: BubbleListApiBody): Any

    suspend fun getSaleFilterBrand(param: FilterBrandSearchPostBody): Any

    suspend fun getTrending(param: TrendListPostApiBody): Any

    suspend fun getCyvoZaLayer(param: CyvoZaPostApiBody): Any

    suspend fun getCyvoZaDownload(param: CyvoZaDownPostApiBody): Any

    suspend fun getCyvoZaDownloadAll(param: CyvoZaDownAllPostApiBody): Any

    /**
     * Returns Unit rather than Any, so callers learn only that the call finished.
     */
    suspend fun setRecentViewInfo(param: RecentSetItem)

    suspend fun getWeeklyBenefitList(weekday:Int): Any

    suspend fun getLdfPrdBestListAjax(param: LdfRankingPostApiBody):Any

    suspend fun getRecommendStoryInfo():Any

    suspend fun getRecommendRanking(param: RankingPostApiBody):Any

    /**
     * Takes a bare String instead of a body class, so the caller must build the value in the
     * expected form.
     */
    suspend fun getShopSubInfo(param:String):Any

    suspend fun getRankingTrendMainData():Any

    suspend fun getEbtqIntro():Any

    /**
     * Six positional arguments, five of them Strings with pageNo in the middle; named arguments
     * keep mallCode, searchWord, sortCd and the two refine values from being swapped unnoticed.
     */
    suspend fun getSearchInfo(mallCode: String, searchWord: String, pageNo: Int, sortCd: String, refineSortNo:String, refineChoNo:String):Any
    /**
     * Takes no arguments, so any input the request needs must come from the implementation.
     */
    suspend fun getPersonalizeInfo():Any
}
