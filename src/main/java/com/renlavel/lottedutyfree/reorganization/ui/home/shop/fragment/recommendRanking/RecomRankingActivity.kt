/*
 * Shows a paged list of recommended rankings for the id passed in the intent, and sends product
 * actions from that list to a cart handler. onCreate builds the view model, the adapter and the
 * cart handler, and only then calls setupRecyclerView. setupRecyclerView wires scrolling and
 * subscribes to the view model's ranking, info and loading streams before it requests the first
 * page. Each ranking emission goes to the adapter, and loading flags show or dismiss the loading
 * dialog. EventBus handlers turn cart, reserve and restock clicks into ProductCartHandler calls.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.recommendRanking

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import binding.RecommendRankingBinding

import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.common.ActionBarController
import com.renlavel.lottedutyfree.common.TopFabLayout
import analytics2.AnalyticsTracker
import app.lorvorio.BaseActivity
import app.analytics2.ViewScreen
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.checkScrollThreshold

import ranking.RankingRecomViewModel
import ranking.RecomRankingAdapter

import cart.request.ProductCartHandler

import io.reactivex.android.schedulers.AndroidSchedulers

import ar.ArItem

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.renlavel.lottedutyfree.network.Http

import com.renlavel.lottedutyfree.common.data.network.api.LDFService

import util.ViewUtils

import rxbus.RxEventBus

import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent
import productevent.ReserveClickEvent

import com.google.gson.Gson

class RecomRankingActivity : BaseActivity<RecommendRankingBinding>(RecommendRankingBinding::inflate) {

    private lateinit var viewModel: RankingRecomViewModel
    private lateinit var mAdapter: RecomRankingAdapter
    private var productActionPresenter: ProductCartHandler? = null
    private lateinit var firebaseTrace: Trace

    private fun setupRecyclerView(){
        val recyclerview = binding.recyclerView
        // The nullable cast leaves the field null when the list has no layout manager, and then
        // the paging check below does nothing.
        layoutManager = recyclerview.layoutManager as LinearLayoutManager?
        recyclerview.adapter = mAdapter
        with(recyclerview){
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Movements of 5 pixels or less are ignored. Scrolling up (negative dy)
                        // shows the action bar and scrolling down hides it.
                        if (abs(dy) > 5) { //HIDE, SHOW FAB NAV
                            RxEventBus.setActionBarVisible(dy < 0)
                        }
                        // At the bottom of the list the action bar is forced visible, even if the
                        // previous check hid it.
                        if (!recyclerView.canScrollVertically(1)) { //HIDE
                            RxEventBus.setActionBarVisible(true)
                        }
                        RxEventBus.setScrolledToTop(!recyclerView.canScrollVertically(-1)) //SHOW

                        if (recyclerView.checkScrollThreshold(100)) {
                            val adapter = mAdapter
                            // Paging fires only when the last visible position equals exactly
                            // itemCount - 3. For example, with 23 items it fires when position 20
                            // becomes the last visible one.
                            val lastVisibleItemCount = adapter.itemCount - 3
                            val lm: LinearLayoutManager? = this@RecomRankingActivity.layoutManager
                            lm?.findLastVisibleItemPosition()?.let { lastVisibleItem ->
                                if (lastVisibleItem == lastVisibleItemCount) {
                                    val viewModel = this@RecomRankingActivity.viewModel
                                    // No further page is requested once the trigger position
                                    // reaches the view model's total count.
                                    if (lastVisibleItemCount < viewModel.getTotalCount()) {
                                        // This guard stops a second request from starting while
                                        // one is still in flight.
                                        if(!viewModel.isRequesting()){
                                            viewModel.loadNextPage()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }

        setupActionBarAndFab()
        val id = intent.getStringExtra("recommRnkSn")
        val title = intent.getStringExtra("title")
        // The trace is stopped in the ranking observer, so it measures the time until ranking data
        // arrives.
        firebaseTrace = ViewUtils.startTrace("shopmain/rankingTrending/getRecomBestPageListAjax.json", this)
        binding.titleBar.title.text = title
        // The observers are subscribed first, so the loading observer is already listening when
        // true is pushed on the next line.
        observeViewModel()
        viewModel.getLoadingSubject().onNext(true)
        if(id != null){
            // The view model is reset before the new id is set and the ranking is requested.
            viewModel.reset()
            viewModel.setRecommRnkSn(id)
            viewModel.requestRanking()
        }
    }

    private var scrollDelegator: ActionBarController? = null

    /**
     * The controller supplies a scroll listener and a fling listener. Its scroll listener is added
     * next to the paging listener rather than replacing it.
     */
    private fun setupActionBarAndFab() {
        val delegator = ActionBarController(
            binding.actionBarView,
            binding.fabLayout
        )
        scrollDelegator = delegator
        delegator.getScrollDelegator()?.let {
            binding.recyclerView.addOnScrollListener(it)
        }
        // This replaces any fling listener already set on the list.
        binding.recyclerView.onFlingListener = delegator.getFlingDelegator()
        binding.fabLayout.setFabMenuClickListener(FabMenuClickListener(binding))
    }

    private var layoutManager: LinearLayoutManager? = null

    private fun observeViewModel() {
        // new Ranking
        disposables.add(
            viewModel.getRankingSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { camp ->
                        val adapter = mAdapter
                        // The whole ranking object is handed to the adapter. The !! makes the
                        // observer assume the emission is never null.
                        adapter.setRankingItem(camp!!)
                        ViewUtils.stopTrace(firebaseTrace)
                    },
                    { throwable -> AppLogger.d(throwable?.toString()) }
                )
        )

        // recommInfo Ranking
        disposables.add(
            viewModel.getRecomInfoSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { camp ->
                        val adapter = mAdapter
                        adapter.setRecomInfoItem(camp!!)
                    },
                    { throwable -> AppLogger.d(throwable?.toString()) }
                ))

        // state
        disposables.add(
            viewModel.getLoadingSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        if(state!!){
                            showDefaultLoading()
                        } else{
                            dismissLoadingDialogs()
                        }
                    },
                    { throwable -> AppLogger.d(throwable?.toString()) }
                ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the activity's disposables container, so its subscriptions are
        // collected in the same place as the observers added here.
        viewModel = RankingRecomViewModel(disposables)
        mAdapter = RecomRankingAdapter(viewModel)
        // The service is created only when the field is still null, so an existing instance is
        // reused.
        if (ldfService == null) ldfService = Http.getRetrofit().create(
            LDFService::class.java
        )
        productActionPresenter = ProductCartHandler(this, ldfService, "")
        // This must run after viewModel and mAdapter are assigned, because setupRecyclerView reads
        // both lateinit fields.
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // The screen name and class are written onto the shared VIEW_TREND_RANKING value each time
        // the activity resumes, and then the view is logged.
        AnalyticsTracker.logScreenView(ViewScreen.VIEW_TREND_RANKING.also {
            it.screenName = AnalyticsTracker.logPrefix + "트랜드랭킹(키워드랭킹)"
            it.screenClass = RecomRankingActivity::class.java.simpleName
        })
    }

    /**
     * The AR callback does nothing. The top callback jumps to the first item and hides the fab.
     */
    private class FabMenuClickListener(private val binding: RecommendRankingBinding) : TopFabLayout.FabMenuListener {
        override fun onClickAr(arItem: ArItem?) {

        }

        override fun onClickTop(){
            binding.recyclerView.scrollToPosition(0)
            binding.fabLayout.hide()
        }
    }

    /**
     * EventBus delivers these handlers on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartClickEvent(event: CartClickEvent) {
        // The !! throws if the event has no product. The product is converted to the handler's
        // form before it is added to the cart.
        productActionPresenter?.addToCart(toCartProduct(event.product!!), false, "", "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveClick(event: ReserveClickEvent) {
        // The reserve event's product is passed without conversion, and a missing source becomes
        // an empty string.
        productActionPresenter?.addToCart(
            event.product!!, false,
            "",
            event.source ?: ""
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClick(event: RestockClickEvent) {
        // A null product is passed on as null rather than being converted.
        productActionPresenter?.checkRestockNotice(event.product?.let { toCartProduct(it) })
    }

    /** The corner events carry the list form of a product; the cart handler takes the full form with the same JSON fields. */
    private fun toCartProduct(product: com.renlavel.lottedutyfree.common.data.sub_data.Product): com.renlavel.lottedutyfree.common.data.dto.Product =
        Gson().let { it.fromJson(it.toJson(product), com.renlavel.lottedutyfree.common.data.dto.Product::class.java) }
}
