/*
 * Holds the state of the search result screen for its product, content and event tabs, and runs
 * the server calls behind it. Each request reads the shared, mutable searchQuery, runs on the io
 * scheduler, is observed on the main thread and is added to the CompositeDisposable the caller
 * passes in. Results reach the screen through the public subjects rather than return values, and
 * loadingSubject brackets most calls. Filter, sort, price and brand setters change searchQuery or
 * the current result and then call notifyFilterChanged, which re-requests the first page of
 * whichever tab currentTab names. currentTab also decides which result object (searchResult,
 * contentTab or eventTab) the brand, category and filter helpers read and write.
 */
package com.renlavel.lottedutyfree.search.result

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.search.filter.CategorySearchFilters
import com.renlavel.lottedutyfree.category.history.data.RecentSetItem
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownCompleteModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaList
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.data.network.callback.RetryWithDelay
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.search.before.data.ContentTab
import com.renlavel.lottedutyfree.search.before.data.EventItem
import com.renlavel.lottedutyfree.search.before.data.EventTab
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.before.data.model.BrandSearchTapProductAutoCmpl
import com.renlavel.lottedutyfree.search.before.data.model.SearchFailSch
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import com.renlavel.lottedutyfree.search.result.data.SearchResultQuery
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import com.renlavel.lottedutyfree.search.result.filter.data.FilterItemTypeFive
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import listtype.ListType
import productview.CyvoZaCallback
import res.R
import retrofit2.HttpException
import app.bundle.truncateUtf8
import app.link.SearchInfo

/**
 * 검색 결과 + 검색어 자동 추천 ViewModel
 */
