/*
 * Keeps the state of a paged ranking list and hands it to the screen as Observables: category
 * tabs, filter groups, loading state and pages of results. requestFilterData loads the category
 * tabs and the filter groups. requestBestList and requestNextPage send one page request that
 * carries the chosen category and, through the FilterQuery overrides, the filter sheet's
 * selections. A first page comes out of getBestListSubject and any later page out of
 * getMoreBestListSubject. Filter sheet callbacks first change filterQueryOptions and then go
 * through filtersChanged, which reloads from page 1. categoryNo is shared by the tab marking and
 * the page requests.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore

import android.os.Parcelable
import app.filter.FilterEventItem
import app.filter.FilterQueryOptions
import app.filter.FilterViewModel
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.ReqBenefitDetailPostBody
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.BestData
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListPostApiBody
import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model.EventPaging
import filter.FilterQuery
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The best sellers 'more' list (BestMoreActivity): the ranking of the selected category, page by
 * page, narrowed by the filter sheet's selections (brands, price, attributes, sold-out exclusion).
 * The requests are added to the screen's disposables, so closing the screen cancels them.
 */
open class BestMoreFragment(private val disposables: CompositeDisposable) : FilterViewModel, FilterQuery {

    /**
     * This starts at false, so a subscriber sees the current loading state at once.
     */
    private val loadingSubject = BehaviorSubject.createDefault(false)
    /**
     * A BehaviorSubject, so selectCategory can read the last tab list through value.
     */
    private val categoryListSubject = BehaviorSubject.create<List<BestCatItem>>()
    /**
     * PublishSubject: a subscriber that joins late misses the pages sent before it.
     */
    private val bestListSubject = PublishSubject.create<RankingBestListItem>()
    private val moreBestListSubject = PublishSubject.create<RankingBestListItem>()
    /**
     * Keeps the last best-data answer, which getFilterData reads.
     */
    private val bestDataSubject = BehaviorSubject.create<BestData>()
    private val selectFilterSubject = PublishSubject.create<List<FilterEventItem>>()
    private val rvScrollSubject = PublishSubject.create<Any>()
    private val openFilterSubject = PublishSubject.create<FilterDataType>()
    private val clearAllSubject = PublishSubject.create<Boolean>()
    private val tabChangedSubject = PublishSubject.create<Any>()
    /**
     * Keeps the last filter groups, so initBrandSection can send them again.
     */
    private val filterListSubject = BehaviorSubject.create<FilterItemList>()
    private val searchToggle = PublishSubject.create<Boolean>()

    /**
     * Holds the filter sheet's selections; the FilterQuery overrides below read from it.
     */
    override val filterQueryOptions = FilterQueryOptions()
    /**
     * Filter code that subscribes through this property adds to the same disposables as the
     * requests here.
     */
    override val compositeDisposable: CompositeDisposable get() = disposables

    /**
     * "-1" means no category; requestPage then sends an empty srchSctNo list.
     */
    private var categoryNo = "-1"
    /**
     * The last page whose answer arrived. A second requestNextPage made before that answer asks
     * for the same page again.
     */
    private var curPageNo = 1
    private var totalCount = 0
    /**
     * The caller sets this flag; inside this class only a failed page request clears it.
     */
    private var loadingMore = false
    private var brandCategoryState: Parcelable? = null

    /**
     * Call this before requestFilterData so the matching tab is marked. The page requests also
     * read this value.
     */
    fun setCategoryNo(categoryNo: String) {
        this.categoryNo = categoryNo
    }

    fun getLoadingSubject(): Observable<Boolean> = loadingSubject
    fun getCategoryListSubject(): Observable<List<BestCatItem>> = categoryListSubject
    fun getBestListSubject(): Observable<RankingBestListItem> = bestListSubject
    fun getMoreBestListSubject(): Observable<RankingBestListItem> = moreBestListSubject
    fun getBestDataSubject(): Observable<BestData> = bestDataSubject
    fun getSelectFilterItem(): Observable<List<FilterEventItem>> = selectFilterSubject
    fun getRvScrollViewType(): Observable<Any> = rvScrollSubject
    fun getObservableOpenFilter(): Observable<FilterDataType> = openFilterSubject

