/*
 * Describes the app's backend as a Retrofit interface: each method ties one relative path to an
 * HTTP GET or POST, appends @Query arguments to the URL, serializes any @Body object with the
 * registered converter, and parses the reply into the declared type. Most methods return a cold
 * RxJava Observable that sends nothing until subscribed, sends a fresh request for each
 * subscription, and emits one parsed item before completing. The interface holds no state of its
 * own. The base URL, converters and call adapter all come from the Retrofit instance that creates
 * the implementation, and every path here lacks a leading slash, so each one resolves against that
 * base URL.
 */
package com.renlavel.lottedutyfree.common.data.network.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandAutoSearchList
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandSearchList
import com.renlavel.lottedutyfree.category.data.dto.CategoryNewItem
import com.renlavel.lottedutyfree.category.history.data.RecentCallBackItem
import com.renlavel.lottedutyfree.category.history.data.RecentItem
import com.renlavel.lottedutyfree.category.history.data.RecentSetItem
import com.renlavel.lottedutyfree.common.app.widget.data.dto.WidgetOnlineRes
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.cart.data.response.RegisterCartPrdResponse
import com.renlavel.lottedutyfree.common.cart.popup.data.BuyOptionInfo
import com.renlavel.lottedutyfree.common.data.LdfRankingPostApiBody
import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo
import com.renlavel.lottedutyfree.common.data.dto.HomeSearchAdv
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse
import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.common.data.dto.adult.CommonAdult
import com.renlavel.lottedutyfree.common.data.dto.cart.request.OmniPrdDtlPromInfoListRequest
import com.renlavel.lottedutyfree.common.data.dto.cart.request.PrdOptPrcRequest
import com.renlavel.lottedutyfree.common.data.dto.cart.response.CurFormatResponse
import com.renlavel.lottedutyfree.common.data.dto.cart.response.RrslResData
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownCompleteModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaPostApiBody
import com.renlavel.lottedutyfree.common.filter.FilterBrandAutoSearchList
import com.renlavel.lottedutyfree.common.filter.FilterBrandSearchPostBody
import com.renlavel.lottedutyfree.external.appsflyer.data.ResOrderComplete
import com.renlavel.lottedutyfree.external.appsflyer.data.ResRefund
import com.renlavel.lottedutyfree.external.beacon.data.BeaconInfo
import com.renlavel.lottedutyfree.external.beacon.data.ResGetDlvplcTcktInfoBc
import com.renlavel.lottedutyfree.external.ums.network.UmsAuthResponse
import com.renlavel.lottedutyfree.main.benefit.data.AttendantDTO
import com.renlavel.lottedutyfree.main.benefit.data.BannerListAreaForAppDTO
import com.renlavel.lottedutyfree.main.benefit.data.BaseBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterData
import com.renlavel.lottedutyfree.main.benefit.data.BookmarkDTO
import com.renlavel.lottedutyfree.main.benefit.data.ChoiceAddBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitBrandListDTO
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitCompleteListDTO
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitSettingListDTO
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd
import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.PostBenefitEvtDspParameter
import com.renlavel.lottedutyfree.main.benefit.data.ReqBenefitDetailPostBody
import com.renlavel.lottedutyfree.main.benefit.data.ReqCustomizedBenefitBrandListDTO
import com.renlavel.lottedutyfree.main.benefit.data.ReqCustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.benefit.data.ReqPsnRecommendAiDTO
import com.renlavel.lottedutyfree.main.benefit.data.ReqSetCustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitConditionDTO
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitResultDTO
import com.renlavel.lottedutyfree.main.benefit.data.TodayBenefitDownloadDTO
import com.renlavel.lottedutyfree.main.ebtq.data.EbtqItem
import com.renlavel.lottedutyfree.main.home.data.BestRelatedPrdList
import com.renlavel.lottedutyfree.main.home.data.HomeBenefitData
import com.renlavel.lottedutyfree.main.home.data.HomeManageSaleBaseDTO
import com.renlavel.lottedutyfree.main.home.data.HomeNewBrandPrd
import com.renlavel.lottedutyfree.main.home.data.NewHomeData
import com.renlavel.lottedutyfree.main.home.data.RecommGift01PrdListDTO
import com.renlavel.lottedutyfree.main.home.data.RecommGift02PrdListDTO
import com.renlavel.lottedutyfree.main.home.data.RecommendAiPrdInfo
import com.renlavel.lottedutyfree.main.home.data.ReviewKeywordRecommData
import com.renlavel.lottedutyfree.main.home.popup.main.data.MainPopupImageListInfo
import com.renlavel.lottedutyfree.main.intro.data.AppVerInfo
import com.renlavel.lottedutyfree.main.intro.data.NoticeInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.HomeRankingCateList
import com.renlavel.lottedutyfree.main.maincommon.data.dto.LdfLnkPrd
import com.renlavel.lottedutyfree.main.maincommon.data.dto.close.AppCloseInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventBrandSearchKeywordListModel
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventBrandSearchPostApiBody
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataModel
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.CyvoZaDownAllPostApiBody
import com.renlavel.lottedutyfree.main.personal.data.BubbleListApiBody
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo
import com.renlavel.lottedutyfree.main.personal.data.PsnAiListApiBody
import com.renlavel.lottedutyfree.main.ranking.data.RankingPostApiBody
import com.renlavel.lottedutyfree.main.ranking.data.RankingReview
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain
import com.renlavel.lottedutyfree.main.ranking.data.RecomRanking
import com.renlavel.lottedutyfree.main.ranking.data.TrendListPostApiBody
import com.renlavel.lottedutyfree.main.ranking.data.Trending
import com.renlavel.lottedutyfree.main.ranking.unused.data.RankingRecomBestListPostApiBody
import com.renlavel.lottedutyfree.main.ranking.unused.data.RankingRecomListItem
import com.renlavel.lottedutyfree.main.sale.data.dto.EventPostApiBody
import com.renlavel.lottedutyfree.main.sale.data.dto.PridaNiaBrandList
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.PcsNecktieInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.IntrstYn
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailInfoAjax
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailNative
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductAmtForm
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2ListResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAsReviewStatusResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasPvListResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PvListApiBody
import com.renlavel.lottedutyfree.productdetail.offline.data.dto.EbtqAlcohol
import com.renlavel.lottedutyfree.productdetail.offline.data.dto.GpsUseItem
import com.renlavel.lottedutyfree.productdetail.offline.data.dto.PrdRevOffInStockInfo
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventListResponse
import com.renlavel.lottedutyfree.search.before.data.AutoSearchListNew
import com.renlavel.lottedutyfree.search.before.data.BestOption
import com.renlavel.lottedutyfree.search.before.data.ContentTab
import com.renlavel.lottedutyfree.search.before.data.EventTab
import com.renlavel.lottedutyfree.search.before.data.model.AutoSearchList
import com.renlavel.lottedutyfree.search.before.data.model.BrandSearchTapProductAutoCmpl
import com.renlavel.lottedutyfree.search.before.data.model.SearchFailSch
import com.renlavel.lottedutyfree.search.model.SearchList
import com.renlavel.lottedutyfree.search.before.data.model.StoreGuide
import com.renlavel.lottedutyfree.search.result.ai.data.AiSearchList
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import com.renlavel.lottedutyfree.setting.data.AppSetting
import com.renlavel.lottedutyfree.setting.data.vo.VOAppVersion
import com.renlavel.lottedutyfree.setting.data.vo.VOMarketingAgree
import com.renlavel.lottedutyfree.setting.data.vo.VOUseInfo
import com.renlavel.lottedutyfree.splash.data.SplashInfo
import com.renlavel.lottedutyfree.subweb.data.PassportResponse

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

