/*
 * Shows a best-items list for the language code given in the "langCd" extra, and turns cart,
 * reserve and restock events into calls on a cart handler. onCreate builds the view model and the
 * ProductCartHandler before setupViews runs. setupViews wires the grid, the scroll listeners and
 * the FAB, then subscribes to the view model's loading and item streams before asking it to load.
 * Items from viewModel.bestItems reach the adapter on the main thread, and the loading stream
 * shows or dismisses the loading dialog. The event-bus handlers drop events until mActionHandler
 * has been created.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.other

import cart.request.ProductCartHandler
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import bestmore.BestMoreAdapter
import bestmore.BestMoreViewModel
import binding.BestMoreOtherLanguageBinding
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.ActionBarController
import com.renlavel.lottedutyfree.common.ItemViewType
import app.lorvorio.BaseActivity
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent
import productevent.ReserveClickEvent
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import com.renlavel.lottedutyfree.network.Http
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * BEST100
 *
 * 담기, 예약, 재입고알림 처리.
 */
class BestMoreOtherLanguagesActivity : BaseActivity<BestMoreOtherLanguageBinding>(BestMoreOtherBindingFactory) {

    /**
     * Created in setupViews; the span lookup and the bestItems subscriber both read it, so neither
     * may run before setupViews.
     */
    private lateinit var mAdapter: BestMoreAdapter

    private lateinit var viewModel: BestMoreViewModel

    /**
     * Holds the ActionBarController so its fling delegator can be read back when the RecyclerView
     * is wired.
     */
    private var scrollListener: ActionBarController? = null

    //담기,예약 핸들러.
    private var mActionHandler: ProductCartHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model shares the activity's disposables container, which also holds the
        // subscriptions made in subscribeViewModel.
        viewModel = BestMoreViewModel(disposables)
        // Must be assigned before the next line, because the cart handler is built with this
        // service.
        ldfService = Http.getRetrofit().create(LDFService::class.java)
        // Creating the handler before setupViews lets the event-bus methods get past their null
        // checks once events start arriving.
        mActionHandler = ProductCartHandler(this, ldfService, "")

        setupViews()
    }


    /**
     * Sets up the views
     */
    private fun setupViews (){
        val viewModel = this.viewModel
        mAdapter = BestMoreAdapter(viewModel)
        with(binding) {
            with(recyclerView) {
                adapter = mAdapter
                with(context) {


                    // The grid has six spans per row, ITEM rows take 3 so two products share a
                    // line, and every other view type takes all 6; for example, two consecutive
                    // ITEM rows fill one line, while a row of any other type fills a line alone.
                    val layoutManager = GridLayoutManager(this,6).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return when (mAdapter.getItemViewType(position)) {
                                    ItemViewType.ITEM.ordinal -> {
                                        3
                                    }
                                    else -> 6
                                }
                            }
                        }
                    }
                    setLayoutManager(layoutManager)

                    // Reports scroll direction to RxEventBus; the ActionBarController's own scroll
                    // listener is added separately in setupScrollAndFab.
                    addOnScrollListener(RecyclerScrollListener())
                }
            }

            setupScrollAndFab()

            // "JA" gives "JAPANESE BEST 100" and "KO" gives "KOREAN BEST 100"; any other code,
            // including a missing extra, leaves the title blank.
            val langCode = intent.getStringExtra("langCd") ?: ""
            val title = when (langCode) {
                "JA" -> "JAPANESE BEST 100"
                "KO" -> "KOREAN BEST 100"
                else -> ""
            }
            titleBar.title.text = title

            // Subscriptions are made before the language setters and loadBestItems, so the
            // observers are in place when the load starts.
            subscribeViewModel()
            // The display language comes from the app's current language, while the target
            // language is the requested code, and both are set before loading.
            viewModel.setDisplayLanguage(LotteApplication.currentLanguage.langCode)
            viewModel.setTargetLanguage(langCode)
            viewModel.loadBestItems()
        }
    }

    /**
     * Sets up scroll listener and fab handling
     */
    private fun setupScrollAndFab() = with(binding) {
        // The scroll delegator is nullable, so when it is absent only the fling listener gets
        // attached.
        ActionBarController(actionBarView, fabLayout).let {
            scrollListener = it
            it.scrollDelegator?.let { scrollListener -> recyclerView.addOnScrollListener(scrollListener) }
            recyclerView.onFlingListener = scrollListener?.flingDelegator
            // Inside with(binding), this refers to the binding, so the FAB's top action scrolls
            // this activity's list.
            fabLayout.setFabMenuClickListener(TopFabClickListener(this))
        }
    }

    /**
     * Subscribes to the view model's loading state and items
     */
    private fun subscribeViewModel()  {
        // Loading flags show or dismiss the dialog on the main thread, and errors go to
        // DebugLogErrorHandler.
        disposables.add(
            viewModel.loading.observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { showActivityLoading(it) }, Consumer { DebugLogErrorHandler(it) })
        )
        // Each emission is handed to mAdapter.addItem on the main thread, and errors go to
        // LogErrorHandler.
        disposables.add(
            viewModel.bestItems.observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { mAdapter.addItem(it) }, Consumer { LogErrorHandler(it) })
        )
    }

    /**
     * Shows or hides the loading indicator
     */
    private fun showActivityLoading(ola: Boolean) = if (ola) showDefaultLoading() else dismissLoadingDialogs()

    /**
     * Cart click event from the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartClickEvent(event: CartClickEvent) {
        // Events that arrive before onCreate has built the handler are ignored.
        if (mActionHandler == null) {
            return
        }
        // The event must carry a product, since !! throws on null; it is converted to the dto form
        // before being added.
        mActionHandler?.addToCart(
            toCartProduct(event.product!!),
            false,
            "",
            ""
        )
    }

    /**
     * Reserve click event from the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveClick(event: ReserveClickEvent) {
        if (mActionHandler == null) {
            return
        }
        // The reserve event's product is passed without conversion, and a missing source becomes
        // an empty string.
        mActionHandler?.addToCart(
            event.product!!,
            false,
            "",
            event.source ?: ""
        )
    }

    /**
     * Restock notification click event from the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClick(restockNotiEvent: RestockClickEvent) {
        // As with the other events, nothing happens until the handler exists.
        if (mActionHandler == null) {
            return
        }
        // A null product is passed on as null rather than converted.
        mActionHandler?.checkRestockNotice(restockNotiEvent.product?.let { toCartProduct(it) })
    }

    /** The corner events carry the list form of a product; the cart handler takes the full form with the same JSON fields. */
    private fun toCartProduct(product: com.renlavel.lottedutyfree.common.data.sub_data.Product): com.renlavel.lottedutyfree.common.data.dto.Product =
        Gson().let { it.fromJson(it.toJson(product), com.renlavel.lottedutyfree.common.data.dto.Product::class.java) }
}
