/*
 * Shows a screen of recommended gift products that can be narrowed by a category row and a
 * price-tag row, with a sticky-header grid listing the products. onCreate reads the title and
 * category code from the intent and builds the cart handler and the list adapter. setupViews then
 * wires the three RecyclerViews, the action bar and FAB, and the loading and data observers before
 * it sends the first request. Category and price taps call back into the view model, which sends a
 * new request, and each recommGift value refreshes and scrolls all three lists. EventBus handlers
 * pass cart, reserve and restock clicks to ProductCartHandler.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.newHome

import app.lorvorio.BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import ar.ArItem
import binding.ActivityRecommendGiftBinding
import category.CategoryAdapter2
import com.jay.widget.StickyHeadersGridLayoutManager
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.renlavel.lottedutyfree.common.ActionBarController
import com.renlavel.lottedutyfree.common.ItemViewType
import com.renlavel.lottedutyfree.common.TopFabLayout
import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.HorizontalSpaceDecoration
import com.renlavel.lottedutyfree.main.home.data.RecommGift01PrdListDTO
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent
import productevent.ReserveClickEvent
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import com.renlavel.lottedutyfree.network.Http
import org.greenrobot.eventbus.ThreadMode
import pricefilter.PriceFilterHolder
import cart.request.ProductCartHandler
import recommendgift.RecommendGiftAdapter
import scrollhelper.RecyclerScrollHelper
import util.ViewUtils
import org.greenrobot.eventbus.Subscribe

class RecommendBenefitMoreActivity :
    BaseActivity<ActivityRecommendGiftBinding>(ActivityRecommendGiftBinding::inflate) {

    private val viewModel by viewModels<RecommendBenefitMoreViewModel>()
    /**
     * Created in onCreate before setupViews runs, because setupViews sets it on conrListRv and the
     * span lookup asks it for view types.
     */
    private lateinit var conrListAdapter: RecommendGiftAdapter
    /**
     * Stays null until onCreate, so the event handlers use ?.let and do nothing while it is null.
     */
    private var productHandler: ProductCartHandler? = null

    /**
     * A category tap passes both parts of the clicked pair to selectCategory.
     */
    private val categoryAdapter: CategoryAdapter2 = CategoryAdapter2 {
        viewModel.selectCategory(it.first, it.second)
    }

    /**
     * On a tap, only the item at the tapped index gets selector = true. The first selected tag's
     * comCd is then stored as priceList and requested with the current categoryCode. For example,
     * tapping index 2 of four tags gives false, false, true, false. An index outside the list
     * selects nothing, so no request is sent.
     */
    private val priceFilter: PriceFilterHolder = PriceFilterHolder(
        "recommend_gift_01_filter_price", onPriceSelected = {
            val priceList = viewModel.priceTagList.value
            priceList?.forEachIndexed { index, item ->
                item.selector = index == it.first
            }
            priceList?.firstOrNull { it.selector }?.let {
                viewModel.priceList = it.comCd
                viewModel.requestNewHomeRecommGift01ListAjax(viewModel.categoryCode, it.comCd)
            }
        })
    private var scrollListener: ActionBarController? = null
    private lateinit var layoutManager: StickyHeadersLinearLayoutManager<RecommendGiftAdapter>

    private fun observeViewModelMainData() = with(viewModel) {
        recommGift.observe(this@RecommendBenefitMoreActivity) { observeMainData(it) }
    }

    private fun setupViews() = with(binding) {
        layoutManager = StickyHeadersLinearLayoutManager<RecommendGiftAdapter>(this@RecommendBenefitMoreActivity)
        this.categoryRv.run {
            addItemDecoration(
                HorizontalSpaceDecoration(
                    ViewUtils.dpToPx(15),
                    0,
                    this@RecommendBenefitMoreActivity
                )
            )
            adapter = categoryAdapter
        }
        this.priceFilterRv.run {
            adapter = priceFilter
            addItemDecoration(
                HorizontalSpaceDecoration(
                    ViewUtils.dpToPx(5),
                    0,
                    context
                )
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            ViewUtils.disableOverScroll(this)
        }
        this.conrListRv.run {
            // With change animations off, rows updated by setData are redrawn in place rather than
            // cross-faded.
            itemAnimator.apply { if (this is SimpleItemAnimator) supportsChangeAnimations = false }
            adapter = conrListAdapter
            layoutManager = StickyHeadersGridLayoutManager<RecommendGiftAdapter>(context, 6).apply {
                // Grid items take half of the 6-span row, everything else the full row
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (conrListAdapter.getItemViewType(position)) {
                            ItemViewType.GRID.ordinal -> 3
                            else -> 6
                        }
                    }
                })
            }
        }
        setupActionBarAndFab()
        observeLoading()
        observeViewModelMainData()
        // The first request passes only the category code. It runs after the observers above are
        // attached so that its result reaches observeMainData.
        viewModel.requestNewHomeRecommGift01ListAjax(viewModel.categoryCode)
    }

    /**
     * For index 0 the row jumps to the start. Otherwise it centres the selected chip, using the
     * item's itemWidth, or 2 if the item is missing, and 250 if that width is 0. For example,
     * index 3 with itemWidth 0 calls scrollToCenter(rv, 3, screenWidth, 250).
     */
    private fun scrollCategoryToSelected(dto: RecommGift01PrdListDTO) {
        val selectedCategoryPosition =
            RecommendBenefitMoreViewModel.indexOfSelected(dto.cateList)

        if (0 == selectedCategoryPosition) {
            binding.categoryRv.scrollToPosition(0)
        } else {
            val selectedCateItem =
                dto.cateList.getOrNull(selectedCategoryPosition)
            val itemWidth = selectedCateItem?.let{
                it.itemWidth
            } ?: 2

            binding.categoryRv.let {
                RecyclerScrollHelper.scrollToCenter(
                    it,
                    RecommendBenefitMoreViewModel.indexOfSelected(dto.cateList),
                    DeviceUtils.getScreenWidth(this@RecommendBenefitMoreActivity), if (0 != itemWidth) itemWidth else 250
                )
            }
        }
    }

    private fun setupActionBarAndFab() = with(binding) {
        // The controller drives the action bar and FAB from the list's scroll events. It is
        // attached only when it supplies a scroll delegator, and its fling delegator, possibly
        // null, becomes the list's fling listener.
        scrollListener = ActionBarController(
            this.actionBarView,
            this.fabLayout
        ).apply {
            this.getScrollDelegator()?.let {
                this@with.conrListRv.addOnScrollListener(
                    it
                )
            }
        }

        conrListRv.setOnFlingListener(scrollListener?.getFlingDelegator())

        fabLayout.setFabMenuClickListener(
            object : TopFabLayout.FabMenuListener {
                // Top jumps the list straight to the first item, without a smooth scroll, and
                // hides the FAB.
                override fun onClickTop() {
                    conrListRv.scrollToPosition(0)
                    fabLayout.hide()
                }

                override fun onClickAr(arItem: ArItem) {
                }
            })
    }

    private fun observeLoading() {
        // Loading values are handled on the main thread: true shows the default loading UI and
        // false dismisses it. Errors are only logged. The subscription goes into the inherited
        // disposables.
        disposables.add(viewModel.loading.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isLoading ->
                if (isLoading)
                    showDefaultLoading()
                else
                    dismissLoadingDialogs()
            }, { throwable -> AppLogger.d(throwable?.toString()) }))
    }

    /**
     * The dto parameter is not read; the lists are filled from the view model's current
     * priceTagList and recommGift values. Price tags are set first, then the categories, the
     * category scroll and the product list.
     */
    private fun observeMainData(dto: RecommGift01PrdListDTO) {
        viewModel.priceTagList.value?.let {
            priceFilter.setItems(it)
        }

        viewModel.recommGift.value?.let {
            categoryAdapter.setCategories(it.cateList)
            scrollCategoryToSelected(it)
            conrListAdapter.setData(it)
        }

        // The price row returns to the start only when no price tag is chosen, while the product
        // list always returns to the top after new data.
        if (viewModel.priceList == "") {
            binding.priceFilterRv.scrollToPosition(0)
        }
        binding.conrListRv.scrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getStringExtra("title").also {
            binding.titleBar.title.text = it
        }

        // Uses "-1" as the category code when the intent has no dispConrNm extra.
        viewModel.categoryCode = intent.getStringExtra("dispConrNm") ?: "-1"

        // The inherited ldfService is created from the shared Retrofit instance only when it is
        // still null, so it must exist before the cart handler below receives it.
        if (ldfService == null)
            ldfService = Http.getRetrofit().create(LDFService::class.java)

        productHandler = ProductCartHandler(
            this,
            ldfService,
            ""
        )

        conrListAdapter = RecommendGiftAdapter(
            viewModel
        )

        // Must run after conrListAdapter is assigned above, since setupViews reads it.
        setupViews()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The event's product must be non-null. It is converted to the dto Product by a JSON round
     * trip before being added to the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartClickEvent(event: CartClickEvent) {
        productHandler?.let {
            it.addToCart(
                toCartProduct(event.product!!),
                false,
                "",
                ""
            )
        }
    }

    /**
     * The reserve product is passed as it is, and a missing source becomes an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveClick(event: ReserveClickEvent) {
        productHandler?.let {
            it.addToCart(
                event.product!!,
                false,
                "",
                event.source ?: ""
            )
        }
    }



    /**
     * A null product is passed on to checkRestockNotice as null, without conversion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClick(event: RestockClickEvent) {
        productHandler?.let {
            it.checkRestockNotice(event.product?.let { product -> toCartProduct(product) })
        }
    }

    /** The corner events carry the list form of a product; the cart handler takes the full form with the same JSON fields. */
    private fun toCartProduct(product: com.renlavel.lottedutyfree.common.data.sub_data.Product): com.renlavel.lottedutyfree.common.data.dto.Product =
        Gson().let { it.fromJson(it.toJson(product), com.renlavel.lottedutyfree.common.data.dto.Product::class.java) }
}
