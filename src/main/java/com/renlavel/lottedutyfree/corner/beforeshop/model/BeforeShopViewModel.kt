/*
 * View model for a pre-departure shopping screen that keeps the departure place and date model, a
 * filter query and a reusable list request body, and publishes results through RxJava
 * PublishSubjects that the view subscribes to. Every filter or sort change goes through
 * getFilteredProductResult, which resets paging to page 1 of 50 and calls getProductResultAjax.
 * requestPrdListLoadMore then steps through pages using the paging saved from the last response.
 * makeDepartInfo picks the departure from intent parameters, the session or settings, and
 * requestAvailableTime checks whether ordering is possible and can trigger a list refresh. Network
 * calls subscribe on io, deliver on the main thread and are added to the injected disposables, so
 * clearAllJobs cancels them.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

import com.renlavel.lottedutyfree.common.data.beforeshop.CntryDprtPlcInfo

import android.content.Context
import android.os.Parcelable

import loading.LoadingState

import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo
import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo
import com.renlavel.lottedutyfree.corner.filter.model.BeforeShopPostApiBody
import app.lnb.BaseViewModel
import com.renlavel.lottedutyfree.common.filter.FilterBrandSearchPostBody
import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.reorganization.common.data.commonFilter.MultiLangSupport
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.util.ApiUtils
import com.renlavel.lottedutyfree.util.AppLogger

import filter.FilterViewContract
import filter.FilterItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import api.ApiManager

import query.FilterQuery

import app.bundle.showAlertDialog
import dialog.showConfirmDialog

/**
 * Acts as the FilterViewContract for the filter UI, so filter screens call applyFilter, the clear
 * methods and checkAutoSearchWord here rather than editing the query themselves.
 */
class BeforeShopViewModel(override val disposables: CompositeDisposable, private val context: Context) : BaseViewModel(), FilterViewContract {
    var defaultSortCd: CmCodeInfo? = null
    val observableOpenFilter = PublishSubject.create<FilterDataType>()
    /**
     * Emits every non-null list response, both first pages and load-more pages, so the observer
     * must tell them apart itself.
     */
    val observablePrdList = PublishSubject.create<BeforeShopList>()
    val observableDepartInfo = PublishSubject.create<BeforeShopDepartInfo>()
    /**
     * Re-emits the current selections after applyFilter and also when a list request fails, so the
     * view can redraw its chips.
     */
    var selectFilterItem: PublishSubject<List<FilterItem>> = PublishSubject.create()
    var isFilterResetClicked = PublishSubject.create<Boolean>()
    /**
     * Set to true by getFilteredProductResult before each reset reload; this class only sets it
     * and never reads it.
     */
    var isReset = false
    var rvScrollViewType = PublishSubject.create<Int>()
    var filterData: FilterItemList = FilterItemList()
    private var saveBaseData: EventBaseModel = EventBaseModel()
    val viewInLoading = PublishSubject.create<LoadingState>()
    val viewInBrandSearchLoading = PublishSubject.create<Boolean>()
    var filterQuery: FilterQuery = FilterQuery()
    var isDprtPlcChanged = false
    var isFilterDeleted = false
    /**
     * Only read here: while true, getProductResultAjax copies the sort code and, for logged-in
     * users, the departure place into the body before each request.
     */
    var isFirstRequest = true
    /**
     * When both this and PARAM_DEPART_DATE are non-null, makeDepartInfo uses them ahead of any
     * session or settings default.
     */
    var PARAM_DEPART_CODE: String? = null
    var PARAM_DEPART_DATE: String? = null
    val departInfoModel: BeforeShopDepartInfo = BeforeShopDepartInfo(1002)
    /**
     * Reused across pages, so paging and filter state persist between requests; resetFilter
     * replaces it, which drops its paging, sort and departure code too.
     */
    private var beforeShopListPostBody: BeforeShopPostApiBody = BeforeShopPostApiBody()
    /**
     * Paging from the last successful response; load-more compares its curPageNo with totPageCnt
     * instead of reading the request body.
     */
    private var productListSavePaging: PagingInfo = PagingInfo()
    /**
     * Pending debounce timer and in-flight brand search; both are cancelled on each keystroke so
     * only the latest keyword can publish results.
     */
    private var timer: Disposable? = null
    private var job: Disposable? = null
    /**
     * True while a list request is outstanding and set false only when a non-null response
     * arrives, which blocks load-more until then.
     */
    private var isLoading = true
    private val multiLang = MultiLangSupport(context)
    override var brandSearchData = PublishSubject.create<FilterItemList>()
    var brandRecyclerviewState: Parcelable? = null
    /**
     * Disposed together with disposables in clearAllJobs.
     */
    var compositeDisposable = CompositeDisposable()
    override var editPrice = PublishSubject.create<Boolean>()
    override var clearAllFilter = PublishSubject.create<Boolean>()

