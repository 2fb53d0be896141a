/*
 * Shows search results in one screen, switching between product, offline, content and event tabs
 * that are all fed by SearchResultViewModel. onCreate inflates the binding, builds the view model
 * and wires the views (result grid, top button, sticky header list). It then subscribes to the
 * view model's subjects and only afterwards pushes the first result, taken from the app-wide
 * searchResultList, or else asks for a new search. Each emission marked as a reset recreates the
 * result adapter, fills it and scrolls back to the position saved in listOffset at the last tab
 * change. tabScrollPending links the tooltip subjects to the scroll listener, and EventBus
 * handlers pass cart, reserve and restock taps to ProductCartHandler.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.result

import android.graphics.Point
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.math.MathUtils
import androidx.recyclerview.widget.GridLayoutManager

import com.renlavel.lottedutyfree.DimenIds
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaPostApiBody
import com.renlavel.lottedutyfree.util.AppLogger


import kotlin.jvm.internal.Ref

import com.renlavel.lottedutyfree.search.before.data.EventItem

import util.ViewUtils
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.views.CommonActionBarScrollBehavior
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.common.views.TopFabLayout
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import app.analytics2.SearchKeywordEvent
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.reorganization.common.CommonLogCode
import app.analytics2.ViewScreen
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import viewmodel.CategoryViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import com.renlavel.lottedutyfree.databinding.ActivitySearchResultNewUpgradeBinding
import app.search.filter2.CategoryFilterSheet
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent
import productevent.ReserveClickEvent
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent
import com.renlavel.lottedutyfree.search.SearchBottomSheet
import cyvoza.view.CyvoZaBottomSheet
import app.search.filter.BaseSearchAdapter
import app.search.filter.StickyHeaderDecoration
import app.search.filter.SearchResultCallback
import app.search.filter.StickyHeaderInfo
import com.renlavel.lottedutyfree.network.Http
import brandsearch.banner.SearchResultAdapter
import app.link.SearchInfo
import cart.request.ProductCartHandler
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.common.util.SharedInstance
import app.bundle.applyHoverEffect
import app.bundle.isItemVisible
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.external.speech.VoiceSearchKeyword
import com.renlavel.lottedutyfree.common.event.HiddenWebViewReady
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe

/**
 * Also implements SearchResultCallback: findViewHolderForPosition and onStickyInfoChanged below
 * are its methods, and this activity is handed to every StickyHeaderDecoration and sticky adapter
 * it creates.
 */
class SearchResultNewUpgradeActivity : LoginRefreshBaseActivity(), SearchResultCallback {
    /**
     * Used as the subscriber of eventSelectSubject through invoke. Each selected EventItem becomes
     * a CyvoZaPostApiBody request, and the two refs it is given are the same objects the
     * cyvoZaSubject subscriber later reads.
     */
    public class CyvoZaRequester(
        private val evtDispNoRef: Ref.ObjectRef<String?>,
        private val mainDispTpCdRef: Ref.ObjectRef<String?>,
        private val activity: SearchResultNewUpgradeActivity
    ) : Function1<EventItem, Unit> {
        /**
         * Builds the request from the selected item and records values into the shared refs before
         * firing the request, so the refs are already set when cyvoZaSubject delivers the answer.
         */
        fun requestCyvoZa(item: EventItem) {
            val body = CyvoZaPostApiBody()
            // For the BRN_SVM display type the item's number goes into evtNo and evtDispNoRef
            // keeps its previous value; for every other type it goes into evtDispNo and is also
            // stored in the ref.
            if (item.evtMainDispTpCd == "BRN_SVM") {
                body.evtNo = item.evtDispNo
            } else {
                body.evtDispNo = item.evtDispNo
                evtDispNoRef.element = item.evtDispNo
            }
            body.evtMainDispTpCd = item.evtMainDispTpCd
            // The display type code is always written, whichever branch ran above.
            mainDispTpCdRef.element = item.evtMainDispTpCd
            // The response arrives asynchronously on searchResultNewVm.cyvoZaSubject, not as a
            // return value.
            activity.searchResultNewVm.requestCyvoZa(body)
        }

        override fun invoke(item: EventItem) {
            requestCyvoZa(item)
        }
    }

    /**
     * Click handler that hides the given view and clears the activity's tabScrollPending flag, so
     * later list scrolls stop emitting tooltipHideSubject.
     */
    public class HideViewClickListener(
        private val view: View,
        private val activity: SearchResultNewUpgradeActivity
    ) : Function1<View, Unit> {
        fun hideView(it: View) {
            view.visibility = View.GONE
            activity.tabScrollPending = false
        }

        override fun invoke(it: View) {
            hideView(it)
        }
    }

    /**
     * Each value must divide the span count of 6 that setupResultRecycler gives GridLayoutManager,
     * e.g. two type-200 items (3 + 3) or three type-201 items (2 + 2 + 2) fill one row; changing
     * the span count means changing these numbers too.
     */
    public class ItemSpanSizeLookup(
        private val adapter: SearchResultAdapter
    ) : GridLayoutManager.SpanSizeLookup() {
        // 6-column grid: view type 200 takes half a row, view type 201 a third, all others a full row
        override fun getSpanSize(position: Int): Int {
            return when (adapter.getItemViewType(position)) {
                200 -> {
                    3
                }
                201 -> {
                    2
                }
                else -> {
                    6
                }
            }
        }
    }