    fun getTotalCount(): Int = totalCount
    fun isLoadingMore(): Boolean = loadingMore
    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }

    /** The filter groups of the best list, as the server last sent them. */
    fun getFilterData(): FilterItemList = bestDataSubject.value?.filterList ?: FilterItemList()

    /** Opens the filter sheet on the tab of the given type (the list's filter buttons). */
    fun openFilter(type: FilterDataType) = openFilterSubject.onNext(type)

    /** The categories (the one of setCategoryNo selected) and the best list's filters. */
    fun requestFilterData() {
        // The two requests run independently, and either answer may arrive first.
        val service = RetrofitClient.newInstance().ldfService
        disposables.add(
            service.newMainBestCateList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val categories = result.bestCatList
                    // Marks only the tab whose catCd equals categoryNo. If no tab matches, none is
                    // marked and getSelectedIndex falls back to 0.
                    categories.forEach { it.selector = it.catCd == categoryNo }
                    categoryListSubject.onNext(categories)
                }, { Logger.e(it?.toString()) })
        )
        disposables.add(
            service.getBestData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bestDataSubject.onNext(it)
                    // The filter groups also go to filterListStream, so the sheet gets them
                    // without asking.
                    filterListSubject.onNext(it.filterList)
                }, { Logger.e(it?.toString()) })
        )
    }

    /** The first page of the selected category's ranking. */
    fun requestBestList() = requestPage(1)

    /**
     * Asks for the page after the last one received, e.g. 3 after page 2 has arrived.
     */
    fun requestNextPage() = requestPage(curPageNo + 1)

    /** Selects the category at position (its tab itemWidth px wide) and lists its ranking from the top. */
    fun selectCategory(position: Int, itemWidth: Int) {
        // Sends no request while the tabs have not loaded yet.
        val categories = categoryListSubject.value ?: return
        categories.forEachIndexed { index, item ->
            item.selector = index == position
            // The chosen tab records its width, and its catCd becomes the category of the coming
            // request.
            if (index == position) {
                item.itemWidth = itemWidth
                categoryNo = item.catCd
            }
        }
        categoryListSubject.onNext(categories)
        // Sends the tab position so the tab row can scroll to it.
        rvScrollSubject.onNext(position)
        requestBestList()
    }

    private fun requestPage(page: Int) {
        // Set to true here; both the success path and the error path set it back to false.
        loadingSubject.onNext(true)
        // For example, categoryNo "12" and page 2 give srchSctNo ["12"] and EventPaging(2, 20).
        val body = RankingBestListPostApiBody(
            srchSctNo = if (categoryNo == "-1") mutableListOf() else mutableListOf(categoryNo),
            pagingInfo = EventPaging(page, PAGE_SIZE)
        )
        // Passes this object, whose FilterQuery methods give the filter selections for the
        // request.
        body.setFilterData(this)
        disposables.add(
            pageRequest(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The page number moves only on success, so after a failed next page the same
                    // page is asked for again.
                    curPageNo = page
                    totalCount = it.pagingInfo.totCnt
                    loadingSubject.onNext(false)
                    // Separate streams let the screen tell a new list from an added page.
                    if (page == 1) bestListSubject.onNext(it) else moreBestListSubject.onNext(it)
                }, {
                    // On failure curPageNo and totalCount keep their old values.
                    loadingMore = false
                    loadingSubject.onNext(false)
                    Logger.e(it?.toString())
                })
        )
    }

    /** The request of one page of the list. */
    protected open fun pageRequest(body: RankingBestListPostApiBody): Observable<RankingBestListItem> =
        RetrofitClient.newInstance().ldfService.getBestPageList(body)

    /**
     * The order here is: send the selected items, scroll the list back to the top (0), then reload
     * from page 1.
     */
    private fun filtersChanged() {
        selectFilterSubject.onNext(filterQueryOptions.selectedItems.toList())
        rvScrollSubject.onNext(0)
        requestBestList()
    }

    // FilterQuery: the request carries the filter sheet's selections
    override fun brndNoList(): List<String> = filterQueryOptions.brndNoList
    /**
     * Keeps the keys of the chosen age group items; an item without filterOptionData is dropped.
     */
    override fun ageOptList(): MutableList<String> =
        filterQueryOptions.selectedItems.filter { it.type == FilterEventItem.ageGroupCodeKey }
            .mapNotNull { it.filterOptionData?.key }.toMutableList()
    override fun startAmt(): String = filterQueryOptions.minPrice
    override fun endAmt(): String = filterQueryOptions.maxPrice
    override fun prdAttrCdList(): MutableList<String> = filterQueryOptions.prdAttrCdList
    /**
     * An empty string, not "N", when the sold-out filter is off.
     */
    override fun soYn(): String = if (filterQueryOptions.hasSoldOutFilter) "Y" else ""

    // FilterViewModel: what the filter sheet asks of this list
    override fun getFilterParams(): ReqBenefitDetailPostBody = ReqBenefitDetailPostBody()

    /**
     * clearAllObservable emits true so the sheet can clear its views before the list reloads.
     */
    override fun resetFilters() {
        filterQueryOptions.resetFilters()
        clearAllSubject.onNext(true)
        filtersChanged()
    }

    override fun refreshFilter() = filtersChanged()

    /**
     * The item is both applied to the query options and kept as a selected item;
     * onUnselectedItemClick undoes both steps.
     */
    override fun onSelectedItemClick(item: FilterEventItem) {
        filterQueryOptions.applyItem(item)
        filterQueryOptions.addSelectedItem(item)
        filtersChanged()
    }

    override fun onUnselectedItemClick(item: FilterEventItem) {
        filterQueryOptions.removeItem(item)
        filterQueryOptions.removeSelectedItem(item)
        filtersChanged()
    }

    /**
     * Brand choices take the same path as any other filter item, including the reload.
     */
    override fun addBrandSelection(item: FilterEventItem) = onSelectedItemClick(item)

    override fun removeBrandSelection(item: FilterEventItem) = onUnselectedItemClick(item)

    /**
     * The handler ignores any item that is not a FilterEventItem.
     */
    override fun filterHandler(): FilterViewModel.FilterSelectionHandler = object : FilterViewModel.FilterSelectionHandler {
        override fun select(item: Any) {
            (item as? FilterEventItem)?.let { onSelectedItemClick(it) }
        }

        override fun deselect(item: Any) {
            (item as? FilterEventItem)?.let { onUnselectedItemClick(it) }
        }
    }

    /** The brand section shows the brands of the best list's filters. */
    override fun initBrandSection() {
        // Does nothing until the filter groups have arrived.
        filterListSubject.value?.let { filterListSubject.onNext(it) }
    }

    /** Narrows the brand section to the brands whose name holds the keyword (all of them for an empty one). */
    override fun searchBrands(keyword: String, reset: Boolean) {
        // With no best data yet, this is a new empty FilterItemList, so nothing is found.
        val filters = getFilterData()
        // reset clears the keyword, which lists every brand.
        filters.brandSearchKeyword = if (reset) "" else keyword
        // For example, the keyword "ab" keeps the brands named "Cab" and "AB". A brand without a
        // name is kept only when the keyword is empty.
        filters.brandSearchListItem = filters.brndFilterListByLang.orEmpty().filterNotNull()
            .filter { filters.brandSearchKeyword.isEmpty() || it.brndNm?.contains(filters.brandSearchKeyword, ignoreCase = true) == true }
            .toMutableList()
        filterListSubject.onNext(filters)
    }

    override fun clearAllObservable(): Observable<Boolean> = clearAllSubject

    override fun tabChangedObservable(): Observable<Any> = tabChangedSubject

    override fun filterListStream(): Observable<FilterItemList> = filterListSubject

    override fun setBrandCategoryRecyclerviewState(state: Parcelable?) {
        brandCategoryState = state
    }

    override fun searchToggleSubject(): PublishSubject<Boolean> = searchToggle

    companion object {
        /**
         * The number of rows asked for in each page request.
         */
        private const val PAGE_SIZE = 20

        /** The index of the selected category, 0 when none is. */
        fun getSelectedIndex(categories: List<BestCatItem>): Int =
            categories.indexOfFirst { it.selector }.coerceAtLeast(0)
    }
}
