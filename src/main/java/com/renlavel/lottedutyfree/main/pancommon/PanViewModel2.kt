/*
 * Holds the state and network requests behind the main tabs: home, event benefit, ranking, sale,
 * ebtq and URL-driven pages. Each request method builds a body and runs one repository call
 * through request(), which subscribes on the io scheduler and delivers the answer on the main
 * thread to a handler object or lambda. The handlers write the results into LiveData and subjects
 * that PanCommonFragment and the corner view holders observe. The tab state the fragment sets
 * first (lnbItem, lnbType) decides what requestLnbData, the banner request and loadMore send. Many
 * getters are aliases that return the same object, so a write through one name is seen through all
 * the others.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.filter.FilterEventItem
import app.filter.FilterQueryOptions
import app.filter.FilterViewModel
import app.lorvorio.CornerItem
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode
import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownCompleteModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaList
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.AttendantDTO
import com.renlavel.lottedutyfree.main.benefit.data.BannerListAreaForAppDTO
import com.renlavel.lottedutyfree.main.benefit.data.BaseBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterData
import com.renlavel.lottedutyfree.main.benefit.data.BenefitPagingInfo
import com.renlavel.lottedutyfree.main.benefit.data.BookmarkDTO
import com.renlavel.lottedutyfree.main.benefit.data.ChoiceAddBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCdItem
import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.PostBenefitEvtDspParameter
import com.renlavel.lottedutyfree.main.benefit.data.PostPagingInfo
import com.renlavel.lottedutyfree.main.benefit.data.ReqBenefitDetailPostBody
import com.renlavel.lottedutyfree.main.benefit.data.ReqCustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.benefit.data.ReqPsnRecommendAiDTO
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitConditionDTO
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitResultDTO
import com.renlavel.lottedutyfree.main.benefit.data.TodayBenefitDownloadDTO
import com.renlavel.lottedutyfree.main.ebtq.data.EbtqItem
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.home.data.HomeBenefitData
import com.renlavel.lottedutyfree.main.home.data.HomeManageSale01DTO
import com.renlavel.lottedutyfree.main.home.data.HomeManageSale02DTO
import com.renlavel.lottedutyfree.main.home.data.HomeManageSale03DTO
import com.renlavel.lottedutyfree.main.home.data.HomeManageSaleBaseDTO
import com.renlavel.lottedutyfree.main.home.data.HomeNewBrandPrd
import com.renlavel.lottedutyfree.main.home.data.NewHomeData
import com.renlavel.lottedutyfree.main.home.data.RecommGift02PrdListDTO
import com.renlavel.lottedutyfree.main.home.data.RecommendAiPrdInfo
import com.renlavel.lottedutyfree.main.home.data.ReviewKeywordRecommData
import com.renlavel.lottedutyfree.main.maincommon.data.APIRepository
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo
import com.renlavel.lottedutyfree.main.ranking.data.PrdRankingList
import com.renlavel.lottedutyfree.main.ranking.data.RankingReview
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain
import com.renlavel.lottedutyfree.main.ranking.data.Trending
import com.renlavel.lottedutyfree.main.sale.data.SortOption
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo
import com.renlavel.lottedutyfree.main.sale.data.dto.PridaNiaBrandList
import com.renlavel.lottedutyfree.main.sale.data.dto.EventPostApiBody
import com.renlavel.lottedutyfree.main.sale.data.dto.EventPaging
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.renlavel.lottedutyfree.main.home.data.BestRelatedPrdList
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import com.renlavel.lottedutyfree.category.history.data.RecentSetItem
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import clickevent.ClickEventData
import intf.ItemClickListener
import app.display.click.ClickItem
import com.renlavel.lottedutyfree.main.benefit.data.EventMainDisplayListMap
import main.benefit.ui.BookmarkResultCallback
import org.json.JSONObject

/** The main tabs' view model; `PanViewModel` names the same class. */
typealias PanViewModel = PanViewModel2

/**
 * View model of the main pan tabs (PanCommonFragment and its loaders in app/meldania). Each
 * request goes through the repository; the handlers beside this class (XxxSuccessHandler,
 * XxxErrorHandler, XxxObserver) put the answer into the LiveData that the fragment and the
 * corner view holders observe. Names that callers spell two ways (loading/loadingState,
 * manageSale01/homeManageSale01, ...) are the same data.
 */
open class PanViewModel2(private val repository: APIRepository) : PanBaseViewModel(), FilterViewModel, ItemClickListener {

    /** A LiveData list that callers also append to one item at a time. */
    class ListLiveData<T> : MutableLiveData<MutableList<T>>() {
        /**
         * Appends to the current list in place and reassigns it, so observers run but receive the
         * same list object each time. When there is no value yet, a new list is started.
         */
        fun add(item: T) {
            val list = value ?: mutableListOf()
            list.add(item)
            value = list
        }

        fun clear() {
            // Posts a new empty list rather than null, so observers receive an empty list.
            value = mutableListOf()
        }
    }

    /** The corner rows of the current tab, as the adapter shows them. */
    class CornerItems {
        /**
         * Cleared by requestPanRefresh before the tab's data is requested again.
         */
        val itemList: MutableList<CornerItem> = mutableListOf()
    }

    // ---- loading and errors
    val loadingState = MutableLiveData<ViewLoading>()
    /**
     * Alias: both names return the same LiveData, which showLoading writes.
     */
    val loading: MutableLiveData<ViewLoading> get() = loadingState
    val apiErrorState = MutableLiveData<Triple<*, *, *>>()
    val rankingReviewLoading = MutableLiveData<Boolean>()
    val ajaxRetryIndex = MutableLiveData<Int>()
    var trace: Trace? = null
        private set

    /** Taps on the LNB badges since the tab opened; the badges animate from the second one (BadgeAnimator). */
    var clickCount = 0
    /**
     * Guard of requestBnfEvtList, set to true when a benefit page is requested. In this class only
     * setListLoading sets it back to false, and another page cannot start until that happens.
     */
    private var listLoading = false
    /**
     * Guard of sale paging in loadMore; requestPridaNiaBrandList sets it through
     * setPridaNiaLoading, and it is cleared the same way.
     */
    private var pridaNiaLoading = false
    private var categoryLoading = false
    /**
     * canRefresh returns false while this is true.
     */
    private var initialLoad = false

    // ---- tab and menu
    val lnbTypes: LnbTypes get() = lnbType
    val currentLnbType: LnbTypes get() = lnbType
    val gnbLnbItem: GnbLnbListItem? get() = lnbItem
    /**
     * Falls back to menuTitle, which the fragment sets, when there is no item.
     */
    val koreanMenuName: String get() = lnbItem?.koreanMenuNm ?: menuTitle
    /**
     * Renaming the getters of trackingName, screenName and pageName keeps them from clashing on
     * the JVM with the functions getTrackingName, getScreenName and getPageName declared below.
     */
    @get:JvmName("trackingNameValue")
    val trackingName: String get() = koreanMenuName
    @get:JvmName("screenNameValue")
    val screenName: String get() = koreanMenuName
    @get:JvmName("pageNameValue")
    val pageName: String get() = koreanMenuName
    val menuId: String get() = koreanMenuName
    val userId: String get() = koreanMenuName
    val lnbMenuList = MutableLiveData<Any>()
    val cornerItem = CornerItems()
    private var attached = false