import okhttp3.MultipartBody

/**
 * Retrofit implements this interface at runtime through a dynamic proxy, so every method needs an
 * HTTP annotation and every parameter a Retrofit annotation. A missing or conflicting annotation
 * surfaces as an exception when that method is first invoked. Overloaded names such as
 * productDetailNative or setJoinAgreeApp are allowed because each Kotlin signature is a separate
 * method to the proxy.
 */
interface NewLDFService {


    /**
     * Only comSearchWord, comCollection and brandSearchWord lack defaults, so a caller can pass
     * just those three. The other 18 parameters then go out with empty values, as in
     * comTcatCD=&comMcatCD=, instead of being left off the URL. brandSearchWord comes after a run
     * of defaulted parameters, so a caller who skips those must pass it as a named argument.
     */
    @GET("search/brandSearchTapProductAutoCmpl.json")
    fun brandSearchTapProductAutoCmpl(
        @Query("comSearchWord") comSearchWord: String,
        @Query("comCollection") comCollection: String,
        @Query("comTcatCD") comTcatCD: String = "",
        @Query("comMcatCD") comMcatCD: String = "",
        @Query("comScatCD") comScatCD: String = "",
        @Query("comPriceMin") comPriceMin: String = "",
        @Query("comPriceMax") comPriceMax: String = "",
        @Query("comErpPrdGenVal_YN") comErpPrdGenVal_YN: String = "",
        @Query("comHsaleIcon_YN") comHsaleIcon_YN: String = "",
        @Query("comSaleIcon_YN") comSaleIcon_YN: String = "",
        @Query("comCpnIcon_YN") comCpnIcon_YN: String = "",
        @Query("comSvmnIcon_YN") comSvmnIcon_YN: String = "",
        @Query("comGiftIcon_YN") comGiftIcon_YN: String = "",
        @Query("comMblSpprcIcon_YN") comMblSpprcIcon_YN: String = "",
        @Query("listCount") listCount: String = "",
        @Query("returnUrl") returnUrl: String = "",
        @Query("prd_moreListYn") prd_moreListYn: String = "",
        @Query("prd_curPageNo") prd_curPageNo: String = "",
        @Query("brandSearchWord") brandSearchWord: String,
        @Query("korBrandList") korBrandList: String = "",
        @Query("engBrandList") engBrandList: String = ""

    ): Observable<BrandSearchTapProductAutoCmpl>


    /**
     * Takes the same 21 parameters, with the same defaults, as brandSearchTapProductAutoCmpl and
     * parses into the same BrandSearchTapProductAutoCmpl type. Only the path differs, so code that
     * builds arguments for one of the two can call the other unchanged.
     */
    @GET("search/eventBrandSearchTapProductAutoCmpl.json")
    fun eventBrandSearchTapProductAutoCmpl(
        @Query("comSearchWord") comSearchWord: String,
        @Query("comCollection") comCollection: String,
        @Query("comTcatCD") comTcatCD: String = "",
        @Query("comMcatCD") comMcatCD: String = "",
        @Query("comScatCD") comScatCD: String = "",
        @Query("comPriceMin") comPriceMin: String = "",
        @Query("comPriceMax") comPriceMax: String = "",
        @Query("comErpPrdGenVal_YN") comErpPrdGenVal_YN: String = "",
        @Query("comHsaleIcon_YN") comHsaleIcon_YN: String = "",
        @Query("comSaleIcon_YN") comSaleIcon_YN: String = "",
        @Query("comCpnIcon_YN") comCpnIcon_YN: String = "",
        @Query("comSvmnIcon_YN") comSvmnIcon_YN: String = "",
        @Query("comGiftIcon_YN") comGiftIcon_YN: String = "",
        @Query("comMblSpprcIcon_YN") comMblSpprcIcon_YN: String = "",
        @Query("listCount") listCount: String = "",
        @Query("returnUrl") returnUrl: String = "",
        @Query("prd_moreListYn") prd_moreListYn: String = "",
        @Query("prd_curPageNo") prd_curPageNo: String = "",
        @Query("brandSearchWord") brandSearchWord: String,
        @Query("korBrandList") korBrandList: String = "",
        @Query("engBrandList") engBrandList: String = ""

    ): Observable<BrandSearchTapProductAutoCmpl>

    @GET("search.json?comOffGoodsYN=Y")
    fun getSearchInfo(
        @Query("comSearchWord") comSearchWord: String,
        @Query("comCollection") comCollection: String,
        @Query("comListCount") comListCount: Int,
        @Query("comSort") comSort: String,
        @Query("comTcatCD") comTcatCD: String,
        @Query("comSpell_YN") comSpell_YN: String,
        @Query("orSearchYN") orSearchYN: String = "Y"): Observable<SearchResultList>

    /**
     * The method takes 40 parameters and only orSearchYN has a default. Every parameter is a
     * non-null type, so each one appears in the URL on every call, even when its value is empty.
     * startCount, listCount and dscntRt are Ints sent as decimal text, for example
     * startCount=40&listCount=20&dscntRt=0. Nearly all the others are Strings in a fixed order, so
     * the compiler cannot catch two swapped values; named arguments keep each filter on its own
     * key.
     */
    @GET("search/searchTabAjax.json")
    fun searchTabAjax(
        @Query("searchWord") searchWord: String,
        @Query("collection") collection: String,
        @Query("returnUrl") returnUrl: String,
        @Query("startCount") startCount: Int,
        @Query("listCount") listCount: Int,
        @Query("sort") sort: String,
        @Query("requery") requery: String,
        @Query("rt") rt: String,
        @Query("eventCd") eventCd: String,
        @Query("shopSubTpCd") shopSubTpCd: String,
        @Query("tcatCD") tcatCD: String,
        @Query("mcatCD") mcatCD: String,
        @Query("scatCD") scatCD: String,

        @Query("priceMin") priceMin: String,
        @Query("priceMax") priceMax: String,
        @Query("erpPrdGenVal_YN") erpPrdGenVal_YN: String,
        @Query("hsaleIcon_YN") hsaleIcon_YN: String,
        @Query("saleIcon_YN") saleIcon_YN: String,
        @Query("cpnIcon_YN") cpnIcon_YN: String,
        @Query("svmnIcon_YN") svmnIcon_YN: String,
        @Query("giftIcon_YN") giftIcon_YN: String,
        @Query("pcsDscntYn") pcsDscntYn: String,
        @Query("dscntRt") dscntRt: Int,
        @Query("mblSpprcIcon_YN") mblSpprcIcon_YN: String,
        @Query("ltOnlyBrnd_YN") ltOnlyBrnd_YN: String,
        @Query("onlOnlySale_YN") onlOnlySale_YN: String,
        @Query("dfsOnly_YN") dfsOnly_YN: String,
        @Query("newPrd_YN") newPrd_YN: String,
        @Query("bestPrd_YN") bestPrd_YN: String,
        @Query("bf3hrshpCD") bf3hrshpCD: String,
        @Query("so_YN") so_YN: String,
        @Query("cpnAply_YN") cpnAply_YN : String,

        @Query("prdOptItemCD") prdOptItemCD: String,
        @Query("flteCD") flteCD: String,
        @Query("brndNo") brndNo: String,
        @Query("spell_YN") spell_YN: String,
        @Query("bf7ddshpUseYN") bf7ddshpUseYN: String,
        @Query("jjgYN") jjgYN: String,
        @Query("ospcPrdYN") ospcPrdYN: String,
        @Query("orSearchYN") orSearchYN: String = "Y"): Observable<SearchResultList>

