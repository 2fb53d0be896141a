/*
 * Provides an abstract base fragment for corner screens that each show one HomeInfo subtype T.
 * Setup follows the fragment lifecycle: onAttach fetches the app service, lifecycle scope and
 * inflater, onCreateView inflates the shared corner layout, and onViewCreated binds the recycler
 * view, which onDestroyView unbinds again. Content arrives through setContentData, which caches it
 * and its display shop number before handing it to the subclass's bindContentData. EventBus
 * registration follows resumeCorner and pauseCorner rather than onResume and onPause, while
 * onResume only refreshes an expired login session.
 */
package com.renlavel.lottedutyfree.corner

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.AppContextProvider
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView
import com.renlavel.lottedutyfree.corner.filter.FilterKeyViewController
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo
import com.renlavel.lottedutyfree.util.DebugLog
import com.renlavel.lottedutyfree.util.PreferenceUtil
import event.BusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import lifecycle.LifecycleScope
import lifecycle.LifecycleScopeProvider
import org.greenrobot.eventbus.ThreadMode
import service.ServiceManager
import service.SubscriptionGroup
import api.AppService

abstract class CornerFragment<T : HomeInfo> : Fragment() {

    private var appService: AppService? = null

    /**
     * Cached session, re-read from the application in onResume and on each isLoggedIn call.
     */
    private var loginSession: LoginSession? = null

    private var contentData: T? = null

    private var filterKeyViewController: FilterKeyViewController<*>? = null

    /**
     * Filled by ButterKnife.bind in onViewCreated and cleared by unbind in onDestroyView, which is
     * why the scroll helpers below check it for null.
     */
    @JvmField
    @BindView(R.id.recycler_view1)
    var recyclerView: BetterRecyclerView? = null

    /**
     * Assigned in onAttach, so lifecycleScope returns null before the fragment is attached; the
     * inflater below follows the same rule.
     */
    private var scope: LifecycleScope? = null

    private var unbinder: Unbinder? = null

    private var inflater: LayoutInflater? = null


    /**
     * Falls back to "kr" when the preference lookup returns null.
     */
    protected val countryCode: String
        get() = PreferenceUtil.getString(AppContextProvider.get(), "cntry_mc") ?: "kr"

    /**
     * Overwritten only when new content carries dispShopInfo, so content without it keeps the
     * previous shop number.
     */
    private var dispShopNo: String? = null

    protected val lifecycleScope: LifecycleScope?
        get() = scope

    protected val cornerLayoutInflater: LayoutInflater?
        get() = inflater

    /**
     * Returns true only when the application holds a session and its isLogin flag is set; a null
     * session gives false.
     */
    fun isLoggedIn(): Boolean {
        loginSession = LotteApplication.getInstance().loginSession
        return !(loginSession == null || !loginSession!!.isLogin)
    }

    protected fun clearSubscriptions() {
        subscriptions.clear()
    }

    fun pauseCorner() {
        DebugLog.debug(TAG, javaClass.simpleName + ":onPauseCorner:" + hashCode())
        if (EventBus.getDefault().isRegistered(this@CornerFragment)) {
            EventBus.getDefault().unregister(this@CornerFragment)
        }
    }

    /**
     * Registers with EventBus only if not already registered, since EventBus throws when the same
     * subscriber registers twice; events reach onEvent only between this call and pauseCorner.
     */
    open fun resumeCorner() {
        DebugLog.debug(TAG, javaClass.simpleName + ":onResumeCorner:" + hashCode())

        if (!EventBus.getDefault().isRegistered(this@CornerFragment)) {
            EventBus.getDefault().register(this@CornerFragment)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DebugLog.debug(TAG, "onActivityCreated")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DebugLog.debug(TAG, "onAttach")

        appService = ServiceManager.getInstance().get(AppService::class.java)
        scope = LifecycleScopeProvider.get(this)
        inflater = LayoutInflater.from(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.debug(TAG, "onCreate")
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DebugLog.debug(TAG, "onCreateView")
        val layout = R.layout.fragment_corner
        return inflater.inflate(layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.debug(TAG, "onDestroy")
        // Views are unbound in onDestroyView; pending work is dropped here in onDestroy.
        handler!!.removeCallbacksAndMessages(null)
        // Passing null to removeCallbacksAndMessages above drops every pending runnable and
        // message on the handler before the subscription group is emptied.
        clearSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DebugLog.debug(TAG, "onDestroyView")
        // Resetting to null keeps a later onDestroyView from unbinding the same views twice.
        if (unbinder != null) {
            unbinder!!.unbind()
            unbinder = null
        }
    }

    override fun onPause() {
        super.onPause()
        DebugLog.debug(TAG, javaClass.simpleName + ":onPause:" + hashCode())
    }

    override fun onResume() {
        super.onResume()
        DebugLog.debug(TAG, javaClass.simpleName + ":onResume:" + hashCode())

        // Refreshes before the session is read on the next line, so the cached value reflects the
        // refreshed session.
        if(LotteApplication.getInstance().isSessionExpired()){
            LotteApplication.getInstance().refreshSession()
        }
        loginSession = LotteApplication.getInstance().loginSession
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.debug(TAG, "onViewCreated")
        unbinder = ButterKnife.bind(this, view)
    }

    /**
     * The caller must pass an instance of the subclass's T; the cast is unchecked at runtime
     * because of type erasure.
     */
    fun setContentData(dataObject: HomeInfo) {
        Log.d("B3HourShop", "setContentData called")
        contentData = dataObject as T
        val dispShopInfo = dataObject.dispShopInfo
        if (dispShopInfo != null) {
            this.dispShopNo = dispShopInfo.dispShopNo
        }

        bindContentData(dataObject)
    }

    protected abstract fun bindContentData(content: T)

    /**
     * Delivered on the main thread; the base handler does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent?) {
    }


    fun setFilterKeyViewController(filterKeyViewController: FilterKeyViewController<*>?) {
        this.filterKeyViewController = filterKeyViewController
    }

    fun scrollToTop() {
        // Does nothing while no view is bound, for example before onViewCreated or after
        // onDestroyView.
        if (recyclerView != null) {
            recyclerView!!.scrollToPosition(0)
        }
    }

    /**
     * Adds listener1 alongside any existing scroll listeners but replaces the fling listener;
     * listener1 must be non-null whenever the view is bound, and calls made without a bound view
     * are lost.
     */
    fun setScrollListeners(
        listener1: RecyclerView.OnScrollListener?,
        listener2: RecyclerView.OnFlingListener?
    ) {
        if (recyclerView != null) {
            recyclerView!!.addOnScrollListener(listener1!!)
            recyclerView!!.onFlingListener = listener2
        }
    }

    private val TAG = "CornerFragment"

    /**
     * Emptied through clearSubscriptions, which onDestroy calls.
     */
    private val subscriptions = SubscriptionGroup()
    /**
     * Created with the Looper of whichever thread constructs the fragment; onDestroy removes its
     * pending work.
     */
    private var handler = Handler()

}