    // ---- home
    val homeData = MutableLiveData<NewHomeData>()
    val homeInfoState = MutableLiveData<HomeInfo>()
    /** A page's corners from its own URL (HomeInfo), in the order the page shows them. */
    val shopMainList = MutableLiveData<ArrayList<*>>()
    val homeBanner = MutableLiveData<BannerListAreaForAppDTO>()
    val eventBenefitBanner = MutableLiveData<BannerListAreaForAppDTO>()
    /**
     * The grade banners are the same LiveData objects as homeBanner and eventBenefitBanner.
     */
    val homeGradeBanner: MutableLiveData<BannerListAreaForAppDTO> get() = homeBanner
    val benefitGradeBanner: MutableLiveData<BannerListAreaForAppDTO> get() = eventBenefitBanner
    val homeBenefitState = MutableLiveData<HomeBenefitData>()
    /**
     * Weekly benefit data keyed by weekday. cacheHomeBenefit fills it, and
     * requestWeeklyBenefitList answers from it without a request.
     */
    private val homeBenefitCache = mutableMapOf<Int, HomeBenefitData>()
    val newBrand = MutableLiveData<HomeNewBrandPrd>()
    val homeNewBrandPrd: MutableLiveData<HomeNewBrandPrd> get() = newBrand
    private var newBrandCategory = Pair(0, 0)
    private var newBrandBanner: Any? = null
    /**
     * Emptied by loadRecommendAi at the start of each load.
     */
    val recommendAiList = ListLiveData<DispConrContDevInfoItem>()
    var recommendAiInfo: MutableList<RecommendAiPrdInfo> = mutableListOf()
    val aiTabIndex = MutableLiveData<Int>()
    val gift02 = MutableLiveData<List<Any>>()
    val recommGift02: MutableLiveData<List<Any>> get() = gift02
    var gift02Title: String = ""
        private set
    private var giftCategory: String = ""
    val reviewKeywords = MutableLiveData<ReviewKeywordRecommData>()
    val homeManageSale01 = MutableLiveData<HomeManageSale01DTO>()
    val homeManageSale02 = MutableLiveData<HomeManageSale02DTO>()
    val homeManageSale03 = MutableLiveData<HomeManageSale03DTO>()
    val manageSale01: MutableLiveData<HomeManageSale01DTO> get() = homeManageSale01
    val manageSale02: MutableLiveData<HomeManageSale02DTO> get() = homeManageSale02
    val manageSale03: MutableLiveData<HomeManageSale03DTO> get() = homeManageSale03
    val videoCorner = MutableLiveData<Boolean>()
    val todayPriceLoaded = MutableLiveData<Boolean>()
    val bestSellerLoaded = MutableLiveData<Boolean>()
    val linkedProduct = MutableLiveData<Pair<DispConrInfo, Int>>()
    val eventItemClick = MutableLiveData<Any>()
    private var bannerIndex = 0

    // ---- personal
    val welcomeBannerList = MutableLiveData<Any?>()
    val bannerSubject: PublishSubject<Boolean> = PublishSubject.create()
    val storyLoadedSubject: PublishSubject<Boolean> = PublishSubject.create()
    val recommendStoryList = MutableLiveData<Any?>()
    val favoritePrdList = MutableLiveData<Any?>()
    val attendant = MutableLiveData<AttendantDTO>()
    private val attendCheck = MutableLiveData<Boolean>()

    // ---- ranking
    val trendMain = MutableLiveData<RankingTrendMain>()
    val trendingEvents: BehaviorSubject<Trending> = BehaviorSubject.create()
    val rankingReview = MutableLiveData<RankingReview>()
    val categoryPrdList = MutableLiveData<List<PrdRankingList>>()
    val recomBestList = MutableLiveData<Any?>()
    private var selectedCategoryName: String = ""
    private var categoryTagPosition = Pair(0, 0)
    private var themeCode: String = ""
    val themeScroll = MutableLiveData<Pair<Int, Int>>()
    private var bestTabState = Pair(0, 0)
    var selectedPrdNo: String = ""
    /**
     * The renamed setter keeps the property from clashing on the JVM with setRelatedPrdList below.
     */
    @set:JvmName("relatedPrdListValue")
    var relatedPrdList: BestRelatedPrdList? = null
    val relatedSubject: PublishSubject<BestRelatedPrdList> = PublishSubject.create()
    // true asks the best seller pages to rebind.
    private val refreshPages: PublishSubject<Boolean> = PublishSubject.create()

    // ---- benefit
    val baseBenefitState = MutableLiveData<BaseBenefitDTO>()
    val baseBenefit: MutableLiveData<BaseBenefitDTO> get() = baseBenefitState
    val choiceAddBenefitState = MutableLiveData<ChoiceAddBenefitDTO>()
    val choiceAddBenefit: MutableLiveData<ChoiceAddBenefitDTO> get() = choiceAddBenefitState
    val popularBenefitLiveData = MutableLiveData<PopularBenefitDTO>()
    val popularBenefit: MutableLiveData<PopularBenefitDTO> get() = popularBenefitLiveData
    val customizedBenefitState = MutableLiveData<CustomizedBenefitListDTO>()
    val customizedBenefitList: MutableLiveData<CustomizedBenefitListDTO> get() = customizedBenefitState
    /**
     * One request body shared by customizedListBody, favoriteSetting and selectedFilter;
     * requestCstmzFvrList changes its cstmzFvrSctCd in place before sending it.
     */
    val customizedCondition = ReqCustomizedBenefitListDTO()
    val customizedListBody: ReqCustomizedBenefitListDTO get() = customizedCondition
    val favoriteSetting: ReqCustomizedBenefitListDTO get() = customizedCondition
    /**
     * The renamed getter keeps the property from clashing with getSelectedFilter() below.
     */
    @get:JvmName("selectedFilterValue")
    val selectedFilter: ReqCustomizedBenefitListDTO get() = customizedCondition
    val favoriteChanged = MutableLiveData<Boolean>()
    private var pendingFilter: String? = null
    private var listState: Parcelable? = null
    val searchBenefitConditionState = MutableLiveData<SearchBenefitConditionDTO>()
    val searchBenefitResultState = MutableLiveData<SearchBenefitResultDTO>()
    val searchBenefitResult: MutableLiveData<SearchBenefitResultDTO> get() = searchBenefitResultState
    val benefitSearchResult: MutableLiveData<SearchBenefitResultDTO> get() = searchBenefitResultState
    val brandFilterState: MutableLiveData<SearchBenefitResultDTO> get() = searchBenefitResultState
    /**
     * Reset to 0 each time a fresh benefit list is requested.
     */
    var benefitEventCount = 0
    /**
     * Filled from the first benefit answer's total count and kept afterwards, since only a null
     * value is replaced.
     */
    var firstBenefitSearchResultCnt: String? = null
    /**
     * Number of rows a load-more page adds, or 0 for a fresh list; set before the success handler
     * runs.
     */
    var pageIndex = 0
        private set
    /**
     * 1-based page of the benefit search list: incremented on append and reset to 1 otherwise.
     */
    private var benefitPage = 1
    val eventBaseState = MutableLiveData<EventBaseModel>()
    val benefitEventList = MutableLiveData<BenefitEventList?>()
    private var eventList: BenefitEventList? = null
    var benefitPaging = PostPagingInfo()
        private set
    private var benefitPagingInfo: BenefitPagingInfo? = null
    private var benefitHasNext = false
    /**
     * A single parameter object that the filter and code selections change in place;
     * requestBenefitEvents sends it as it stands.
     */
    val evtDspParameter = PostBenefitEvtDspParameter()
    private var evtDspSctCd: EvtDspSctCd? = null
    var selectedEvtDspSctCdItem: EvtDspSctCdItem? = null
        private set
    val selectedTags: MutableList<EvtDspSctCdItem> = mutableListOf()
    var eventTabData: Any? = null
        private set
    var eventTabTitle: String = ""
        private set
    /** Text of the sticky benefit search bar; a rebound bar shows it again. */
    var stickySearchText: String = ""
    /** Tag of the sticky search bar holder that last changed stickySearchText. */
    val stickySearchTag = MutableLiveData<String>()
    val benefitCategory = BenefitCategory()
    val todayBenefit = MutableLiveData<TodayBenefitDownloadDTO>()
    val eventOffDownState = MutableLiveData<EventOffDownModel>()
    private var offerDownModel: EventOffDownModel? = null
    val cyvoZa = MutableLiveData<List<CyvoZaList>>()
    val cyvoZaDownload = MutableLiveData<CyvoZaDownCompleteModel>()
    val cyvoZaError = MutableLiveData<Boolean>()
    /**
     * Offers from the last submitCyvoZa call, stored before its request runs.
     */
    var givenOfferList: List<CyvoZaList> = emptyList()
    val bookmarkStatus = MutableLiveData<Pair<String, Boolean>>()
    val bookmarkStatusEvent = MutableLiveData<Pair<String, Boolean>>()
    /**
     * Set through saveBookmark; gsonObject returns the same object.
     */
    var bookmarkParams: JsonObject? = null
        private set
    val gsonObject: JsonObject? get() = bookmarkParams
    var selectedBenefit: Any? = null
    var selectedEvent: Any? = null
    var selectedCategoryCode: String = ""
        private set
    val cornerType = MutableLiveData<Int>()
    val selectedCornerType: MutableLiveData<Int> get() = cornerType
    val filterLiveData2 = MutableLiveData<Boolean>()
    private var intentEventData: JsonObject? = null
    private var midBannerArea = MutableLiveData<BannerListAreaForAppDTO>()
    var savedParcelable2: Parcelable? = null