    /**
     * Uses the same query style as searchTabAjax but with 11 required values. spell_YN defaults to
     * an empty value and orSearchYN to "Y", so both always appear in the URL. The reply parses
     * into ContentTab.
     */
    @GET("search/contentsTabAjax.json")
    fun getContentsTabAjax(
        @Query("searchWord") searchWord: String,
        @Query("collection") collection: String,
        @Query("returnUrl") returnUrl: String,
        @Query("startCount") startCount: Int,
        @Query("listCount") listCount: Int,
        @Query("sort") sort: String,
        @Query("shopSubTpCd") shopSubTpCd: String,
        @Query("tcatCD") tcatCD: String,
        @Query("mcatCD") mcatCD: String,
        @Query("scatCD") scatCD: String,
        @Query("brndNo") brndNo: String,


        @Query("spell_YN") spell_YN: String = "",
        @Query("orSearchYN") orSearchYN: String = "Y"): Observable<ContentTab>

    /**
     * Takes a subset of the search parameters: eventCd and tcatCD are included, but not the lower
     * category levels or the price and icon filters. The reply parses into EventTab.
     */
    @GET("search/eventTabAjax.json")
    fun getEventTabAjax(
        @Query("searchWord") searchWord: String,
        @Query("collection") collection: String,
        @Query("returnUrl") returnUrl: String,
        @Query("startCount") startCount: Int,
        @Query("listCount") listCount: Int,
        @Query("sort") sort: String,
        @Query("eventCd") eventCd: String,
        @Query("tcatCD") tcatCD: String,
        @Query("brndNo") brndNo: String,

        @Query("spell_YN") spell_YN: String = "",
        @Query("orSearchYN") orSearchYN: String = "Y"): Observable<EventTab>

    /**
     * Wrapping HomeInfo in Response means an HTTP error status arrives as a normal emission rather
     * than as onError. Callers must check isSuccessful() before reading body(), which is null for
     * a non-2xx status; headers and the status code stay readable either way. Transport failures
     * still end the stream with onError.
     */
    @GET("GetGnbNLnbList.json")
    @Headers("Content-Type: application/json")
    fun getGnbNLnbList(): Observable<Response<HomeInfo>>

    /**
     * Unlike the Response-wrapped home calls, this bare Observable turns a non-2xx status into
     * onError with an HttpException, and it emits only a successfully parsed body. The same holds
     * for every other method here that returns a bare model type.
     */
    @GET("GetDispCommonPopup.json")
    fun getMainPopupImageListInfo(): Observable<MainPopupImageListInfo>

    /**
     * Takes no arguments; each subscription sends one GET and parses the reply into AppCloseInfo.
     */
    @GET("display/appEnd.json")
    fun getAppCloseInfo(): Observable<AppCloseInfo>

    /**
     * Sends a GET with no parameters. The two methods below POST a BestOption to sibling paths and
     * parse into the same AutoSearchListNew type, so one consumer of that type can handle all
     * three replies.
     */
    @GET("search/autoCompleteLayerReNew.json")
    fun getAutoCompleteLayerReNew(): Observable<AutoSearchListNew>

    /**
     * The BestOption is serialized as the request body. getBestProductOption posts the same type
     * to a different path and returns the same reply type.
     */
    @POST("search/bestBrandOption.json")
    fun getBestBrandOption(@Body requestBody: BestOption): Observable<AutoSearchListNew>

    @POST("search/bestProductOption.json")
    fun getBestProductOption(@Body requestBody: BestOption): Observable<AutoSearchListNew>

    /**
     * Both values are required. Retrofit URL-encodes query values itself, so callers pass the raw
     * search word rather than an encoded one.
     */
    @GET("search/aiSearch.json")
    fun getAiSearchInfo(
        @Query("searchWord") searchWord: String,
        @Query("code") code: String
    ): Observable<AiSearchList>

    /**
     * Has the same Response-wrapped HomeInfo shape as getGnbNLnbList and getShopMainInfo, so all
     * three report HTTP error statuses as emissions, not failures, and parse into one type.
     */
    @GET("main.json")
    @Headers("Content-Type: application/json")
    fun getMainInfo(): Observable<Response<HomeInfo>>

    /**
     * Takes no arguments; the reply parses into HomeSearchAdv.
     */
    @GET("search/sub/getSchwndwAdvInfo.json")
    fun getSearchAdvInfo(): Observable<HomeSearchAdv>

    /**
     * aprcSeq goes out as a query value on a GET, and no body is sent. The reply uses the same
     * RecentCallBackItem type as setRecentViewInfo.
     */
    @GET("actionBar/deleteRecentView.json")
    fun deleteRecentView(@Query("aprcSeq") aprcSeq: String) : Observable<RecentCallBackItem>

    /**
     * The RecentSetItem is serialized as the request body; the reply shares RecentCallBackItem
     * with deleteRecentView.
     */
    @POST("actionBar/setRecentViewInfo.json")
    fun setRecentViewInfo(@Body body : RecentSetItem) : Observable<RecentCallBackItem>

    /**
     * This GET and the two below take no arguments and all parse into PersonInfo, as do
     * getSelectedBubbleItemList and getSelectedAiItemList further down. Five different endpoints
     * therefore fill one model type, and each reply may fill a different part of it.
     */
    @GET("shopmain/personalizeForApp.json")
    fun getPersonalizeInfo(): Observable<PersonInfo>

    /**
     * Uses a deeper path under personalizeForApp but shares the PersonInfo reply type with
     * getPersonalizeInfo.
     */
    @GET("shopmain/personalizeForApp/getPsnRecommendStoryListAjaxForApp.json")
    fun getRecommendStoryInfo(): Observable<PersonInfo>

    /**
     * Another PersonInfo endpoint with no arguments.
     */
    @GET("shopmain/personalizeForApp/getWelComeInfo.json")
    fun getWelcomeInfo(): Observable<PersonInfo>

    /**
     * onlyPrdShowYn is required and is always sent as a query value; the reply parses into
     * RecentItem.
     */
    @GET("actionBar/sub/getRecentViewList.json")
    fun getRecentViewList(@Query("onlyPrdShowYn") onlyPrdShowYn: String): Observable<RecentItem>

