/*
 * Shows the recently viewed items list, driven by HistoryViewModel through RxJava streams.
 * onCreate builds the view model with the activity's disposables and sets up the views and
 * subscriptions. It then requests the first load. The view model pushes loading state, items,
 * deleted positions, reset requests, message ids and search results, and observeViewModel applies
 * each to the adapter or a dialog on the main thread. The cart badge count is fetched in onCreate
 * and onResume and relayed through LnbEventBus to the badge, while the callByActionBar extra picks
 * matching entry and exit animations.
 */
package com.renlavel.lottedutyfree.category.history

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ViewScreen
import app.binding.ActionBarListBinding
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.cart.CartSubWebActivity
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.SharedInstance
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.common.views.TopFabLayout
import com.renlavel.lottedutyfree.search.SearchBottomSheet
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import app.config.LnbEventBus
import decoration.SpaceItemDecoration2
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.bundle.updateOverScrollMode
import app.history.model.BottomBarScrollListener
import app.history.model.HistoryAdapter
import app.history.model.HistoryViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model.ToggleState
import org.greenrobot.eventbus.ThreadMode
import app.res.AnimRes
import app.res.ResourceIds3
import analytics2.AnalyticsTracker
import app.link.SearchInfo
import app.link.UrlEvent
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

class HistoryActivity : LoginRefreshBaseActivity()  {
    private lateinit var historyVm: HistoryViewModel
    private lateinit var historyAdapter: HistoryAdapter
    private lateinit var binding: ActionBarListBinding
    private var scrollHelper: BottomBarScrollListener? = null
    /**
     * Read from the intent in onCreate and read again in finish, so the exit animation mirrors the
     * entry animation.
     */
    private var callByActionBar = false
    private val tag : String = "HistoryActivity"

    /**
     * The transition is overridden after super.finish so it applies to this activity's closing
     * animation.
     */
    override fun finish() {
        super.finish()

        if (callByActionBar) {
            overridePendingTransition(AnimRes.stay, AnimRes.exitToActionBar)
        } else {
            overridePendingTransition(AnimRes.stay, AnimRes.exitDefault)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callByActionBar = this.intent.getBooleanExtra("callByActionBar", false)

        if (callByActionBar) {
            overridePendingTransition(AnimRes.enterFromActionBar, AnimRes.stay)
        } else {
            overridePendingTransition(AnimRes.enterDefault, AnimRes.stay)
        }

        binding = ActionBarListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model must exist before setupViews, which passes it to the adapter, and the
        // adapter must exist before observeViewModel's subscribers hand it items.
        historyVm = HistoryViewModel(disposables, this)
        setupViews()
        observeViewModel()
        setupScrollHelper()

        // 최초 데이터 로딩
        historyVm.loadRecentViews(false)

        // The web view is reloaded only when the main screen is ready and the user is not logged
        // in.
        if (LotteApplication.getInstance().isMainReadyFlag && !LotteApplication.getInstance().isLoggedInFlag) {
            LotteApplication.getInstance().reloadWebView(false)
        }

        // Country and language codes are upper-cased with the default locale before the request,
        // for example "kr" becomes "KR".
        loadBasketCount(countryCode.uppercase(Locale.getDefault()), languageCode.uppercase(Locale.getDefault()))
    }



    private fun setupScrollHelper() {
        // The top FAB is passed with the action bar so the listener can react to scrolling with
        // both views.
        scrollHelper = binding.topFab.let {
            BottomBarScrollListener(binding.actionBar, it)
        }

        // The scroll delegator is wrapped so the overscroll mode is also updated. The fling
        // delegator is assigned directly, and a null value leaves the list with no fling listener.
        scrollHelper?.scrollDelegator?.let {
            binding.recyclerView.addOnScrollListener(wrapScrollListener(it))
        }
        binding.recyclerView.onFlingListener = scrollHelper?.flingDelegator

        binding.topFab.setFabMenuClickListener(object : TopFabLayout.OnFabMenuClick {
            override fun onClickTop() {
                // Jumps to the first item without a smooth scroll animation.
                binding.recyclerView.scrollToPosition(0)
            }

            override fun onClickAiSummary() {}
        })
    }

    private fun setupViews() {

        historyAdapter = HistoryAdapter(historyVm)

        binding.recyclerView.adapter = historyAdapter
        // Only the third spacing value is set, as 130dp converted to whole pixels.
        binding.recyclerView.addItemDecoration( SpaceItemDecoration2(0, 0, 130.dpToPxTruncated()))

        // Closing through finish keeps the exit animation chosen by callByActionBar.
        binding.firstMenu.setSingleClickListener(onSingleClick = { finish() })
        binding.firstMenu.applyHoverEffect()

        binding.secondMenu.setSingleClickListener(onSingleClick = {
            // 검색
            SearchBottomSheet.newInstance().show(supportFragmentManager, "SearchBottomSheetFragment")
        })
        binding.secondMenu.applyHoverEffect()

        binding.thirdMenu.setSingleClickListener(onSingleClick = {
            openCart()
        })
        binding.thirdMenu.applyHoverEffect()
    }

    private fun observeViewModel() {
        // True shows the default loading dialog and false dismisses any loading dialogs, so the
        // view model controls the loading indicator.
        disposables.add(historyVm.loadingState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loading ->

                if (loading) {
                    showDefaultLoading()
                }else{
                    dismissLoadingDialogs()
                }
            }, {
                Logger.e(it?.toString())
            }))