    // ---- benefit list sticky header and filters
    override val filterQueryOptions = FilterQueryOptions()
    val filterOptions: FilterQueryOptions get() = filterQueryOptions
    val reqBenefitDetailPostBody = ReqBenefitDetailPostBody()
    /**
     * Returns the base class's disposables, the same set that request() adds its subscriptions to.
     */
    override val compositeDisposable: CompositeDisposable get() = disposables
    val isAllItemsVisible: Boolean get() = filterQueryOptions.selectedItems.isEmpty()
    var categoryItems: MutableList<FilterItemCategory> = mutableListOf()
        private set
    val sortSelection = MutableLiveData<Any?>()
    private val stickyState = MutableLiveData<Int>()
    private val stickyScrollEvent: PublishSubject<String> = PublishSubject.create()
    // A list position the sticky category strip scrolls to.
    private val stickyScrollPositionSubject: PublishSubject<Int> = PublishSubject.create()
    private var stickyScrollState: Parcelable? = null
    /**
     * Starts at -1, before any category index is set.
     */
    private var selectedCategoryIndex = -1
    private var pendingStickyIndex = -1
    private val selectedFilters = MutableLiveData<MutableList<FilterEventItem>>()
    private val clearAllSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val tabChangedSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * A BehaviorSubject, so a late subscriber still gets the last filter list built by
     * searchBrands.
     */
    private val filterListSubject: BehaviorSubject<FilterItemList> = BehaviorSubject.create()
    private val fallbackRouting: PublishSubject<String> = PublishSubject.create()
    private val searchToggle: PublishSubject<Boolean> = PublishSubject.create()
    private var brandCategoryState: Parcelable? = null
    private var brandKeyword: String = ""
    val benefitCategorySubject: PublishSubject<Int> = PublishSubject.create()

    // ---- sale
    val saleBrandState = MutableLiveData<PridaNiaBrandList>()
    val pridaNiaBrandList: MutableLiveData<PridaNiaBrandList> get() = saleBrandState
    val saleBrandList: MutableLiveData<PridaNiaBrandList> get() = saleBrandState
    val pridaNiaFilter = PridaNiaFilter()
    private var salePaging: Any? = null
    /**
     * Its selected option's comCd becomes the sortStdCd sent by requestPridaNiaBrandList.
     */
    private var sortOption = SortOption()

    // ---- event, ebtq and search
    val eventInfo = MutableLiveData<EventBaseModel?>()
    private var eventDetail: Any? = null
    private var eventLoaded = false
    val ebtqItem = MutableLiveData<EbtqItem>()
    val ebtqIntro = MutableLiveData<Any?>()
    val searchResult = MutableLiveData<Any>()
    private val chinaPermission = MutableLiveData<Boolean>()

    /** Sold-out flag of the sale brand list. */
    class PridaNiaFilter {
        var soldOut: Boolean = false
    }

    /** Categories of the benefit list's sticky header. */
    class BenefitCategory {
        var benefitCategoryList: MutableList<Any> = mutableListOf()
    }

    // ------------------------------------------------------------------ requests

    /**
     * Runs one repository call. The repository hands out the service's Observable; its answer is
     * delivered on the main thread to onSuccess, or its error to onError.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> request(
        call: suspend APIRepository.() -> Any,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { Logger.e(it.toString()) }
    ) {
        viewModelScope.launch {
            // An exception thrown while building the call goes to onError and nothing is
            // subscribed. The unchecked cast expects every repository call passed in here to
            // return an Observable of T.
            val source = try {
                repository.call() as Observable<T>
            } catch (e: Exception) {
                onError(e)
                return@launch
            }
            // The subscription is kept in disposables, which are shared with the base class.
            disposables.add(
                source.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onError)
            )
        }
    }

    private fun showLoading(show: Boolean) {
        // Every call posts a new ViewLoading, which the fragment copies into its loading view and
        // into hasPendingRequest.
        loadingState.value = ViewLoading(show)
    }

    /** Loads the base data of a tab type. */
    fun requestLnbData(type: LnbTypes) {
        // The type is stored first, so the banner request below and later loadMore calls read this
        // type.
        updateLnbType(type)
        when (type) {
            LnbTypes.HOME -> {
                // On the HOME tab the error lambda hides the loading view; a success goes to
                // HomeDataSuccessHandler.
                showLoading(true)
                request<NewHomeData>({ newMainHome() }, HomeDataSuccessHandler(this)::invoke, {
                    showLoading(false)
                    Logger.e(it.toString())
                })
            }
            LnbTypes.EVENT_BENEFIT -> {
                // The benefit tab starts four independent requests plus the banner request, each
                // filling its own LiveData. The customized list uses the code already held in
                // customizedCondition.
                request<EventBaseModel>({ benefitForApp() }, EventBaseSuccessHandler(this)::invoke)
                request<BaseBenefitDTO>({ getBaseFvrListForApp() }, BaseBenefitSuccessHandler(this)::invoke)
                request<ChoiceAddBenefitDTO>({ getAddFvrListForApp() }, ChoiceAddBenefitSuccessHandler(this)::invoke)
                requestCstmzFvrList(customizedCondition.cstmzFvrSctCd)
                loadBannerList()
            }
            LnbTypes.RANKING -> {
                request<RankingTrendMain>({ getRankingTrendMainData() }, {
                    // the tab's rows are its corners; the best-seller corner lists each category's products
                    it.addBestListData(it.bestCatList, it.bestPrdList)
                    it.itemList = CornerItem.buildItems(it.dispConrInfoRsltList, types = LnbTypes.RANKING).toMutableList()
                    setRankingTrendMain(it)
                    updateTrendArea(it)
                })
            }
            else -> requestMainContent()
        }
    }

