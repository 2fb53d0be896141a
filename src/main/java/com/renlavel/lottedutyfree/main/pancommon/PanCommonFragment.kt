/*
 * Shows one main-pager tab as a single RecyclerView of corner rows. The tab item comes in as JSON
 * in the arguments and is parsed in onCreate. onViewCreated then pushes it into a fragment-scoped
 * PanViewModel2, builds LnbItemAdapter, registers the observers and calls loadTab, which asks the
 * loader chosen by the tab type for data. Answers reach the fragment only through the view model's
 * LiveData, and each observer hands its value to the adapter. Because the adapter is dropped in
 * onDestroyView, every receiver goes through adapter?. and does nothing once the view is gone;
 * updateLnbData2 lets the pager reuse the fragment for another tab item.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.display.click.ClickItem
import app.meldania.EbtqIntroLoader
import app.meldania.EventBenefitLoader
import app.meldania.EventLoader
import app.meldania.HomeLoader
import app.meldania.LnbUrlLoader
import app.meldania.PanRefreshLoader
import app.meldania.RankingLoader
import com.google.gson.Gson
import com.renlavel.lottedutyfree.common.data.ContextFunctionItem
import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownCompleteModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.databinding.FragmentMainBinding
import com.renlavel.lottedutyfree.main.benefit.data.AttendantDTO
import com.renlavel.lottedutyfree.main.benefit.data.BaseBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList
import com.renlavel.lottedutyfree.main.benefit.data.ChoiceAddBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd
import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitConditionDTO
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitResultDTO
import com.renlavel.lottedutyfree.main.benefit.data.TodayBenefitDownloadDTO
import com.renlavel.lottedutyfree.main.ebtq.data.EbtqItem
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo
import com.renlavel.lottedutyfree.main.ranking.data.RankingReview
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain
import com.renlavel.lottedutyfree.main.sale.data.dto.PridaNiaBrandList

/**
 * One tab of the main pager. The tab's GnbLnbListItem (argument, JSON) picks its loader: the
 * loader asks PanViewModel2 for the tab's data, the view model's LiveData land in the observeXxx
 * methods below (directly or through the XxxObserver classes beside this file), and those hand
 * the data to LnbItemAdapter, which draws the corners.
 */