    /**
     * The timestamp makes each request URL distinct, for example splashJson.txt?timestamp=12345,
     * so an HTTP cache keyed on the URL cannot serve an earlier copy of the file. The file has a
     * .txt name but is still parsed by the converter into SplashInfo, so its content must match
     * that type.
     */
    @GET("app/exe-file/splashJson.txt")
    fun getSplashInfo(@Query("timestamp") timestamp: Long): Observable<SplashInfo>

    /**
     * Uses the same timestamp query as getSplashInfo, for a different file, and parses the reply
     * into NoticeInfo.
     */
    @GET("app/exe-file/notiMinVerJson.txt")
    fun getAppNotice(@Query("timestamp") timestamp: Long): Observable<NoticeInfo>

    /**
     * osSctCd and appVer are both required query values; the reply parses into AppVerInfo.
     * getAppVersion, further down, reads a different path with no arguments and returns
     * VOAppVersion.
     */
    @GET("common/sub/getstMblAppVerApp.json")
    @Headers("Content-Type: application/json")
    fun getStMblAppVerInfo(
        @Query("osSctCd") osSctCd: String,
        @Query("appVer") appVer: String
    ): Observable<AppVerInfo>

    /**
     * The fixed byPass=Y is always part of the URL. The Response wrapper lets the caller read the
     * status and headers of the session reply, even when the status is an error.
     */
    @GET("member/sub/getLoginSessAjax.json?byPass=Y")
    fun getLoginSession(): Observable<Response<LoginSession>>

    /**
     * The reply is delivered as a String rather than a parsed model, so any parsing of it is left
     * to the subscriber. getBenefitEventListAjax does the same.
     */
    @GET("member/sub/setLoginOfferPayment.json")
    fun setLoginOfferPayment(): Observable<String>

    /**
     * A Completable discards the response body: subscribers get only onComplete for a 2xx status
     * or onError otherwise. Any effect of the language change can only be seen through later
     * calls.
     */
    @GET("header/sub/changeLang.json")
    fun changeLang(@Query("changeLang") changeLang: String): Completable

    /**
     * Both query values are required. The whole body must convert to a single Int, so a reply that
     * is not a bare number ends in onError.
     */
    @GET("footer/sub/getBaseketCnt.json")
    fun getBasketCnt(@Query("pCntry") pCntry: String, @Query("pLang") pLang: String): Observable<Int>

    /**
     * This getSearchInfo overload sends the fixed tabOrder, fstFlag and bypass values with every
     * call and appends loginYn after them, for example …&bypass=Y&loginYn=N.
     */
    @GET("search/sub/autoCompleteLayer.json?tabOrder=rKeyword&fstFlag=Y&bypass=Y")
    fun getSearchInfo(@Query("loginYn") loginYn: String): Observable<SearchList>

    /**
     * The caller builds the JsonObject itself, so the key names the server expects are not checked
     * at compile time. The same holds for every JsonObject or JsonArray body below.
     */
    @POST("search/autoCompletePost.json")
    fun getAutoListInfo(@Body requestBody: JsonObject): Observable<AutoSearchList>

    /**
     * failSrchw is required; the reply parses into SearchFailSch.
     */
    @GET("search/getFailSrchwPrdListAjax.json")
    fun getKeywordRecommendPrdList(@Query("failSrchw") failSrchw: String): Observable<SearchFailSch>

    /**
     * This method and getSoldOutFilterBrand post the same FilterBrandSearchPostBody and parse into
     * FilterBrandAutoSearchList. Only the path differs.
     */
    @POST("onSalePan/reloadBrndFilterAjax.json")
    fun getSaleFilterBrand(@Body requestBody: FilterBrandSearchPostBody): Observable<FilterBrandAutoSearchList>

    /**
     * Shares its body and reply types with getSaleFilterBrand, but the path is under
     * rankingTrending.
     */
    @POST("shopmain/rankingTrending/reloadBrndFilterAjax.json")
    fun getSoldOutFilterBrand(@Body requestBody: FilterBrandSearchPostBody): Observable<FilterBrandAutoSearchList>


    /**
     * Takes no arguments; the reply parses into BeaconInfo.
     */
    @GET("common/reqBeaconInfo.json")
    fun getBeaconInfo(): Observable<BeaconInfo>

    // offLineLdfPayForApp.json
    @GET("eventmain/offLineLdfPayForApp.json")
    fun getEventLdf(): Observable<EventBaseModel>

    // 이벤트
    // offLineBenefitForApp.json
    @GET("eventmain/offLineBenefitForApp.json")
    fun getEventOffLineBenefits(): Observable<EventBaseModel>

    // offLineSaleForApp.json
    @GET("eventmain/offLineSaleForApp.json")
    fun getEventOffLineSale(): Observable<EventBaseModel>

    // onLineBenefitForApp.json
    @GET("eventmain/onLineBenefitForApp.json")
    fun getEventOnLineBenefits(): Observable<EventBaseModel>

    // onLineSaleForApp.json
    @GET("eventmain/onLineSaleForApp.json")
    fun getEventOnLineSale(): Observable<EventBaseModel>

    //  eventForApp.json
    @GET("eventmain/eventForApp.json")
    fun getEvent(): Observable<EventBaseModel>

    // benefitForApp.json
    @GET("eventmain/benefitForApp.json")
    fun benefitForApp(): Observable<EventBaseModel>

    // benefit.json
    @GET("eventmain/benefit.json")
    fun getBenefit(): Observable<EventBaseModel>

    // eventBranchForApp.json
    @GET("eventmain/eventBranchForApp.json")
    fun getEventBranch(): Observable<EventBaseModel>

    // onSalePan/indexForApp.json
    @GET("onSalePan/indexForApp.json")
    fun getEventOnSale(): Observable<EventBaseModel>

    /**
     * Like the event GETs above it, this takes no arguments and parses into EventBaseModel. That
     * shared type lets one consumer render any of these event replies, and newMainBradaRoList
     * returns it too.
     */
    @GET("eventmain/onLinePointForApp.json")
    fun getEventPoint(): Observable<EventBaseModel>

    /**
     * This is the third Response-wrapped HomeInfo call; a non-2xx status arrives as a Response
     * whose body() is null.
     */
    @GET("shopmain.json")
    @Headers("Content-Type: application/json")
    fun getShopMainInfo(): Observable<Response<HomeInfo>>

    @GET
    @Headers("Content-Type: application/json")
    fun getShopSubInfo(@Url url: String): Observable<HomeInfo>

    /**
     * This method and the three template methods after it post the same EventPostApiBody and parse
     * into EventDataModel, so only the path selects which template the server returns.
     */
    @POST("eventmain/dalbeTixTemplateAjax.json")
    fun getEventDalbeTix(@Body requestBody: EventPostApiBody): Observable<EventDataModel>

    /**
     * The body and reply types are the same as getEventDalbeTix; only the path differs.
     */
    @POST("eventmain/smallBannerTemplateAjax.json")
    fun getEventSmallBanner(@Body requestBody: EventPostApiBody): Observable<EventDataModel>

    /**
     * Uses the same EventPostApiBody and EventDataModel pair as the other template calls, here for
     * the list template path.
     */
    @POST("eventmain/listTemplateAjax.json")
    fun getBrandList(@Body requestBody: EventPostApiBody): Observable<EventDataModel>