        // 리스트 아이템 관찰
        disposables.add(historyVm.items
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                historyAdapter.setItems(items)
            }, { error ->
                Logger.e(error?.toString())
            }))

        // 리스트 아이템 삭제 또는 초기화시
        disposables.add(historyVm.deletedPositions
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pos ->
                if (pos == 0) {
                    // Position 0 is treated as a signal to clear the list rather than to remove
                    // the first row. showExitDialog relies on this by deleting with position 0.
                    historyAdapter.resetToEmptyState()
                } else {
                    // Any other position removes only that row from the adapter.
                    historyAdapter.removeItemAt(pos)
                }
            }, { error ->
                Logger.e(error?.toString())
            }))

        // 전체 삭제
        disposables.add(historyVm.resetEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A reset event only asks for confirmation. The list is cleared from the dialog's
                // positive button.
                showExitDialog()
            }, { error ->
                Logger.e(error?.toString())
            }))

        // 메세지
        disposables.add(historyVm.messages
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ msgId ->
            showErrorDialog(msgId)
        }, { error ->
            Logger.e(error?.toString())
        }))

        //검색
        disposables.add(historyVm.searchResults
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                val resultList = pair.first
                // The second value of the pair carries the keyword and the search state that the
                // search will be started with.
                val searchInfo = pair.second
                handleSearchResult(resultList, searchInfo)
            }, { error ->
                Logger.e(error?.toString())
            }))

        // 장바구니 카운트 (이벤트 버스)
        disposables.add(LnbEventBus.getPagerResetState()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe({ count ->
                // 장바구니 수량 처리
                setCartCount(count)
            }, { error ->
                Log.e("", "", error)
            }))
    }

    /**
     * Does nothing when the result has no data. Otherwise it records the keyword as a recent
     * search, then either opens the web view for a URL collection or starts a native search.
     */
    private fun handleSearchResult(resultList: SearchResultList, searchInfo: SearchInfo) {
        if (resultList.isHaveData) {

            CookieUtil.loadRecentSearches(searchInfo.keyword())
            if (resultList.collectionNameIsUrl()) {
                resultList.goWebViewActivity(this)
            } else {

                // 검색실행
                if (AppConstants.isCacheEnabled) {
                    // The analytics event is sent only when caching is enabled.
                    SharedInstance.getInstance().sendEvent("search.json API")
                }
                // The collection name and result list must be set on searchInfo before
                // startSearch, which runs with them.
                searchInfo.collectionName = resultList.collectionName
                searchInfo.resultList = resultList
                searchInfo.startSearch(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The shared VIEW_HISTORY builder is changed in place on every resume before the screen
        // view is logged.
        val builder = ViewScreen.VIEW_HISTORY
        builder.screenName = AnalyticsTracker.logPrefix + "최근본"
        builder.screenClass = HistoryActivity::class.java.simpleName
        AnalyticsTracker.logScreenView(builder)

        // The count is fetched again on each resume, so the badge reflects cart changes made on
        // other screens.
        loadBasketCount(countryCode.uppercase(Locale.getDefault()), languageCode.uppercase(Locale.getDefault()))
    }

    // 장바구니 수량 조회 후 이벤트 버스로 전달
    private fun loadBasketCount(country: String, language: String) {
        // The count is posted to LnbEventBus instead of being set on the badge. The subscriber in
        // observeViewModel skips repeats with distinctUntilChanged, so counts 3, 3, 5 update the
        // badge twice. On error the badge keeps its last value.
        disposables.add(RetrofitClient.newInstance().getLDFService().getBasketCnt(country, language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                LnbEventBus.getPagerResetState().onNext(count)
            }, { error ->
                AppLog.logError(tag, "", error)
            }))
    }

    /**
     * Forwards both callbacks unchanged, then updates the overscroll mode after each scroll step.
     */
    private fun wrapScrollListener(listener: RecyclerView.OnScrollListener): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                listener.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener.onScrolled(recyclerView, dx, dy)
                recyclerView.updateOverScrollMode()
            }
        }
    }

    /**
     * Runs on the main thread. The toggle state is ignored. If the activity is finishing it
     * returns; otherwise it sets the nativeStatus device value and refreshes the login session
     * behind a loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHiddenWebViewReady(toggleState: ToggleState?) {
        if (isFinishing) return
        AppUtils.putDeviceInfoString(applicationContext, "nativeStatus", "P01")
        refreshLoginSession(LoadingDialog.create(this)) { }
    }

    private fun setCartCount(count: Int) {
        // The badge layout and its text view are both passed to CartUtils, which fills them from
        // the count.
        val cartCountLayout = binding.fourthMenu
        val cartTextView = binding.menuText
        CartUtils.updateCartCountBadge(count, cartCountLayout, cartTextView)
    }


    // ------------- 전체삭제 --------------------------------------

    private fun showExitDialog() {
        // Cancel only dismisses the dialog. Confirm calls deleteRecent with position 0, which
        // comes back through deletedPositions and resets the adapter to its empty state.
        AlertDialog.Builder(this)
            .setNegativeButton(
                ResourceIds3.deleteAllNegative
            ) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(ResourceIds3.deleteAllPositive) { dialog, which ->
                // 데이터 초기화
                historyVm.deleteRecent("", 0)
            }
            .setMessage(ResourceIds3.deleteAllMessage)
            .setCancelable(true)
            .create()
            .show()
    }

    // ------------- 장바구니 --------------------------------------

    // 장바구니 페이지로 이동
    private fun openCart() {
        // A logged-in user opens the cart URL directly. Otherwise the login URL is opened with a
        // returnurl parameter set to the cart URL, so the cart loads after login.
        val isLogin: Boolean = LotteApplication.getInstance().isLoggedInFlag
        val baseCartUrl = DefineUrl.getCartPageUrl(this)

        val urlEvent: UrlEvent = if (isLogin) {
            UrlEvent(baseCartUrl)
        } else {
            val loginUrl = DefineUrl.getLoginUrl(this)
            val returnUrl = UrlUtils.withQueryParam(loginUrl, "returnurl", baseCartUrl)
            UrlEvent(returnUrl)
        }

        // CartSubWebActivity receives the chosen URL in the linkUrl extra.
        startActivity(Intent(this, CartSubWebActivity::class.java).apply {
            putExtra("linkUrl", urlEvent.url)
        })
    }

    //-------------- 에러 메세지 띄우기 --------------------------------------

    private fun showErrorDialog(resId: Int) {
        // The message resource id comes from the view model's messages stream. The dialog has a
        // single button that dismisses it.
        AlertDialog.Builder(this)
            .setNegativeButton(
                ResourceIds3.errorDialogButton
            ) { dialog, _ -> dialog.dismiss() }
            .setMessage(resId)
            .setCancelable(true)
            .create()
            .show()
    }
}
