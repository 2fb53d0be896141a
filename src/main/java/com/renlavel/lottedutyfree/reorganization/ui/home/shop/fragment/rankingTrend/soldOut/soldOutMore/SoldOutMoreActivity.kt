/*
 * Shows a ranking of sold-out products, with a horizontal category strip above a paged list that
 * has sticky headers, all fed by SoldOutMoreViewModel. onCreate builds the view model, the restock
 * handler, the filter dialog and the list adapter, then setupRecyclerViews wires both lists,
 * subscribes to the view model's streams and starts the category and ranking loads. Results reach
 * the adapters and the filter dialog through main-thread observers. Scrolling drives the action
 * bar visibility, the scrolled-to-top flag and the next-page requests. Restock clicks arrive as
 * events, are converted to the cart product form and are passed to the cart handler.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.rankingTrend.soldOut.soldOutMore

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import databinding.BestMoreBinding

import com.jay.widget.StickyHeadersLinearLayoutManager
import com.renlavel.lottedutyfree.common.ActionBarController
import com.renlavel.lottedutyfree.common.TopFabLayout
import analytics2.AnalyticsTracker
import app.lorvorio.BaseActivity
import app.analytics2.ViewScreen
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import com.renlavel.lottedutyfree.common.views.ActionBarView
import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.HorizontalSpaceDecoration
import com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.BestMoreFragment
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.common.util.StringUtils

import app.filter.FilterDialog

import adapter.BestMoreAdapter
import ranking.SoldOutMoreViewModel

import cart.request.ProductCartHandler

import io.reactivex.android.schedulers.AndroidSchedulers

import alignment.BestCategoryAdapter

import scrollhelper.RecyclerScrollHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.renlavel.lottedutyfree.network.Http

import com.renlavel.lottedutyfree.common.data.network.api.LDFService

import util.ViewUtils

import rxbus.RxEventBus

import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent
import com.google.gson.Gson

import kotlin.math.abs

import ar.ArItem

class SoldOutMoreActivity : BaseActivity<BestMoreBinding>(BestMoreBinding::inflate) {

    private lateinit var viewModel: SoldOutMoreViewModel
    private lateinit var mAdapter: BestMoreAdapter
    var filterDialog: FilterDialog? = null
        private set
    private var restockNotifier: ProductCartHandler? = null
    private var scrollHelper: ActionBarController? = null
    private var layoutManager: StickyHeadersLinearLayoutManager<BestMoreAdapter>? = null
    /**
     * Built in init but assigned to the category strip only in setupRecyclerViews; its click
     * lambda reads viewModel only when a click happens, so viewModel must already be set by
     * onCreate at that point.
     */
    private val categoryAdapter: BestCategoryAdapter

    init {
        // Each category click passes both values of the pair straight to selectCategory, in the
        // same order.
        categoryAdapter = BestCategoryAdapter { pair: Pair<Int, Int> ->
            viewModel.selectCategory(pair.first, pair.second)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.title.text = "인기 품절 상품 랭킹"

        viewModel = SoldOutMoreViewModel(disposables, this)
        // A missing or empty categoryNo extra leaves the view model's category unchanged.
        intent.getStringExtra("categoryNo")?.let {
            if (it.isNotEmpty()) {
                viewModel.setCategoryNo(it)
            }
        }
        // The service is created only when none is set yet.
        if (ldfService == null) ldfService = Http.getRetrofit().create(LDFService::class.java)
        if (ldfService == null) ldfService = Http.getRetrofit().create(LDFService::class.java)
        // Restock checks from onRestockNotiClick go through this handler.
        restockNotifier = ProductCartHandler(this, ldfService, "")
        // One dialog instance is reused for the whole screen; the observers below push the total
        // count and the filter items into it.
        filterDialog = FilterDialog.newInstance(viewModel, FilterDialog.UseCase.CASE_NORMAL, null)
        mAdapter = BestMoreAdapter(viewModel)
        // Must run after mAdapter is assigned, because the ranking list attaches mAdapter.
        setupRecyclerViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClick(event: RestockClickEvent) {
        // When the event carries no product, the handler is called with null.
        restockNotifier?.checkRestockNotice(event.product?.let { toCartProduct(it) })
    }

    private fun setupRecyclerViews() {
        layoutManager = StickyHeadersLinearLayoutManager<BestMoreAdapter>(this)
        binding.categoryRv.apply {
            addItemDecoration(HorizontalSpaceDecoration(ViewUtils.dpToPx(15), 0, this@SoldOutMoreActivity))
            adapter = categoryAdapter
        }
        binding.rankingRv.apply {
            adapter = this@SoldOutMoreActivity.mAdapter
            layoutManager = this@SoldOutMoreActivity.layoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only moves larger than 5 px change the bar: dy = -8 (scrolling up) shows it,
                    // dy = 12 hides it, and dy = 3 leaves it as it is.
                    if (abs(dy) > 5) {
                        RxEventBus.setActionBarVisible(dy < 0)
                    }
                    // At the bottom of the list the bar is shown whatever the direction.
                    if (!recyclerView.canScrollVertically(1)) {
                        RxEventBus.setActionBarVisible(true)
                    }
                    RxEventBus.setScrolledToTop(!recyclerView.canScrollVertically(-1))

                    if (StringUtils.isNearEnd(recyclerView, 4)) {
                        // Only product rows are counted: 23 adapter items with 3 headers gives 20.
                        val itemCount = mAdapter.itemCount - mAdapter.getHeaderCount()
                        if (itemCount == 0) {
                            return
                        }
                        val x = itemCount
                        // With 20 loaded rows and a total of 50, a next page is requested unless
                        // one is already in flight.
                        if (x < viewModel.getTotalCount()) {
                            if (!viewModel.isPaging) {
                                // 페이징 요청 처리
                                viewModel.isPaging = true
                                viewModel.loadNextPage()
                            }
                        }
                    }
                }
            })
        }
        // Subscriptions are set up before the first category and ranking loads start.
        observeViewModel()
        viewModel.loadCategoryData()
        viewModel.loadRankingData()
        setupTopFab()
    }

    /** 리사이클러뷰 카테고리 초기 위치 설정 */
    private fun scrollToSelectedCategory(data: List<BestCatItem>) {
        val selectedPos = BestMoreFragment.getSelectedIndex(data)
        // The first category keeps the strip at its start; any other category is centred on
        // screen.
        if (selectedPos == 0) {
            binding.categoryRv.scrollToPosition(0)
        } else {
            val width =
                ((data.getOrNull(BestMoreFragment.getSelectedIndex(data)))?.itemWidth ?: 2)
            RecyclerScrollHelper.scrollToCenter(
                binding.categoryRv,
                BestMoreFragment.getSelectedIndex(data),
                DeviceUtils.getScreenWidth(this),
                if (width == 0) 250 else width
            )
        }
    }

    /** 탑 버튼 셋팅*/
    private fun setupTopFab() = binding.run {
        val topFab: TopFabLayout = fabLayout
        val actionBar: ActionBarView = actionBarView
        scrollHelper = ActionBarController(actionBar, topFab)

        // The ranking list now has two scroll listeners: the paging and action bar listener above,
        // and this controller's.
        scrollHelper?.getScrollDelegator()?.let { rankingRv.addOnScrollListener(it) }

        rankingRv.onFlingListener = scrollHelper?.getFlingDelegator()

        fabLayout.setFabMenuClickListener(object : TopFabLayout.FabMenuListener {
            override fun onClickTop() { rankingRv.scrollToPosition(0) }
            // AR clicks are ignored on this screen.
            override fun onClickAr(arItem: ArItem?) {}
        })
    }

    /** 뷰모델 관찰 */
    private fun observeViewModel() {
        disposables.add(
            viewModel.loadingObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // true shows the default loading indicator and false dismisses it.
                    if (it) {
                        showDefaultLoading()
                    } else {
                        dismissLoadingDialogs()
                    }
                },
                { it.printStackTrace() }
            )
        )

        disposables.add(
            viewModel.rankingObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The dialog gets the total count first, then the adapter's list is
                        // replaced with the new page.
                        filterDialog?.setTotalItemCount(it.pagingInfo.totCnt)
                        mAdapter.setBestList(it)
                    },
                    { it.printStackTrace() }
                )
        )

        disposables.add(
            viewModel.categoryObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The same category list feeds both the main adapter and the strip, and
                        // the strip then scrolls to the selected entry.
                        mAdapter.setCategoryList(it)
                        categoryAdapter.setItems(it)
                        scrollToSelectedCategory(it)
                    },
                    { it.printStackTrace() }
                )
        )

        disposables.add(
            viewModel.moreRankingObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Later pages are appended; the first page arrives through rankingObservable,
                    // which replaces the list.
                    mAdapter.addBestList(it)
                }, { it.printStackTrace() })
        )


        disposables.add(
            viewModel.bestDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mAdapter.setBestData(it)
                    // Filter options come with each best-data result, so the dialog always
                    // reflects the latest load.
                    filterDialog?.setFilterItems(it.filterList)
                }, { it.printStackTrace() })
        )

        disposables.add(
            viewModel.getSelectFilterItem().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mAdapter.setSelectedFilters(it)
                    // A change in the filter selection jumps the list back to the top.
                    binding.rankingRv.scrollToPosition(0)
                }, { it.printStackTrace() })
        )

        /** 필터 열기 옵저빙 */
        disposables.add(
            viewModel.getObservableOpenFilter().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The emitted value is passed to the dialog as the type to open.
                        filterDialog?.showForType(it, supportFragmentManager)
                    },
                    { it.printStackTrace() }
                )
        )

        /** 스크롤 포지션 조정 */
        disposables.add(
            viewModel.getRvScrollViewType().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The emitted value is ignored; any emission scrolls the list to the top.
                    binding.rankingRv.scrollToPosition(0)
                }, { it.printStackTrace() })
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, and the shared screen entry's name and class are overwritten
        // each time before logging.
        AnalyticsTracker.logScreenView(ViewScreen.VIEW_SOLDOUT_RANKING.apply {
            screenName = AnalyticsTracker.logPrefix + "인기품절상품랭킹"
            screenClass = SoldOutMoreActivity::class.java.simpleName
        })
    }

    /** The corner events carry the list form of a product; the cart handler takes the full form with the same JSON fields. */
    private fun toCartProduct(product: com.renlavel.lottedutyfree.common.data.sub_data.Product): com.renlavel.lottedutyfree.common.data.dto.Product =
        Gson().let { it.fromJson(it.toJson(product), com.renlavel.lottedutyfree.common.data.dto.Product::class.java) }
}