    /**
     * Uses the card template path with the same body and reply types as the other templates.
     */
    @POST("eventmain/cardTemplateAjax.json")
    fun getEventCardTemplate(@Body requestBody: EventPostApiBody): Observable<EventDataModel>

    /**
     * The only method here that posts EventBrandSearchPostApiBody; the reply parses into
     * EventBrandSearchKeywordListModel.
     */
    @POST("eventmain/brandSearchAjax.json")
    fun getEventBrandSearchKeyword(@Body requestBody: EventBrandSearchPostApiBody): Observable<EventBrandSearchKeywordListModel>

    /**
     * Also posts EventPostApiBody and parses into EventDataModel, like the template calls, though
     * its path names an offer event list.
     */
    @POST("eventmain/eventMainOfferEvtList.json")
    fun getCyvoZaEvtList(@Body requestBody: EventPostApiBody): Observable<EventDataModel>

    /**
     * Posts a CyvoZaPostApiBody and parses into EventOffDownModel.
     */
    @POST("eventmain/cyvoZaDownLayer.json")
    fun getCyvoZaLayer(@Body requestBody: CyvoZaPostApiBody): Observable<EventOffDownModel>

    /**
     * Posts the same EventPostApiBody as the event templates, but the reply parses into
     * PridaNiaBrandList.
     */
    @POST("onSalePan/onLineSaleAjax.json")
    fun getEventOnLineSaleBrandList(@Body requestBody: EventPostApiBody): Observable<PridaNiaBrandList>

    /**
     * The single and bulk download calls differ in path and body type (CyvoZaDownPostApiBody here,
     * CyvoZaDownAllPostApiBody next), but both parse into CyvoZaDownCompleteModel.
     */
    @POST("event/setEventDisplayOfferDownload.json")
    fun getCyvoZaDownload(@Body requestBody: CyvoZaDownPostApiBody): Observable<CyvoZaDownCompleteModel>

    /**
     * Has the same reply type as getCyvoZaDownload; the body type and path prefix are different.
     */
    @POST("eventmain/setEvtAllOfferDownload.json")
    fun getCyvoZaDownloadAll(@Body requestBody: CyvoZaDownAllPostApiBody): Observable<CyvoZaDownCompleteModel>

    @POST("eventmain/getAddFvrListForApp.json")
    fun getAddFvrListForApp(): Observable<ChoiceAddBenefitDTO>

    /**
     * Posts a caller-built JsonObject and parses the reply into PopularBenefitDTO.
     */
    @POST("eventmain/getRnkFvrListForApp.json")
    fun getRnkFvrListForApp(@Body requestBody: JsonObject): Observable<PopularBenefitDTO>

    /**
     * Another bodiless POST; the reply parses into BaseBenefitDTO.
     */
    @POST("eventmain/getBaseFvrListForApp.json")
    fun getBaseFvrListForApp(): Observable<BaseBenefitDTO>

    /**
     * Posts a typed request DTO and parses into the matching response DTO.
     */
    @POST("eventmain/getBrndCstmzFvrListForApp.json")
    fun getBrndCstmzFvrListForApp(@Body requestBody: ReqCustomizedBenefitBrandListDTO): Observable<CustomizedBenefitBrandListDTO>

    /**
     * Follows the same typed request and response pattern as getBrndCstmzFvrListForApp, with the
     * non-brand DTO pair.
     */
    @POST("eventmain/getCstmzFvrListForApp.json")
    fun getCstmzFvrListForApp(@Body requestBody: ReqCustomizedBenefitListDTO): Observable<CustomizedBenefitListDTO>

    /**
     * The reply parses into ProcRslt, the same result type that setEbtqAlcoholReserve returns.
     */
    @POST("eventmain/setMbrCstmzFvr.json")
    fun setMbrCstmzFvr(@Body requestBody: ReqSetCustomizedBenefitListDTO): Observable<ProcRslt>

    /**
     * This GET and cstmzFvrConfLayerForApp take no arguments and parse into two different benefit
     * DTOs.
     */
    @GET("eventmain/cstmzFvrSetLayerForApp.json")
    fun cstmzFvrSetLayerForApp(): Observable<CustomizedBenefitSettingListDTO>

    /**
     * Takes no arguments; the reply parses into CustomizedBenefitCompleteListDTO.
     */
    @GET("eventmain/cstmzFvrConfLayerForApp.json")
    fun cstmzFvrConfLayerForApp(): Observable<CustomizedBenefitCompleteListDTO>

    /**
     * This method and the two after it each post a caller-built JsonObject, and each parses into
     * its own DTO type.
     */
    @POST("event/setEvtProcInfo.json")
    fun setEvtProcInfo(@Body requestBody:JsonObject): Observable<AttendantDTO>

    /**
     * Posts a JsonObject and parses the reply into BookmarkDTO.
     */
    @POST("eventmain/setEvtBookMark.json")
    fun setEvtBookMark(@Body requestBody:JsonObject): Observable<BookmarkDTO>

    /**
     * Posts a JsonObject and parses the reply into TodayBenefitDownloadDTO.
     */
    @POST("eventmain/setTodaysBenefitDownload.json")
    fun setTodaysBenefitDownload(@Body requestBody:JsonObject): Observable<TodayBenefitDownloadDTO>

    /**
     * Three methods post the same PostBenefitEvtDspParameter: this one parses into
     * BenefitFilterData, getBenefitEventListAjax yields a raw String, and
     * getBenefitDispalyListAjax parses into EvtDspSctCd.
     */
    @POST("eventmain/getBenefitDisplayTgtSctCdListAjax.json")
    fun getBenefitDisplayTgtSctCdListAjax(@Body requestBody: PostBenefitEvtDspParameter): Observable<BenefitFilterData>

    /**
     * Posts a JsonObject and parses the reply into SearchBenefitConditionDTO.
     */
    @POST("eventmain/getBnfEvtFilterListForApp.json")
    fun getBnfEvtFilterListForApp(@Body requestBody: JsonObject): Observable<SearchBenefitConditionDTO>

    /**
     * The reply stays an unparsed String, so the subscriber must interpret it. This differs from
     * the two sibling calls that take the same body.
     */
    @POST("eventmain/getBenefitEventListAjax.json")
    fun getBenefitEventListAjax(@Body requestBody: PostBenefitEvtDspParameter): Observable<String>

    /**
     * Posts the same body as getBenefitDisplayTgtSctCdListAjax and parses the reply into
     * EvtDspSctCd.
     */
    @POST("eventmain/getBenefitDispalyListAjax.json")
    fun getBenefitDispalyListAjax(@Body requestBody: PostBenefitEvtDspParameter): Observable<EvtDspSctCd>


    /**
     * Posts a JsonObject and parses the reply into BannerListAreaForAppDTO.
     */
    @POST("eventmain/bannerListAreaForApp.json")
    fun bannerListAreaForApp(@Body requestBody:JsonObject): Observable<BannerListAreaForAppDTO>

    /**
     * Posts a ReqBenefitDetailPostBody and parses the reply into SearchBenefitResultDTO.
     */
    @POST("eventmain/getBnfEvtListForApp.json")
    fun getBnfEvtListForApp(@Body requestBody:ReqBenefitDetailPostBody): Observable<SearchBenefitResultDTO>