    fun requestMainContent() {
        // Nothing is requested without an item and its full URL.
        val url = lnbItem?.cncFullUrl ?: return
        requestPanData(url, true)
    }

    /** Reads a tab whose content comes from its own URL (shop sub info). */
    fun requestPanData(url: String, isLoadingShow: Boolean) {
        if (isLoadingShow) showLoading(true)
        request<HomeInfo>({ getShopSubInfo(url) }, HomeInfoSuccessHandler(this, true)::invoke, HomeInfoErrorHandler(this, true)::invoke)
    }

    fun requestLnbMenuList(url: String) {
        request<HomeInfo>({ getShopSubInfo(url) }, {
            lnbMenuList.value = it
        })
    }

    fun requestStatusInfo() {
        request<PersonInfo>({ getPersonalizeInfo() }, PersonInfoSuccessHandler(this)::handleSuccess, PersonInfoErrorHandler(this)::handleError)
    }

    fun requestPanRefresh() {
        // Rows are dropped before the reload; a missing item or type leaves them empty and sends
        // no request.
        cornerItem.itemList.clear()
        lnbItem?.lnbTypes?.let { requestLnbData(it) }
    }

    fun canRefresh(): Boolean = !initialLoad && lnbItem != null

    fun setInitialLoad(value: Boolean) {
        initialLoad = value
    }

    fun applyHomeData(home: NewHomeData) {
        dispatchContextItem(home)
        showLoading(false)
    }

    fun applyHomeInfo(info: HomeInfo) {
        homeInfoState.value = info
        // homeInfoState is always set, but shopMainList is replaced only when the info carries a
        // corner list.
        if (info.dispConrInfoRsltList != null) {
            shopMainList.value = info.shopMainListForDispConr
        }
    }

    fun loadTodayPrice() {
        todayPriceLoaded.value = true
    }

    fun loadBestSeller() {
        bestSellerLoaded.value = true
    }

    fun loadNewBrand() {
        request<HomeNewBrandPrd>({ homeNewBrandPrdList() }, NewBrandSuccessHandler(this)::invoke)
    }

    fun loadRecommendAi() {
        recommendAiList.clear()
        request<RecommendAiPrdInfo>({ homeNewHomeRecommAI() }, {
            // The answer replaces recommendAiInfo as a one-item list; recommendAiList stays as it
            // was cleared above.
            recommendAiInfo = mutableListOf(it)
        })
    }

    fun onAiRecommendDone(position: Int) {
        aiTabIndex.value = position
    }

    fun loadGift02() {
        // The category in use when the request starts is captured in a holder and passed to the
        // handler with the answer.
        val tag = kotlin.jvm.internal.Ref.ObjectRef<String>()
        tag.element = giftCategory
        request<RecommGift02PrdListDTO>({ newHomeRecommGift02ListAjax("", giftCategory) }, Gift02SuccessHandler(this, tag)::invoke)
    }

    fun setGift02Title(title: String?) {
        gift02Title = title ?: ""
    }

    fun buildGift02Items(response: RecommGift02PrdListDTO): List<Any> = listOf(response)

    fun selectGiftCategory(catCd: String?) {
        giftCategory = catCd ?: ""
        loadGift02()
    }

    fun loadReviewKeywords() {
        request<ReviewKeywordRecommData>({ newHomeReviewKeywordRecommend() }, ReviewKeywordSuccessHandler(this)::invoke)
    }

    fun loadSaleCorner(key: String) {
        request<HomeManageSaleBaseDTO>({ homeManageSaleListAjax(key) }, HomeManageSaleSuccessHandler(key, this)::handleSuccess)
    }

    fun loadBannerList() {
        val type = lnbType
        // The banner area is chosen by the tab type's cnctUrl, sent under the property name
        // lnbType.
        val body = JsonObject().apply { addProperty("lnbType", type.cnctUrl) }
        request<BannerListAreaForAppDTO>({ bannerListAreaForApp(body) }, BannerListSuccessHandler(type, this)::handleSuccess)
    }

    fun loadLinkedProduct(linkedProduct: Any, info: DispConrInfo, index: Int) {
        // The raw product data is stored before the LiveData fires, so observers reading
        // linkedProductData get the data that belongs to this post.
        linkedProduct.let { linkedProductData = it }
        this.linkedProduct.value = info to index
    }

    var linkedProductData: Any? = null
        private set

    fun requestWeeklyBenefitList(weekday: Int, isLoading: Boolean) {
        // A cached weekday is shown at once, with no request and no loading view. For example,
        // after cacheHomeBenefit(2, d), requestWeeklyBenefitList(2, true) only posts d.
        homeBenefitCache[weekday]?.let {
            homeBenefitState.value = it
            return
        }
        if (isLoading) showLoading(true)
        // The loading view is hidden on both the success and the error path.
        request<HomeBenefitData>({ getWeeklyBenefitList(weekday) }, {
            showLoading(false)
            HomeBenefitSuccessHandler(weekday, this).invoke(it)
        }, {
            showLoading(false)
            Logger.e(it.toString())
        })
    }

    fun cacheHomeBenefit(weekday: Int, data: HomeBenefitData) {
        homeBenefitCache[weekday] = data
    }

    fun selectNewBrandCategory(first: Int, second: Int) {
        newBrandCategory = first to second
    }

    fun selectNewBrandBanner(banner: Any) {
        newBrandBanner = banner
    }

    fun newBrandBanner(): Any? = newBrandBanner

    fun selectAiTab(index: Int) {
        aiTabIndex.value = index
    }

    fun onEventItemClick(item: Any) {
        eventItemClick.value = item
    }

    fun hasVideoCorner(): MutableLiveData<Boolean> = videoCorner

    fun setBannerIndex(index: Int) {
        bannerIndex = index
    }

    fun setBannerPosition(index: Int) = setBannerIndex(index)

    fun currentItem(): Int = bannerIndex

    fun changeSelected(index: Int) {
        selectedIndex = index
    }

    var selectedIndex = 0
        private set

    fun getSelectedLnbItem(): GnbLnbListItem? = lnbItem

    fun currentGnbItem(): GnbLnbListItem? = lnbItem

    fun getCurrentMenuItem(): GnbLnbListItem? = lnbItem

