/*
 * Shows a paged ranking list of products with a horizontal category strip above it, a lazily built
 * filter dialog and cart, reserve and restock actions. A BestMoreFragment instance serves as the
 * view model: onCreate builds it with the activity's disposables and the category number from the
 * intent, then setupRecyclerViews wires both lists, subscribes to the view model's streams and
 * requests filter data and the first page. Each stream feeds the adapters on the main thread.
 * Scrolling near the bottom asks for the next page, guarded by a loading-more flag that is cleared
 * once the extra items arrive. EventBus subscribers pass product clicks to ProductCartHandler.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.BestMoreAdapter

import com.renlavel.lottedutyfree.common.data.network.api.LDFService

import alignment.BestCategoryAdapter

import com.google.firebase.perf.metrics.Trace
import com.jay.widget.StickyHeadersGridLayoutManager
import com.renlavel.lottedutyfree.common.ActionBarController
import com.renlavel.lottedutyfree.common.ItemViewType
import com.renlavel.lottedutyfree.StringRes
import analytics2.AnalyticsTracker
import app.lorvorio.BaseActivity
import app.analytics2.ViewScreen
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.BestData
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem
import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.HorizontalSpaceDecoration
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.util.isNearBottom

import databinding.BestMoreBinding

import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent
import productevent.ReserveClickEvent
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent
import com.renlavel.lottedutyfree.common.TopFabLayout
import ar.ArItem
import com.google.gson.Gson

import util.ViewUtils

import app.filter.FilterDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import kotlin.math.abs

import com.renlavel.lottedutyfree.network.Http

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import cart.request.ProductCartHandler

import rxbus.RxEventBus

import scrollhelper.RecyclerScrollHelper

class BestMoreActivity : BaseActivity<BestMoreBinding>(BestMoreBinding::inflate) {
    /**
     * Assigned in onCreate before the adapter is built, since BestMoreAdapter takes it as a
     * constructor argument; any read before that throws because it is lateinit.
     */
    private lateinit var viewModel: BestMoreFragment
    private lateinit var mAdapter: BestMoreAdapter
    /**
     * The lambda reads viewModel only when a category is picked, so it runs after onCreate has set
     * the lateinit field; the pair's two values go straight to selectCategory.
     */
    private val categoryAdapter = BestCategoryAdapter { vectorPair ->
        viewModel.selectCategory(vectorPair.first, vectorPair.second)
    }

    /**
     * Created on demand by showFilterDialog and set back to null by its dismiss listener and in
     * onDestroy, so the next request builds a fresh dialog.
     */
    var filterDialog: FilterDialog? = null
    private var productActionHandler: ProductCartHandler? = null
    private lateinit var firebaseTrace: Trace
    private var scrollDelegate: ActionBarController? = null

    private fun setupRecyclerViews() {
        binding.apply {
            categoryRv.run {
                addItemDecoration(HorizontalSpaceDecoration(ViewUtils.dpToPx(15), 0, this@BestMoreActivity))
                adapter = categoryAdapter
            }

            rankingRv.run {
                adapter = mAdapter
                // Six spans per row: cells of the ITEM view type take 3, so two products sit side
                // by side, and every other view type takes the full 6.
                val manager = StickyHeadersGridLayoutManager<BestMoreAdapter>(context, 6).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val viewType = mAdapter.getItemViewType(position)
                            return if (viewType == ItemViewType.ITEM.ordinal) 3 else 6
                        }
                    }
                }
                layoutManager = manager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Movements of 5 px or less are ignored so small jitter does not toggle
                        // the bar; scrolling up (negative dy) shows it and scrolling down hides
                        // it.
                        if (abs(dy) > 5) {
                            RxEventBus.setActionBarVisible(dy < 0)
                        }

                        // At the very bottom the bar is forced visible, overriding the hide just
                        // sent for a downward scroll.
                        if (!recyclerView.canScrollVertically(1)) {
                            RxEventBus.setActionBarVisible(true)
                        }
                        RxEventBus.setScrolledToTop(!recyclerView.canScrollVertically(-1))

                        //스크롤 체크 페이지 세팅
                        if (recyclerView.isNearBottom(4)) {
                            val itemCount = mAdapter.itemCount
                            val totalHeaderCount = mAdapter.getHeaderCount()
                            val lastPos = itemCount - totalHeaderCount
                            if (lastPos != 0 && lastPos < viewModel.getTotalCount()) {
                                if (!viewModel.isLoadingMore()) {
                                    // The flag is set before the request so further scroll events
                                    // while the page loads do not send duplicates; it is cleared
                                    // when getMoreBestListSubject emits.
                                    viewModel.setLoadingMore(true)
                                    viewModel.requestNextPage()
                                }
                            }
                        }
                    }

                })
                // Adds a second scroll listener and a fling listener next to the paging listener
                // above.
                setupScrollAndFab()
            }
        }
        // The trace starts before any request goes out and is stopped in observeViewModel once
        // both best data and the best list have arrived.
        firebaseTrace = ViewUtils.startTrace("shopmain/rankingTrending/best.json", this)
        // Subscriptions are made before the two requests below, so the request results find their
        // observers in place.
        observeViewModel()
        viewModel.requestFilterData()
        viewModel.requestBestList()
    }

    private fun scrollToCategory(rvData: List<BestCatItem>) {
        rvData.apply {
            // Index 0 just scrolls to the start; any other index is centred on screen using that
            // item's width.
            if (BestMoreFragment.getSelectedIndex(this) == 0) {
                binding.categoryRv.scrollToPosition(0)
            } else {
                // If the selected index is past the end of the list, the width falls back to 2; an
                // item that reports 0 is given 250.
                var itemWidthWithMargin = getOrNull(BestMoreFragment.getSelectedIndex(this))?.itemWidth ?: 2
                itemWidthWithMargin = if (itemWidthWithMargin == 0) 250 else itemWidthWithMargin
                RecyclerScrollHelper.scrollToCenter(binding.categoryRv, BestMoreFragment.getSelectedIndex(this), DeviceUtils.getScreenWidth(this@BestMoreActivity), itemWidthWithMargin)
            }
        }
    }

    private fun setupScrollAndFab(){
        // The controller takes both the action bar and the FAB layout; its scroll and fling
        // delegators are attached to rankingRv only when it provides them.
        scrollDelegate = ActionBarController(binding.actionBarView, binding.fabLayout)
        scrollDelegate?.getScrollDelegator()?.let {
            binding.rankingRv.addOnScrollListener(it)
        }
        binding.rankingRv.onFlingListener = scrollDelegate?.getFlingDelegator()
        binding.fabLayout.setFabMenuClickListener(object : TopFabLayout.FabMenuListener {
            // The top button jumps to the first row; the AR callback does nothing on this screen.
            override fun onClickTop() { binding.rankingRv.scrollToPosition(0) }
            override fun onClickAr(arItem: ArItem?) {}
        })
    }

    private fun showFilterDialog(){
        // Repeated calls reuse the existing dialog, so its filter items are set only when it is
        // first built.
        if(filterDialog ==null){
            filterDialog = FilterDialog.newInstance(viewModel, FilterDialog.UseCase.CASE_NORMAL,object : FilterDialog.DismissListener{
                override fun onDismiss() {
                    AppLogger.debug("filterDialog_DismissCallback", "DismissCallback :: filterDialog = null")
                    filterDialog = null
                }
            })
            filterDialog?.setFilterItems(viewModel.getFilterData())
        }
    }

    private fun observeViewModel(){
        // Every subscription is added to disposables and observed on the main thread; errors are
        // only printed.
        viewModel.getLoadingSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if(it) showDefaultLoading() else dismissLoadingDialogs()
                },
                { it.printStackTrace() }
            ).also { disposables.add(it) }

        viewModel.getCategoryListSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The same category list goes to the ranking adapter and to the strip, and the
                // strip then scrolls to the selected entry.
                mAdapter.setCategoryList(it)
                categoryAdapter.setItems(it)
                scrollToCategory(it)
            }, { it.printStackTrace() })
            .also { disposables.add(it) }

        viewModel.getBestListSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The total count reaches the dialog only if one already exists.
                filterDialog?.setTotalItemCount(it.pagingInfo.totCnt)
                mAdapter.setBestList(it)
            }, { it.printStackTrace() }).also { disposables.add(it)}

        viewModel.getBestDataSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mAdapter.setBestData(it)
                // Best data builds the dialog without showing it, so later filter counts have a
                // target.
                showFilterDialog()
            }, { it.printStackTrace() }).also { disposables.add(it) }

        viewModel.getMoreBestListSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mAdapter.addBestList(it)
                // Clearing the flag after appending lets the scroll listener ask for the following
                // page.
                viewModel.setLoadingMore(false)
            }, { it.printStackTrace() }).also { disposables.add(it)}

        viewModel.getSelectFilterItem()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mAdapter.setSelectedFilters(it)
            }, { it.printStackTrace() }).also { disposables.add(it) }

        viewModel.getRvScrollViewType().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The value emitted is ignored; any emission returns the list to the top.
                binding.rankingRv.scrollToPosition(0)
            }, { it.printStackTrace() }).also {
                disposables.add(it)
            }

        viewModel.getObservableOpenFilter().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ filterDataType ->
                showFilterDialog()
                // showFilterDialog first makes sure an instance exists, then it is shown for the
                // requested filter type.
                filterDialog?.showForType(filterDataType, supportFragmentManager)
            }, { it.printStackTrace() }).also {
                disposables.add(it)
            }

        //베스트 데이터와 리스트가 모두 도착하면 firstRender 기준 트레이스 종료
        Observable.zip(
            viewModel.getBestDataSubject(),
            viewModel.getBestListSubject(),
            BiFunction<BestData, RankingBestListItem, Unit> { _, _ -> }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // zip pairs the first best-data emission with the first best-list emission, so the
                // trace stops only after both have rendered.
                ViewUtils.stopTrace(firebaseTrace)
            }).also { disposables.add(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartClickEvent(event: CartClickEvent) {
        // The list form of the product is converted before it reaches the handler; the trailing
        // arguments are passed as empty strings.
        productActionHandler?.addToCart(toCartProduct(event.product), false, "", "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveClick(event: ReserveClickEvent) {
        // The reserve event already carries the handler's product form, so no conversion is done;
        // a missing source becomes an empty string.
        productActionHandler?.addToCart(event.product!!, false, "", event.source ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClick(event: RestockClickEvent) {
        // A null product reaches checkRestockNotice as null rather than skipping the call.
        productActionHandler?.checkRestockNotice(event.product?.let { toCartProduct(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.title.text = getString(StringRes.best_more_title)
        viewModel = BestMoreFragment(disposables)
        // "-1" is used when the intent carries no categoryNo extra.
        viewModel.setCategoryNo(intent.getStringExtra("categoryNo")?:"-1")
        // The inherited service is built from the shared Retrofit instance only if none exists
        // yet.
        if (ldfService == null) {
            ldfService = Http.getRetrofit().create(LDFService::class.java)
        }
        productActionHandler = ProductCartHandler(this, ldfService, "")
        // Must come after viewModel and before setupRecyclerViews, which reads mAdapter.
        mAdapter = BestMoreAdapter(viewModel)
        setupRecyclerViews()
    }

    override fun onDestroy() {
        // Drops the dialog reference before the base class tears down.
        filterDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume; the shared ViewScreen entry is given a prefixed screen name and
        // this class's simple name before it is sent.
        AnalyticsTracker.logScreenView(
            ViewScreen.VIEW_BEST_RANKING.apply {
                screenName = AnalyticsTracker.logPrefix + "베스트셀러"
                screenClass = BestMoreActivity::class.java.simpleName
            }
        )
    }

    /** The corner events carry the list form of a product; the cart handler takes the full form with the same JSON fields. */
    private fun toCartProduct(product: com.renlavel.lottedutyfree.common.data.sub_data.Product): com.renlavel.lottedutyfree.common.data.dto.Product =
        Gson().let { it.fromJson(it.toJson(product), com.renlavel.lottedutyfree.common.data.dto.Product::class.java) }
}