    val displayNodes = mutableListOf<FilterItemCategory>()

    /**
     * Cancels the previous timer and search first and removes them from disposables so the
     * composite does not keep spent entries. Example: typing "a" then "b" within 500 ms disposes
     * the "a" timer, so only "ab" is searched. An empty keyword clears the search and republishes
     * filterData immediately, with no API call.
     */
    private fun autoKeyword(autoKeyword: String) {
        timer?.let {
            disposables.remove(it)
            it.dispose()
        }
        job?.let {
            disposables.remove(it)
            it.dispose()
        }
        if (autoKeyword.isEmpty()) {
            filterData.brandSearchKeyword = ""
            brandSearchData.onNext(filterData)
            return
        }
        // Debounce: search only after the input has been idle for 500 ms
        timer = Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(
                {
                    // Observable.timer fires on RxJava's computation scheduler; the search call
                    // sets its own io and main-thread schedulers.
                    requestAutoBrandSearchApi(autoKeyword)
                },
                {
                    AppLogger.error(it?.toString())
                }
        )
        timer?.let { disposables.add(it) }
    }

    /**
     * Turns a flat list into a tree in three passes: index by dispShopNo, attach each item to the
     * entry keyed by its hgrnkShopNo, then return items whose parent key is absent as roots.
     * Children at treDpth "1" or "2" get a "show all" entry one level deeper, and roots get one at
     * depth "2", always inserted at index 0 so it stays first. Example: A(10, parent 1, depth 1)
     * and B(20, parent 10, depth 2) give roots [A], with A.children [showAll, B] and B.children
     * [showAll at depth 3]. Null entries are not allowed, and with duplicate keys the later item
     * wins in the map.
     */
    private fun buildHierarchy(inputList: List<FilterItemCategory?>): List<FilterItemCategory> {
        val categoryMap = mutableMapOf<String?, FilterItemCategory>()
        val roots = mutableListOf<FilterItemCategory>()

        inputList.forEach { category ->
            categoryMap[category?.dispShopNo] = category!!
        }

        inputList.forEach { category ->
            categoryMap[category?.hgrnkShopNo]?.let { parent ->
                val depth =
                        if (category?.treDpth == "1") "2" else if (category?.treDpth == "2") "3" else "0"
                if (depth != "0") {
                    val allItem = FilterItemCategory(
                            treKindCd = "9",
                            dispShopNm = multiLang.getShowAll(),
                            treDpth = depth,
                            hgrnkShopNo = category?.dispShopNo,
                    ).apply {
                        this.parent = category
                    }

                    category?.children?.add(0, allItem)
                }
                category?.parent = parent
                parent.children.add(category!!)
            }
        }

        categoryMap.values.forEach { category ->
            if (!categoryMap.containsKey(category.hgrnkShopNo)) {
                val allItem = FilterItemCategory(
                        treKindCd = "9",
                        dispShopNm = multiLang.getShowAll(),
                        treDpth = "2",
                        hgrnkShopNo = category.dispShopNo,
                ).apply {
                    this.parent = category
                }

                category.children?.add(0, allItem)
                roots.add(category)
            }
        }

        return roots
    }

    /**
     * Paging is reset before the query is attached, so any filter or sort change always reloads
     * from page 1; the body shares the filterQuery instance rather than a snapshot.
     */
    private fun getFilteredProductResult() {
        resetPaging()
        isReset = true
        beforeShopListPostBody.filterData3BeforeShop =
                filterQuery
        getProductResultAjax()
    }

