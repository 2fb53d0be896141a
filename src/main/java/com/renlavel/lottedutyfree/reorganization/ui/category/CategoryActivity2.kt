/*
 * Shows a category menu in a RecyclerView and turns URLs coming from the view model into
 * navigation. onCreate inflates the binding, builds CategoryViewModel with the activity's
 * disposables, sets up the adapter, subscribes to each view model stream on the main thread and
 * only then calls load. Search and link URLs both pass through handleUrl, which picks the
 * destination by substring matching: the main pager, settings, history or login, or a web page.
 * finish is overridden so each call to it plays the closing animation.
 */
package com.renlavel.lottedutyfree.reorganization.ui.category

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import binding.CategoryBinding
import app.category.menu.CategoryAdapter
import category.CategoryViewModel
import com.renlavel.lottedutyfree.AnimRes
import com.renlavel.lottedutyfree.BaseActivity2
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.reorganization.ui.category.brand.BrandSearchActivity
import com.renlavel.lottedutyfree.category.history.HistoryActivity
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.util.ApiErrorHandler
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.UrlUtils
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import app.link.UrlEvent
import shared.EventModelProvider
import shared.RxEventBus
import util.ViewUtils

class CategoryActivity2: BaseActivity2(LayoutIds.categoryActivity) {
    private lateinit var binding: CategoryBinding  // 뷰 바인딩 선언
    /**
     * Created in onCreate before initViews, because the adapter is built with this instance.
     */
    private lateinit var categoryVm: CategoryViewModel

    private fun openBrandSearch() {
        startActivity(Intent(this, BrandSearchActivity::class.java))
    }

    private fun handleUrl(url:String) {
        var newUrl = url
        // Set for every URL, before any branch is chosen, including the branch that returns early.
        LotteApplication.getInstance().isPopupShown = true

        // The part before the first "#" is the key for the LNB position lookup. If homeInfo is
        // null the pair is null and navigation still goes ahead. Only a found position with second
        // == -1 stops it.
        if (newUrl.contains("/ebtqmain/service#alcrsv")) {
            val urlArray = newUrl.split("#")
            val homeInfo = EventModelProvider.homeInfo
            val pair = homeInfo?.getLnbPosition(urlArray[0])

            if (pair != null && pair.second == -1) return
            // The URL is posted on the Rx bus before the main pager is started, and this screen
            // then finishes.
            RxEventBus.eventSubject.onNext(Pair(newUrl, false))
            startActivity(Intent(this, MainViewPagerActivity::class.java).apply {
                // CLEAR_TOP reuses a main pager already in the task and drops the activities above
                // it, this one included.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
            finish()

        } else {
            if (newUrl.contains("mypage/getSetting")) {
               val intent = Intent(this, PrivateSettingActivityNew::class.java)

                startActivity(intent)
            } else {
                if (newUrl.contains("/lps/product/recentView")) {

                    // The analytics event is sent whether or not the user is logged in.
                    AnalyticsTracker.sendEvent(AnalyticsEvent.ACTIONBAR_HISTORY)
                    if(LotteApplication.getInstance().isLoggedIn) {
                        startActivity(
                            Intent(this, HistoryActivity::class.java))
                    } else {

                        // A logged-out user is sent to the login page with returnurl pointing at
                        // the recent-view page. The link goes out on EventBus with request code
                        // 1003 instead of being started here.
                        val loginUrl =
                            "${AppContextHolder.getServerUrl(this, false, true)}/member/login"
                        val returnUrl =
                            "${AppContextHolder.getServerUrl(this, false, false)}/lps/product/recentView"

                        val categoryLink = UrlEvent(UrlUtils.withQueryParam(loginUrl, "returnurl", returnUrl))
                        categoryLink.setRequestCode(1003)
                        EventBus.getDefault().post(categoryLink)
                    }
                } else {
                    // Absolute URLs are passed through unchanged. A relative URL without "/lps",
                    // such as "/event/1", becomes the base URL plus "/event/1".
                    if(!AppContextHolder.isAbsoluteUrl(newUrl)) {
                        // Example: "/lps/product/1" becomes the server URL plus "/product/1".
                        // Only the leading "/lps" is removed; later occurrences in the path stay.
                        if (newUrl.startsWith("/lps")) {
                            newUrl = newUrl.removePrefix("/lps")
                            newUrl = AppContextHolder.getServerUrl(this, false, true) + newUrl
                        } else {
                            newUrl = AppContextHolder.getBaseUrl(this, false) + newUrl
                        }
                    }

                    startActivity(
                        Intent(this, SubWebActivity::class.java).putExtra("linkUrl", newUrl)
                    )
                }
            }
        }
    }

    /**
     * Inside with(recyclerView), adapter refers to the RecyclerView's property, so the activity
     * has to be named as this@CategoryActivity2.
     */
    private fun initViews() = with(binding.recyclerView) {

        adapter = CategoryAdapter(categoryVm, this@CategoryActivity2)

        ViewUtils.setClickListener(binding.closeBtn) {
            finish()
        }
    }

    private fun bindViewModel() {
        // The trace starts before subscribing and is stopped inside the success handler, after the
        // items are set.
        val trace = ViewUtils.createTrace("actionBar/sub/getCommDispCateList.json", this)

        // Each subscription goes into the same disposables that were handed to the view model, so
        // both share one lifetime.
        disposables.add(
            categoryVm.categoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The safe cast means a missing or different adapter silently drops the
                        // list, but the trace is still stopped.
                        val adapter = binding.recyclerView.adapter as? CategoryAdapter
                        adapter?.setItems(it)
                        ViewUtils.stopTrace(trace)
                    },
                    { error ->
                        Log.e("", "", error)
                    }
                )
        )

        disposables.add(
            categoryVm.searchUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleUrl(it) },
                    { error -> Log.e("", "", error) }
                )
        )

        disposables.add(
            categoryVm.linkUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleUrl(it) },
                    { Log.e("", "", it) }
                )
        )

        // Unlike search and link URLs, these are not routed by handleUrl. They are wrapped in
        // UrlEvent with the flag true and posted to EventBus.
        disposables.add(
            categoryVm.events()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { EventBus.getDefault().post(UrlEvent(it, true)) },
                    { Log.e("", "", it) }
                )
        )

        // true shows the default loading view and false hides it.
        disposables.add(
            categoryVm.loading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { if (it) showDefaultLoading() else hideLoading() },
                    { AppLogger.d(it?.toString()) }
                )
        )

        // Each emission is a triple whose three parts are passed in order to handleApiError with
        // type T01.
        disposables.add(
            categoryVm.messages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ApiErrorHandler.handleApiError(this, ApiErrorHandler.ErrorType.T01, it.first, it.second, it.third) },
                    { AppLogger.d(it?.toString()) }
                )
        )

        // Any emission opens brand search, regardless of its value.
        disposables.add(
            categoryVm.backEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { openBrandSearch() },
                    { AppLogger.d(it?.toString()) }
                )
        )
        // 목록 맨 위로 스크롤 이벤트
        disposables.add(
            categoryVm.scrollToTop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
                    },
                    { AppLogger.d(it?.toString()) }
                )
        )
    }
    /**
     * super.finish runs first, and then the closing animation replaces the default exit
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Overrides the entry transition with the opening animation.
        overridePendingTransition(AnimRes.openEnter, AnimRes.openExit)
        categoryVm = CategoryViewModel(disposables, this)
        initViews()
        bindViewModel()
        // load is called last, so every observer is already attached when loading begins.
        categoryVm.load()
    }

    override fun onStart() {
        super.onStart()
    }


}