    fun getScreenName(): String = koreanMenuName

    fun getPageName(): String = koreanMenuName

    fun pageCode(): String = koreanMenuName

    fun getTrackingName(): String = koreanMenuName

    /**
     * The tracking prefix is "MO_" followed by the Korean menu name.
     */
    fun getTrackingPrefix(): String = "MO_" + koreanMenuName

    fun trackingLabelPrefix(): String = getTrackingPrefix()

    fun isAttached(): Boolean = attached

    fun setAttached(value: Boolean) {
        attached = value
    }

    fun setLnbTrace(trace: Trace?) {
        this.trace = trace
    }

    fun getLnbMenuListData(): MutableLiveData<Any> = lnbMenuList

    // ---- ranking

    fun setRankingTrendMain(main: RankingTrendMain) {
        trendMain.value = main
    }

    fun updateTrendArea(main: RankingTrendMain) {
        dispatchContextItem(main)
    }

    fun getRecomBestListData(): MutableLiveData<Any?> = recomBestList

    fun getTrendingSubject(): BehaviorSubject<Trending> = trendingEvents

    fun getRankingReviewData(): MutableLiveData<RankingReview> = rankingReview

    fun resetCategoryRanking() {
        categoryPrdList.value = mutableListOf()
    }

    fun setSelectedCategoryName(name: String?) {
        selectedCategoryName = name ?: ""
    }

    fun onCategoryTagClick(position: Int, width: Int) {
        categoryTagPosition = position to width
    }

    /**
     * With no theme chosen yet every code matches; after that only the chosen one does. For
     * example, themeCode "A" accepts "A" and rejects "B".
     */
    fun shouldSelectTheme(code: String?): Boolean = themeCode.isEmpty() || themeCode == code

    fun setDefaultTheme(code: String) {
        // Only the first default is kept; later calls leave a chosen or earlier default code
        // alone.
        if (themeCode.isEmpty()) themeCode = code
    }

    fun selectTheme(code: String?) {
        themeCode = code ?: ""
    }

    fun scrollToTheme(position: Int, width: Int) {
        themeScroll.value = position to width
    }

    fun setTabPosition(oldPos: Int, newPos: Int) {
        bestTabState = oldPos to newPos
    }

    /** The name of the selected ranking tag, which the best pagers mark in their lists. */
    fun getBestTabState(): String = selectedCategoryName

    fun onHashtagSelected(first: Any?, second: Any?) {
        Logger.debug(TAG, "onHashtagSelected() $first, $second")
    }

    fun getPagerListener(): String = selectedCategoryName

    fun getProductDelegate(): PanViewModel2 = this

    fun selectedRelatedPrdNo(): String = selectedPrdNo

    fun setSelectedRelatedPrdNo(prdNo: String) {
        selectedPrdNo = prdNo
    }

    fun relatedPrdListSubject(): PublishSubject<BestRelatedPrdList> = relatedSubject

    fun refreshSubject(): PublishSubject<Boolean> = refreshPages

    fun setRelatedPrdList(list: BestRelatedPrdList?) {
        relatedPrdList = list
    }

    fun loadRelatedProducts(prdNo: String?) {
        // A null product number is stored and sent as an empty string.
        selectedPrdNo = prdNo ?: ""
        request<BestRelatedPrdList>({ newBestRelatedPrdList(prdNo ?: "") }, {
            relatedPrdList = it
            // relatedPrdList holds each answer before subscribers of relatedSubject receive it.
            relatedSubject.onNext(it)
        })
    }

    fun requestRankingList(vararg args: Any?) {
        Logger.debug(TAG, "requestRankingList() ${args.size}")
    }

    fun requestDispShop(request: Any, info: DispConrInfo, position: Int) {
        // Marks one try in the corner info before posting it with its position.
        info.ajaxTry = 1
        linkedProduct.value = info to position
    }

    // ---- benefit

    fun requestBenefitSearch() {
        reqBenefitDetailPostBody.setFilterData(filterQueryOptions)
        requestBnfEvtList(false)
    }

    /** Reads the benefit list; append adds the next page to the one shown. */
    fun requestBnfEvtList(append: Boolean) {
        // Returns at once while a page is in flight, so rapid scroll triggers do not send
        // duplicate requests.
        if (listLoading) return
        listLoading = true
        if (append) {
            // An append from page 1 asks for page 2. A fresh request resets the page to 1 and the
            // event count to 0.
            benefitPage++
        } else {
            benefitEventCount = 0
            benefitPage = 1
        }
        // The page number is written into the shared body, which is then sent as it stands.
        reqBenefitDetailPostBody.pagingInfo.curPageNoSet(benefitPage)
        val body = reqBenefitDetailPostBody
        request<SearchBenefitResultDTO>({ getBnfEvtListForApp(body) }, {
            if (firstBenefitSearchResultCnt == null) firstBenefitSearchResultCnt = it.pagingInfo?.totCnt
            // pageIndex tells the adapter how many rows this page adds.
            pageIndex = if (append) it.bnfEvtList.size else 0
            // A new request scope goes to the handler along with the append flag, so it knows
            // whether to replace the list or add to it.
            SearchBenefitResultSuccessHandler(this, scope.RequestScope(), append).invoke(it)
        }, SearchBenefitResultErrorHandler(this)::invoke)
    }

    /** Next page of the list the tab shows (benefit search list on the benefit tab, product list on the sale tab). */
    fun loadMore() {
        // Benefit paging: every call on the benefit tab asks for the next page, and the
        // listLoading guard drops calls that come while one is loading.
        if (lnbType == LnbTypes.EVENT_BENEFIT) requestBnfEvtList(true)
        val paging = salePaging as? Paging
        // Sale paging: the next page is requested only when no page is loading and curPageNo is
        // below totPageCnt. For example, page 2 of 5 asks for 3 and page 5 of 5 asks for nothing;
        // a paging value that is not Paging stops it too.
        if (lnbType == LnbTypes.SALE && !pridaNiaLoading && paging != null && paging.curPageNo < paging.totPageCnt) {
            requestPridaNiaBrandList(paging.curPageNo + 1)
        }
    }

    fun onSearchResultLoaded() {
        app.config.LnbEventBus.getScrollEvents().onNext(false)
    }

    fun setListLoading(value: Boolean) {
        listLoading = value
    }

    fun setPageIndex(value: Int) {
        pageIndex = value
    }

    fun requestCstmzFvrList(sctCd: String) {
        // The code in use before this call is handed to the error handler along with the failure.
        val previous = customizedCondition.cstmzFvrSctCd
        customizedCondition.cstmzFvrSctCd = sctCd
        val body = customizedCondition
        request<CustomizedBenefitListDTO>({ getCstmzFvrListForApp(body) }, CustomizedBenefitSuccessHandler(this)::invoke,
            CustomizedBenefitErrorHandler(this, previous)::invoke)
    }

    fun loadFavoriteList(sctCd: String) = requestCstmzFvrList(sctCd)

    fun applyFavoriteSetting(sctCd: String) = requestCstmzFvrList(sctCd)

    fun getSelectedFilter(): ReqCustomizedBenefitListDTO = customizedCondition

    fun getFavoriteFilter(): ReqCustomizedBenefitListDTO = customizedCondition