    /**
     * Posts a ReqPsnRecommendAiDTO. The reply type RecommendAiPrdInfo is shared with the
     * no-argument homeNewHomeRecommAI GET.
     */
    @POST("shopmain/home/getHomeRecommendAiPrdListAjaxForApp.json")
    fun getHomeRecommendAiPrdListAjaxForApp(@Body requestBody: ReqPsnRecommendAiDTO): Observable<RecommendAiPrdInfo>

    /**
     * Serializes the PrdOptPrcRequest as the body and parses the reply into CurFormatResponse.
     */
    @POST("display/getPrdOptPrc.json")
    fun getPrdOptPrc(@Body requestBody: PrdOptPrcRequest?): Observable<CurFormatResponse>

    /**
     * In this three-argument overload, prdNo and prdOptNo are non-null and always sent, while a
     * null adltPrdYn is left off the URL. The seven-argument overload below targets the same path
     * with more options.
     */
    @GET("product/productDetailNative.json")
    fun productDetailNative(
        @Query("prdNo") prdNo: String,
        @Query("prdOptNo") prdOptNo: String,
        @Query("adltPrdYn") adltPrdYn: String?): Observable<PrdDetailNative>

    /**
     * Retrofit leaves out a query parameter whose value is null, but an omitted Kotlin argument
     * takes its default instead. So calling without onOff, selBrchNo and selRecommPrdYn sends
     * onOff= and selBrchNo= with empty values and selRecommPrdYn=N, while passing null for them
     * drops them from the URL. alsoBuy has no default and must always be passed, even as null.
     */
    @GET("product/productDetailNative.json")
    fun productDetailNative(
        @Query("prdNo") prdNo: String,
        @Query("prdOptNo") prdOptNo: String?,
        @Query("adltPrdYn") adltPrdYn: String?,
        @Query("alsoBuy") alsoBuy: String?,
        @Query("onOff") onOff: String? = "",
        @Query("selBrchNo") selBrchNo: String? = "",
        @Query("selRecommPrdYn") selRecommPrdYn: String? = "N"): Observable<PrdDetailNative>

    /**
     * prdOptNoList is repeated once per element, so ["A","B"] becomes
     * prdOptNoList=A&prdOptNoList=B. An empty list adds nothing, and null omits the key, as it
     * does for every other nullable value here. Here the default for selRecommPrdYn is empty,
     * whereas productDetailNative defaults it to "N".
     */
    @GET("product/productDetailInfoAjax.json")
    fun productDetailInfoAjax(
        @Query("prdNo") prdNo: String?,
        @Query("prdOptNo") prdOptNo: String?,
        @Query("returnUrl") returnUrl: String?,
        @Query("prdOptNoList") prdOptNoList: List<String>?,
        @Query("onOff") onOff: String? = "",
        @Query("selBrchNo") selBrchNo: String? = "",
        @Query("selRecommPrdYn") selRecommPrdYn: String? = ""
    ): Observable<PrdDetailInfoAjax>

    /**
     * Takes no arguments; its RecommendAiPrdInfo reply type is shared with
     * getHomeRecommendAiPrdListAjaxForApp.
     */
    @GET("homeNewHomeRecommAI.json")
    fun homeNewHomeRecommAI(): Observable<RecommendAiPrdInfo>

    /**
     * This GET and the POST overload below share one path, and Kotlin selects between them by
     * whether a list is passed. Both parse into RankingTrendMain, the same type that
     * getRankingTrendMainData returns.
     */
    @GET("newMainBestPrdList.json")
    fun newMainBestPrdList(): Observable<RankingTrendMain>


    /**
     * The List<String> is serialized as a JSON array body, for example ["a","b"]. The no-argument
     * overload sends a GET to the same path instead.
     */
    @POST("newMainBestPrdList.json")
    fun newMainBestPrdList(@Body body: List<String>): Observable<RankingTrendMain>

    /**
     * Takes no arguments; the reply parses into HomeRankingCateList.
     */
    @GET("newMainBestCateList.json")
    fun newMainBestCateList(): Observable<HomeRankingCateList>

    /**
     * Takes no arguments; the reply parses into ReviewKeywordRecommData.
     */
    @GET("newMainReviewKeywordRecomm.json")
    fun newHomeReviewKeywordRecommend(): Observable<ReviewKeywordRecommData>

    /**
     * Posts a PvListApiBody and parses the reply into PrdasPvListResponse.
     */
    @POST("product/getPrdasPvList.json")
    fun getPrdasPvList(@Body body: PvListApiBody): Observable<PrdasPvListResponse>

    /**
     * This POST and getSelectedAiItemList parse into PersonInfo, the same type as the
     * personalization GETs, but each takes its own body type.
     */
    @POST("shopmain/personalize/getPsnFavoriteCatePrdListAjaxForApp.json")
    fun getSelectedBubbleItemList(@Body body: BubbleListApiBody): Observable<PersonInfo>

    /**
     * Posts a PsnAiListApiBody; the reply shares PersonInfo with the other personalization calls.
     */
    @POST("shopmain/personalize/getPsnRecommendAiPrdListAjaxForApp.json")
    fun getSelectedAiItemList(@Body body: PsnAiListApiBody): Observable<PersonInfo>

    /**
     * This method and newMainBanner read different paths but parse into the same NewHomeData type.
     */
    @GET("newMain.json")
    fun newMainHome(): Observable<NewHomeData>

    /**
     * Takes no arguments; the reply parses into NewHomeData, the same type as newMainHome.
     */
    @GET("newMainBanner.json")
    fun newMainBanner(): Observable<NewHomeData>

    /**
     * The reply parses into EventBaseModel, the same type as the event main GETs.
     */
    @GET("newMainBradaRoList.json")
    fun newMainBradaRoList(): Observable<EventBaseModel>

    /**
     * Both values are required; the gift list calls below also take recommCd, but their second
     * value is sent under a different key.
     */
    @GET("newHomeRecommGift01ListAjax.json")
    fun newHomeRecommGift01ListAjax(@Query("recommCd") recommCd: String, @Query("prcCd") prcCd: String): Observable<RecommGift01PrdListDTO>

    /**
     * recommCd and the generic param key are both required and always sent.
     */
    @GET("newHomeRecommGift02ListAjax.json")
    fun newHomeRecommGift02ListAjax(@Query("recommCd") recommCd: String,
                                    @Query("param") param: String): Observable<RecommGift02PrdListDTO>

    /**
     * prdNo is required; the reply parses into BestRelatedPrdList.
     */
    @GET("newBestRelatedPrdList.json")
    fun newBestRelatedPrdList(@Query("prdNo") prdNo: String): Observable<BestRelatedPrdList>

    /**
     * Takes no arguments; the reply parses into HomeNewBrandPrd.
     */
    @GET("homeNewBrandPrdList.json")
    fun homeNewBrandPrdList(): Observable<HomeNewBrandPrd>

    /**
     * conrId is required and sent as a query value.
     */
    @GET("homeManageSaleListAjaxForApp.json")
    fun homeManageSaleListAjax(@Query("conrId") conrId: String): Observable<HomeManageSaleBaseDTO>

    // Beacon 오더
    @POST("common/getDlvplcTcktInfoBcYn")
    fun getDlvplcTcktInfoBcYn(@Body requestBody: JsonObject): Observable<ResGetDlvplcTcktInfoBc>

