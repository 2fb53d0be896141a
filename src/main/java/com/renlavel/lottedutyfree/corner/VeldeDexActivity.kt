/*
 * Hosts a screen that shows a stack of corner fragments, each wrapped in a CornerEntry and kept in
 * a deque whose front entry is the visible one. Opening a corner pushes its entry first and then
 * requests the shop data. Only when the response arrives is the fragment added to or swapped into
 * the container, and a one-shot lifecycle callback then gives it the data and the scroll listeners
 * once its view exists. Back presses pop the stack and either show the exposed entry or rebuild it
 * if a refresh marked it. EventBus handlers on the main thread forward cart, reservation and
 * restock actions to shopAdapter and refresh the stack after login.
 */
package com.renlavel.lottedutyfree.corner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.renlavel.lottedutyfree.network.DataFetcher
import api.ApiCallback
import apierror.ApiErrorHelper
import armenu.ArMenuItem
import binding.ServerUrlUtil
import com.renlavel.lottedutyfree.AnimRes
import com.renlavel.lottedutyfree.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.common.ActionBarController
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.TopFabLayout
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.corner.beforeshop.BeforeShopFragment
import com.renlavel.lottedutyfree.corner.beforeshop.event.OnSelectDepartSiteEvent
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo
import com.renlavel.lottedutyfree.util.ApiErrorHandler
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.AppPrefs
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.corner.CornerFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import productaction.ProductActionHandler
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent
import productevent.ReserveClickEvent
import productevent.RestockNotiEvent
import retrofit2.Call
import retrofit2.Response
import webviewevent.HiddenWebViewEvent
import webviewevent.ShowErrorNoticeEvent
import java.util.ArrayDeque

class VeldeDexActivity : LoginRefreshBaseActivity() {

    companion object {
        private val TAG: String = VeldeDexActivity::class.java.simpleName

        private val beforeShopPaths = arrayOf(
            "/display/beforeShop/beforeShopMain"
        )

        private const val PATH_NAME = "/display/beforeShop/beforeShopMain"
        private const val TAG_FRAGMENT = "fragmentTrack"
        private const val NATIVE_BEFORESHOP = "D01"
    }

    private lateinit var binding: ServerUrlUtil

    /**
     * 상단바 컨트롤러
     */
    private var topBarController: ActionBarController? = null

    private var shopAdapter: ProductActionHandler? = null

    /**
     * Set while a rebuild triggered by refreshHead is in flight, so that a second refresh is
     * ignored until the new fragment's view is created or the request fails.
     */
    private var refreshing: Boolean = false

    /**
     * Set in loadCorner and used by the floating top button to scroll that fragment back to its
     * start.
     */
    private var currentFragment: CornerFragment? = null
    /**
     * Used as a stack through push, peek and pop, so the first element is the top. The 1000 is
     * only an initial capacity, not a limit.
     */
    private val fragmentStack: ArrayDeque<CornerEntry> = ArrayDeque(1000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // 액티비티 재생성하지 않도록 종료시킨다.
            finish()
            return
        }

        binding = ServerUrlUtil.inflate(layoutInflater)

        if (LotteApplication.getInstance().useSlideTransition) {
            overridePendingTransition(AnimRes.openEnter, AnimRes.openExit)
        }

        setContentView(binding.root)

        // shopAdapter must exist before any entry is resumed, because CornerEntry.resume passes
        // its inflow tag to it.
        shopAdapter = ProductActionHandler(this, ldfService, appendSourceParam(PATH_NAME))

        // initViews runs after this call but still before any response can arrive, so
        // topBarController is set by the time the lifecycle callbacks read it with !!.
        loadCorner(getCornerName(intent))