    fun getFavoriteInfo(): CustomizedBenefitListDTO? = customizedBenefitState.value

    fun setPendingFilter(sctCd: String?) {
        pendingFilter = sctCd
    }

    fun getListState(): Parcelable? = listState

    fun getIntentEventData(): JsonObject? = intentEventData

    fun setIntentEventData(data: JsonObject?) {
        intentEventData = data
    }

    fun getMidBannerArea(): MutableLiveData<BannerListAreaForAppDTO> = eventBenefitBanner

    fun attendCheckState(): MutableLiveData<Boolean> = attendCheck

    fun requestAttendCheck(evtDispNo: String?) {
        val body = JsonObject().apply { addProperty("evtDispNo", evtDispNo) }
        request<AttendantDTO>({ setEvtProcInfo(body) }, AttendantSuccessHandler(this)::handleSuccess)
    }

    fun downloadTodayBenefit(evtDispNo: String?, benefit: Any?) {
        val body = JsonObject().apply { addProperty("tdsbnftEvtDispNo", evtDispNo) }
        request<TodayBenefitDownloadDTO>({ setTodaysBenefitDownload(body) }, TodayBenefitSuccessHandler(benefit, this)::invoke)
    }

    fun receiveBenefit(evtDispNo: String?, benefit: Any?) = downloadTodayBenefit(evtDispNo, benefit)

    /** Sets or clears the bookmark of an event; the answer goes to the callback or refreshes the list. */
    fun requestBookmark(evtDispNo: String?, checked: Boolean, position: Int, notify: Boolean, callback: BookmarkResultCallback?) {
        val req = JsonObject().apply {
            addProperty("evtDispNo", evtDispNo)
            // bkmkYn is "Y" to set the bookmark and "N" to clear it.
            addProperty("bkmkYn", if (checked) "Y" else "N")
        }
        // This method only shows the loading view; the request's answer goes to the bookmark
        // handlers.
        showLoading(true)
        request<BookmarkDTO>({ setEvtBookMark(req) },
            BookmarkSuccessHandler(this, req, callback, position, checked, notify, evtDispNo ?: "")::handleSuccess,
            BookmarkErrorHandler(this)::handleError)
    }

    fun updateBookmark(evtDispNo: String?, checked: Boolean, position: Int, notify: Boolean, callback: BookmarkResultCallback?) =
        requestBookmark(evtDispNo, checked, position, notify, callback)

    fun requestEventBookmark(evtDispNo: String?, checked: Boolean, position: Int) =
        requestBookmark(evtDispNo, checked, position, true, null)

    fun setBookmarkBenefit(benefit: Any?) {
        selectedBenefit = benefit
    }

    fun saveBookmark(req: JsonObject) {
        bookmarkParams = req
    }

    fun refreshBookmark() {
        // The popular list is read again for selectedCategoryCode, which is empty until
        // selectBenefitCategory sets it.
        request<PopularBenefitDTO>({ getRnkFvrListForApp(JsonObject().apply { addProperty("catCd", selectedCategoryCode) }) },
            PopularBenefitSuccessHandler(this)::handleSuccess)
    }

    fun selectBenefitCategory(catCd: String?) {
        selectedCategoryCode = catCd ?: ""
        refreshBookmark()
    }

    fun refresh() = refreshBookmark()

    fun applyBenefitFilter(data: BenefitFilterData) {
        // The first element of the selected pair holds the event numbers sent in evtDispNoList.
        val eventFilter = data.getSelectedList()
        evtDspParameter.evtDispNoList.apply {
            clear()
            addAll(eventFilter.first)
        }
        // The display type is reset to its original value before each filter pass.
        evtDspParameter.evtDispTpCd = evtDspParameter.originalEvtDispTpCd
        // An empty selection turns the filter flag off and sends no request; the sheet's selection
        // is reset either way.
        evtDspParameter.filterYn = if (evtDspParameter.evtDispNoList.isNotEmpty()) "Y" else "N"
        if (evtDspParameter.evtDispNoList.isNotEmpty()) requestBenefitEvents(evtDspParameter)
        data.resetSelectedFilter()
    }

    /** Filters the benefit list by the event numbers picked in the filter sheet (type picks the tags). */
    fun applyEventFilter(data: BenefitFilterData, type: String) {
        val eventFilter = data.getSelectedList()
        evtDspParameter.evtDispNoList.apply {
            clear()
            addAll(eventFilter.first)
        }
        // When a display code is selected, its check list is rebuilt from the sheet's items for
        // this type and its tags are reset.
        evtDspSctCd?.run {
            filterCheckList = ArrayList()
            filterCheckList?.addAll(data.getSelectedEvtDspSctCdItem(type))
            resetTagSelected()
        }
        evtDspParameter.evtDispTpCd = evtDspParameter.originalEvtDispTpCd
        if (evtDspParameter.evtDispNoList.isNotEmpty()) {
            evtDspParameter.filterYn = "Y"
            requestBenefitEvents(evtDspParameter)
        } else {
            evtDspParameter.filterYn = "N"
        }
        data.resetSelectedFilter()
    }

    /** Filters the benefit list by the brands picked in the filter sheet. */
    fun applyBrandFilter(model: EventMainDisplayListMap?) {
        // A null model changes nothing.
        val data = model ?: return
        val brandFilter = data.getSelectedList()
        evtDspParameter.brndNoList.apply {
            clear()
            addAll(brandFilter.first)
        }
        evtDspSctCd?.run {
            filterCheckList = ArrayList()
            filterCheckList?.addAll(data.getSelectedEvtDspSctCdItem())
            resetTagSelected()
        }
        evtDspParameter.evtDispTpCd = evtDspParameter.originalEvtDispTpCd
        if (evtDspParameter.brndNoList.isNotEmpty()) {
            evtDspParameter.filterYn = "Y"
            requestBenefitEvents(evtDspParameter)
        } else {
            evtDspParameter.filterYn = "N"
        }
        data.resetSelectedFilter()
    }

    /** On-line ("ON") or off-line ("OF") benefits, as the tab shows them. */
    @get:JvmName("benefitDspTypeValue")
    var benefitDspType: String = "ON"

    val benefitEventDataSubject: PublishSubject<EventDataItem> = PublishSubject.create()

    fun getBenefitDspType(): String = benefitDspType

    fun getBenefitRequestParam(): PostBenefitEvtDspParameter = evtDspParameter

    fun publishBenefitEventData(data: EventDataItem) {
        benefitEventDataSubject.onNext(data)
    }