class SearchResultViewModel(
    val disposables: CompositeDisposable,
    private val context: Context
) : CyvoZaCallback {

    var selectedDepth: PoaDepth? = null

    /**
     * Set only by requestSearchResult, together with searchResult. requestProductList replaces
     * searchResult on every filter change or next page but leaves this alone, so isEmptyResult
     * keeps judging the keyword search's first answer.
     */
    var optionResult: SearchResultList? = null

    var scrollState: Parcelable? = null
    var filterApplied = false
    /**
     * Every result assigned here, whether from requestSearchResult or requestProductList, has
     * setFullName run on its filter before it is stored, so readers never see an unprepared
     * filter.
     */
    var searchResult: SearchResultList? = null
        set(value) {
            value?.searchResultFilter?.setFullName()
            field = value
        }

    /**
     * Written only through setContentTab, which runs setFullName in the same way as the eventTab
     * and searchResult setters.
     */
    private var contentTab: ContentTab? = null

    var eventTab: EventTab? = null
        set(value) {
            value?.setFullName()
            field = value
        }

    var eventTabDetail: EventTab? = null

    // 검색 상품 탭 -> 상품검색 브랜드 자동완성
    private var autoCompleteBrand: BrandSearchTapProductAutoCmpl? = null

    /**
     * brandFilterItems, allItems and pagedItems are all cleared when the content tab is selected.
     * buildPagedItems rebuilds pagedItems from allItems.
     */
    val brandFilterItems = ArrayList<Any>()
    val allItems = ArrayList<Any>()
    val pagedItems = ArrayList<Any>()

    private var hasFilterChange = false

    /**
     * selectTab sets both parcel states to null and listOffset to 0 whenever the tab really
     * changes, so a new tab opens without the old scroll or filter position.
     */
    var listState: Parcelable? = null
    var filterState: Parcelable? = null

    var listOffset = 0

    var listCount = 0
    /**
     * Guards loadMore against overlapping next-page requests. It is set in loadMore and cleared in
     * both callbacks of requestProductList.
     */
    private var loadingMore = false

    /**
     * The first successful requestSearchResult applies the server's display code to listType
     * through setStartType and then sets this to false, so later searches skip that step.
     */
    var shopInfoEnabled = true
    /**
     * buildPagedItems multiplies this by 5 to get how many content entries to show. Selecting the
     * content tab resets it to 2, which gives a limit of 10.
     */
    var pageSize = 2
    private var selectedEvent = EventItem()
    var cyvoZaModel = EventOffDownModel()

    var listType = ListType.LIST
    /**
     * requestKeywordRecommend makes no call while this already holds a non-empty
     * searchFailSchResult. It is replaced only by a non-null server answer.
     */
    var searchFailSch: SearchFailSch? = SearchFailSch()

    var lastSearchWord = ""
    var spelledWord = ""

    /**
     * Read once, when the ViewModel is built. A later change in LotteApplication does not reach
     * this instance.
     */
    private var recommendEnabled = LotteApplication.isRecommendEnabled()
    /**
     * Kept as text and parsed with toInt in formatTotalCount, so it has to hold digits only.
     */
    var totalCount = "0"

    var initialLoad = true

    var currentTab = SearchResultTab.PRD_TAB

    /**
     * Recomputed by selectTab from currentTab's ordinal. Other code can only read it.
     */
    var tabTitle = context.getString(R.string.tab_product_title)
        private set

    /**
     * The single query object that all list requests read. Changing a field has no effect until a
     * request or notifyFilterChanged runs.
     */
    val searchQuery = SearchResultQuery()

    var brandKeyword = ""
    var categoryKeyword = ""
    var shopKeyword = ""

    /**
     * syncBrandMode copies brandMode into brandModeSelected for BRAND and BRAND_GLB only.
     * resetBrandMode changes brandMode but leaves brandModeSelected alone until the next sync.
     */
    var brandMode = BrandMode.BRAND_GLB
    var brandModeSelected = BrandMode.BRAND_GLB
        private set

    /**
     * Emits Triple(true, list, reset) from requestSearchResult. The third value is true when the
     * search forced the product tab.
     */
    val searchResultSubject = PublishSubject.create<Triple<Boolean, SearchResultList, Boolean>>()
    val autoCompleteSubject = PublishSubject.create<Any>()
    val resultListSubject = PublishSubject.create<Any>()
    val listTypeSubject = PublishSubject.create<Any>()
    val queryChangeSubject = PublishSubject.create<Pair<Boolean, Int>>()
    /**
     * A BehaviorSubject, so a subscriber that joins late still gets the latest loading state. Most
     * requests push true before they start and false on both success and error. onCyvoZaSubmit,
     * requestKeywordRecommend, recordRecentSearch and the AI calls leave it alone.
     */
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * requestAiSearch clears this on both paths. requestAiSearchInfo sets it to true and pushes
     * false only from its error path.
     */
    val aiLoadingSubject = PublishSubject.create<Any>()
    val aiSearchLoadingSubject = PublishSubject.create<Any>()
    val connectionSubject = PublishSubject.create<Any>()
    val aiSearchPairSubject = PublishSubject.create<Any>()
    val messageSubject = PublishSubject.create<Int>()
    val tabChangeSubject = PublishSubject.create<Any>()
    /**
     * Carries the result of requestSearchInfo paired with the SearchInfo it was requested with, so
     * the subscriber knows which word and flags produced the list.
     */
    val filterResultSubject = PublishSubject.create<Pair<SearchResultList, SearchInfo>>()
    val aiSearchListSubject = PublishSubject.create<Any>()

    val categorySubject = PublishSubject.create<View>()
    val tabSelectSubject = PublishSubject.create<Any>()
    val eventItemSubject = PublishSubject.create<EventItem>()
    val cyvoZaSubject = PublishSubject.create<EventOffDownModel>()
    val eventSelectSubject = PublishSubject.create<EventItem>()
    val eventDetailSubject = PublishSubject.create<CyvoZaDownCompleteModel>()
    val eventDownloadFailSubject = PublishSubject.create<Any>()
    val eventDownloadResultSubject = PublishSubject.create<Any>()
    /**
     * Fed only by handleHttpError, and only for HttpException. The Triple is the page tag, the
     * request URL (or "") and the exception.
     */
    val errorSubject = PublishSubject.create<Triple<ErrorDialogHelper.TrackingPage, String, Throwable>>()
    /**
     * Emits currentTab at the start of notifyFilterChanged and at each accepted loadMore, before
     * the matching request is sent.
     */
    val filterChangeSubject = PublishSubject.create<Any>()
    val tabPositionSubject = PublishSubject.create<Int>()
    val recommendSubject = PublishSubject.create<Any>()
    val sortSubject = PublishSubject.create<Any>()
    val layerSubject = PublishSubject.create<Any>()

    // The result screen's other channels: the total count it shows, the content and event tab
    // answers (first = a fresh first page), cart state, the help tooltip's hide, the offer
    // download's login notice and the sticky header rebuild.
    val totalCountSubject = PublishSubject.create<String>()
    val contentTabResultSubject = PublishSubject.create<Pair<Boolean, ContentTab>>()
    val eventTabResultSubject = PublishSubject.create<Pair<Boolean, EventTab>>()
    val cartCheckSubject = PublishSubject.create<Boolean>()
    val cartRefreshSubject = PublishSubject.create<Boolean>()
    val tooltipHideSubject = PublishSubject.create<Boolean>()
    val eventNeedLoginSubject = PublishSubject.create<Boolean>()
    val stickyResetSubject = PublishSubject.create<Boolean>()

    /** The list width the result screen computes for non-Korean sites (0 = full width). */
    var displayWidth = 0

    /**
     * A CopyOnWriteArrayList, so iteration works on a snapshot even if another piece of code adds
     * or removes entries meanwhile. resetAllOptions clears it.
     */
    val selectedDepths = CopyOnWriteArrayList<PoaDepth>()

    companion object

    /**
     * The only way contentTab is assigned. setFullName runs on the tab before it is stored, and
     * null is stored as is.
     */
    fun setContentTab(tab: ContentTab?) {
        tab?.setFullName()
        contentTab = tab
    }

    fun setBrandSearchTapProduct(cmpl: BrandSearchTapProductAutoCmpl?) {
        autoCompleteBrand = cmpl
    }

    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }

    fun setHasFilterChange(hasFilterChange: Boolean) {
        this.hasFilterChange = hasFilterChange
    }

    fun notifyEventItem(data: EventItem) {
        eventItemSubject.onNext(data)
    }

    // 이벤트 선택 알림
    fun notifyEventSelected(data: EventItem) {
        eventSelectSubject.onNext(data)
    }

    /**
     * Stores the selection and then emits it on eventSelectSubject, so a subscriber can read the
     * stored value when it is notified.
     */
    fun selectEvent(data: EventItem) {
        selectedEvent = data
        notifyEventSelected(data)
    }

    /**
     * AI 추천어 검색
     */
    fun requestAiSearch(keyWord: String) {
        // Sets aiLoadingSubject to true before the call. Failures are retried through
        // RetryWithDelay(3, 100) before the error callback runs. Both outcomes push
        // aiSearchLoadingSubject true and aiLoadingSubject false, so the indicator clears either
        // way. On success, aiSearchListSubject receives the list first.
        aiLoadingSubject.onNext(true)
        val disposable = RetrofitClient.newInstance().getLDFService()
            .getAiSearchInfo(keyWord, "END")
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    aiSearchListSubject.onNext(list)
                    aiSearchLoadingSubject.onNext(true)
                    aiLoadingSubject.onNext(false)
                },
                { throwable ->
                    handleHttpError(ErrorDialogHelper.TrackingPage.S03, throwable!!)
                    Logger.e(throwable.toString())
                    aiSearchLoadingSubject.onNext(true)
                    aiLoadingSubject.onNext(false)
                }
            )
        // The composite belongs to the caller, so clearing or disposing it there cancels this
        // request and every other in-flight request of this ViewModel.
        disposables.add(disposable)
    }

    /**
     * 브랜드 모드(BRAND <-> BRAND_GLB) 설정
     */
    fun syncBrandMode() {
        // BRAND_SEARCH_RESULT falls into the else branch, so while brandMode holds it
        // brandModeSelected keeps its previous value.
        when (brandMode) {
            BrandMode.BRAND -> {
                brandModeSelected = BrandMode.BRAND
            }

            BrandMode.BRAND_GLB -> {
                brandModeSelected = BrandMode.BRAND_GLB
            }

            else -> Unit
        }
    }

    /**
     * 공통코드(구매필터 등) 로드
     */
    fun loadFilterCommonCode(languageCode: String, countryCode: String) {
        // Both the language and the country are taken from LotteApplication.currentLanguage. The
        // language is uppercased with the default locale, so a langCode of "en" gives the cache
        // key "PRD_ATTR_COM_FLTR_CD_EN".
        val type = LotteApplication.currentLanguage.langCode.uppercase(Locale.getDefault())
        loadCommonCodeIfAbsent("PRD_ATTR_COM_FLTR_CD", type, LotteApplication.currentLanguage.countryCode)
    }

    /**
     * 필터 항목 변경 후 검색 갱신
     */
    fun updateFilterFlag(listType: FilterType, buyReserve: Boolean) {
        // Each filter type sets its own query flag. RESERVE_BUYING sets both flags that PRE_ORDER
        // and RESERVE_SOLD_OUT set on their own, plus buyReserve. Unlisted types change nothing
        // but still trigger the re-request below.
        when (listType) {
            FilterType.DREAM_MONEY -> searchQuery.setDramMoney(buyReserve)
            FilterType.GIFT -> searchQuery.setGift(buyReserve)
            FilterType.TOTO -> searchQuery.setToto(buyReserve)
            FilterType.BEFORE3 -> searchQuery.setBefore3(buyReserve)
            FilterType.PRE_ORDER -> searchQuery.setBf7ddshpUseYN(buyReserve)
            FilterType.RESERVE_SOLD_OUT -> searchQuery.setJjgYN(buyReserve)
            FilterType.RESERVE_BUYING -> {
                searchQuery.setBf7ddshpUseYN(buyReserve)
                searchQuery.setJjgYN(buyReserve)
                searchQuery.buyReserve = buyReserve
            }
            else -> Unit
        }
        notifyFilterChanged()
    }

    /**
     * 공통코드 미존재 시 로드
     */
    private fun loadCommonCodeIfAbsent(target: String, languageCode: String, countryCode: String) {
        // The cache is the application-wide commonCodeMap, keyed as target + "_" + language, so
        // the cached codes outlive this screen.
        val commonCodeMap = LotteApplication.getInstance().commonCodeMap
        val key = "${target}_$languageCode"
        // The request goes out only when the key is missing. Two calls made before the first
        // answer arrives both go out. A failed call stores nothing, so the next call tries again.
        if (commonCodeMap[key] == null) {
            val disposable = RetrofitClient.newInstance().getLDFService()
                .getCommonCodeList(target, languageCode, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { commonCode -> commonCodeMap[key] = commonCode },
                    { error -> Logger.e(error.toString()) }
                )
            disposables.add(disposable)
        }
    }

    /**
     * These four brand getters pick their source by currentTab. The product tab, the offline tab
     * and any other value read searchResult, and a missing source gives a new empty list.
     */
    fun getBrandGlblInitial(): List<Depth> {
        return when (currentTab) {
            SearchResultTab.CONTENT_TAB -> contentTab?.getBrandGLBLInitial() ?: ArrayList()
            SearchResultTab.EVENT_TAB -> eventTab?.getBrandGLBLInitial() ?: ArrayList()
            else -> searchResult?.brandGLBLInitial ?: ArrayList()
        }
    }

    fun getBrandGlblList(): List<Depth> {
        return when (currentTab) {
            SearchResultTab.CONTENT_TAB -> contentTab?.getBrandGLBLList() ?: ArrayList()
            SearchResultTab.EVENT_TAB -> eventTab?.getBrandGLBLList() ?: ArrayList()
            else -> searchResult?.brandGLBLList ?: ArrayList()
        }
    }

    fun getBrandInitial(): List<Depth> {
        return when (currentTab) {
            SearchResultTab.CONTENT_TAB -> contentTab?.getBrandInitial() ?: ArrayList()
            SearchResultTab.EVENT_TAB -> eventTab?.getBrandInitial() ?: ArrayList()
            else -> searchResult?.brandInitial ?: ArrayList()
        }
    }

    fun getBrandList(): List<Depth> {
        return when (currentTab) {
            SearchResultTab.CONTENT_TAB -> contentTab?.getBrandList() ?: ArrayList()
            SearchResultTab.EVENT_TAB -> eventTab?.getBrandList() ?: ArrayList()
            else -> searchResult?.brandList ?: ArrayList()
        }
    }

    /**
     * Resets the depth in both the regular and the BRAND_GLBL lists, so the two stay in step. For
     * content and event tabs only the first entry of result.lotte.data is touched, and a missing
     * entry makes this a no-op.
     */
    fun resetBrandSelection(poaDepth: PoaDepth) {
        when (currentTab) {
            SearchResultTab.PRD_TAB, SearchResultTab.OFFLINE_TAB -> {
                searchResult?.searchResultFilter?.brand?.setSelectReset(poaDepth)
                searchResult?.searchResultFilter?.brandGLBL?.setSelectReset(poaDepth)
            }

            SearchResultTab.CONTENT_TAB -> {
                contentTab?.searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.setSelectReset(poaDepth)
                contentTab?.searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.setSelectReset(poaDepth)
            }

            SearchResultTab.EVENT_TAB -> {
                eventTab?.searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.setSelectReset(poaDepth)
                eventTab?.searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.setSelectReset(poaDepth)
            }

            else -> Unit
        }
    }

    /**
     * Applies the same check state to both brand lists of the current tab's result, using the same
     * source choice as resetBrandSelection. Nothing is re-requested; refreshBrandFilter does that.
     */
    fun applyBrandSelection(poaDepth: PoaDepth, checked: Boolean) {
        when (currentTab) {
            SearchResultTab.PRD_TAB, SearchResultTab.OFFLINE_TAB -> {
                searchResult?.searchResultFilter?.brand?.onSelected(poaDepth, checked)
                searchResult?.searchResultFilter?.brandGLBL?.onSelected(poaDepth, checked)
            }

            SearchResultTab.CONTENT_TAB -> {
                contentTab?.searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.onSelected(
                    poaDepth,
                    checked
                )
                contentTab?.searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.onSelected(
                    poaDepth,
                    checked
                )
            }

            SearchResultTab.EVENT_TAB -> {
                eventTab?.searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.onSelected(
                    poaDepth,
                    checked
                )
                eventTab?.searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.onSelected(
                    poaDepth,
                    checked
                )
            }

            else -> Unit
        }
    }

    /**
     * These two work only on the autocomplete brand set and do nothing until
     * setBrandSearchTapProduct has stored one.
     */
    fun resetAutoCompleteBrand(poaDepth: PoaDepth) {
        autoCompleteBrand?.setSelectReset(poaDepth)
    }

    fun applyAutoCompleteBrand(poaDepth: PoaDepth, checked: Boolean) {
        autoCompleteBrand?.onSelected(poaDepth, checked)
    }

    fun setStartType(startType: String) {
        listType = ListType.fromCode(startType)
    }

    /**
     * The result goes to CyvoZaDownHandler with downList, the offers that were requested, which
     * it marks as given on success. No loading state is shown for this call.
     */
    override fun onCyvoZaSubmit(body: CyvoZaDownPostApiBody, downList: List<*>) {
        // Only the CyvoZaList elements of downList reach the handler; any other element is dropped
        // by filterIsInstance. A failure emits true on eventDownloadFailSubject and is logged, and
        // it does not go through handleHttpError.
        val disposable = RetrofitClient.newInstance().getLDFService()
            .getCyvoZaDownload(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CyvoZaDownHandler(downList.filterIsInstance<CyvoZaList>(), this)::invoke,
                { throwable ->
                    eventDownloadFailSubject.onNext(true)
                    Logger.e(throwable?.toString())
                })
        disposables.add(disposable)
    }

    /**
     * The product tab, the offline tab and any other tab read the category list from
     * searchResult's filter. The name is passed on unchanged to the tab's own lookup.
     */
    fun getCategoryList(categoryName: String): ArrayList<Depth> {
        return when (currentTab) {
            SearchResultTab.CONTENT_TAB -> contentTab?.getCategoryList(categoryName) ?: ArrayList()
            SearchResultTab.EVENT_TAB -> eventTab?.getCategoryList(categoryName) ?: ArrayList()
            else -> searchResult?.searchResultFilter?.getCategoryList(categoryName) ?: ArrayList()
        }
    }

    /**
     * Always reads searchResult, whatever currentTab is, and gives an empty map when there is no
     * result yet.
     */
    fun getCategoryListUpgrade(): LinkedHashMap<Depth, List<LinkedHashMap<Depth, List<Depth>>>> {
        return searchResult?.searchResultFilter?.getCategoryListUpgrade() ?: LinkedHashMap()
    }

    /**
     * Content and event tabs share one sort set. Any tab value not listed falls back to the
     * product sort options, and getSortText below follows the same mapping.
     */
    fun getSortOptions(context: Context): Array<String> {
        return when (currentTab) {
            SearchResultTab.PRD_TAB -> searchQuery.getSortGoodsData(context)
            SearchResultTab.OFFLINE_TAB -> searchQuery.getSortOffGoodsData(context)
            SearchResultTab.CONTENT_TAB, SearchResultTab.EVENT_TAB -> searchQuery.getSortContentEventData(context)
            else -> searchQuery.getSortGoodsData(context)
        }
    }

    fun getSortText(context: Context): String {
        return when (currentTab) {
            SearchResultTab.PRD_TAB -> searchQuery.getSortGoodsText(context)
            SearchResultTab.OFFLINE_TAB -> searchQuery.getSortOffGoodsText(context)
            SearchResultTab.CONTENT_TAB, SearchResultTab.EVENT_TAB -> searchQuery.getSortContentEventText(context)
            else -> searchQuery.getSortGoodsText(context)
        }
    }

    /**
     * Sends nothing when the user is not logged in. The call is fire-and-forget: success is
     * ignored and errors are only logged.
     */
    fun recordRecentSearch() {
        if (!LotteApplication.getInstance().isLoggedInFlag) return

        val item = RecentSetItem()
        item.setSearch(searchQuery.searchWord)
        val disposable = RetrofitClient.newInstance().getLDFService()
            .setRecentViewInfo(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error -> Logger.e(error.toString()) }
            )
        disposables.add(disposable)
    }

    /**
     * Lists the BRAND_GLBL selections first and the regular ones after them, with no
     * de-duplication; updateBrandQuery removes repeats by name. If the tab's source is null,
     * control falls through to the final empty list.
     */
    val selectedBrands: List<Depth>
        get() {
            when (currentTab) {
                SearchResultTab.PRD_TAB, SearchResultTab.OFFLINE_TAB -> {
                    val list = searchResult
                    if (list != null) {
                        val all = ArrayList<Depth>()
                        all.addAll(list.selectBrandGLBLList)
                        all.addAll(list.selectBranList)
                        return all
                    }
                }

                SearchResultTab.CONTENT_TAB -> {
                    val list = contentTab
                    if (list != null) {
                        val all = ArrayList<Depth>()
                        all.addAll(list.getSelectBrandGLBLList())
                        all.addAll(list.getSelectBranList())
                        return all
                    }
                }

                SearchResultTab.EVENT_TAB -> {
                    val list = eventTab
                    if (list != null) {
                        val all = ArrayList<Depth>()
                        all.addAll(list.getSelectBrandGLBLList())
                        all.addAll(list.getSelectBranList())
                        return all
                    }
                }

                else -> {
                    return emptyList()
                }
            }
            return emptyList()
        }

    /**
     * Parses totalCount as an Int, formats it with TextFormatUtils.formatInteger and puts it into
     * format_count_result. formatCount does the same for a given string.
     */
    fun formatTotalCount(): String {
        return context.resources.getString(R.string.format_count_result)
            .format(TextFormatUtils.formatInteger(totalCount.toInt()))
    }

    fun formatCount(count: String): String {
        return context.resources.getString(R.string.format_count_result)
            .format(TextFormatUtils.formatInteger(count.toInt()))
    }

    fun getFilterColor(name: String): String {
        return searchResult?.getFilterColor(name) ?: ""
    }

    val isNotOffgoods: Boolean
        get() = searchQuery.collection != "OFFGOODS"

    val isSortDefault: Boolean
        get() = searchQuery.sortPosition == 0

    /**
     * Reads optionResult, the keyword search's first answer, rather than the latest filtered list.
     * A spelling suggestion, connection words, banners or magazine banners each make the result
     * count as not empty. With no optionResult and no spelledWord it reports empty.
     */
    val isEmptyResult: Boolean
        get() {
            if (spelledWord.isNotEmpty()) return false
            if (!optionResult?.connectionWordList.isNullOrEmpty()) return false
            if (!optionResult?.getBannerData().isNullOrEmpty()) return false
            if (!optionResult?.recommMgznBanner.isNullOrEmpty()) return false
            return true
        }

    /**
     * AI 검색
     */
    fun requestAiSearchInfo(searchInfo: SearchInfo) {
        // Only the first component of searchInfo, the search word, is used for the request. The
        // whole SearchInfo travels with the answer on aiSearchPairSubject, and errors are tagged
        // with S01.
        val (searchWord) = searchInfo
        aiLoadingSubject.onNext(true)
        val disposable = RetrofitClient.newInstance().getLDFService()
            .getAiSearchInfo(searchWord!!, "END")
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    aiSearchPairSubject.onNext(Pair(list, searchInfo))
                },
                { throwable ->
                    handleHttpError(ErrorDialogHelper.TrackingPage.S01, throwable!!)
                    Logger.e(throwable.toString())
                    aiLoadingSubject.onNext(false)
                }
            )
        disposables.add(disposable)
    }

    /**
     * 앞뒤 공백을 제거한 검색어로 상품 조회
     */
    fun searchByKeyword(noTrimSearchKeyWord: String, isAutoSearch: Boolean = false) {
        // The trim drops every character up to and including a space from both ends, so tabs and
        // newlines go too: "  bag\t" becomes "bag". The untrimmed text still travels as the second
        // SearchInfo value.
        val searchWord = noTrimSearchKeyWord.trim { it <= ' ' }
        requestSearchInfo(SearchInfo(searchWord, noTrimSearchKeyWord, isAutoSearch))
    }

    /**
     * 상품 조회
     */
    private fun requestSearchInfo(searchInfo: SearchInfo) {
        // Components 1, 3 and 5 give the word, the category code and the spell flag. A null
        // category or spell flag is sent as "". Collection, count and sort are fixed at "GOODS",
        // 24 and "RANK/DESC" rather than taken from searchQuery.
        val (searchWord, _, tcatCD, _, spellYN) = searchInfo
        val categoryCode = tcatCD ?: ""
        val spellCode = spellYN ?: ""

        loadingSubject.onNext(true)
        val disposable = RetrofitClient.newInstance().getLDFService()
            .getSearchInfo(searchWord!!, "GOODS", 24, "RANK/DESC", categoryCode, spellCode)
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                filterResultSubject.onNext(Pair(list, searchInfo))
                loadingSubject.onNext(false)
            }, { error ->
                handleHttpError(ErrorDialogHelper.TrackingPage.S03, error!!)
                Logger.e(error.toString())
                loadingSubject.onNext(false)
            })
        disposables.add(disposable)
    }

    /**
     * 자동 추천어
     */
    fun requestKeywordRecommend(searchKeyword: String) {
        // Disabled recommendation ends the call before the server is asked.
        if (!recommendEnabled) return
        // 이미 추천 결과가 있으면 API 생략
        val schResult = searchFailSch?.searchFailSchResult
        if (!schResult.isNullOrEmpty()) return

        val disposable = RetrofitClient.newInstance().getLDFService()
            .getKeywordRecommendPrdList(searchKeyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { sch ->
                    if (sch != null) {
                        // Only a non-null answer replaces the stored value. recommendSubject fires
                        // only when that answer carries a non-empty result, so an empty answer is
                        // stored without notifying.
                        searchFailSch = sch
                        if (!searchFailSch?.searchFailSchResult.isNullOrEmpty()) {
                            recommendSubject.onNext(true)
                        }
                    }
                },
                { error: Throwable ->
                    Logger.e(error.toString())
                }
            )
        disposables.add(disposable)
    }

    /**
     * 리스트 타입 전환
     */
    fun switchNextListType() {
        // Steps the layout forward through ListType.next(), logs the new type's trackingName, and
        // then tells the screen. switchPrevListType does the same backwards.
        listType = listType.next()
        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_LIST_TYPE, label = listType.trackingName())
        listTypeSubject.onNext(listType)
    }

    fun switchPrevListType() {
        listType = listType.previous()
        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_LIST_TYPE, label = listType.trackingName())
        listTypeSubject.onNext(listType)
    }

    /**
     * 컨텐츠 탭 조회
     */
    fun requestContentTab(
        refresh: Boolean,
        page: Int,
        tabChange: Boolean = false,
        keepPosition: Boolean = false,
        showNotice: Boolean = false
    ) {
        // A refresh always starts from 0, whatever page is passed. Content pages are requested
        // five at a time with the "ALL" filter.
        val startCount: Int = if (refresh) 0 else page

        // tabChange(2) runs before the request, so anything it changes in searchQuery is already
        // in place when the arguments below are read.
        if (tabChange) {
            searchQuery.tabChange(2)
        }

        loadingSubject.onNext(true)
        val disposable = RetrofitClient.newInstance().getLDFService()
            .getContentsTabAjax(
                searchQuery.searchWord, searchQuery.collection, "searchTabContents",
                startCount, 5, searchQuery.sort, "ALL",
                searchQuery.tcatCD, searchQuery.mcatCD, searchQuery.scatCD,
                searchQuery.brandNo, searchQuery.spell_YN
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { tab ->
                    setContentTab(tab)
                    // The tab is stored first because buildPagedItems reads its broadCastCnt. The
                    // screen gets Triple(tabChange, paged items, keepPosition), and after that the
                    // raw tab with the refresh flag.
                    tabChangeSubject.onNext(Triple(tabChange, buildPagedItems(refresh), keepPosition))
                    contentTabResultSubject.onNext(Pair(refresh, tab))
                    if (showNotice) {
                        messageSubject.onNext(R.string.common_result_notice)
                    }
                    loadingSubject.onNext(false)
                },
                { error ->
                    Logger.e(error?.toString())
                    loadingSubject.onNext(false)
                }
            )
        disposables.add(disposable)
    }

    /**
     * 이벤트 탭 조회
     */
    fun requestEventTab(refresh: Boolean, online: Boolean, page: Int, tabChange: Boolean = false) {
        // Event pages are requested ten at a time. The channel argument is "ALL" on any refresh,
        // whatever online says; otherwise online=true sends "ON" and false sends "OFF".
        val startCount: Int = if (refresh) 0 else page

        if (tabChange) {
            searchQuery.tabChange(3)
        }

        loadingSubject.onNext(true)
        val disposable = RetrofitClient.newInstance().getLDFService()
            .getEventTabAjax(
                searchQuery.searchWord, searchQuery.collection, "searchTabEvent",
                startCount, 10, searchQuery.sort, if (refresh) "ALL" else if (online) "ON" else "OFF",
                searchQuery.tcatCD, searchQuery.brandNo, searchQuery.spell_YN
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { tab ->
                    eventTab = tab
                    // Unlike the content tab, the third value here is the refresh flag and the
                    // second is the whole tab.
                    tabChangeSubject.onNext(Triple(tabChange, tab, refresh))
                    eventTabResultSubject.onNext(Pair(refresh, tab))
                    loadingSubject.onNext(false)
                },
                { error ->
                    Logger.e(error?.toString())
                    loadingSubject.onNext(false)
                }
            )
        disposables.add(disposable)
    }

    /**
     * 컨텐츠 목록 중 노출할 항목 구성
     */
    private fun buildPagedItems(first: Boolean): ArrayList<Any> {
        // A first load copies up to five entries from allItems. Otherwise the limit is pageSize *
        // 5; with pageSize 2 and a broadCastCnt of 14 the first 10 entries are copied. When
        // broadCastCnt is no more than the limit, allItems itself is returned rather than a copy.
        pagedItems.clear()
        val broadCastCnt = contentTab?.broadCastCnt ?: 0
        if (first) {
            // A first load takes up to the first five entries of allItems.
            for (i in 0 until minOf(5, allItems.size)) {
                pagedItems.add(allItems[i])
            }
            return pagedItems
        }
        val limit = pageSize * 5
        return if (broadCastCnt > limit) {
            pagedItems.clear()
            // This loop needs allItems to hold at least limit entries.
            for (i in 0 until limit) {
                pagedItems.add(allItems[i])
            }
            pagedItems
        } else {
            allItems
        }
    }

    /**
     * 탭 전환
     */
    fun selectTab(index: Int) {
        // tabSelectSubject fires even when the same tab is tapped again. Only then does the early
        // return skip the reset and the reload.
        tabSelectSubject.onNext(true)

        if (currentTab.ordinal == index) return
        listOffset = 0
        listState = null
        filterState = null

        when (index) {
            0 -> {
                Logger.d("CHeckNoLIst 다른탭 pos = 0")
                currentTab = SearchResultTab.PRD_TAB
                // The product tab reloads from the first page and runs searchQuery.tabChange(0)
                // before the request.
                requestProductList(false, true, 0)
            }

            1 -> {
                Logger.d("다른탭 pos = 1")
                currentTab = SearchResultTab.CONTENT_TAB
                requestContentTab(true, 0, true)
                // The response is delivered through the main-thread scheduler. When selectTab runs
                // on the main thread, these clears and the pageSize reset therefore happen before
                // buildPagedItems reads them in the response.
                brandFilterItems.clear()
                allItems.clear()
                pagedItems.clear()
                pageSize = 2
            }

            2 -> {
                Logger.d("다른탭 pos = 2")
                currentTab = SearchResultTab.EVENT_TAB
                requestEventTab(true, true, 0, true)
            }
        }

        // Uses the same 0/1/2 numbering as index. An index outside 0..2 leaves currentTab
        // unchanged but still emits it on tabPositionSubject.
        tabTitle = when (currentTab.ordinal) {
            0 -> context.getString(R.string.tab_product_title)
            1 -> context.getString(R.string.tab_content_title)
            2 -> context.getString(R.string.tab_event_title)
            else -> ""
        }
        tabPositionSubject.onNext(index)
    }

    /**
     * 필터 변경 알림
     */
    fun notifyFilterChanged() {
        // Subscribers learn of the change before the request starts. The product and offline tabs
        // reload page one through requestProductList's defaults, and the content and event tabs
        // reload with refresh=true.
        filterChangeSubject.onNext(currentTab)
        Logger.d("필터 추적 -> 검색 ㄱㄱ  requestFilter")
        when (currentTab) {
            SearchResultTab.PRD_TAB -> {
                requestProductList()
            }

            SearchResultTab.OFFLINE_TAB -> {
                requestProductList()
            }

            SearchResultTab.CONTENT_TAB -> {
                requestContentTab(true, 0)
            }

            SearchResultTab.EVENT_TAB -> {
                requestEventTab(true, true, 0)
            }

            else -> Unit
        }
    }

    fun applyFilter() {
        notifyFilterChanged()
    }

    /**
     * 검색 결과 요청
     */
    fun requestSearchResult(tab: Int, reset: Boolean = false, layer: Boolean = false) {
        // tabChange(tab) updates searchQuery before the keyword and other query fields are read.
        // The keyword is shortened with truncateUtf8 before it is sent, and the same shortened
        // keyword is reused for the recommendation request.
        loadingSubject.onNext(true)

        searchQuery.tabChange(tab)

        val keyword = searchQuery.searchWord.truncateUtf8().first
        val disposable = RetrofitClient.newInstance().getLDFService()
            .getSearchInfo(
                keyword, searchQuery.collection, searchQuery.listCount,
                searchQuery.sort, searchQuery.tcatCD, searchQuery.spell_YN
            )
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list: SearchResultList ->
                if (shopInfoEnabled) {
                    setStartType(list.dispShopInfo.prdLkngWyCd)
                    shopInfoEnabled = false
                }

                // A reset forces the product tab before the check below, so listType is then
                // always taken from the server code.
                if (reset) {
                    currentTab = SearchResultTab.PRD_TAB
                }

                if (currentTab == SearchResultTab.PRD_TAB) {
                    // On the product tab each new search resets the layout from the server's code,
                    // which replaces any layout the user switched to.
                    listType = ListType.fromCode(list.dispShopInfo.prdLkngWyCd)
                }

                // Both fields take the same list here; later filter requests replace only
                // searchResult.
                searchResult = list
                optionResult = list

                searchQuery.setDefaultPrice(list)

                Logger.d("상품탭클릭 requestGetSearchInfo")
                spelledWord = list.getSpelledWord()

                searchResultSubject.onNext(Triple(true, list, reset))

                // Only a response flagged as a failed keyword asks for recommendations, and that
                // request is skipped again if one is already stored.
                if (list.checkRequestFailKeyword()) {
                    Logger.d("requestGetSearchInfo -> requestRecommendPrd ")
                    requestKeywordRecommend(keyword)
                }

                if (layer) {
                    messageSubject.onNext(R.string.common_result_notice)
                }
                loadingSubject.onNext(false)
            }, { error ->
                handleHttpError(ErrorDialogHelper.TrackingPage.S03, error!!)
                Logger.e(error.toString())
                loadingSubject.onNext(false)
            })
        disposables.add(disposable)
    }

    fun requestCyvoZa(body: CyvoZaPostApiBody) {
        // The loading state is cleared before the model is stored and emitted.
        loadingSubject.onNext(true)
        val disposable = RetrofitClient.newInstance().getLDFService()
            .getCyvoZaLayer(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                loadingSubject.onNext(false)
                // The model is stored before it is emitted, so subscribers that read
                // cyvoZaModel see the new value.
                cyvoZaModel = model!!
                cyvoZaSubject.onNext(model)
            }, { error: Throwable ->
                Logger.e(error.toString())
                loadingSubject.onNext(false)
            })
        disposables.add(disposable)
    }

    /**
     * Only hands the filter model to searchQuery; nothing is re-requested here, so a caller has to
     * follow with applyFilter or another method that calls notifyFilterChanged.
     */
    fun applyFilterModel(filterModel: CategorySearchFilters) {
        searchQuery.isCategoryDataChange(filterModel)
    }

    /**
     * A deselected rate is replaced by a new default PoaDepth. requestProductList sends 0 for a
     * rate name that is empty or not a number.
     */
    fun selectDiscountRate(poaDepth: PoaDepth) {
        if (poaDepth.isSelected) {
            searchQuery.dscntRt = poaDepth
        } else {
            searchQuery.dscntRt = PoaDepth()
        }
        notifyFilterChanged()
    }

    /**
     * Copies the result's current filter and option codes into the query (null when there is no
     * result) and re-runs the current tab.
     */
    fun syncFilterCodes() {
        searchQuery.fIteCD = searchResult?.getFlteCD()
        searchQuery.prdOptItemCD = searchResult?.getPrdOptItemCD()

        notifyFilterChanged()
    }

    /**
     * Both bounds are stored as the given strings, without parsing or checks.
     */
    fun setPriceRange(checkMin: String, checkMax: String) {
        searchQuery.priceMin = checkMin
        searchQuery.priceMax = checkMax
        notifyFilterChanged()
    }

    /**
     * Only the sort list for the current tab changes. Passing notify=false stores the position
     * without sending a request.
     */
    fun setSortOption(position: Int, notify: Boolean = true) {
        when (currentTab) {
            SearchResultTab.PRD_TAB -> searchQuery.setSortGoodsList(position)
            SearchResultTab.OFFLINE_TAB -> searchQuery.setSortOffGoodsList(position)
            SearchResultTab.CONTENT_TAB,
            SearchResultTab.EVENT_TAB -> searchQuery.setSortContentEvent(position)

            else -> Unit
        }

        if (notify) notifyFilterChanged()
    }

    fun setSearchData(intent: Intent) {
        searchQuery.setData(intent)
    }

    /**
     * Re-runs the keyword search for tab 0 without forcing the product tab and without the notice
     * message.
     */
    fun resetSearch() {
        requestSearchResult(0)
    }

    /**
     * Clears brand mode, every tab's options, the query filters, the autocomplete brands and
     * selectedDepths first, so the single request at the end sees all of them reset.
     */
    fun resetAllOptions() {
        resetBrandMode()
        searchResult?.optionReset()
        contentTab?.optionReset()
        eventTab?.optionReset()
        searchQuery.filterReset()
        autoCompleteBrand?.optionReset()
        selectedDepths.clear()
        notifyFilterChanged()
    }

    /**
     * Also drops the saved scroll state. brandModeSelected is left for syncBrandMode to update.
     */
    fun resetBrandMode() {
        brandMode = BrandMode.BRAND_GLB
        scrollState = null
    }

    fun setSoldOutOnly(enabled: Boolean) {
        searchQuery.setSoldOut(enabled)

        notifyFilterChanged()
    }

    /**
     * Starts from the query's own filter chips, built with this tab's category depths (content
     * passes null). A brand is added only when no entry already has the same name and dispName.
     * The product tab's option selections are appended without that check, and unlisted tabs give
     * an empty list.
     */
    fun buildSelectedFilters(): ArrayList<PoaDepth> {
        var selList = ArrayList<PoaDepth>()
        // 탭에 따라 선택된 필터값들 받기
        when (currentTab) {
            SearchResultTab.PRD_TAB, SearchResultTab.OFFLINE_TAB -> {

                selList.addAll(searchQuery.getFilterList(context, buildCategoryDepths()))

                // 일반 브랜드 리스트들 중에 선택된 브랜드
                searchResult?.selectBrandList?.forEach { brand ->
                    if (selList.none { it.name == brand.name && it.dispName == brand.dispName }) {
                        selList.add(brand)
                    }
                }

                // 브랜드 자동완성에서 선택된 브랜드
                autoCompleteBrand?.selectBrandList?.forEach { autoCompleteBrand ->
                    if (selList.none {
                            it.name == autoCompleteBrand.name &&
                                    it.dispName == autoCompleteBrand.dispName
                        }) {
                        selList.add(autoCompleteBrand)
                    }
                }

                searchResult?.selectOptionList?.let {
                    selList.addAll(it)
                }
            }

            SearchResultTab.CONTENT_TAB -> {
                selList.addAll(searchQuery.getFilterList(context, null))

                contentTab?.getSelectBrandList()?.forEach { brand ->
                    if (selList.none { it.name == brand.name && it.dispName == brand.dispName }) {
                        selList.add(brand)
                    }
                }

                autoCompleteBrand?.selectBrandList?.forEach { autoCompleteBrand ->
                    if (selList.none {
                            it.name == autoCompleteBrand.name &&
                                    it.dispName == autoCompleteBrand.dispName
                        }) {
                        selList.add(autoCompleteBrand)
                    }
                }
            }

            SearchResultTab.EVENT_TAB -> {
                selList.addAll(searchQuery.getFilterList(context, buildCategoryDepths()))

                eventTab?.getSelectBrandList()?.forEach { brand ->
                    if (selList.none { it.name == brand.name && it.dispName == brand.dispName }) {
                        selList.add(brand)
                    }
                }

                autoCompleteBrand?.selectBrandList?.forEach { autoCompleteBrand ->
                    if (selList.none {
                            it.name == autoCompleteBrand.name &&
                                    it.dispName == autoCompleteBrand.dispName
                        }) {
                        selList.add(autoCompleteBrand)
                    }
                }
            }

            else -> {
            }
        }

        return selList
    }

    /**
     * 드림머니/사은품/토토 필터 구성
     */
    fun buildFavoriteFilters(context: Context): ArrayList<PoaDepth> {
        // The resource titles are defaults. A common-code item "04", "05" or "08" replaces the
        // dream money, gift or toto title with its comCdTrns, and a later item with the same code
        // wins. The result always holds these three depths, in this order.
        var dreamMoneyTitle = context.getString(R.string.filter_dream_title)
        var giftTitle = context.getString(R.string.filter_gift_title)
        var totoTitle = context.getString(R.string.filter_toto_title)

        val filterList = ArrayList<PoaDepth>()
        val fvrList = searchResult?.searchResultFilter?.fvrComFltrCDList

        if (fvrList != null) {
            val iterator: Iterator<FilterItemTypeFive> = fvrList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.comCd.equals("04")) {
                    dreamMoneyTitle = item.comCdTrns
                }
                if (item.comCd.equals("05")) {
                    giftTitle = item.comCdTrns
                }
                if (item.comCd.equals("08")) {
                    totoTitle = item.comCdTrns
                }
            }
        }

        val dreamMoneyDepth = PoaDepth(dreamMoneyTitle, dreamMoneyTitle)
        dreamMoneyDepth.isSelected = searchQuery.isDramMoney
        dreamMoneyDepth.listType = FilterType.DREAM_MONEY
        filterList.add(dreamMoneyDepth)

        val giftDepth = PoaDepth(giftTitle, giftTitle)
        giftDepth.isSelected = searchQuery.isGift
        giftDepth.listType = FilterType.GIFT
        filterList.add(giftDepth)

        val totoDepth = PoaDepth(totoTitle, totoTitle)
        totoDepth.isSelected = searchQuery.isToto
        totoDepth.listType = FilterType.TOTO
        filterList.add(totoDepth)

        return filterList
    }

    /**
     * 할인율 필터 목록
     */
    fun getDiscountList(context: Context): ArrayList<PoaDepth> {
        // Common-code discount items take priority. Without them the list comes from
        // searchResult's own discount data with the current rate, or is empty when there is no
        // result.
        val dscntComFltrCDList = searchResult?.searchResultFilter?.dscntComFltrCDList
        if (!dscntComFltrCDList.isNullOrEmpty()) {
            return buildDiscountList(dscntComFltrCDList)
        }
        return searchResult?.getDiscountList(context, searchQuery.dscntRt) ?: ArrayList()
    }

    /**
     * 공통코드 할인율 목록으로 필터 구성 ("00" 항목은 맨 앞으로)
     */
    private fun buildDiscountList(list: List<FilterItemTypeFive>): ArrayList<PoaDepth> {
        // Called only with a non-empty list, which last() requires. The codes are sorted
        // descending as strings, and the trailing "00" is moved to the front:
        // ["10","30","00","20"] becomes ["30","20","10","00"] and then ["00","30","20","10"].
        var sortedList = list.toMutableList()
        sortedList.sortWith(compareByDescending { it.comCd })
        val last = sortedList.last()
        if (last.comCd == "00") {
            sortedList = sortedList.subList(0, sortedList.size - 1)
            sortedList.add(0, last)
        }
        val discountList = ArrayList<PoaDepth>()
        for (item in sortedList) {
            if (item.comCd == "00") {
                // The "00" entry is named "0", so requestProductList parses it as rate 0. Its
                // selection still compares the query rate with item.comCd.
                val depth = PoaDepth("0", item.comCdTrns!!)
                depth.listType = FilterType.DISCOUNT
                depth.isSelected = searchQuery.dscntRt.name == item.comCd
                discountList.add(depth)
                continue
            }
            val comCdTrns = item.comCdTrns
            val comCd = item.comCd
            val depth = PoaDepth(comCd!!, comCdTrns!!)
            depth.listType = FilterType.DISCOUNT
            depth.isSelected = searchQuery.dscntRt.name == item.comCd
            discountList.add(depth)
        }
        return discountList
    }

    /**
     * 카테고리 필터 데이터 구성
     */
    private fun buildCategoryDepths(): ArrayList<PoaDepth> {
        // Selected category codes live in tcatCD, mcatCD and scatCD as "^"-joined strings, and
        // each one is looked up in the matching depth level. The event tab matches only tcatCD
        // against its own list, and the content tab gives an empty list.
        val categoryList = ArrayList<PoaDepth>()
        when (currentTab) {
            SearchResultTab.PRD_TAB,
            SearchResultTab.OFFLINE_TAB -> {
                // Without a filter object there is nothing to match, so an empty list is returned.
                val filter = searchResult?.searchResultFilter ?: return categoryList
                // 대
                if (searchQuery.tcatCD.isNotEmpty()) {
                    val list1 = filter.category?.cDepth1 ?: emptyList()
                    // dropLastWhile removes the empty pieces left by a trailing "^": "100^200^"
                    // gives ["100", "200"].
                    val checkC = searchQuery.tcatCD.split("^").dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (asCheck1 in checkC) {
                        findDepth(asCheck1, list1)?.let {
                            it.listType = FilterType.CATEGORY
                            categoryList.add(it)
                        }
                    }
                }

                // 중
                if (searchQuery.mcatCD.isNotEmpty()) {
                    val list2 = filter.category2?.cDepth2 ?: emptyList()
                    val checkS = searchQuery.mcatCD.split("^").dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (mCheck2 in checkS) {
                        findDepth(mCheck2, list2)?.let {
                            it.listType = FilterType.CATEGORY
                            categoryList.add(it)
                        }
                    }
                }

                // 소
                if (searchQuery.scatCD.isNotEmpty()) {
                    val list3 = filter.category3?.cDepth3 ?: emptyList()
                    val checkS = searchQuery.scatCD.split("^").dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (sCheck3 in checkS) {
                        findDepth(sCheck3, list3)?.let {
                            it.listType = FilterType.CATEGORY
                            categoryList.add(it)
                        }
                    }
                }
            }

            SearchResultTab.EVENT_TAB -> {
                val list = eventTab?.getCategoryList("") ?: return categoryList
                if (list.isNotEmpty()) {
                    if (searchQuery.tcatCD.isNotEmpty()) {
                        val eventCheckC = searchQuery.tcatCD.split("^").dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (eventCheck in eventCheckC) {
                            findDepth(eventCheck, list)?.let {
                                it.listType = FilterType.CATEGORY
                                categoryList.add(it)
                            }
                        }
                    }
                }
            }

            else -> Unit
        }

        return categoryList
    }

    /**
     * "^"로 구분된 코드의 마지막 값이 일치하는 카테고리 찾기
     */
    private fun findDepth(code: String, depths: List<Depth>?): PoaDepth? {
        // A depth matches when the last "^" piece of its name equals code, so the code "1020"
        // matches the name "10^1020". The first match wins and is returned as a new PoaDepth with
        // the full name and dispName and two blank extra fields.
        if (depths.isNullOrEmpty()) return null
        for (depth in depths) {
            val (name, dispName) = depth
            val nameParts = name.split("^").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (nameParts[nameParts.size - 1] == code) {
                return PoaDepth(name, dispName, "", "")
            }
        }
        return null
    }

    /**
     * Indexes 1 to 7 report whether the current result offers that filter section, and null means
     * there is no result yet. Any other index reports true.
     */
    fun getFilterFlag(index: Int): Boolean? {
        return when (index) {
            1 -> searchResult?.searchResultFilter?.isCategory()
            2 -> searchResult?.searchResultFilter?.isBrand()
            3 -> searchResult?.searchResultFilter?.isPrice()
            4 -> searchResult?.searchResultFilter?.isBenefit()
            5 -> searchResult?.searchResultFilter?.isPrdStatus()
            6 -> searchResult?.searchResultFilter?.isSoldOut()
            7 -> searchResult?.searchResultFilter?.isDiscount()

            else -> true
        }
    }

    /**
     * 검색 결과(상세) 필터 조회
     */
    fun requestProductList(search: Boolean = false, tabChange: Boolean = false, tab: Int = 0) {
        // A next-page request moves the window forward: startCount 20 with listCount 20 becomes
        // 40, and curPageNo goes up by one. Any other request restarts from 0.
        if (search) {
            searchQuery.startCount += searchQuery.listCount
            searchQuery.curPageNo += 1
        } else {
            searchQuery.startCount = 0
            searchQuery.curPageNo = 0
        }

        if (tabChange) {
            searchQuery.tabChange(tab)
        }

        // The word is shortened with truncateUtf8 before it is sent. The discount rate name
        // becomes an Int, and an empty or non-numeric name gives 0.
        val searchWord = searchQuery.searchWord.truncateUtf8().first

        loadingSubject.onNext(true)
        val disposable = RetrofitClient.newInstance().getLDFService()
            .searchTabAjax(
                searchWord, searchQuery.collection, searchQuery.returnUrl, searchQuery.startCount,
                searchQuery.listCount, searchQuery.sort, searchQuery.requery, searchQuery.rt, searchQuery.eventCd, searchQuery.shopSubTpCd,
                searchQuery.tcatCD, searchQuery.mcatCD, searchQuery.scatCD,
                searchQuery.priceMin, searchQuery.priceMax, searchQuery.erpPrdGenVal_YN, searchQuery.hsaleIcon_YN, searchQuery.saleIcon_YN, searchQuery.cpnIcon_YN, searchQuery.svmnIcon_YN, searchQuery.giftIcon_YN,
                searchQuery.pcsDscntYn, if (searchQuery.dscntRt.name != "") searchQuery.dscntRt.name.toIntOrNull() ?: 0 else 0,

                searchQuery.mblSpprcIcon_YN,
                searchQuery.ItOnlyBrnd_YN, searchQuery.onIOnlySale_YN, searchQuery.dfsOnly_YN,
                searchQuery.newPrd_YN, searchQuery.bestPrd_YN, searchQuery.bf3hrshpCD, searchQuery.so_YN,
                searchQuery.cpnAply_YN, searchQuery.prdOptItemCD, searchQuery.fIteCD, searchQuery.brandNo,  searchQuery.spell_YN,
                searchQuery.bf7ddshpUseYN,
                searchQuery.jjgYN,
                "Y"
            )
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    searchResult = list
                    // searchResult is replaced even for a next page. The first value tells the
                    // subscriber whether this list is an appended page.
                    resultListSubject.onNext(Triple(search, list, tabChange))
                    loadingSubject.onNext(false)
                    loadingMore = false
                },
                { error ->
                    handleHttpError(ErrorDialogHelper.TrackingPage.S03, error!!)
                    Logger.e(error.toString())
                    loadingSubject.onNext(false)
                    loadingMore = false
                    // A failed next page rolls startCount and curPageNo back, so the next loadMore
                    // asks for the same window again.
                    if (search) {
                        searchQuery.startCount -= searchQuery.listCount
                        searchQuery.curPageNo -= 1
                    }
                }
            )
        disposables.add(disposable)
    }

    /**
     * 다음 페이지 조회 (조회 중이면 무시)
     */
    fun loadMore() {
        // Ignored while a page is in flight; the flag is cleared in both callbacks of
        // requestProductList. Each accepted call emits currentTab on filterChangeSubject before
        // requesting.
        if (!loadingMore) {
            filterChangeSubject.onNext(currentTab)
            loadingMore = true
            requestProductList(true)
        }
    }

    // 브랜드 유무 검사
    val hasBrand: Boolean
        get() {
            // Uses the same tab-to-source mapping as the other brand helpers, and false when that
            // source is missing.
            return when (currentTab) {
                SearchResultTab.PRD_TAB,
                SearchResultTab.OFFLINE_TAB -> {
                    searchResult?.isHaveBrand() ?: false
                }

                SearchResultTab.CONTENT_TAB -> {
                    contentTab?.isHaveBrand() ?: false
                }

                SearchResultTab.EVENT_TAB -> {
                    eventTab?.isHaveBrand() ?: false
                }

                else -> {
                    searchResult?.isHaveBrand() ?: false
                }
            }
        }

    /**
     * brandNo is rebuilt before the re-request, because requestProductList reads it from
     * searchQuery.
     */
    fun refreshBrandFilter() {
        updateBrandQuery()
        notifyFilterChanged()
    }

    /**
     * The autocomplete brands come first, then each selectedBrands entry whose name is not there
     * yet. The names are joined with "^", so names "A" and "B" give "A^B".
     */
    fun updateBrandQuery() {
        val brandList = ArrayList<Depth>()
        autoCompleteBrand?.let { cmpl ->
            cmpl.brandNo.let { brandList.addAll(it) }
        }

        for (depth in selectedBrands) {
            if (brandList.none { it.name == depth.name }) {
                brandList.add(depth)
            }
        }

        searchQuery.brandNo = brandList.map { it.name }.joinToString("^")
    }

    /**
     * Only an HttpException is passed on, with the request URL taken from the raw response or ""
     * when there is none. Any other error is left to the caller's logging.
     */
    private fun handleHttpError(type: ErrorDialogHelper.TrackingPage, throwable: Throwable) {
        if (throwable is HttpException) {
            val response = throwable.response()
            val payload = response?.raw()?.request()?.url()?.toString() ?: ""
            errorSubject.onNext(Triple(type, payload, throwable)
            )
        }
    }

    /**
     * syncBrandMode copies only BRAND and BRAND_GLB into brandModeSelected.
     */
    enum class BrandMode {
        BRAND,
        BRAND_GLB,
        BRAND_SEARCH_RESULT
    }
}