        initViews()
    }

    override fun onResume() {
        Log.d("trackLogin", "onResume Called")

        super.onResume()

        // The basket count is refetched only when the application reports a change, for example
        // after items were added on another screen.
        if (LotteApplication.getInstance().isBasketChanged()) {
            Log.d("trackLogin", "requestGetBasketCount Called")
            shopAdapter!!.requestGetBasketCount()
        }

        val fentry = fragmentStack.peek()

        // Exactly one branch runs: a pending login only clears the login-changed flag, a pending
        // refresh rebuilds the top corner, and otherwise the top entry is simply resumed.
        if (isNeedLogin()) {
            LotteApplication.getInstance().setLoginChanged(false)
            Log.d("trackLogin", "onResume > isNeedLogin Called")
        } else if (isNeedRefresh()) {
            Log.d("trackLogin", "onResume > isNeedRefresh Called")
            refreshHead()
        } else {
            Log.d("trackLogin", "onResume > !isNeedRefresh Called")
            fentry?.resume()
        }
    }

    override fun onPause() {
        super.onPause()

        val fentry = fragmentStack.peek()
        fentry?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun finish() {
        super.finish()

        // 애니메이션 적용
        if (LotteApplication.getInstance().useSlideTransition) {
            // The flag is reset so the close animation plays only once, even if finish is reached
            // again.
            LotteApplication.getInstance().useSlideTransition = false
            overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child activity that returns RESULT_OK marks a login as needed, whatever the request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            setNeedLogin(true)
        }
    }

    override fun onBackPressed() {
        popCorner()
    }

    /**
     * Walks back one level. For example, with stack A (bottom) and B' (a rebuilt top) after a
     * refresh that flagged A, back removes B', finds A flagged, and rebuilds A via pushCorner
     * instead of just showing it.
     */
    fun popCorner() {
        var topEntry: CornerEntry? = null

        // 스택을 pop하여 topEntry생성
        if (fragmentStack.isNotEmpty()) {
            topEntry = fragmentStack.pop()
        }

        // pop이후 스택이 empty면 액티비티 종료
        if (fragmentStack.isEmpty()) {
            topEntry?.pause()
            finishActivity()
        }
        // 스택에 front가 있을 경우
        else {
            val newTopEntry = fragmentStack.peek()

            // 이전 화면이 refresh상태면 이전화면 pop
            if (newTopEntry.isRefreshing) {
                topEntry?.pause()
                // The popped fragment is removed at once here, while the refreshing entry's own
                // fragment is removed later by swapFragmentFor when its rebuild succeeds.
                if (topEntry != null) supportFragmentManager.beginTransaction().remove(topEntry.fragment).commitAllowingStateLoss()
                // The flagged entry is taken off so that pushCorner can push a fresh entry with
                // the same name in its place.
                val refreshEntry: CornerEntry = fragmentStack.pop()
                pushCorner(refreshEntry)
            }
            // refresh상태가 아니면 이전 화면 표시
            else {
                popFragment(topEntry, newTopEntry)
            }
        }
    }

    fun getTopBarController(): ActionBarController? = topBarController

    private fun initViews() {
        topBarController = ActionBarController(binding.actionBarView, binding.topFabLayout)

        // Floating 메뉴 관련
        binding.topFabLayout.setFabMenuClickListener(object : TopFabLayout.FabMenuListener {
            override fun onClickAr(item: ArMenuItem?) {}

            override fun onClickTop() {
                currentFragment?.scrollToTop()
                binding.topFabLayout.hide()
            }
        })
    }

    private fun finishActivity() {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartClickEvent(event: CartClickEvent) {
        // The third argument is the label literal only when the top entry's name equals PATH_NAME
        // ignoring case; otherwise it is an empty string. Reading first on an empty stack throws.
        if (shopAdapter != null)
            shopAdapter!!.addToCart(
                event.product!!,
                false,
                "3시간전".takeIf {
                    PATH_NAME.equals(fragmentStack.first.name, ignoreCase = true)
                } ?: "",
                ""
            )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveClick(event: ReserveClickEvent) {
        if (shopAdapter != null) {
            shopAdapter!!.reserve(
                event.product!!, event.reserveType,
                event.optionNo,
                event.quantity
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectDepartSite(event: OnSelectDepartSiteEvent) {
        // The depart code and date are written onto the activity's own intent, because
        // createFragment reads them from there when the top corner is rebuilt next.
        val intent = super.getIntent()

        if (event.paramDepartCode != null && event.paramDepartDate != null) {
            intent.putExtra("departCode", event.paramDepartCode)
            intent.putExtra("departDate", event.paramDepartDate)
        }

        // Replacing the top entry with a fresh one makes the new fragment pick up the selected
        // departure site.
        val fentry = fragmentStack.pop()
        if (fentry != null) pushCorner(fentry)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHiddenWebViewReady(event: HiddenWebViewEvent?) {
        Log.d("trackLogin", "onHiddenWebViewReady Called")
        AppLogger.debug(TAG_FRAGMENT, "onHiddenWebViewReady Called")
        requestLogin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSesion(event: LoginSession?) {
        if (event?.isLogin() == true) {
            refreshHead()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestockNotiClick(event: RestockNotiEvent) {
        if (shopAdapter != null)
            shopAdapter!!.requestRestockNoti(event.product)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowErrorNotice(event: ShowErrorNoticeEvent) {
        throw NullPointerException()
    }

    /**
     * 코너 정보를 가져온 후 fragment 표시 처리
     */
    private fun addFragmentFor(
        oldEntry: CornerEntry?,
        newEntry: CornerEntry,
        data: HomeInfo
    ) {
        val manager: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = manager.beginTransaction()
        if (oldEntry != null) ft.hide(oldEntry.fragment)
        ft.add(ViewIds.cornerContainer, newEntry.fragment, newEntry.name)
        ft.commitAllowingStateLoss()

        // Not registered recursively, so only fragments of this manager trigger it; it unregisters
        // itself after the first view it sees.
        manager.registerFragmentLifecycleCallbacks(
            ShowFragmentCallbacks(data, this@VeldeDexActivity), false
        )
    }

    /**
     * 코너 정보를 가져온 후 fragment 표시 처리
     */
    private fun swapFragmentFor(oldEntry: CornerEntry, newEntry: CornerEntry, data: HomeInfo) {
        val manager: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.remove(oldEntry.fragment)
        ft.add(ViewIds.cornerContainer, newEntry.fragment, newEntry.name)
        ft.commitAllowingStateLoss()

        manager.registerFragmentLifecycleCallbacks(
            ScrollSetupCallbacks(data, this@VeldeDexActivity), false
        )
    }

    /**
     * Replaces the top entry when it has the same name ignoring case, so the same corner is never
     * stacked twice in a row. For example, pushing "/a" onto top "/A" leaves one entry.
     */
    private fun pushEntry(frag: CornerFragment, name: String): CornerEntry {
        val entry = CornerEntry(name, frag)
        if (fragmentStack.isEmpty()) {
            fragmentStack.push(entry)
        } else {
            val pre = fragmentStack.peek()
            if (isSameName(pre, entry)) {
                fragmentStack.pop()
                fragmentStack.push(entry)
            } else {
                fragmentStack.push(entry)
            }
        }
        return entry
    }

    /**
     * Falls back to PATH_NAME when there is no intent or the cornerName extra is null or empty.
     */
    private fun getCornerName(intent: Intent?): String {
        if (intent == null) return PATH_NAME
        val cornerName = intent.getStringExtra("cornerName")
        return if (TextUtils.isEmpty(cornerName)) PATH_NAME else cornerName ?: ""
    }

    /**
     * 유입 경로 파라미터(from=display_corner)를 붙인 URL 반환
     */
    private fun appendSourceParam(path: String): String {
        return UrlUtils.withQueryParam(
            AppContextHolder.getBaseUrl(this, false) + path,
            "from",
            "display_corner"
        )
    }

    /**
     * Any name containing PATH_NAME, such as PATH_NAME followed by a query, gets the depart code
     * and date from the intent. These extras are removed afterwards so a later rebuild does not
     * reuse them. Any other name gets a fragment without parameters.
     */
    private fun createFragment(cornerName: String): CornerFragment {
        var frg: CornerFragment? = null
        if (cornerName.contains(PATH_NAME)) {
            frg = BeforeShopFragment.newInstance(
                intent.getStringExtra("departCode"),
                intent.getStringExtra("departDate")
            )
            getIntent().removeExtra("departCode")
            getIntent().removeExtra("departDate")
        } // 파라미터 처리
        return frg ?: BeforeShopFragment.newInstance()
    }

    // corner로 로딩할 화면을 셋팅
    private fun loadCorner(cornerName: String) {
        // The old stack is cleared after the fragment is created but before the push, so the new
        // entry becomes the only one.
        currentFragment = createFragment(cornerName)

        // 이전에 남아있을 가능성이 있는 fragment stack 삭제
        if (fragmentStack.isNotEmpty()) {
            fragmentStack.clear()
        }

        val entry = pushEntry(currentFragment!!, cornerName) // 리스트에 추가해서 담음

        requestCorner(cornerName, object : ResultCallback2 {
            override fun onSuccess(data: HomeInfo) {
                addFragmentFor(
                    null,
                    entry,
                    data
                )
            }

            override fun onFailure(errorCode: String?, response: Response<*>?, t: Throwable?) {
            }
        }).apply {
            // The fetcher is registered with the activity before it is enqueued.
            addRequest(this)
            enqueue()
        }
    }

    /**
     * Rebuilds a corner by pushing a fresh entry with the same name and a newly created fragment.
     * The caller has already popped the old entry, so the new one takes its place. The old
     * fragment stays in the container until the response arrives and swapFragmentFor removes it.
     */
    private fun pushCorner(entry: CornerEntry) {
        val oldFragment = entry // 이전 fragment
        val oldName = entry.name // 이전 fragment의 이름
        val newFragment = CornerEntry(oldName, createFragment(oldName)) // 이전 이름으로 새로 만든 entry

        fragmentStack.push(newFragment) // 리스트에 추가해서 담음
        oldFragment.pause() // 이전 fragment 일시 정지
        newFragment.resume() // 새로 만든 fragment 재개

        requestCorner(newFragment.name, object : ResultCallback2 {
            override fun onSuccess(data: HomeInfo) {
                swapFragmentFor(
                    oldFragment,
                    newFragment,
                    data
                )
            }

            override fun onFailure(errorCode: String?, response: Response<*>?, t: Throwable?) {
                // Clearing the flag here lets a later refreshHead run again even though no swap
                // happened.
                refreshing = false
            }
        }).apply {
            addRequest(this)
            enqueue()
        }
    }

    /**
     * Used when the exposed entry is not refreshing; its fragment is still in the container but
     * hidden, so showing it is enough and no request is made.
     */
    private fun popFragment(oldEntry: CornerEntry?, newEntry: CornerEntry) {
        Log.d("B3HourShop", "popFragment Called")

        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        oldEntry?.pause()
        newEntry.resume()
        if (oldEntry != null) ft.remove(oldEntry.fragment)
        ft.show(newEntry.fragment)
        ft.commitAllowingStateLoss()
    }

    private fun requestLogin() {
        Log.d("trackLogin", "onHiddenWebViewReady Called")
        val dialog: LoadingDialog = LoadingDialog.create(this)

        requestLoginSession(dialog) {
            handleLoginSession(it)
        }
    }

    /**
     * Marks every entry in the stack, so each one below the top is rebuilt when back navigation
     * reaches it, while the top one is rebuilt right away.
     */
    private fun refreshHead() {
        Log.d("trackLogin", "refreshHead Called")
        if (refreshing) return
        setNeedRefresh(false) // 리프레쉬 필요하지 않은 상태로 변경
        refreshing = true

        for (entry in fragmentStack) {
            entry.isRefreshing = true
        }

        // pop() throws on an empty stack, which lands in the catch and closes the screen. The
        // refreshing flag is cleared in ScrollSetupCallbacks, once the rebuilt fragment's
        // view exists, or when the rebuild request fails.
        try {
            val fentry = fragmentStack.pop()
            if (fentry != null) pushCorner(fentry)
        } catch (e: Exception) {
            refreshing = true
            finishActivity()
        }
    }

    private fun requestCorner(
        cornerName: String,
        callback: ResultCallback2
    ): DataFetcher {
        // The request does not depend on cornerName; it always fetches the pre-departure shop data
        // after recording the native screen code in preferences.
        AppPrefs.putString(getApplicationContext(), "nativeStatus", NATIVE_BEFORESHOP)

        val call: Call<BeforeShop> = ldfService.getBeforeShop()
        val bdialog = LoadingDialog.create(this)
        val loader: ApiCallback =
            BeforeShopCallback(
                callback,
                this,
                bdialog
            )
        return DataFetcher(
            call,
            loader,
            this
        )
    }

    private fun isSameName(a: CornerEntry, b: CornerEntry): Boolean {
        return a.name.equals(b.name, ignoreCase = true)
    }

    /**
     * After a successful login the stack is refreshed just as for a LoginSession event.
     */
    private fun handleLoginSession(data: LoginSession?) {
        if (data?.isLogin() == true) {
            AppLogger.debug(TAG_FRAGMENT, "onHiddenWebViewReady Called -> requestLogin")
            refreshHead()
            fragmentStack.peek()
        }
    }

    private fun handleRequestError(
        errorType: ApiErrorHandler.ErrorType,
        call: Call<*>?,
        response: Response<*>?,
        t: Throwable?
    ) {
        // Errors are ignored once the activity is no longer alive.
        if (!AppPrefs.isActivityAlive(this)) return

        // With an HTTP response the status code is used, for example 500 becomes "500"; without
        // one, the code is derived from the throwable.
        val errorCode: String? = if (response == null) {
            ApiErrorHelper.getErrorCode(t)
        } else {
            response.code().toString()
        }

        ApiErrorHandler.showError(this, errorType, errorCode, call, t)
    }

    /**
     * Pairs a corner name with its fragment. The flag marks it for a rebuild the next time back
     * navigation exposes it.
     */
    inner class CornerEntry(
        val name: String,
        val fragment: CornerFragment
    ) {
        /**
         * 유입 경로 태그
         */
        private val tag: String = appendSourceParam(name)
        var isRefreshing: Boolean = false

        fun pause() {
            fragment.pause()
        }

        fun resume() {
            fragment.resume()
            shopAdapter?.setInflowUrl(tag)
        }
    }

    /**
     * onSuccess takes HomeInfo, and BeforeShopCallback passes a BeforeShop to it, so BeforeShop
     * must be a HomeInfo.
     */
    interface ResultCallback2 {
        fun onSuccess(data: HomeInfo)
        fun onFailure(errorCode: String?, response: Response<*>?, t: Throwable?)
    }

    /**
     * Fires on the first fragment view created in the manager, casts it to CornerFragment, hands
     * it the loaded data and the top bar's scroll and fling delegators, then unregisters itself.
     */
    private inner class ShowFragmentCallbacks constructor(
        private val data: HomeInfo,
        private val activity: VeldeDexActivity
    ) :
        FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            val fragment = f as CornerFragment
            fragment.setInfo(data)
            val scrollBase: CombinedScrollListenerBase = activity.getTopBarController()!!
            fragment.setScrollListeners(
                scrollBase.scrollDelegator,
                activity.getTopBarController()!!.flingDelegator
            )
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
    }

    /**
     * Same steps as ShowFragmentCallbacks, and it also clears the activity's refreshing flag,
     * which ends the refresh begun in refreshHead.
     */
    private inner class ScrollSetupCallbacks constructor(
        private val data: HomeInfo,
        private val activity: VeldeDexActivity
    ) :
        FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            val fragment = f as CornerFragment
            fragment.setInfo(data)
            val scrollBase: CombinedScrollListenerBase = activity.getTopBarController()!!
            fragment.setScrollListeners(
                scrollBase.scrollDelegator,
                activity.getTopBarController()!!.flingDelegator
            )
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)

            activity.refreshing = false
        }
    }

    private inner class BeforeShopCallback internal constructor(
        private val callback: ResultCallback2,
        private val activity: VeldeDexActivity,
        dialog: LoadingDialog
    ) :
        ApiCallback(dialog) {
        /**
         * Casts the result to BeforeShop and forwards it, then sets the search bar title to the
         * shop display name when that view is present.
         */
        override fun onResponse(obj: Any) {
            val response: BeforeShop = obj as BeforeShop
            fun onSuccess(data: BeforeShop) {
                callback.onSuccess(data)
                activity.binding.actionTopSearchView?.apply {
                    setTitle(data.dispShopInfo.dispShopNm)
                }
            }
            onSuccess(response)
        }

        override fun onError(
            call: Call<*>,
            response: Response<*>?,
            t: Throwable
        ) {
            // The caller is told of the failure with NATIVE_BEFORESHOP as the code, and then the
            // shared error display runs with the D01 error type.
            callback.onFailure(NATIVE_BEFORESHOP, response, t)
            handleRequestError(
                ApiErrorHandler.ErrorType.D01,
                call,
                response,
                t
            )
        }
    }
}