    /** Records a viewed benefit in the recent-view list; nothing is sent while logged out. */
    fun sendBenefitRecentView(item: RecentSetItem) {
        if (!isLoggedIn()) return
        viewModelScope.launch {
            try {
                // A failure is only logged; the caller is not told.
                repository.setRecentViewInfo(item)
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
        }
    }

    /** A weekly benefit day was tapped: the tab's loader reads that day's list (see PanCommonFragment). */
    override fun onItemClick(data: ClickEventData) {
        // The tapped position becomes the ClickItem's item and isMove becomes its isLoading; the
        // fragment's observeClickEvent acts only when the item is an Int.
        onProductClick(ClickItem(item = data.position, isLoading = data.isMove))
    }

    private fun requestBenefitEvents(param: PostBenefitEvtDspParameter) {
        // The answer is requested as a raw String and handed to BenefitEventObserver together with
        // the parameters that were sent.
        request<String>({ getBenefitEventListAjax(param) }, BenefitEventObserver(this, param)::invoke)
    }

    fun updateBenefitList(list: BenefitEventList?) {
        eventList = list
    }

    fun selectEventTab(tab: String) {
        eventTabData = tab
    }

    fun setEventTabTitle(title: String) {
        eventTabTitle = title
    }

    fun selectEvtDspSctCd(code: String) {
        // The code goes into the request parameters, and into the selected display code when one
        // is set, before the list is read again.
        evtDspParameter.evtDspSctCd = code
        evtDspSctCd?.selectedBenefitComCd = code
        requestBenefitEvents(evtDspParameter)
    }

    fun setSelectedEvtDspSctCdItem(item: EvtDspSctCdItem?) {
        selectedEvtDspSctCdItem = item
    }

    fun selectTag(item: EvtDspSctCdItem) {
        // An item already selected is not added again, so the list holds no duplicates.
        if (!selectedTags.contains(item)) selectedTags.add(item)
    }

    fun unselectTag(item: EvtDspSctCdItem) {
        selectedTags.remove(item)
    }

    fun refreshBenefitTags(reset: Boolean) {
        // reset empties the selected tags first; the list is requested with the current parameters
        // either way.
        if (reset) selectedTags.clear()
        requestBenefitEvents(evtDspParameter)
    }

    fun moveToLnb(type: LnbTypes) {
        app.config.LnbEventBus.getLnbClickEvents().onNext(type)
    }

    fun onChinaPermissionResult(agreed: Boolean) {
        chinaPermission.value = agreed
    }

    fun applyEventOffDown(model: EventOffDownModel) {
        offerDownModel = model
    }

    fun submitCyvoZa(body: CyvoZaDownPostApiBody, offers: List<CyvoZaList>) {
        showLoading(true)
        // The offers are stored before the request, so they are already there when the answer
        // comes.
        givenOfferList = offers
        request<CyvoZaDownCompleteModel>({ getCyvoZaDownload(body) }, CyvoZaSuccessHandler(this, offers)::invoke, CyvoZaErrorHandler(this)::invoke)
    }

    fun getEventBaseData(): MutableLiveData<EventBaseModel> = eventBaseState

    fun getFilterData(): BenefitFilterData? = null

    fun selectFilterType(type: com.renlavel.lottedutyfree.common.filter.FilterDataType) {
        tabChangedSubject.onNext(type)
    }

    // ---- sticky header of the benefit list

    fun saveStickyScrollState(state: Parcelable?) {
        stickyScrollState = state
    }

    fun stickyScrollState(): Parcelable? = stickyScrollState

    fun stickyScrollEvent(): PublishSubject<String> = stickyScrollEvent

    fun stickyScrollPosition(): PublishSubject<Int> = stickyScrollPositionSubject

    fun stickyState(): MutableLiveData<Int> = stickyState

    fun benefitParams(): ReqBenefitDetailPostBody = reqBenefitDetailPostBody

    fun selectedCategoryIndex(): Int = selectedCategoryIndex

    fun setSelectedCategoryIndex(index: Int) {
        selectedCategoryIndex = index
    }

    fun pendingStickyIndex(): Int = pendingStickyIndex

    fun setPendingStickyIndex(index: Int) {
        pendingStickyIndex = index
    }

    fun selectedFilters(): MutableLiveData<MutableList<FilterEventItem>> = selectedFilters

    fun addFilter(item: FilterEventItem) {
        // The item is recorded as selected and applied to the query, and then selectedItems is
        // posted for observers.
        filterQueryOptions.addSelectedItem(item)
        filterQueryOptions.applyItem(item)
        selectedFilters.value = filterQueryOptions.selectedItems
    }

    fun removeFilter(item: FilterEventItem) {
        // The reverse of addFilter: removed from the selection and from the query, then
        // selectedItems is posted.
        filterQueryOptions.removeSelectedItem(item)
        filterQueryOptions.removeItem(item)
        selectedFilters.value = filterQueryOptions.selectedItems
    }

    // ---- FilterViewModel

    override fun getFilterParams(): ReqBenefitDetailPostBody = reqBenefitDetailPostBody

    override fun resetFilters() {
        filterQueryOptions.resetFilters()
        selectedFilters.value = filterQueryOptions.selectedItems
        // clearAllSubject emits true after the emptied selection has been posted.
        clearAllSubject.onNext(true)
    }

    override fun refreshFilter() {
        selectedFilters.value = filterQueryOptions.selectedItems
    }

    override fun onSelectedItemClick(item: FilterEventItem) = addFilter(item)

    override fun onUnselectedItemClick(item: FilterEventItem) = removeFilter(item)

    fun onFilterSelected(item: FilterEventItem) = addFilter(item)

    fun onFilterDeselected(item: FilterEventItem) = removeFilter(item)

    fun clearSelection() = resetFilters()

    fun onBrandCategoryChanged() {
        tabChangedSubject.onNext(com.renlavel.lottedutyfree.common.filter.FilterDataType.BRAND)
    }

    override fun addBrandSelection(item: FilterEventItem) = addFilter(item)

    override fun removeBrandSelection(item: FilterEventItem) = removeFilter(item)

    override fun filterHandler(): FilterViewModel.FilterSelectionHandler = object : FilterViewModel.FilterSelectionHandler {
        // Only FilterEventItem values are acted on; any other item is ignored.
        override fun select(item: Any) {
            (item as? FilterEventItem)?.let { addFilter(it) }
        }

        override fun deselect(item: Any) {
            (item as? FilterEventItem)?.let { removeFilter(it) }
        }
    }

    fun filterActions(): FilterViewModel.FilterSelectionHandler = filterHandler()

    override fun initBrandSection() {
        brandKeyword = ""
    }

    override fun searchBrands(keyword: String, reset: Boolean) {
        // reset clears the keyword. The filter list is rebuilt only when a search-condition answer
        // is already present.
        brandKeyword = if (reset) "" else keyword
        searchBenefitConditionState.value?.let { filterListSubject.onNext(it.getFilterItemList(eventBaseState.value, this)) }
    }

    override fun clearAllObservable(): Observable<Boolean> = clearAllSubject

    override fun tabChangedObservable(): Observable<Any> = tabChangedSubject

    override fun filterListStream(): Observable<FilterItemList> = filterListSubject

    override fun searchToggleSubject(): PublishSubject<Boolean> = searchToggle

    override fun setBrandCategoryRecyclerviewState(state: Parcelable?) {
        brandCategoryState = state
    }

    fun saveCategoryItems(items: List<FilterItemCategory>) {
        // Copied, so later changes to the caller's list are not seen here.
        categoryItems = items.toMutableList()
    }

    /**
     * An empty list means the categories still have to be read.
     */
    fun needsCategoryRefresh(): Boolean = categoryItems.isEmpty()

    fun updateCategoryItems(items: List<FilterItemCategory>?) = saveCategoryItems(items ?: emptyList())

    fun setCategoryLoading(value: Boolean) {
        categoryLoading = value
    }

    fun observeFallbackRouting(): Observable<String> = fallbackRouting

    fun getCornerEvent(): MutableLiveData<Int> = cornerType

    // ---- sale

    fun setPridaNiaLoading(value: Boolean) {
        pridaNiaLoading = value
    }

    fun updatePridaNiaPaging(paging: Any?) {
        salePaging = paging
    }

    fun updatePagingInfo(paging: Any?) = updatePridaNiaPaging(paging)

    fun getSortOption(): SortOption = sortOption

    fun selectSortOption(option: CmCodeInfo) {
        // A new sort option restarts the product list at page 1.
        sortOption.selected = option
        requestPridaNiaBrandList()
    }

    // ---- event, ebtq, search

    fun clearEventData() {
        eventInfo.value = null
    }

    fun setEventLoaded(value: Boolean) {
        eventLoaded = value
    }

    fun setEventInfo(info: EventBaseModel?) {
        eventInfo.value = info
    }

    fun setEventDetail(detail: Any?) {
        eventDetail = detail
    }

    /** The sale tab's data; isLoadingShow shows the loading view while it is read. */
    fun requestPopupEvent(isLoadingShow: Boolean) {
        if (isLoadingShow) showLoading(true)
        request<EventBaseModel>({ getEventOnSale() }, {
            showLoading(false)
            // The answer is also kept in DataManager.popupEvent before it is applied.
            app.data.DataManager.popupEvent = it
            applyPopupEvent(it)
        }, {
            showLoading(false)
            Logger.e(it.toString())
        })
    }

    /**
     * The sale tab's data, read or kept, goes to its page as its corner rows, followed by the rows
     * of its product list (brand title, filter, list type, footer); the list is then asked for.
     */
    fun applyPopupEvent(event: EventBaseModel) {
        // The sort options are loaded from the common code table, when it has them, before the
        // sale corners are built.
        LotteApplication.getInstance().getCommonCode(CommonCode.PRD_SORT_STD_CD)?.cmCodeInfoLst?.let { sortOption.setSortOption(it) }
        event.setDefaultCornerList()
        event.setSaleAddCornerList()
        // eventInfo and eventBaseState receive the same model; the fragment observes
        // eventBaseState.
        eventInfo.value = event
        setEventLoaded(true)
        eventBaseState.value = event
        // After the corners, the product list is always requested from page 1.
        requestPridaNiaBrandList()
    }

    /** A page of the sale tab's product list (onLineSaleAjax), added below its corners through pridaNiaBrandList. */
    fun requestPridaNiaBrandList(page: Int = 1) {
        setPridaNiaLoading(true)
        // sortStdCd falls back to "01" when the selected option has no code.
        val body = EventPostApiBody(pagingInfo = EventPaging(curPageNo = page), sortStdCd = sortOption.selected.comCd ?: "01")
        request<PridaNiaBrandList>({ getEventOnLineSaleBrandList(body) }, PridaNiaBrandObserver(this)::invoke,
            PridaNiaBrandErrorHandler(this)::invoke)
    }

    fun refreshEventView() {
        // Reassigning the same value makes observers run again.
        eventInfo.value = eventInfo.value
    }

    fun getEbtqTarget(): GnbLnbListItem? = lnbItem

    fun requestEbtqItem() {
        showLoading(true)
        request<EbtqItem>({ getEbtqIntro() }, {
            // Also kept in DataManager.ebtqItem. The handlers get false here and true in
            // requestEbtqIntro, which can also skip the loading view.
            app.data.DataManager.ebtqItem = it
            EbtqItemLoadedHandler(this, false).invoke(it)
        }, EbtqItemErrorHandler(this, false)::invoke)
    }

    fun getEbtqItemData(): MutableLiveData<EbtqItem> = ebtqItem

    fun requestEbtqIntro(useLoading: Boolean) {
        if (useLoading) showLoading(true)
        request<EbtqItem>({ getEbtqIntro() }, EbtqItemLoadedHandler(this, true)::invoke, EbtqItemErrorHandler(this, true)::invoke)
    }

    /**
     * A search typed on a main tab. The search screen reads the request from searchRequest and
     * answers through handleSearchResult (SearchResultSuccessHandler).
     */
    fun requestSearch(searchInfo: Any) {
        searchRequest.value = searchInfo
    }

    val searchRequest = MutableLiveData<Any>()

    fun handleSearchResult(result: Any, searchInfo: Any) {
        // Posted as a pair of the result and the request it answers.
        searchResult.value = result to searchInfo
    }

    fun postDealVote(vote: Any?) {
        Logger.debug(TAG, "postDealVote() $vote")
    }

    companion object {
        private const val TAG = "PanViewModel2"

        @JvmStatic
        fun cornerItemOf(viewModel: PanViewModel2): CornerItems = viewModel.cornerItem

        @JvmStatic
        fun findCategoryIndex(viewModel: PanViewModel2, itemList: List<CornerItem>): Int =
            itemList.indexOfFirst { it.data is RankingReview }

        @JvmStatic
        fun bindTrendMain(viewModel: PanViewModel2, main: RankingTrendMain) {
            // The trend data is stored in DataManager.rankingTrend before being passed on through
            // dispatchContextItem.
            app.data.DataManager.rankingTrend = main
            viewModel.dispatchContextItem(main)
        }

        @JvmStatic
        fun selectedEvtDspSctCd(viewModel: PanViewModel2): EvtDspSctCd? = viewModel.evtDspSctCd

        @JvmStatic
        fun evtDspSection(viewModel: PanViewModel2): PostBenefitEvtDspParameter = viewModel.evtDspParameter

        @JvmStatic
        fun setBenefitPagingInfo(viewModel: PanViewModel2, paging: BenefitPagingInfo?) {
            viewModel.benefitPagingInfo = paging
        }

        @JvmStatic
        fun setBenefitHasNext(viewModel: PanViewModel2, hasNext: Boolean) {
            viewModel.benefitHasNext = hasNext
        }

        /**
         * Reads the benefit list answer. Keys that contain a display code such as "ON_01" are
         * renamed to exactly that code so Gson binds them to the fixed fields.
         */
        @JvmStatic
        fun parseBenefitEvents(viewModel: PanViewModel2, json: String): BenefitEventList {
            // The text is trimmed first; a root without eventMainDisplayListMap makes
            // getJSONObject throw a JSONException.
            val rootJson = JSONObject(json.trim())
            val event = rootJson.getJSONObject("eventMainDisplayListMap")
            // Keys are read from a copy, so putting and removing entries on event does not disturb
            // the iteration.
            val keys = JSONObject(event.toString()).keys()
            // Sixteen codes: ON_01 to ON_08 and OF_01 to OF_08.
            val codes = (1..8).flatMap { listOf("ON_0$it", "OF_0$it") }
            while (keys.hasNext()) {
                val key = keys.next()
                // The first code contained in the key wins. For example, key "list_ON_03" is
                // stored again as "ON_03" and the old key is removed, while a key that equals a
                // code is left in place.
                codes.firstOrNull { key.contains(it) }?.let {
                    event.put(it, event.get(key))
                    if (it != key) event.remove(key)
                }
            }
            // The whole root, with its renamed keys, is bound to BenefitEventList.
            return Gson().fromJson(rootJson.toString(), BenefitEventList::class.java)
        }
    }
}