    /**
     * Positions a popup view beside an anchor point once the popup has been measured. The width is
     * only known after layout, so the math runs in onGlobalLayout instead of at creation time.
     */
    public class TooltipPositionListener(
        private val view: View,
        private val parentWidth: Int,
        private val margin: Int,
        private val anchor: Point,
        private val activity: SearchResultNewUpgradeActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself first makes the positioning run only once; otherwise each later
            // layout pass, including those caused by moving the view here, would run it again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val topMargin: Float = LotteApplication.screenDensity - activity.resources.getDimension(DimenIds.tooltipHeight) / 2
            val width: Int = view.width
            val viewWidth: Int = parentWidth - width
            // Keeps the popup inside the parent: the bounds are margin and parentWidth - width -
            // margin. With parentWidth 1080, width 400 and margin 20, an anchor x of 100 gives
            // -100, which is clamped to 20, and an anchor x of 1000 gives 800, which is clamped to
            // 660.
            val x: Float = MathUtils.clamp(anchor.x - width / 2.0f, margin.toFloat(), (viewWidth - margin - margin).toFloat() + margin)
            val lastTab = activity.lastTabIndex
            // On the offline tab, judged by lastTabIndex from updateTabUi, the popup is shifted
            // right by an extra 17dp after clamping.
            view.x = if (lastTab != null && lastTab == SearchResultTab.OFFLINE_TAB.ordinal) x + ViewUtils.dp(17) else x
            view.y = topMargin
            val imageView: View = view.findViewById<View>(ViewIds.tooltipArrow)
            // The arrow is centred on the anchor relative to the popup's new x, then kept between
            // 1dp and the popup width minus the arrow width before the fixed 11px shift.
            val calX = anchor.x - x - imageView.width / 2.0f
            val rightMargin: Int = view.width - imageView.width
            imageView.x = MathUtils.clamp(calX, ViewUtils.dp(1), rightMargin.toFloat()) - 11
            // Hands the final popup and its y to the scroll behavior created in setupTopFab; does
            // nothing when setupTopFab produced no behavior.
            activity.stickyScrollHelper?.setPopupWindow(view, view.y)
        }
    }

    /**
     * Error callback that swallows the throwable without logging it.
     */
    public object NoOpErrorHandler : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
        }
    }

    /**
     * Error callback that logs the throwable's text together with a setStickyRvVisible tag.
     */
    public object StickyRvVisibleErrorHandler : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log("${throwable?.toString()} setStickyRvVisible exception")
        }
    }

    /**
     * ThrowableLogHandler1 through ThrowableLogHandler17 all have this same body: they log the
     * throwable's toString, or null when no throwable is given.
     */
    public object ThrowableLogHandler1 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler10 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler11 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler12 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler13 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler14 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler15 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler16 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler17 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler2 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler3 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler4 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler5 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler6 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler7 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler8 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler9 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    /**
     * Created in onCreate with the activity's disposables, so onDestroy's disposables.clear() also
     * ends its subscriptions.
     */
    private lateinit var subscriptionHelper: CategoryViewModel
    /**
     * Stays null until onCreate builds it after ldfService is ready; the EventBus handlers do
     * nothing while it is null.
     */
    private var productActionHelper: ProductCartHandler? = null

    /**
     * Assigned in onCreate before any subscription or click can use it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchResultNewVm: SearchResultViewModel
    /**
     * Assigned only when eventItemSubject emits. The cyvoZaSubject subscriber calls showOffer on
     * it, so offer results need a prior event item to have opened the sheet.
     */
    private lateinit var bottomSheet: CyvoZaBottomSheet
    /**
     * Null until setupTopFab runs, and stays null when the binding has no topFab.
     */
    private var stickyScrollHelper: CommonActionBarScrollBehavior? = null

    /**
     * Set by the search button; handleSearchError then finishes this screen after it hands off the
     * new search.
     */
    private var searchRequested = false

    /**
     * Started in onCreate right after the binding is inflated and stopped at the end of
     * setupClickListeners, so it times setContentView, view model creation and view wiring.
     */
    private var ldfTrace: Trace? = null

    /**
     * True from the moment a tooltip is shown until tooltipHideSubject clears it; while true,
     * every scroll callback of the result list emits tooltipHideSubject.
     */
    private var tabScrollPending = false

    private lateinit var binding: ActivitySearchResultNewUpgradeBinding

    /**
     * Value written as the total count for tabs whose product rows are cleared in
     * subscribeTrigger.
     */
    companion object {
        private const val TOP_SEARCH = "0"
    }

    /**
     * Tab ordinal seen by the last updateTabUi call; the initial -1 matches no ordinal, so the
     * first update always hides the top button.
     */
    private var lastTabIndex: Int? = -1
    /**
     * Filled from the "keyWord" extra in setupClickListeners, which onCreate calls before it
     * copies this value into lastSearchWord.
     */
    private var keyword = ""

    /**
     * Built on first use and never cancelable by back or outside touch, so only loadingSubject
     * emitting false closes it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * 인텐트로 전달된 브랜드 번호에 해당하는 브랜드를 찾는다.
     */
    private fun findBrandFromIntent(): Depth? {
        // A missing or empty extra returns null without looking at the shared result list.
        val dtlLkngBrndNo = intent.getStringExtra("dtlLkngBrndNo") ?: ""

        if (dtlLkngBrndNo.isNotEmpty()) {
            return findBrandByNo(dtlLkngBrndNo)
        }

        return null
    }

    /**
     * Looks up the brand in the app-wide result list, using the Korean list or the global list
     * according to the current language. The match compares brand.name with the given number, and
     * null data or an empty list gives null.
     */
    private fun findBrandByNo(number: String): Depth? {
        val data: SearchResultList? = LotteApplication.getInstance().searchResultDataManager.searchResultList

        val brandList: List<Depth>? = if (data != null) {
            if (LotteApplication.currentLanguage.isKorea) {
                data.brandList
            } else {
                data.brandGLBLList
            }
        } else {
            ArrayList()
        }

        if (brandList.isNullOrEmpty().not()) {
            for (brand in brandList!!) {
                // With duplicate names the first brand in list order wins.
                if (brand.name == number) return brand
            }
        }
        return null
    }

    /**
     * Platform AlertDialog whose only button closes it; a null message shows an empty dialog.
     */
    private fun showMessageDialog(message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton("확인") { _, _ -> }
        builder.show()
    }

    /**
     * Receives filterResultSubject payloads. A result with data either opens a web view, when its
     * collection name is a URL, or is loaded into the SearchInfo holder, which starts the search
     * itself.
     */
    private fun handleSearchError(data: SearchResultList, holder: SearchInfo) {
        if (data.isHaveData) {
            if (data.collectionNameIsUrl()) {
                data.goWebViewActivity(this)
            } else {
                if (LotteApplication.isLogEnabled) {
                    // The analytics event is sent only when logging is enabled.
                    SharedInstance.getInstance().sendEvent("search.json API")
                }
                holder.collectionName = data.collectionName
                holder.resultList = data
                holder.startSearch(this)
            }
        }
        // Runs whether or not the result had data, so a search started from this screen's button
        // always closes this screen.
        if (searchRequested) {
            finish()
        }
    }

    /**
     * Subscribes to every view model subject on the main thread and adds each subscription to
     * disposables, which onDestroy clears. It must run before onCreate pushes the first result, or
     * that result would have no listener.
     */
    private fun subscribeTrigger() {
        // The payload is (isReset, data, unused flag); product results arrive here, while content
        // and event tab results come on their own subjects below.
        disposables.add(
            searchResultNewVm.searchResultSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (isReset, data, _) ->

                    LotteApplication.currentCountry = data.commonLocalDprtCd

                    // When the result asks to move to the content, event or none tab, the product
                    // rows are cleared and the count set to TOP_SEARCH, so the product list stays
                    // empty and that value is published as the total below.
                    when (data.checkMoveTab()) {
                        SearchResultTab.CONTENT_TAB -> {
                            data.setTotalCount(TOP_SEARCH)
                            data.row.clear()
                        }

                        SearchResultTab.EVENT_TAB -> {
                            data.setTotalCount(TOP_SEARCH)
                            data.row.clear()
                        }

                        SearchResultTab.NONE -> {
                            data.setTotalCount(TOP_SEARCH)
                            data.row.clear()
                        }

                        else -> {
                        }
                    }
                    // The count is stored on the view model before the adapter is rebuilt, because
                    // buildStickyInfo reads totalCount while setupResultRecycler creates the
                    // decoration.
                    searchResultNewVm.totalCount = data.getTotalCount()
                    searchResultNewVm.totalCountSubject.onNext(searchResultNewVm.totalCount)

                    // A reset replaces the adapter with a fresh SearchResultAdapter, so the
                    // hard cast below sees the new one. The default scrollAble = false adds no
                    // second paging listener; the one added in setupClickListeners stays on the
                    // RecyclerView.
                    if (isReset) {
                        setupResultRecycler()
                    }

                    // A hard cast: setupResultRecycler only ever installs SearchResultAdapter, and
                    // setupClickListeners has installed one before the first emission.
                    val adapter = binding.searchResultRv.adapter as SearchResultAdapter
                    if (isReset) {
                        // List, thumbnail and image layout types come from dispShopInfo and are
                        // set only on reset, since a fresh adapter is created only then.
                        adapter.setListTypes(
                            data.dispShopInfo.prdUnitLstType,
                            data.dispShopInfo.prdUnitThmbType,
                            data.dispShopInfo.prdUnitBImgType
                        )
                    }

                    adapter.setSearchResult(
                        data,
                        isReset
                    )

                    // Index 0 is passed for product results; inside updateTabUi only the view
                    // model's current tab decides how the top button behaves.
                    updateTabUi(0)

                    // Only the first result after start picks the tab; onCreate turns initialLoad
                    // off beforehand when a brand came in the intent, which leaves the tab as it
                    // is.
                    if (searchResultNewVm.initialLoad) {
                        searchResultNewVm.initialLoad = false
                        AppLogger.log("상품탭클릭 > tabSelected searchResultNewVm.initialLoad = false")
                        AppLogger.debug("checkMoveTab", "data.checkMoveTab() : " + data.checkMoveTab())
                        when (data.checkMoveTab()) {
                            SearchResultTab.CONTENT_TAB -> {
                                searchResultNewVm.selectTab(SearchResultTab.CONTENT_TAB.ordinal)
                            }

                            SearchResultTab.EVENT_TAB -> {
                                searchResultNewVm.selectTab(SearchResultTab.EVENT_TAB.ordinal)
                            }

                            SearchResultTab.PRD_TAB -> {
                                // An explicit tab index from the intent wins over the tab the
                                // result suggests; it is reset to -1 once used, so later results
                                // fall back to checkMoveTab.
                                val selectTabIndex = intent.getIntExtra("selectTabIndex", -1)
                                AppLogger.debug("selectTabIndex", "selectTabIndex : $selectTabIndex")

                                if (selectTabIndex != -1) {
                                    intent.putExtra("selectTabIndex", -1) // 사용했으면 삭제
                                    intent = intent
                                    searchResultNewVm.selectTab(selectTabIndex)
                                } else {
                                    searchResultNewVm.selectTab(data.checkMoveTab().ordinal)
                                }
                            }

                            else -> {

                            }
                        }

                    }

                    // The sticky header list shares the view model data, so it is refreshed after
                    // each result.
                    binding.stickyRv.adapter?.notifyDataSetChanged()

                    if (isReset) {
                        restoreScrollState()
                    }

                    // Impression logging uses the rows after any clearing above, so the cleared
                    // tabs log an empty list.
                    CommonLogCode().sendImpressionLog(
                        data.row,
                        keyword = keyword
                    )


                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 검색결과 조회, $it")
                })
        )
        // Content tab results: on reset the total is paging total plus broadcast count, e.g. 12
        // and 3 give "15".
        disposables.add(
            searchResultNewVm.contentTabResultSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (isReset, contentTabData) ->
                    if (isReset) {
                        setupResultRecycler()
                        searchResultNewVm.totalCount =
                            contentTabData.pagingInfo.totCnt.plus(contentTabData.broadCastCnt).toString()
                        searchResultNewVm.totalCountSubject.onNext(searchResultNewVm.totalCount)
                    }

                    // A safe cast here, unlike the product subscriber, so a missing adapter just
                    // skips the update.
                    val adapter =
                        binding.searchResultRv.adapter as? SearchResultAdapter
                    adapter?.setContentTab(contentTabData, isReset)
                    updateTabUi(1)

                    binding.stickyRv.adapter?.notifyDataSetChanged()

                    if (isReset) {
                        restoreScrollState()
                    }
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 검색결과 조회, $it")
                })
        )
        // Event tab results: on reset the total is the sum of both paging totals, e.g. 8 and 5
        // give "13", published before the adapter is rebuilt.
        disposables.add(
            searchResultNewVm.eventTabResultSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (isReset, eventTabData) ->
                    if (isReset) {
                        searchResultNewVm.totalCount =
                            eventTabData.pagingInfo.totCnt.plus(eventTabData.pagingInfo2.totCnt).toString()
                        searchResultNewVm.totalCountSubject.onNext(searchResultNewVm.totalCount)
                    }
                    if (isReset) {
                        setupResultRecycler()
                    }
                    val adapter =
                        binding.searchResultRv.adapter as? SearchResultAdapter
                    adapter?.setEventTab(eventTabData, isReset)
                    updateTabUi(2)

                    binding.stickyRv.adapter?.notifyDataSetChanged()

                    if (isReset) {
                        restoreScrollState()
                    }
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 검색결과 조회, $it")
                })
        )
        // Cart check results only make the existing adapter refresh its online goods rows; nothing
        // is rebuilt.
        disposables.add(
            searchResultNewVm.cartCheckSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val adapter = binding.searchResultRv.adapter as? SearchResultAdapter
                    adapter?.refreshOnlineIfGoods()
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 장바구니 잔류상품체크, $it")
                })
        )

        // The second value of the pair is passed to a new CategoryFilterSheet each time; the
        // isInitialized check guards the view model reference the sheet receives.
        disposables.add(
            searchResultNewVm.queryChangeSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (_, cartItemCount) ->
                    if (::searchResultNewVm.isInitialized) {
                        CategoryFilterSheet.newInstance(cartItemCount, searchResultNewVm)
                            .show(this.supportFragmentManager, "dialog")
                    }
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 장바구니-잔류상품유무 조회, $it")
                })
        )

        // true shows the shared loading dialog; false dismisses it only if it is showing, so
        // repeated falses are harmless.
        disposables.add(
            searchResultNewVm.loadingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadingEvent ->
                    if (loadingEvent) {
                        loadingDialog.show()
                    } else {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 로딩, $it")
                })
        )

        // Each message opens a new confirm-only dialog; messages are not merged, so bursts stack
        // dialogs.
        disposables.add(
            searchResultNewVm.messageSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ alertMessage ->
                    androidx.appcompat.app.AlertDialog.Builder(this)
                        .setMessage(alertMessage)
                        .setPositiveButton(
                            getString(R.string.confirm),
                            null
                        )
                        .create()
                        .show()
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 얼럿, $it")
                })
        )

        // Each (result, holder) pair goes to handleSearchError, which may open another screen and
        // finish this one.
        disposables.add(
            searchResultNewVm.filterResultSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (data, holder) ->
                    handleSearchError(data, holder)
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 에러-팝업, $it")
                })
        )

        // The emitted anchor view gets a tooltip, and the flag arms the scroll listener so the
        // next list scroll hides it.
        disposables.add(
            searchResultNewVm.categorySubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showTooltip(it)
                    tabScrollPending = true
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 툴팁, $it")
                })
        )
        // Clearing the container removes every tooltip view, including one already hidden with its
        // cancel button.
        disposables.add(
            searchResultNewVm.tooltipHideSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.tooltipContainer.removeAllViews()
                    tabScrollPending = false
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 툴팁, $it")
                })
        )
        // A new bottom sheet replaces the field on each emission, and selectEvent runs after show
        // so the request follows the sheet that will show its offers.
        disposables.add(
            searchResultNewVm.eventItemSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bottomSheet = CyvoZaBottomSheet(searchResultNewVm)
                    bottomSheet.show(this.supportFragmentManager, bottomSheet.tag)
                    searchResultNewVm.selectEvent(it)
                }, {
                    AppLogger.error("SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> 이벤트 관련 처리, $it")
                })
        )

        // These refs keep the last category and event names, so the offer-down subscriber can
        // pass them to the bottom sheet; the selected event's offers are requested on selection.
        val cureCateNm = Ref.ObjectRef<String?>().apply { element = "" }
        // CyvoZaRequester writes the event display number into cureCateNm (not for the BRN_SVM
        // type) and the display type code into eventNm; showOffer below receives them in that
        // order.
        val eventNm = Ref.ObjectRef<String?>().apply { element = "" }
        disposables.add(
            searchResultNewVm.eventSelectSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CyvoZaRequester(cureCateNm, eventNm, this)::invoke) { t: Throwable ->
                    AppLogger.error(
                        "EventTabFragment",
                        "<EventTabFragment> [subscribeViewModel2] 에러 : $t"
                    )
                }
        )
        // Needs bottomSheet to have been assigned by the eventItemSubject flow; null ref values
        // are passed as empty strings.
        disposables.add(
            searchResultNewVm.cyvoZaSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bottomSheet.showOffer(it, cureCateNm.element ?: "", eventNm.element ?: "")
                }) { t: Throwable ->
                    AppLogger.error(
                        "EventTabFragment",
                        "<EventTabFragment> [subscribeViewModel2] 에러 : $t"
                    )
                }
        )
        // A processing result code of "0" shows the success string; any other code shows the
        // server's failure text, which may be null and then gives an empty dialog.
        disposables.add(
            searchResultNewVm.eventDetailSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.procRsltCd == "0") {
                        showMessageDialog(
                            getString(R.string.event_offerdown_request_success_msg) ?: ""
                        )
                    } else {
                        showMessageDialog(it.failCausDesc)
                    }
                }) { t: Throwable? ->
                    AppLogger.error(
                        "EventTabFragment",
                        "<EventTabFragment> [subscribeViewModel2] 에러 : $t"
                    )
                }
        )

        disposables.add(
            searchResultNewVm.eventNeedLoginSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val message = getString(R.string.event_offerdown_need_login_msg)
                    showMessageDialog(message)
                }, { e: Throwable ->
                    AppLogger.error(
                        "EventTabFragment",
                        "<EventTabFragment> [subscribeViewModel2] 에러 : $e"
                    )
                })
        )

        // The Triple's three values are passed in order to ErrorDialogHelper.
        disposables.add(
            searchResultNewVm.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ErrorDialogHelper.showErrorDialog(
                        this@SearchResultNewUpgradeActivity,
                        it.first,
                        it.second,
                        it.third
                    )
                }, {
                    AppLogger.error(
                        "SearchResultNewUpgradeActivity",
                        "<SearchResultNewUpgradeActivity> [subscribeTrigger] 로그, $it"
                    )
                })
        )

        // The emitted value is ignored; the view model's current tab is passed, and applyTabChange
        // stores the list's current top position for restoreScrollState.
        disposables.add(
            searchResultNewVm.tabPositionSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    applyTabChange(searchResultNewVm.currentTab)
                }, {
                    AppLogger.error(
                        "SearchResultNewUpgradeActivity",
                        "<SearchResultNewUpgradeActivity> [subscribeTrigger] 탭 전환, $it"
                    )
                })
        )

        // Rebuilds the sticky adapter so it gets fresh sticky info from buildStickyInfo for the
        // current tab and counts.
        disposables.add(
            searchResultNewVm.stickyResetSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setupStickyRecycler() }, { e ->
                    AppLogger.error(
                        "SearchResultNewUpgradeActivity",
                        "<SearchResultNewUpgradeActivity> [subscribeTrigger] 스크롤-탑, $e"
                    )
                })
        )

        // Cart refreshes redraw the rows of the existing adapter without a new request.
        disposables.add(
            searchResultNewVm.cartRefreshSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val adapter = binding.searchResultRv.adapter as? SearchResultAdapter
                    adapter?.refreshRows()
                }, { e ->
                    AppLogger.error(
                        "SearchResultNewUpgradeActivity", "<SearchResultNewUpgradeActivity> [subscribeTrigger] 장바구니 재조회, $e"
                    )
                })
        )
    }

    /**
     * Creates a new view holder of the requested type from the result adapter on every call;
     * nothing is looked up by position, and the cast needs the result adapter installed.
     */
    override fun findViewHolderForPosition(viewType: Int): RecyclerView.ViewHolder? {
        val adapter: BaseSearchAdapter = binding.searchResultRv.adapter as SearchResultAdapter
        return adapter.createItemViewHolder(binding.searchResultRv, viewType)
    }

    /**
     * Installs a brand-new adapter, layout manager and sticky decoration, which drops any rows
     * shown before, so every caller pushes data into the adapter right afterwards. Only
     * setupClickListeners passes true.
     */
    private fun setupResultRecycler(scrollAble: Boolean = false) {
        val recyclerView: RecyclerView = binding.searchResultRv

        val adapter = SearchResultAdapter(
            searchResultNewVm,
            context = this@SearchResultNewUpgradeActivity
        )

        recyclerView.adapter = adapter

        // The 6-span grid is what ItemSpanSizeLookup's sizes of 3, 2 and 6 are based on.
        val manager = GridLayoutManager(recyclerView.context, 6)
        // Delegates to ItemSpanSizeLookup bound to this call's adapter, so spans follow the
        // adapter that is installed now.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return ItemSpanSizeLookup(adapter).getSpanSize(position)
            }
        }
        recyclerView.layoutManager = manager

        if (scrollAble) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    //Scroll 특정 위치까지 도달시 다음페이지 데이터 만들기 위한 위치값 체크..
                    if (StringUtils.isScrollNearEnd(recyclerView, 10)) {
                        (recyclerView.adapter as? SearchResultAdapter)?.let { adapter ->
                            if (adapter.canLoadMore()) {
                                // More rows are requested only when the adapter reports it can
                                // load more, and this check runs on every scroll callback near the
                                // end.
                                searchResultNewVm.loadMore()
                            }
                        }
                    }

                    // Any scroll while a tooltip is armed asks for it to be hidden through
                    // tooltipHideSubject.
                    if (tabScrollPending) {
                        searchResultNewVm.tooltipHideSubject.onNext(true)
                    }
                }
            })
        }

        for (i in 0 until binding.searchResultRv.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }

        // The decoration gets the sticky info for the current tab and this activity as its
        // callback, so it is rebuilt whenever the adapter is.
        recyclerView.addItemDecoration(
            StickyHeaderDecoration(
                buildStickyInfo(),
                this@SearchResultNewUpgradeActivity
            )
        )
    }

    /**
     * Chooses the sticky header layout for the current tab. Product, offline and event tabs with
     * no count and no selected filter get one normal row; otherwise they get two rows with
     * arguments 1 and 4. Example: count "25", connection words present and rows present give
     * TWO_ROW_INTERVAL. The content tab always gets one row, and any other tab gets null.
     */
    private fun buildStickyInfo(): StickyHeaderInfo? {
        val hasNotData = searchResultNewVm.searchResult?.connectionWordList.isNullOrEmpty() &&
                searchResultNewVm.spelledWord.isEmpty()

        // showSize is 0 only when there are neither connection words nor a spelled-word
        // suggestion.
        val showSize = if (hasNotData) 0 else 1

        val isSearchData = searchResultNewVm.searchResult?.row.isNullOrEmpty().not()
        val uiTab = searchResultNewVm.searchResult?.getStoryBannerData()

        // A count that is zero or not a number still counts as having data when a filter depth is
        // selected.
        val hasKeyword: Boolean =
            StringUtils.toIntOrZero(searchResultNewVm.totalCount) != 0 || searchResultNewVm.selectedDepths
                .isNotEmpty()

        return when (searchResultNewVm.currentTab) {
            SearchResultTab.PRD_TAB, SearchResultTab.OFFLINE_TAB, SearchResultTab.EVENT_TAB -> {
                if (hasKeyword.not()) {
                    StickyHeaderInfo(
                        StickyHeaderInfo.StickyMode.ONE_ROW_NORMAL, 1
                    )
                } else if (showSize != 0 && (isSearchData || uiTab != null)) {
                    StickyHeaderInfo(
                        StickyHeaderInfo.StickyMode.TWO_ROW_INTERVAL, 1, 4
                    )
                } else if (showSize != 0) {
                    StickyHeaderInfo(
                        StickyHeaderInfo.StickyMode.TWO_ROW_CONSECUTIVE, 1, 4
                    )
                } else if (!isSearchData && uiTab == null) {
                    StickyHeaderInfo(
                        StickyHeaderInfo.StickyMode.TWO_ROW_CONSECUTIVE, 1, 4
                    )
                } else {
                    StickyHeaderInfo(
                        StickyHeaderInfo.StickyMode.TWO_ROW_INTERVAL, 1, 4
                    )
                }
            }

            SearchResultTab.CONTENT_TAB -> {
                StickyHeaderInfo(
                    StickyHeaderInfo.StickyMode.ONE_ROW_NORMAL, 1
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Makes the sticky list visible and passes the new info to its adapter with change animations
     * off during the update, then back on; the cast needs the adapter from setupStickyRecycler.
     */
    override fun onStickyInfoChanged(info: StickyHeaderInfo) {
        if (binding.stickyRv.visibility == View.GONE) {
            binding.stickyRv.visibility = View.VISIBLE
        }
        binding.stickyRv?.let { stickyRv ->
            setItemAnimatorChanges(false)
            val adapter = stickyRv.adapter as BaseSearchAdapter
            adapter.updateInfo(info)
            setItemAnimatorChanges(true)
        }
    }

    /**
     * For every language except Korean, displayWidth becomes the screen width minus 30dp,
     * converted back to pixels. Example: 1080px at density 3 is 360dp, which gives 330dp and about
     * 990px; for Korean the value is left unchanged.
     */
    private fun updateDisplayWidth() {
        if (LotteApplication.currentLanguage != Language.KOREA) {
            val displayMetrics = this.resources.displayMetrics
            val dpi = displayMetrics.density
            val screenWidthDp = (displayMetrics.widthPixels / dpi).toInt()

            searchResultNewVm.displayWidth = dpToPxTruncated(screenWidthDp - 30)
        }
    }

    /**
     * Only the four result tabs toggle change animations, and the cast assumes the result list
     * keeps a SimpleItemAnimator, which RecyclerView's default animator is.
     */
    private fun setItemAnimatorChanges(actBoolean: Boolean) {
        when (searchResultNewVm.currentTab) {
            SearchResultTab.PRD_TAB, SearchResultTab.OFFLINE_TAB, SearchResultTab.CONTENT_TAB, SearchResultTab.EVENT_TAB -> {
                (binding.searchResultRv.itemAnimator as SimpleItemAnimator)
                    .supportsChangeAnimations = actBoolean
            }

            else -> {}
        }
    }

    /**
     * Links the action bar and top button to the result list's scrolls and flings through
     * CommonActionBarScrollBehavior; when there is no topFab the behavior is null and no
     * delegators are attached.
     */
    private fun setupTopFab() {
        stickyScrollHelper = binding.topFab?.let {
            CommonActionBarScrollBehavior(binding.actionBarView, it)
        }
        stickyScrollHelper?.getScrollDelegator()?.let {
            binding.searchResultRv.addOnScrollListener(it)
        }
        binding.searchResultRv.onFlingListener = stickyScrollHelper?.getFlingDelegator()

        binding.topFab!!.setFabMenuClickListener(
            object : TopFabLayout.OnFabMenuClick {
                override fun onClickAiSummary() {
                }

                // Jumps straight to the top without animation and hides the button, which
                // updateTabUi later shows or hides again.
                override fun onClickTop() {
                    binding.searchResultRv.scrollToPosition(0)
                    binding.topFab!!.hide()
                }
            })
    }

    /**
     * Any returning activity with RESULT_OK marks a login in progress, so the next onResume
     * reloads the web view instead of refreshing the search.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setLoginInProgress(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 복원된 경우 메인 화면으로 이동
        if (savedInstanceState != null) {
            val mainViewPagerActivityI = Intent(this, MainViewPagerActivity::class.java)
            mainViewPagerActivityI.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mainViewPagerActivityI)
            finish()
            return
        }

        // The binding must exist before setContentView, setupClickListeners and every subscriber,
        // which all reach the views through it.
        binding = ActivitySearchResultNewUpgradeBinding.inflate(layoutInflater)

        ldfTrace = FirebasePerformance.getInstance().newTrace("ldf_view_searchresult")
        ldfTrace?.start()
        setContentView(binding.root)

        // The view model shares this activity's disposables, so clearing them in onDestroy also
        // ends its own work.
        searchResultNewVm = SearchResultViewModel(disposables, this@SearchResultNewUpgradeActivity)

        subscriptionHelper = CategoryViewModel(disposables, this)
        // Runs before subscribeTrigger so the result and sticky adapters and the keyword exist
        // before any result is delivered.
        setupClickListeners()

        subscribeTrigger()

        // Reads the search parameters from the intent before the shared result list is checked.
        searchResultNewVm.setSearchData(intent)
        searchResultNewVm.lastSearchWord = keyword
        searchResultNewVm.brandMode = SearchResultViewModel.BrandMode.BRAND_GLB
        // The result list from the app-wide manager was produced before this screen opened; with
        // none, or no link code, a search word triggers a fresh search and no search word closes
        // the screen.
        val data: SearchResultList? = LotteApplication.getInstance().searchResultDataManager.searchResultList

        if (data == null || TextUtils.isEmpty(data.dispShopInfo.prdLkngWyCd)) {
            if (searchResultNewVm.searchQuery.searchWord != null) {
                searchResultNewVm.resetSearch()
            } else {
                finish()
                return
            }
        } else {
            val brand = findBrandFromIntent()

            if (brand != null) {
                // A brand passed in the intent disables the automatic tab selection of the first
                // result.
                searchResultNewVm.initialLoad = false
            }

            if (data.checkRequestFailKeyword()) {
                searchResultNewVm.requestKeywordRecommend(keyword)
            }

            searchResultNewVm.searchResult = data
            searchResultNewVm.optionResult = data
            searchResultNewVm.searchQuery.setDefaultQuery(data)
            searchResultNewVm.spelledWord = data.getSpelledWord()
            // The first result is pushed synchronously as a reset, which is why subscribeTrigger
            // has already run.
            searchResultNewVm.searchResultSubject.onNext(Triple(true, data, false))
            searchResultNewVm.shopInfoEnabled = false
            searchResultNewVm.setStartType(data.dispShopInfo.prdLkngWyCd)

            // Switches to brand mode and applies the brand as selection, autocomplete entry and
            // selected depth, then rebuilds the query from them.
            if (brand != null) {
                searchResultNewVm.brandMode = SearchResultViewModel.BrandMode.BRAND_SEARCH_RESULT

                val vo = PoaDepth(
                    brand.name,
                    brand.dispName
                )

                searchResultNewVm.applyBrandSelection(vo, true)
                searchResultNewVm.applyAutoCompleteBrand(vo, true)
                searchResultNewVm.selectedDepth = vo
                searchResultNewVm.updateBrandQuery()
            }
        }

        searchResultNewVm.recordRecentSearch()

        // An ldfService that already exists is reused; otherwise one is built from the shared
        // Retrofit.
        ldfService = ldfService ?: Http.getRetrofit().create(LDFService::class.java)

        productActionHelper = ProductCartHandler(this, ldfService, "")
        // The search URL is set to the current search word here and cleared again in onDestroy.
        DefineUrl.updateSearchUrl(
            this,
            searchResultNewVm.searchQuery.searchWord
        )

        // Language and country codes are upper-cased with the default locale before loading filter
        // codes.
        searchResultNewVm.loadFilterCommonCode(
            getLanguageCode().uppercase(Locale.getDefault()),
            getCountryCode().uppercase(Locale.getDefault())
        )

        CategoryFilterSheet.clearOpenCategories()
    }

    /**
     * The sticky list has its own SearchResultAdapter built with the current sticky info; with the
     * item animator removed, header changes appear at once.
     */
    private fun setupStickyRecycler() {
        binding.stickyRv.apply {
            adapter = SearchResultAdapter(
                searchResultNewVm,
                buildStickyInfo(),
                this@SearchResultNewUpgradeActivity
            )
            itemAnimator = null
        }
    }

    /**
     * Subscriptions are disposed before super.onDestroy so no subscriber touches views during
     * teardown.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()

        DefineUrl.updateSearchUrl(
            this,
            ""
        )
    }


    override fun onResume() {
        super.onResume()

        // A pending login takes priority: the web view is reloaded and a requested refresh waits
        // for a later resume.
        if (isLoginInProgress()) {
            LotteApplication.getInstance().reloadWebView(false)
        } else if (isRefreshRequested()) {
            refreshSearch()
        }

        // Screen view and search keyword analytics are sent on every resume, including returns
        // from other screens.
        val tracker = AnalyticsTracker
        val event: ViewScreen = ViewScreen.VIEW_SEARCH
        event.screenName = tracker.logPrefix + "통합검색"
        event.screenClass = SearchResultNewUpgradeActivity::class.java.simpleName
        tracker.logScreenView(event)

        SearchKeywordEvent.SEARCH_RESULT_KEYWORD.apply {
            this.searchKeyword = searchResultNewVm.searchQuery.searchWord
            tracker.logSearch(this)
        }
    }

    /**
     * Reloads the basket count with upper-cased codes, restarts the search from scratch and clears
     * the refresh request so later resumes do not repeat it.
     */
    private fun refreshSearch() {
        val countryCode: String =
            getCountryCode().uppercase(Locale.getDefault())
        val languageCode: String =
            getLanguageCode().uppercase(Locale.getDefault())
        binding.actionBarView.requestGetBasketCount(countryCode, languageCode)

        AppLogger.log("CHeckNoLIst refreshSearch")
        searchResultNewVm.resetSearch()
        setRefreshRequested(false)
    }

    // 검색결과 목록의 노출 여부에 따라 안내 문구를 달리하여 툴팁을 띄운다.
    private fun showTooltip(anchorView: View) {
        binding.tooltipContainer.removeAllViews()
        val displayHeight: Int =
            StringUtils.getScreenHeight(this, true)
        // Keeps the tooltip at least 20dp above the bottom of the screen.
        val bottomSpace: Int = dpToPxTruncated(20)

        // anchorView 위치 계산
        val anchorLocation: Point = getLocationInWindow(anchorView)
        // 툴팁의 중앙에 오도록 X 좌표 조정
        anchorLocation.x = anchorLocation.x + anchorView.width / 2
        // Y 좌표는 기본적으로 AnchorView 의 상단에 위치하도록 설정
        anchorLocation.y = anchorLocation.y - dpToPxTruncated(7)

        // Inflated with no parent, so its size comes from the layout params given to addView
        // below.
        val tooltipView: View = LayoutInflater.from(this).inflate(R.layout.popup_s08, null)

        val tvSearchGuideMsg: TextView = tooltipView.findViewById(R.id.tvSearchGuideMsg)
        tvSearchGuideMsg.text = StringUtils.fromHtml(
            getString(
                if (binding.searchResultRv.isVisible) R.string.thumb_guide else R.string.thumb_guide2
            )
        )

        // Fixed width from resources, with the height following the content.
        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            this.resources
                .getDimensionPixelSize(R.dimen.search_tooltip_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.tooltipContainer.addView(tooltipView, layoutParams)

        // 툴팁이 생성된 후 위치 조정을 위해 리스너 추가
        tooltipView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Runs once, after the size is known. x centres the tooltip on the anchor, and y
                // puts it above the anchor but no lower than the bottom limit. Example: display
                // 2000, bottom space 60, height 300, anchor y 1900 gives min(1600, 1640) = 1600.
                override fun onGlobalLayout() {
                    tooltipView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    tooltipView.x = (anchorLocation.x - tooltipView.width / 2).toFloat()
                    val maxY = displayHeight - bottomSpace - tooltipView.height
                    tooltipView.y = minOf(anchorLocation.y - tooltipView.height, maxY).toFloat()
                }
            }
        )

        // Cancel only hides the view; the view stays in the container and tabScrollPending stays
        // true until tooltipHideSubject or the next showTooltip.
        val ivCancel: ImageView = tooltipView.findViewById(R.id.ivCancel)
        ivCancel.setSingleClickListener {
            tooltipView.visibility = View.GONE
        }
    }

    /**
     * Window coordinates, matching the tooltip container the position is applied in.
     */
    private fun getLocationInWindow(view: View): Point {
        val location: IntArray = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        return Point(location[0], location[1])
    }

    /**
     * Scrolls back toward listOffset, the top position saved by applyTabChange, after a reset. A
     * zero offset just hides the sticky list. Otherwise, depending on the sticky adapter's
     * currentHeaderIndex, it jumps to the first or second header index and corrects the position
     * 100ms later, after layout. Then, 200ms later, it hides the sticky list if the last item is
     * visible.
     */
    private fun restoreScrollState() {
        binding.apply {
            val rv: RecyclerView = searchResultRv
            val stickyRvAdapter: BaseSearchAdapter = stickyRv.adapter as BaseSearchAdapter

            AppLogger.error(
                "restoreRecyclerViewScrollState", "******************* setStickyRvVisible restore currentTabTopIndex = ${searchResultNewVm.listOffset} "
            )

            if (searchResultNewVm.listOffset != 0) {

                // After the jump: if the top child is not the first header, the sticky list is
                // hidden and the list animates to the top. If it is, and connection words exist, a
                // spelled word sends the list to the top, otherwise it moves up by 53dp.
                fun restoreFirstStickyScroll(rv: RecyclerView, stickyInfo: StickyHeaderInfo) {
                    val adapter_idx = rv.getChildAdapterPosition(rv.getChildAt(0))
                    //first_sticky header show only
                    if (adapter_idx != stickyInfo.firstStickyHeaderIndex) {
                        stickyRv.visibility = View.GONE
                        rv.smoothScrollToPosition(0)
                        AppLogger.debug(
                            "restoreRecyclerViewScrollState", "rv.scrolltoPosititon 0 topChildPosition = $adapter_idx"
                        )
                    } else {
                        if (searchResultNewVm.searchResult?.connectionWordList.isNullOrEmpty().not()) {

                            if (searchResultNewVm.spelledWord.isNotEmpty()) {
                                rv.smoothScrollToPosition(0)
                            } else {
                                rv.scrollBy(0, dpToPxTruncated(-53))
                            }
                        }
                    }
                }

                // After the jump: if the top child is not the second header, the sticky list is
                // shown when the top child is at or past the first header or a filter depth is
                // selected, and hidden otherwise. If it is the second header, the list moves up by
                // 46dp.
                fun restoreSecondStickyScroll(rv: RecyclerView, stickyInfo: StickyHeaderInfo) {

                    val adapter_idx = rv.getChildAdapterPosition(rv.getChildAt(0))

                    AppLogger.debug(
                        "restoreRecyclerViewScrollState", "setStickyRvVisible restore 검색 내용이 적다-> topChildPosition = $adapter_idx" + " stickyInfo.secondStickyHeaderIndex = ${stickyInfo.secondStickyHeaderIndex}"
                    )

                    if (adapter_idx != stickyInfo.secondStickyHeaderIndex) {
                        if (adapter_idx >= stickyInfo.firstStickyHeaderIndex) stickyRv.visibility = View.VISIBLE
                        else if (searchResultNewVm.selectedDepths.isNotEmpty()) {
                            AppLogger.debug(
                                "restoreRecyclerViewScrollState", "setStickyRvVisible restore -> 검색 내용이 적으나, 탭 필터의 형태임 -> stickyRv must visible"
                            )
                            stickyRv.visibility = View.VISIBLE
                        } else stickyRv.visibility = View.GONE

                    } else rv.scrollBy(0, dpToPxTruncated(-46))
                }

                stickyRvAdapter.info?.let { stickyInfo ->

                    AppLogger.info(
                        "restoreRecyclerViewScrollState", "==== stickyInfo?.showSize = ${stickyInfo.currentHeaderIndex} firstStickyHeaderIndex = ${stickyInfo.firstStickyHeaderIndex} " + "secondStickyHeaderIndex = ${stickyInfo.secondStickyHeaderIndex} ===="
                    )

                    val topChildPosition = rv.getChildAdapterPosition(rv.getChildAt(0))
                    AppLogger.debug(
                        "restoreRecyclerViewScrollState", "currentTabTopItemViewIndex = ${searchResultNewVm.listOffset}, topChildPosition = $topChildPosition"
                    )

                    // Example: listOffset 12, top child 0 and currentHeaderIndex 2 jump to
                    // secondStickyHeaderIndex; when the saved offset is not past the current top
                    // child, nothing moves.
                    if (stickyInfo.currentHeaderIndex == 1) { //show first
                        if (searchResultNewVm.listOffset > topChildPosition) {
                            rv.scrollToPosition(stickyInfo.firstStickyHeaderIndex)
                            Handler(Looper.getMainLooper()).postDelayed({
                                restoreFirstStickyScroll(rv, stickyInfo)
                            }, 100)
                        }
                    } else if (stickyInfo.currentHeaderIndex == 2 && searchResultNewVm.listOffset > topChildPosition) { //show first & second
                        rv.scrollToPosition(stickyInfo.secondStickyHeaderIndex)
                        Handler(Looper.getMainLooper()).postDelayed({
                            restoreSecondStickyScroll(rv, stickyInfo)
                        }, 100)
                    }
                }

                // The 200ms delay places the footer check after the 100ms corrections above.
                searchResultRv?.postDelayed({

                    fun hideStickyAfterFooter(rv: RecyclerView) {
                        val rvAdapter = rv.adapter as SearchResultAdapter

                        // The last adapter item is treated as the footer, so an empty adapter
                        // gives -1.
                        val footerStartPosition: Int = rvAdapter.itemCount - 1 // 아이템 index 가 0부터 시작하므로 -1
                        // Works because GridLayoutManager, which setupResultRecycler installs,
                        // extends LinearLayoutManager.
                        val layoutManager = rv.layoutManager as LinearLayoutManager
                        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        val isFooterShown = searchResultRv.isItemVisible(footerStartPosition, true)

                        AppLogger.debug(
                            "restoreRecyclerViewScrollState", "******** footer 인덱스 $footerStartPosition, lastVisiblePosition $lastVisiblePosition"
                        )
                        AppLogger.debug(
                            "restoreRecyclerViewScrollState", "******** footer 표시 여부 $isFooterShown"
                        )


                        // The sticky list is hidden only when the footer is visible and nothing
                        // after it is visible.
                        if (footerStartPosition >= lastVisiblePosition && isFooterShown) {
                            stickyRv.visibility = View.GONE
                        }
                    }

                    hideStickyAfterFooter(searchResultRv)

                }, 200)

            } else {
                stickyRv.visibility = View.GONE
            }

        }

    }

    /**
     * Saves the adapter position of the first visible child into listOffset so restoreScrollState
     * can return there after the next reset.
     */
    private fun applyTabChange(tab: SearchResultTab) {
        // 탭 전환 시점의 최상단 아이템 위치 저장
        val snapChildView = binding.searchResultRv.getChildAdapterPosition(binding.searchResultRv.getChildAt(0))
        searchResultNewVm.listOffset = snapChildView
    }

    /**
     * Shows a hidden action bar, then hides the top button when the tab differs from the last call
     * and shows it when the same tab repeats. Example: first call -1 vs 0 hides it; a second
     * product result on the same tab shows it.
     */
    private fun updateTabUi(tabIndex: Int) {
        if (tabIndex == 1) {
            val displayTabTitle: String = resources.getString(R.string.display_tab_title)
        }

        if (binding.actionBarView.isHideAnim()) {
            binding.actionBarView.show()
        }

        val tabType = searchResultNewVm.currentTab.ordinal
        if (lastTabIndex == null || lastTabIndex != tabType) {
            binding.topFab!!.hide()
        } else {
            binding.topFab!!.show()
        }

        lastTabIndex = searchResultNewVm.currentTab.ordinal
    }

    /**
     * Wires the header buttons, reads the keyword and builds the result list, top button and
     * sticky list; the paging listener is only added here, through setupResultRecycler(true).
     */
    private fun setupClickListeners() {
        updateDisplayWidth()

        binding.clBackBtnContainer.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_BACK)
            finish()
        }
        binding.clBackBtnContainer.applyHoverEffect()

        keyword = intent.getStringExtra("keyWord") ?: ""

        binding.searchText.text = keyword
        binding.searchText.setSingleClickListener {
            val searchBottomSheet = SearchBottomSheet.newInstance()
            searchBottomSheet.setCurrentKeyword(binding.searchText.text.toString())
            searchBottomSheet.show(this@SearchResultNewUpgradeActivity.supportFragmentManager, "SearchBottomSheetFragment")
        }

        binding.clSearchBtnContainer.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_SEARCH_BTN)
            // Marks that this screen started the search, so handleSearchError finishes it once the
            // new search is handed off.
            searchRequested = true

            CookieUtil.loadRecentSearches(binding.searchText.text.toString())
            searchResultNewVm.searchByKeyword(binding.searchText.text.toString())
        }
        binding.clSearchBtnContainer.applyHoverEffect()

        binding.clSearchBarcodeContainer.setSingleClickListener {
            val QR_SEARCH_RC = 11002
            // Barcode and voice buttons only ask for the camera or microphone permission with
            // their own request codes; the rest of the flow goes through the permission result.
            requestPermissionCompat(QR_SEARCH_RC, Manifest.permission.CAMERA)
        }
        binding.clSearchBarcodeContainer.applyHoverEffect()

        if (LotteApplication.currentLanguage.isVoiceSearchDisabled()) {
            binding.clSearchVoiceContainer.visibility = View.GONE
        }
        binding.clSearchVoiceContainer.setSingleClickListener {
            // The tap re-checks the language, since the container is hidden only once here.
            if (!LotteApplication.currentLanguage.isVoiceSearchDisabled()) {
                val VOICE_SEARCH_RC = 11009
                requestPermissionCompat(VOICE_SEARCH_RC, Manifest.permission.RECORD_AUDIO)
            }
        }
        binding.clSearchVoiceContainer.applyHoverEffect()

        setupResultRecycler(true)
        setupTopFab()

        // Stopping the trace here ends it before the sticky list is set up and before
        // subscriptions and data loading in onCreate.
        ldfTrace?.stop()


        setupStickyRecycler()
    }

    /** The list rows carry the corner product; the cart handler takes the API's product (same fields). */
    private fun toCartProduct(product: com.renlavel.lottedutyfree.common.data.sub_data.Product?): com.renlavel.lottedutyfree.common.data.dto.Product {
        val gson = Gson()
        return gson.fromJson(gson.toJson(product), com.renlavel.lottedutyfree.common.data.dto.Product::class.java)
    }

    /**
     * Cart taps are ignored until productActionHelper exists; the product is converted and sent
     * with the current search word as the last argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartClickEvent(event: CartClickEvent) {
        productActionHelper?.let { helper ->
            val product = toCartProduct(event.product!!)
            helper.addToCart(product, false, "", searchResultNewVm.searchQuery.searchWord)
        }
    }

    /**
     * Voice results follow the same path as the search button, except that searchRequested is not
     * set, so handleSearchError does not close this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voiceSearch(keyword: VoiceSearchKeyword) {
        CookieUtil.loadRecentSearches(keyword.keyword)
        searchResultNewVm.searchByKeyword(keyword.keyword)
    }

    /**
     * The reserve event already carries the cart API product, so no conversion is needed; a
     * missing source becomes an empty log code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveClick(event: ReserveClickEvent) {
        productActionHelper?.let { helper ->
            val product = event.product!!
            val logAreaCode = event.source ?: ""
            helper.addToCart(
                product,
                false,
                "",
                logAreaCode,
            )
        }
    }

    /**
     * Converts the product for the restock notice; does nothing while productActionHelper is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClick(event: RestockClickEvent) {
        productActionHelper?.checkRestockNotice(toCartProduct(event.product))
    }

    /**
     * Ignored while finishing; otherwise stores the native status preference and refreshes the
     * login session behind a loading dialog, then reruns the search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHiddenWebViewReady(event: HiddenWebViewReady?) {
        if (!isFinishing) {
            StringUtils.putPreference(
                applicationContext,
                "nativeStatus",
                "S02"
            )
            refreshLoginSession(LoadingDialog.create(this)) {
                refreshSearch()
            }
        }
    }
}