    //상품 상세
    @GET("product/productDetailBtmInfoAjax.json?mblDvcSctCd=01&previewYn=&selRecommPrdYn=N")
    fun getRequestProductGift(
        @Query("prdNo") prdNo: String?,
        @Query("prdOptNo") prdOptNo: String?,
        @Query("prdOptNoList") prdOptNoList: List<String>?): Observable<BrandGwpEventListResponse>

    // 상품 옵션 가격
    @POST("product/getPrdChocOpt2List.json")
    fun getPrdChocOpt2List(
        @Query("prdNo") prdNo: String?,
        @Query("prdOptGrpCd") prdOptGrpCd: String?,
        @Query("prdOptItemCd") prdOptItemCd: String?,
        @Query("addInptVal") addInptVal: String?
    ): Observable<PrdChocOpt2ListResponse>

    /**
     * A null prdNo is dropped from the URL rather than sent empty.
     */
    @GET("product/getPrdasStatsInfo.json")
    fun getPrdasStatsInfo(
        @Query("prdNo") prdNo: String?
    ): Observable<PrdAsReviewStatusResponse>

    /**
     * The list goes out as a JSON array body. The reply must be a JSON array, parsed into one
     * TpSctCdResponse per element the server returns.
     */
    @POST("product/getProductInfoListForGaByOptNoAjax.json")
    fun getProductInfoByOption(@Body body : List<String>): Observable<List<TpSctCdResponse>>

    // 오프라인 유니버스 재고정보가져오기
    @GET("product/getPrdRevOfflnStockInfo.json")
    fun getPrdRevOffInStockInfo(
        @Query("prdOptNo") prdOptNo: String
    ): Observable<PrdRevOffInStockInfo>

    /**
     * searchWord is required and URL-encoded by Retrofit.
     */
    @GET("search/brand/brandSearchAutoCmpl.json")
    fun getBrandAutoSearchWord(@Query("searchWord") searchWord: String): Observable<BrandAutoSearchList>

    /**
     * The Kotlin parameter lCate is sent under the key tcatCD, so the two names differ between the
     * call site and the URL.
     */
    @GET("search/brand/brandCateSearch.json")
    fun getBrandSearchList(@Query("isndLang") isndLang: String, @Query("tcatCD") lCate: String): Observable<BrandSearchList>

    /**
     * This method and getEbtqService parse different paths into the same EbtqItem type.
     */
    @GET("ebtqmain/intro.json")
    fun getEbtqIntro(): Observable<EbtqItem>

    /**
     * Takes no arguments; the reply shares EbtqItem with getEbtqIntro.
     */
    @GET("ebtqmain/service.json")
    fun getEbtqService(): Observable<EbtqItem>

    /**
     * All three codes are required and always appear in the URL.
     */
    @GET("common/getCommonCodeList.json")
    fun getCommonCodeList(@Query("comnGrpCode") comnGrpCode: String, @Query("langCd") langCd: String, @Query("cntryCd") cntryCd: String): Observable<CommonCode>

    /**
     * A POST whose only input is a query value, so Retrofit sends an empty body. The reply type
     * CommonAdult is shared with both setJoinAgreeApp overloads.
     */
    @POST("member/sub/checkJoinAgreeApp.json")
    fun checkJoinAgreeApp(@Query("clseTpCd") clseTpCd: String): Observable<CommonAdult>

    /**
     * Takes no arguments; the reply parses into VOAppVersion.
     */
    @GET("mypage/getAppVersion.json")
    fun getAppVersion(): Observable<VOAppVersion>

    /**
     * The two setJoinAgreeApp overloads differ in both arity and path: this one posts to
     * member/sub, and the two-argument one posts to mypage.
     */
    @POST("member/sub/setJoinAgreeApp.json")
    fun setJoinAgreeApp(@Query("clseTpCd") clseTpCd: String): Observable<CommonAdult>

    /**
     * Sends clseTpCd and clseAgrYn as query values on an otherwise empty POST.
     */
    @POST("mypage/setJoinAgreeApp.json")
    fun setJoinAgreeApp(
        @Query("clseTpCd") clseTpCd: String,
        @Query("clseAgrYn") clseAgrYn: String): Observable<CommonAdult>

    // 마케팅 수신동의 조회
    @GET("mypage/getRcvYn.json")
    fun getMarketing(): Observable<VOMarketingAgree>

    /**
     * This method and setMarketingAuth return a Retrofit Call rather than an Observable. Nothing
     * is sent until the caller runs execute(), which blocks the calling thread, or enqueue(),
     * which calls back later. A Call runs only once, so a repeat needs clone().
     */
    @POST("api/sdk/receiveArvSearch.ums")
    fun getMarketingAuth(@Query("MEMBER_ID") memberId: String, @Query("APP_ID") appId: String): Call<UmsAuthResponse>

    /**
     * The three values go out under upper-case keys such as MEMBER_ID. The path resolves against
     * the same base URL as every other method here.
     */
    @POST("api/sdk/realReceiveArvSend.ums")
    fun setMarketingAuth(
        @Query("MEMBER_ID") memberId: String,
        @Query("APP_ID") appId: String,
        @Query("PREVENT_YN") preventYn: String): Call<UmsAuthResponse>

    // 사용자 정보 갱신
    @POST("mypage/getUseInfo.json")
    fun getUseInfo(@Body requestBody: JsonObject): Observable<VOUseInfo>

    /*APP 설정조회*/
    @GET("mypage/getSettingApp.json")
    fun getAppSetting(): Observable<AppSetting>

    // 상품 상세
    @POST("product/getNecktiePrdDtlPromInfoAjax.json?returnUrl=productNew/common/fragments/prdOptRstPrcInfo")
    fun getNecktiePrdDtlPromInfoAjax(@Body requestBody: PcsNecktieInfo): Observable<ProductAmtForm>

    // 옵션 상세
    @POST("product/getPrdDtlPromInfoAjaxForPrice.json?returnUrl=productNew/common/fragments/prdActionBarOptRst")
    fun getPrdDtlPromInfoAjaxForPrice(@Body requestBody: Prd?, @Query("qty") qty: String): Observable<ProductAmtForm>


    /**
     * This method and getMainCategoryItemInfo read different paths but parse into the same
     * CategoryNewItem type.
     */
    @GET("display/category/view.json")
    fun getNewCategoryItemInfo(): Observable<CategoryNewItem>

    /**
     * Takes no arguments; the reply shares CategoryNewItem with getNewCategoryItemInfo.
     */
    @GET("actionBar/getCommDispCateList.json")
    fun getMainCategoryItemInfo(): Observable<CategoryNewItem>

    // 찜
    @GET("product/getIntrstPrdYn.json")
    fun getIntrstYn(@Query("prdNo") prdNo: String?): Observable<IntrstYn>

    /* 가국면세혜택 */
    @GET("common/getNtcBannerInfo.json")
    fun getNtcBannerInfo(): Observable<FamilyMallBannerInfo>

    /**
     * Takes no arguments; the reply parses into WidgetOnlineRes.
     */
    @GET("display/getWidgetOnline.json")
    fun getWidgetOnline(): Observable<WidgetOnlineRes>