    private fun resetPaging() {
        // Page 1 with 50 items per page.
        beforeShopListPostBody.pagingInfo.curPageNoSet(1)
        beforeShopListPostBody.pagingInfo.cntPerPageSet(50)
    }

    private fun plusPageNo() {
        val pagingInfo = beforeShopListPostBody.pagingInfo
        // Changes only the request body's page; productListSavePaging updates when the response
        // arrives.
        pagingInfo.curPageNo = pagingInfo.curPageNo + 1
    }

    private fun processBrandSearchBody(autoWord: String): FilterBrandSearchPostBody {
        val body = FilterBrandSearchPostBody()
        body.brandSearchWord = autoWord
        // Passes the current filter query so suggestions are scoped to the active filters.
        body.brandSearchFilterQueryBoth = filterQuery
        return body
    }

    private fun requestAutoBrandSearchApi(autoWord: String) {
        // Saved as job so the next keystroke in autoKeyword can cancel this request before it
        // completes.
        val disposable = ApiManager.getInstance().getApiService().getBrandAutoSearch(processBrandSearchBody(autoWord))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            filterData.brandSearchKeyword = autoWord
                            // The keyword is stored only on success, so filterData always shows
                            // the word whose results it holds.
                            filterData.setBrandSearchItem(it!!, context)
                            brandSearchData.onNext(filterData)
                        },
                        {
                            AppLogger.error(it?.toString())
                        }
                )
        disposables.add(disposable)
        job = disposable
    }

    /**
     * Keeps only the sort order and restores the departure place from departApartCd. The fresh
     * body receives filterQuery later in getFilteredProductResult.
     */
    private fun resetFilter() {
        beforeShopListPostBody = BeforeShopPostApiBody()
        val orderCd = filterQuery.orderKindCd
        filterQuery = FilterQuery(
                orderKindCd = orderCd
        )
        filterQuery.setDepartPlaceCodes(listOf(departInfoModel.departApartCd))
    }

    private fun setInitFilterProcess() {
        // Loads the global and English brand lists into filterData and clears any typed brand
        // keyword.
        filterData.setBrandListGlobal(context = context)
        filterData.setBrandListEng(context = context)
        filterData.brandSearchKeyword = ""
    }

    fun requestCntryDprtPlcInfo() {
        var code = departInfoModel.availableDepartSiteCd()
        // A site code of the form "X:Y" is sent as "X", for example "ABC:1" becomes "ABC"; a code
        // with no colon or with several colons is sent unchanged.
        val tokens = code.split(Regex(":")).toTypedArray()
        if (tokens.size == 2) code = tokens[0]
        val disposable = ApiManager.getInstance().getApiService().getCntryDprtPlcInfo(CntryDprtPlcInfo(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val time = it.rsv1Val
                            // The result's rsv1Val becomes availableTime, and the whole model is
                            // republished for the view.
                            departInfoModel.availableTime = it.rsv1Val
                            observableDepartInfo.onNext(departInfoModel)
                        },
                        {
                            AppLogger.error(it?.toString())
                        }
                )
        disposables.add(disposable)
    }

    /**
     * Fills the departure model with sites, places and session, then picks the departure in
     * priority order: intent parameters, then the settings default for guests, then the
     * server-saved departure for logged-in users, falling back to the settings default.
     */
    fun makeDepartInfo(data: BeforeShop, beforeShopSites: ArrayList<CmCodeInfo>, countryCode: String) {
        val session = LotteApplication.getInstance().loginSession
        departInfoModel.availableBeforeShopSites = beforeShopSites
        departInfoModel.departPlaceList = data.dprtPlcList
        departInfoModel.session = session
        // Settings key built from the upper-cased country code, for example "kr" gives "dprt.KR".
        val defaultDepartPlace = ApiUtils.getValue(AppContextHolder.getSettings(), "dprt.${countryCode.uppercase(Locale.getDefault())}")

        var conrHtmlUrl = ""
        try {

        val conrUrl = data.dispImgBaseUrl
        // Uses the first result's first content's first image; any missing element, failed cast or
        // null base URL leaves conrHtmlUrl empty.
        val dispConrContInfoLst = data.dispConrInfoRsltList[0].dispConrInfo.dispConrContInfoLst[0]
        val dispConrContImgInfoList = dispConrContInfoLst.dispConrContImgInfoList[0] as DispConrContImgInfoItem

        conrHtmlUrl = dispConrContImgInfoList.getImgUrl(conrUrl!!)
        }catch(e:Exception)
        {

        }
        departInfoModel.conrHtmlUrl = conrHtmlUrl
        val paramDepartCode = PARAM_DEPART_CODE
        if (paramDepartCode != null && PARAM_DEPART_DATE != null) { //코너에서 다른곳으로 넘어오는 경우
            val paramPlace = departInfoModel.findDepartPlace(paramDepartCode)
            AppLogger.debug("place = 1순이 paramPlace = $paramPlace")
            if (paramPlace != null) {
                departInfoModel.setDefaultDepartSite(paramPlace)
                departInfoModel.initCalendarFromString(PARAM_DEPART_DATE ?: "")
                // Marks the model so requestAvailableTime(true) later runs the availability check
                // for this preset departure.
                departInfoModel.needRequestAvailableTime = true
            } else {
                // An unknown parameter code is reported as a wrong place under that code before
                // falling back to the default site with a cleared calendar.
                setWorngDepartPlace(data, PARAM_DEPART_CODE)
                departInfoModel.setDefaultDepartSite()
                departInfoModel.initCalendar(null)
            }
        } else if (session == null || !session.isLogin) { //비로그인
            val place = departInfoModel.findDepartPlace(defaultDepartPlace)
            if (place != null) {
                departInfoModel.setDefaultDepartSite(place)
            } else {
                setWorngDepartPlace(data, defaultDepartPlace)
                departInfoModel.setDefaultDepartSite()
            }
        } else { //로그인
            // Case-insensitive match on the server's wrong-place flag.
            if ("Y".equals(data.wrongDprtPlc, true)) {
                departInfoModel.wrongDepartPlace = true
                departInfoModel.wrongDepartPlaceName = data.wrongDprtPlcNm
            }


            // A server-saved departure with an ERP place number wins over the settings default,
            // and its availability is checked later.
            if (data.departInfo?.erpDprtPlcNo != null) {
                departInfoModel.needRequestAvailableTime = true
                departInfoModel.departInfo = data.departInfo
            } else {
                val place = departInfoModel.findDepartPlace(defaultDepartPlace)
                if (place != null) {
                    departInfoModel.setDefaultDepartSite(place)
                } else {
                    setWorngDepartPlace(data, defaultDepartPlace)
                    departInfoModel.setDefaultDepartSite()
                }
            }
        }
    }

    /**
     * Finds the first entry whose dprtArptCd matches the code, ignoring case, and marks the
     * model's wrong place with its name. A null code, a missing or empty list, or no match leaves
     * the model unchanged.
     */
    fun setWorngDepartPlace(data: BeforeShop, defaultCode: String?) {
        if (defaultCode == null) return
        val departListCont = data.departListContainer
        if (departListCont == null || departListCont.dprtInfoLst == null
            || departListCont.dprtInfoLst.size <= 0
        ) return

        var departInfo: com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo? = null
        for (item in data.departListContainer.dprtInfoLst) {
            if (defaultCode.equals(item.dprtArptCd, true)) {
                departInfo = item
                break
            }
        }
        if (departInfo != null) {
            departInfoModel.wrongDepartPlace = true
            departInfoModel.wrongDepartPlaceName = departInfo.dprtArptNm
        }
    }

    override fun applyFilter(item: FilterItem) {
        // Category and brand items update filterData, while new-category items update filterQuery
        // directly. Any other type skips this step but is still added below.
        when (item.filterType) {
            FilterItem.newCategoryType -> {
                filterQuery.applyNewCategory(item)
            }
            FilterItem.categoryType -> {
                filterData.setCategoryChangeQuery(item)
            }
            FilterItem.brandType -> {
                item.brand?.let {
                    filterData.setBrandChangeQuery(it)
                }
            }
        }
        // Selections are published before the reload so chips update without waiting for the
        // network.
        filterQuery.addSelectItem(item)
        selectFilterItem.onNext(filterQuery.getSelectItems())
        getFilteredProductResult()
    }

    /**
     * Refetches from page 1, while setDefaultSortOption only stores the code.
     */
    fun changeSortOption(comCd: String) {
        filterQuery.orderKindCd = comCd
        getFilteredProductResult()
    }

    override fun checkAutoSearchWord(searchWord: String, isSubTitle: Boolean) {
        autoKeyword(searchWord)
    }

    /**
     * Order matters: filterData and the query are reset, then resetFilter rebuilds the query
     * keeping the sort and departure place before the reload attaches it to the new body.
     */
    override fun clearAllFilter() {
        resetBrandTabUiInfo()
        filterData.resetAllFilter()
        filterQuery.resetQuery()
        isFilterResetClicked.onNext(true)
        resetFilter()
        getFilteredProductResult()
        isFilterDeleted = true
    }

    /**
     * A disposed CompositeDisposable immediately disposes anything added later, so any request
     * started after this call is cancelled at once.
     */
    fun clearAllJobs() {
        disposables.dispose()
        compositeDisposable.dispose()
    }

    override fun clearCategoryAllFilter() {
        // filterData receives the query so it can remove the new-category selections from it
        // before the reload.
        filterData.setNewCategoryRemoveAll(filterQuery)
        isFilterDeleted = true
        isFilterResetClicked.onNext(true)
        getFilteredProductResult()
    }

    override fun clearSelectFilter(item: FilterItem) {
        // Mirrors applyFilter, except that new-category items are undone through filterData. The
        // item is then removed from both the selection list and the query.
        when(item.filterType) {
            FilterItem.newCategoryType -> {
                filterData.setNewCategoryChangeQuery(item)
            }
            FilterItem.categoryType -> {
                filterData.setCategoryChangeQuery(item)
            }
            FilterItem.brandType -> {
                item.brand?.let {
                    filterData.setBrandChangeQuery(it)
                }
            }
        }
        filterQuery.removeSelectItem(item)
        filterQuery.removeQueryItem(item)

        isFilterDeleted = true
        getFilteredProductResult()
    }

    /**
     * The parameter shadows the displayNodes field; a null or empty list does nothing.
     */
    fun closeAllCategory(displayNodes: List<FilterItemCategory?>?) {
        if (displayNodes.isNullOrEmpty()) return
        displayNodes.forEach { node ->
            node?.closeAllItems(node)
        }
    }

    override fun getFilterQueryOptions(): FilterQuery {
        return filterQuery
    }

    /**
     * Sends the shared body and, on success, saves its paging for load-more. A null response only
     * hides the loading state, and an error republishes the selections before hiding it.
     */
    fun getProductResultAjax() {
        if (isFirstRequest) {
            beforeShopListPostBody.sortStdCd = filterQuery.orderKindCd
            if (isLogin()) {
                filterQuery.setDepartPlaceCodes(listOf(departInfoModel.availableDepartSiteCd()))
                beforeShopListPostBody.dprtPlcCd = filterQuery.getDepartPlaceCode()
            }
        }

        AppLogger.debug("beforeShopList = $beforeShopListPostBody" )

        viewInLoading.onNext(LoadingState(true, false))
        isLoading = true
        val disposable = ApiManager.getInstance().getApiService().getBeforeShopList(beforeShopListPostBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it == null) {
                                viewInLoading.onNext(LoadingState(false))
                                return@subscribe
                            }
                            productListSavePaging = it.pagingInfo
                            observablePrdList.onNext(it)
                            viewInLoading.onNext(LoadingState(false))
                            isLoading = false
                        },
                        {
                            AppLogger.error(it?.toString())
                            selectFilterItem.onNext(filterQuery.getSelectItems())
                            viewInLoading.onNext(LoadingState(false))
                        }
                )
        disposables.add(disposable)
    }

    /**
     * Clears saved list scroll states and replaces the flat newCategory list with the root-only
     * tree from buildHierarchy; a null list is left as is.
     */
    fun init(filterItemList: FilterItemList) {
        setDetailFilterCategoryRecyclerviewState(null)
        setDetailFilterDeleteyRecyclerviewState(null)
        filterItemList.newCategory?.let {
            filterItemList.newCategory = buildHierarchy(it.toList()).toMutableList()
        }
    }

    fun onCloseDeleteChild() {
        // Closes each queued category and then empties the list, relying on getDeleteChildList
        // returning the same mutable list both times.
        filterQuery.getDeleteChildList().forEach { category ->
            category.isOpen = false
        }
        filterQuery.getDeleteChildList().clear()
    }

    override fun openFilter(type: FilterDataType) {
        observableOpenFilter.onNext(type)
    }

    /**
     * With checkConditions, the check runs only if needRequestAvailableTime is set, and it skips
     * both the date check and the list refresh. Without it, the full check runs.
     */
    fun requestAvailableTime(checkConditions: Boolean = false) {
        if (checkConditions) {
            if (departInfoModel.needRequestAvailableTime) {
                requestAvailableTimeCheck(false, false)
            }
        } else {
            requestAvailableTimeCheck()
        }
    }

    /**
     * A missing selected place always shows an alert, but a missing calendar does so only when
     * checkDepartDate is true. Both cases return before any request is made.
     */
    private fun requestAvailableTimeCheck(requestPrdList: Boolean = true, checkDepartDate: Boolean = true) {
        //공항, 출국일 체크먼저
        if ((checkDepartDate && departInfoModel.calendar == null) || departInfoModel.selectedPlace == null) {
            context.showAlertDialog(context.getString(R.string.msg_need_depart_date))
            return
        }
        // Calendar.getInstance() is the current instant, so an earlier time later in today also
        // counts as past. Confirming clears the calendar and republishes the model.
        if (checkDepartDate && Calendar.getInstance().after(departInfoModel.calendar)) { //과거 날짜 선택
            context.showConfirmDialog(context.getString(R.string.msg_past_date_plz_select_again)) { _, _ ->
                departInfoModel.initCalendar(null)
                observableDepartInfo.onNext(departInfoModel)
            }
            return
        }
        viewInLoading.onNext(LoadingState(true))
        val body = DepartInfoRequest()
        body.dprtPlcCd = departInfoModel.departApartCd
        body.dprtDd = departInfoModel.date
        body.dprtHr = departInfoModel.time

        AppLogger.debug("getOrderAvailableAjax body = $body")
        val disposable = ApiManager.getInstance().getApiService().getOrderAvailable(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        viewInLoading.onNext(LoadingState(false))
                        // After any successful check the flag stays set, so later conditional
                        // calls repeat the check.
                        departInfoModel.needRequestAvailableTime = true
                        departInfoModel.orderAvailable = result!!
                        observableDepartInfo.onNext(departInfoModel)
                        departInfoModel.availableBeforeShopSites?.forEach { item ->
                            AppLogger.debug("공항정보 " + item.comCd + " :: " + item.cdDesc)
                        }

                        // Updates the query's departure code from the now-available site and
                        // reloads from page 1.
                        if (requestPrdList) {
                            filterQuery.setDepartPlaceCode(departInfoModel.availableDepartSiteCd())
                            isDprtPlcChanged = true
                            getFilteredProductResult()
                        }
                    },
                    {
                        AppLogger.error(it?.toString())
                        viewInLoading.onNext(LoadingState(false))
                    }
                )
        disposables.add(disposable)
    }

    /**
     * Uses the last response's paging. Example: curPageNo 2 of totPageCnt 5 requests page 3, while
     * 5 of 5 or page 0 requests nothing. isLoading stops a second request while one is
     * outstanding.
     */
    fun requestPrdListLoadMore() {
        if (productListSavePaging.curPageNo == null
            || productListSavePaging.totPageCnt == null
        ) return
        if (productListSavePaging.curPageNo != null &&
            productListSavePaging.curPageNo.toInt() < productListSavePaging.totPageCnt.toInt()) {
            if (productListSavePaging.curPageNo != null && productListSavePaging.curPageNo.toInt() == 0) {
                return
            }
            if (isLoading) return
            isLoading = true
            plusPageNo()
            getProductResultAjax()
        }
    }

    /**
     * Stores the sort code without a request; getProductResultAjax copies it into the body while
     * isFirstRequest is true.
     */
    fun setDefaultSortOption(comCd: String) {
        AppLogger.debug("comCd = $comCd" )
        filterQuery.orderKindCd = comCd
    }
}