class PanCommonFragment : BaseHiltFragment({ inflater: LayoutInflater, container: ViewGroup?, attach: Boolean ->
    FragmentMainBinding.inflate(inflater, container, attach)
}) {

    // Loaders, set by the Hilt component through FieldInjector (a new set per fragment).
    @JvmField var benefitHelper: EbtqIntroLoader = EbtqIntroLoader()
    @JvmField var benefitPanUseCase: EventBenefitLoader = EventBenefitLoader()
    @JvmField var benefitQueryHandler: HomeLoader = HomeLoader()
    @JvmField var rankingHelper: RankingLoader = RankingLoader()
    @JvmField var eventHelper2: EventLoader = EventLoader()
    @JvmField var cartRequest: PanRefreshLoader = PanRefreshLoader()
    @JvmField var eventRequest: LnbUrlLoader = LnbUrlLoader()

    // Created in onViewCreated and scoped to the fragment rather than its view, so a rebuilt view
    // gets the same instance. It stays null before the first view exists, and while it is null
    // loadTab and updateLnbData2 skip their view-model work.
    var viewModel: PanViewModel2? = null
        private set
    // Built per view in onViewCreated and cleared in onDestroyView. Every receiver reaches it
    // through adapter?., so a value arriving while there is no view is dropped.
    private var adapter: LnbItemAdapter? = null
    // Parsed from the ARG_LNB_ITEM argument in onCreate and replaced by updateLnbData2. A missing
    // argument leaves it null, so the tab type falls back to ELSE and loadTab sends a null param.
    var lnbItem: GnbLnbListItem? = null
        private set
    val lnbType: LnbTypes? get() = lnbItem?.lnbTypes
    // Mirrors the showLoading flag of the last loading state, set by observeInLoading and
    // observeReviewInLoading.
    var hasPendingRequest = false
    var needsRefresh = false
    // False until loadTab first runs. updateLnbData2 skips an unchanged URL only once this is
    // true, and the URL loader's Param receives !loaded, which is true on the first load only.
    private var loaded = false

    // Null when the base binding is another type or absent; the scroll helpers then do nothing.
    private val mainBinding: FragmentMainBinding? get() = binding as? FragmentMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the JSON written by newInstance or updateLnbData2. The item must exist before
        // onViewCreated, which hands it to the view model.
        lnbItem = arguments?.getString(ARG_LNB_ITEM)?.let { Gson().fromJson(it, GnbLnbListItem::class.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) keeps one PanViewModel2 per fragment, so after a view rebuild
        // the new observers receive the last values already held by its LiveData.
        val vm = ViewModelProvider(this)[PanViewModel2::class.java]
        viewModel = vm
        vm.setAttached(true)
        vm.updateLnbData(lnbItem)
        // A missing item or tab type falls back to ELSE for the view model and the adapter;
        // loadTab, which reads lnbType, sends the same case to the URL loader.
        val type = lnbType ?: LnbTypes.ELSE
        vm.updateLnbType(type)
        vm.menuTitle = lnbItem?.koreanMenuNm ?: ""
        val list = LnbItemAdapter(requireActivity(), type, vm)
        adapter = list
        // The list is set up only when the binding is FragmentMainBinding; otherwise observers and
        // loading still run but nothing is drawn.
        mainBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = list
            disableChangeAnimations(it)
            setRecyclerViewScrollListener(it, type, vm, ScrollLoadAction(it, this))
        }
        // viewModel must already be assigned at this point, because loadTab returns at once while
        // it is null.
        observeViewModel(vm)
        loadTab(false)
    }

    override fun onDestroyView() {
        // Holders are recycled and the adapter reference dropped before the base tears the view
        // down, so later LiveData or context callbacks meet a null adapter.
        viewModel?.setAttached(false)
        adapter?.recycleHolders()
        adapter = null
        super.onDestroyView()
    }

    private fun observeViewModel(vm: PanViewModel2) {
        // Observers are bound to the view's lifecycle, so they stop at onDestroyView and are added
        // again on the next onViewCreated without piling up.
        val owner = viewLifecycleOwner
        vm.loadingState.observe(owner) { observeInLoading(it) }
        // Every home-type LiveData goes to setData2 with its own value type, which is what the
        // adapter has to tell the corners apart.
        vm.homeData.observe(owner) { observeHomeData(it) }
        vm.homeInfoState.observe(owner) { observeHomeData(it) }
        vm.shopMainList.observe(owner) { observeShopMainList(it) }
        vm.homeBanner.observe(owner) { observeHomeData(it) }
        vm.eventBenefitBanner.observe(owner) { observeHomeData(it) }
        vm.homeBenefitState.observe(owner) { observeHomeData(it) }
        vm.newBrand.observe(owner) { observeHomeData(it) }
        vm.reviewKeywords.observe(owner) { observeHomeData(it) }
        vm.gift02.observe(owner) { observeHomeData(it) }
        vm.homeManageSale01.observe(owner) { observeHomeData(it) }
        vm.homeManageSale02.observe(owner) { observeHomeData(it) }
        vm.homeManageSale03.observe(owner) { observeHomeData(it) }
        vm.recommendAiList.observe(owner) { observeHomeData(it) }
        vm.eventBaseState.observe(owner) { observeEventBaseSaleModel(it) }
        vm.baseBenefitState.observe(owner) { observeBaseBenefit(it) }
        vm.choiceAddBenefitState.observe(owner) { observeChoiceAddBenefit(it) }
        vm.popularBenefitLiveData.observe(owner) { observePopularBenefit(it) }
        vm.customizedBenefitState.observe(owner) { observeCustomizedBenefitResultListDTO(it) }
        vm.searchBenefitConditionState.observe(owner) { observeSearchBenefitConditionDTO(it) }
        vm.searchBenefitResultState.observe(owner) { observeSearchBenefitResultDTO(it) }
        // A null list is skipped instead of clearing the rows.
        vm.benefitEventList.observe(owner) { it?.let { list -> observeBenefitItemData(list) } }
        vm.attendant.observe(owner) { observeAttendantBenfit(it) }
        vm.todayBenefit.observe(owner) { observeBenefitDownload(it) }
        vm.eventOffDownState.observe(owner) { observeBottomSheetNoti(it) }
        vm.cyvoZaDownload.observe(owner) { observeOfferDownloadComplete(it) }
        vm.cyvoZaError.observe(owner) { observeOfferDownloadFail(it) }
        vm.trendMain.observe(owner) { observeTrendingHashTagData(it) }
        vm.rankingReview.observe(owner) { observeRankingReviewItems(it) }
        vm.categoryPrdList.observe(owner) { observeRankingReviewMoreItems(it) }
        // Page 1 replaces the brand rows and later pages append: curPageNo 1 goes to
        // observePridaNiaSearchList, curPageNo 3 to observePridaNiaSearchListLoadMore.
        vm.saleBrandState.observe(owner) { if (it.pagingInfo.curPageNo > 1) observePridaNiaSearchListLoadMore(it) else observePridaNiaSearchList(it) }
        vm.ebtqItem.observe(owner) { observeEbtqIntro(it) }
        // Only ClickItem values pass; anything else posted on liveData is ignored here.
        vm.liveData.observe(owner) { (it as? ClickItem)?.let { item -> observeClickEvent(item) } }
        // A plain callback that is not tied to a lifecycle; each onViewCreated sets it again to
        // point at this fragment.
        vm.contextFunctionListener = { usedContextViewModel(it) }
    }

    /** Asks the tab's loader for its data; refresh reloads it. */
    private fun loadTab(refresh: Boolean) {
        val vm = viewModel ?: return
        // The whole tab item as JSON, or null when there is none.
        val param = lnbItem?.let { Gson().toJson(it) }
        // One loader per tab type; for example RANKING uses rankingHelper, both EBTQ types share
        // benefitHelper, and any other or missing type goes to eventRequest.
        val loader: app.meldania.BaseInfoLoader = when (lnbType) {
            LnbTypes.HOME -> benefitQueryHandler
            LnbTypes.EVENT_BENEFIT -> benefitPanUseCase
            LnbTypes.RANKING -> rankingHelper
            LnbTypes.EBTQ_INTRO, LnbTypes.EBTQ_SERVICE -> benefitHelper
            LnbTypes.SALE -> eventHelper2
            else -> eventRequest
        }
        // The view model is attached before the loader is asked for anything.
        loader.attachViewModel(vm)
        // updateBaseInfo on a refresh from updateLnbData2, and initBaseInfo on the first load from
        // onViewCreated.
        if (refresh) loader.updateBaseInfo(param) else loader.initBaseInfo(param)
        // Only the URL loader, and only when there is an item, is also given the item's full URL.
        // Param's second field is !loaded: true on the first call and false on refreshes.
        if (loader === eventRequest && lnbItem != null) {
            loader.getBaseInfo(Gson().toJson(app.meldania.BaseInfoLoader.Param(lnbItem!!.cncFullUrl, !loaded)))
        }
        loaded = true
    }

    /** Shows another tab item in this fragment (the pager reuses its fragments). */
    fun updateLnbData2(item: GnbLnbListItem) {
        // The same connection URL after a load is a no-op. Before the first load the item is
        // always taken, so onViewCreated loads the newest one.
        if (lnbItem?.cnctUrl == item.cnctUrl && loaded) return
        lnbItem = item
        // The new item is written back into the arguments, so a recreated fragment restores this
        // item rather than the one it was created with.
        arguments = (arguments ?: Bundle()).apply { putString(ARG_LNB_ITEM, Gson().toJson(item)) }
        // Without a view model yet, only the item is stored; onViewCreated later pushes it to the
        // view model and loads it.
        viewModel?.let {
            it.updateLnbData(item)
            // A null tab type keeps the type the view model already had.
            item.lnbTypes?.let { type -> it.updateLnbType(type) }
            loadTab(true)
        }
    }

    fun handleStringSelection(url: String?) {
        Logger.d("PanCommonFragment", "handleStringSelection() $url")
    }

    // ---- LiveData receivers

    fun observeInLoading(state: ViewLoading) {
        // One state sets both the pending flag and the base loading view.
        hasPendingRequest = state.showLoading
        loading = state.showLoading
    }

    fun observeReviewInLoading(isLoading: Boolean) {
        hasPendingRequest = isLoading
    }

    fun observeHomeData(value: Any) {
        adapter?.setData2(value)
    }

    fun observeShopMainList(list: ArrayList<*>) {
        adapter?.setData2(list)
    }

    fun observeShopMainListNotify(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    fun observeShopSubInfoErrorAlert(error: Triple<*, *, *>) {
        // The Triple's second element is the alert text; a null element shows an empty alert.
        showAlert(error.second?.toString() ?: "")
    }

    fun observePersonalMainList(personInfo: PersonInfo) {
        adapter?.updatePersonInfo(personInfo)
    }

    fun observeLogoutMainData(personInfo: PersonInfo) {
        adapter?.updatePersonInfo(personInfo)
    }

    fun observePsnWelcomeBanner(list: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter?.updatePsnWelcomeBanner(list as ArrayList<Any>)
    }

    fun observePsnRecommendStory(list: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter?.updatePsnRecommendStory(list as ArrayList<Any>)
    }

    fun observePsnRecommendAiPrd(person: PersonInfo) {
        adapter?.updatePersonInfo(person)
    }

    fun observePsnFavoriteCatePrdList(list: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter?.updateFavoriteList(list as ArrayList<Any>)
    }

    fun observeFavoriteInfoForPopular(pair: Pair<*, *>) {
        adapter?.onBookmarkResult(pair)
    }

    fun observeFavoriteInfoForSearch(pair: Pair<*, *>) {
        adapter?.onBookmarkResult(pair)
    }

    fun observeEventBaseSaleModel(model: EventBaseModel) {
        adapter?.setData2(model)
    }

    fun observeBaseBenefit(dto: BaseBenefitDTO) {
        adapter?.setData2(dto)
    }

    fun observeChoiceAddBenefit(dto: ChoiceAddBenefitDTO) {
        adapter?.setData2(dto)
    }

    fun observePopularBenefit(dto: PopularBenefitDTO) {
        adapter?.setData2(dto)
    }

    fun observeCustomizedBenefitResultListDTO(dto: CustomizedBenefitListDTO) {
        adapter?.setData2(dto)
    }

    fun observeSearchBenefitConditionDTO(dto: SearchBenefitConditionDTO) {
        adapter?.setData2(dto)
    }

    fun observeSearchBenefitResultDTO(dto: SearchBenefitResultDTO) {
        adapter?.setData2(dto)
    }

    fun observeAttendantBenfit(attendant: AttendantDTO) {
        adapter?.setData2(attendant)
    }

    fun observeBenefitDownload(dto: TodayBenefitDownloadDTO) {
        adapter?.setData2(dto)
    }

    fun observeBenefitItemData(eventList: BenefitEventList) {
        adapter?.updateBenefitEventList(eventList)
    }

    fun observeBenefitItemLoadMoreData(eventList: BenefitEventList) {
        adapter?.appendBenefitEventList(eventList)
    }

    fun observeBenefitOnOffData(code: EvtDspSctCd) {
        adapter?.updateEvtDspSctCd(code)
    }

    fun observeSelectedFilter(code: EvtDspSctCd) {
        adapter?.updateEvtDspSctCd(code)
    }

    fun observeBenefitSearchWordUpdate(title: String) {
        viewModel?.setEventTabTitle(title)
    }

    fun observeScrollToBenefitSearchSticky(visible: Boolean) {
        // The corner type's ordinal is used as the view type to look up the row. A false value
        // does nothing.
        if (visible) adapter?.let { scrollTo(it.findPositionByType(com.renlavel.lottedutyfree.common.define.CornerType.EVENT_BENEFIT_CORNER_SEARCH_TITLE.ordinal)) }
    }

    fun observeBottomSheetOpen(item: Any) {
        Logger.d("PanCommonFragment", "observeBottomSheetOpen() $item")
    }

    fun observeBottomSheetRequest(item: Any) {
        Logger.d("PanCommonFragment", "observeBottomSheetRequest() $item")
    }

    fun observeBottomSheetNoti(model: EventOffDownModel) {
        Logger.d("PanCommonFragment", "observeBottomSheetNoti() $model")
    }

    fun observeOfferDownloadComplete(model: CyvoZaDownCompleteModel) {
        // The model itself is not read; every row is rebound.
        adapter?.notifyDataSetChanged()
    }

    fun observeOfferDownloadFail(failed: Boolean) {
        if (failed) Logger.e("observeOfferDownloadFail()")
    }

    fun observeChinaShowDialog(visible: Boolean) {
        Logger.d("PanCommonFragment", "observeChinaShowDialog() $visible")
    }

    fun observePushAgreeN(agreed: Boolean) {
        Logger.d("PanCommonFragment", "observePushAgreeN() $agreed")
    }

    /** A tapped weekly benefit day (its index in item) reloads that day's list through the home loader. */
    fun observeClickEvent(item: ClickItem) {
        if (item.item is Int) {
            benefitQueryHandler.execute(app.meldania.BaseInfoLoader.UseCase.GET_WEEKLY_BENEFIT_LIST, item)
        }
    }

    fun usedContextViewModel(item: ContextFunctionItem) {
        Logger.d("PanCommonFragment", "usedContextViewModel() $item")
        // the ranking tab's main data (the view model's trend area) fills the page's rows
        if (item.type == ContextFunctionItem.TYPE_BEST_SEELER) {
            adapter?.setData2(item.item)
        }
    }

    fun observeEbtqIntro(item: EbtqItem) {
        adapter?.setData2(item)
    }

    fun observeTrendingHashTagData(trend: RankingTrendMain) {
        adapter?.updateRankingTrend(trend)
    }

    fun observeRankingReviewItems(review: RankingReview) {
        adapter?.updateRankingReview(review)
    }

    fun observeRankingReviewMoreItems(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter?.updateRankingReviewForRanking(list as List<Any>)
    }

    fun observeRankingListItem(items: List<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter?.updateRecommendList(items as List<Any>)
    }

    fun observeReviewHashTagList(tags: List<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter?.updateRecommendList(tags as List<Any>)
    }

    fun observePridaNiaSearchList(brandList: PridaNiaBrandList) {
        adapter?.setData2(brandList)
    }

    fun observePridaNiaSearchListLoadMore(brandList: PridaNiaBrandList) {
        adapter?.updateSaleBrand(brandList)
    }

    fun observeSelectedCatList(categories: List<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter?.updateBestCats(categories as List<Any>)
    }

    fun observeSelectedSoldOutCatList(categories: List<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter?.updatePlrtyCats(categories as List<Any>)
    }

    fun observeSelectedCatListNewBrand(categories: List<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter?.updateNewBrandCats(categories as List<Any>)
    }

    fun observeSelectFilterItem(items: List<*>) {
        // The items are copied into a new mutable list before they reach the adapter.
        adapter?.updateSearchFilters(items.toMutableList())
    }

    fun observeSetFilterData(data: FilterItemList) {
        adapter?.setData2(data)
    }

    fun observeObservableOpenFilter(type: FilterDataType) {
        viewModel?.selectFilterType(type)
    }

    fun observeOpenFilter(event: String) {
        Logger.d("PanCommonFragment", "observeOpenFilter() $event")
    }

    fun observeFilterResetClicked(clicked: Boolean) {
        if (clicked) viewModel?.resetFilters()
    }

    fun observeDismissFilterTooltip(isVisible: Boolean) {
        Logger.d("PanCommonFragment", "observeDismissFilterTooltip() $isVisible")
    }

    fun observeSearchSortOption(option: Any) {
        // Writes through to the view model's LiveData; the ?. chain skips the write while there is
        // no view model.
        viewModel?.sortSelection?.value = option
    }

    fun observeObserveVideoCheck(isAvailable: Boolean) {
        // hasVideoCorner returns the view model's videoCorner LiveData, which takes this value.
        viewModel?.hasVideoCorner()?.value = isAvailable
    }

    fun observeScrollToPosition(position: Int) = scrollTo(position)

    fun observeScrollToPosition2(position: Int) = scrollTo(position)

    fun observeScrollToPositionWithOffset(offset: Int) {
        // Scrolls by a pixel distance, not to a position.
        mainBinding?.recyclerView?.scrollBy(0, offset)
    }

    fun observeScrollToPositionViewType(viewType: Int) {
        // findPositionByType turns the view type into a row index; scrollTo ignores a negative
        // result.
        adapter?.let { scrollTo(it.findPositionByType(viewType)) }
    }

    fun observeRvScrollViewType(viewType: Int) = observeScrollToPositionViewType(viewType)

    fun resetBenefitState() {
        // The page goes back to 0 and the list-loading guard is cleared, so the view model's
        // requestBnfEvtList can start a fresh request.
        viewModel?.setPageIndex(0)
        viewModel?.setListLoading(false)
    }

    private fun scrollTo(position: Int) {
        // A negative position is ignored; any other row is placed at the top of the list with no
        // offset.
        if (position < 0) return
        (mainBinding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    companion object {
        /**
         * Key shared by newInstance, onCreate and updateLnbData2.
         */
        const val ARG_LNB_ITEM = "lnbItem"

        @JvmStatic
        fun newInstance(item: GnbLnbListItem): PanCommonFragment = PanCommonFragment().apply {
            // The item is stored as a JSON string, which onCreate parses back with Gson.
            arguments = Bundle().apply { putString(ARG_LNB_ITEM, Gson().toJson(item)) }
        }
    }
}