    /**
     * A POST that carries only query values. A null claim_id or af_order_id is left off the URL.
     */
    @POST("mypage/cancel/refundInfoAppsFlyer.json")
    fun refundInfoAppsFlyer(@Query("claim_id") claim_id: String?, @Query("af_order_id") af_order_id: String?): Observable<ResRefund>

    // 주문 완료 후 AppsFlyer 정보 주입
    @POST("newOrder/ordCompleteAppsFlyer.json")
    fun ordCompleteAppsFlyer(@Query("af_order_id") af_order_id: String?): Observable<ResOrderComplete>

    // 달러적용환율조회
    @POST("product/getExpDscntAplyPriceForApp.json")
    fun getExpDscntAplyPrice(@Body requestBody: OmniPrdDtlPromInfoListRequest,
                             @Query("ebtqYn") ebtqYn: String,
                             @Query("onOff") onOff: String,
                             @Query("svmnUseYn") svmnUseYn: String,
                             @Query("brndNo") brndNo: String): Observable<RrslResData>

    // 장바구니
    @POST("display/registCartPrd.json")
    fun registCartPrd(@Body requestBody: CartInfoRequest): Observable<RegisterCartPrdResponse>

    // 바로구매
    @POST("display/registBuyNow.json")
    fun registBuyNow(@Body requestBody: CartBuyInfoRequest): Observable<RegisterCartPrdResponse>

    // 옵션 구매정보
    @GET("display/getOptionBuyInfo.json?")
    fun getOptionBuyInfo(
        @Query("prdNo") prdNo: String?,
        @Query("prdOptNo") prdOptNo: String?): Observable<BuyOptionInfo>

    /**
     * selWday is an Int sent as decimal text, so 3 becomes selWday=3.
     */
    @GET("getWeeklyBenefitList.json")
    fun getWeeklyBenefitList(@Query("selWday") selWday: Int) : Observable<HomeBenefitData>

    /**
     * Both values are required, and brndNm is URL-encoded by Retrofit.
     */
    @GET("search/sub/getOffListPopup.json?")
    fun getStoreGuide(@Query("brndNo") brndNo: String, @Query("brndNm") brndNm: String): Observable<StoreGuide>

    /**
     * Posts a TrendListPostApiBody and parses the reply into Trending.
     */
    @POST("shopmain/rankingTrending/getTrendingPrdListAjaxForApp.json")
    fun getTrending(@Body requestBody: TrendListPostApiBody): Observable<Trending>

    // 랭킹 > 추천베스트 / 지금인기 / 트렌드테마 / 사용자맞춤 : 공통
    @POST("shopmain/rankingTrending/getRecomBestListAjaxForApp.json")
    fun getRecommendRanking(@Body requestBody: RankingPostApiBody): Observable<RecomRanking>

    /**
     * The JsonArray is sent as the request body exactly as the caller built it.
     */
    @POST("display/SetOrderRsBf7ddshp.json")
    fun setOrderRsBf7(@Body requestBody: JsonArray): Observable<OrderRsCheckInfo>

    /**
     * Takes no arguments; the reply shares RankingTrendMain with both newMainBestPrdList
     * overloads.
     */
    @GET("shopmain/rankingTrending/mainForApp.json")
    fun getRankingTrendMainData(): Observable<RankingTrendMain>

    /**
     * All five values are required; cntPerPage=20 and curPageNo=3 become cntPerPage=20&curPageNo=3
     * in the URL.
     */
    @GET("shopmain/rankingTrending/getCategoryPrdasRanking.json")
    fun getRankingReviewData(
        @Query("dispShopNo") dispShopNo: String,
        @Query("cateNm") cateNm: String,
        @Query("dispConrNm") dispConrNm: String,
        @Query("cntPerPage") cntPerPage: Int,
        @Query("curPageNo") curPageNo: Int
    ): Observable<RankingReview>

    /**
     * Posts a RankingRecomBestListPostApiBody and parses the reply into RankingRecomListItem.
     */
    @POST("shopmain/rankingTrending/getRecomBestPageListAjaxForApp.json")
    fun getRankingRecomBestList(@Body requestBody: RankingRecomBestListPostApiBody): Observable<RankingRecomListItem>

    /**
     * The body and reply types are written with their full package names because they are not
     * imported. The RankingBestListItem reply is shared with getBestPageList and
     * getSoldOutPageList.
     */
    @POST("shopmain/rankingTrending/getBestLangPrdListAjaxForApp.json")
    fun getBestMoreLanguageList(@Body requestBody: com.renlavel.lottedutyfree.reorganization.common.data.ranking.BestMoreLanguagePostApiBody): Observable<com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem>

    /**
     * Takes no arguments; the reply parses into BestData, referenced by its full package name.
     */
    @GET("shopmain/rankingTrending/best.json")
    fun getBestData(): Observable<com.renlavel.lottedutyfree.reorganization.common.data.ranking.BestData>

    /**
     * This method and getSoldOutPageList post the same body type and parse into the same
     * RankingBestListItem; only the path differs.
     */
    @POST("shopmain/rankingTrending/getBestPageListAjaxForApp.json")
    fun getBestPageList(@Body requestBody: com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListPostApiBody): Observable<com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem>

    /**
     * Uses the same body and reply types as getBestPageList, on a different path.
     */
    @POST("shopmain/rankingTrending/getPlrtySoPrdListAjaxForApp.json")
    fun getSoldOutPageList(@Body requestBody: com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListPostApiBody): Observable<com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem>

    // ldF 제휴사 프로모션
    @POST("shopmain/exhibition/getLdfPrdBestListAjaxForApp.json")
    fun getLdfPrdBestListAjax(@Body requestBody: LdfRankingPostApiBody): Observable<LdfLnkPrd>

    /**
     * Posts a caller-built JsonObject. The MbrMblInfoResponse reply type is shared with
     * setMbrBmlMachInfo.
     */
    @POST("app/checkSigningKey.json")
    fun setIntegrity(@Body requestBody: JsonObject): Observable<MbrMblInfoResponse>

    /**
     * Posts a caller-built JsonObject, declares an explicit Content-Type header, and parses into
     * the same reply type as setIntegrity.
     */
    @Headers("Content-Type: application/json")
    @POST("common/sub/setMbrMblMachInfo.json")
    fun setMbrBmlMachInfo(@Body requestBody: JsonObject): Observable<MbrMblInfoResponse>


    /**
     * 오프라인 GPS 사용자 로케이션 조회
     */
    @GET("member/sub/setMbrGpsUseDtl.json")
    fun setMbrGpsUseDtl(@Query("brchAvaTimeCd") brchAvaTimeCd: String): Observable<GpsUseItem>

    /**
     * Posts an EbtqAlcohol body; the ProcRslt reply type is shared with setMbrCstmzFvr.
     */
    @POST("event/getEvtProcInfo.json")
    fun setEbtqAlcoholReserve(@Body requestBody: EbtqAlcohol): Observable<ProcRslt>

    @Multipart
    @POST("passportOcr/sub/nfcImageUploadAppKmsByMultipart.json")
    fun sendPassportInfo(@Part part : MultipartBody.Part): Observable<PassportResponse>

}
