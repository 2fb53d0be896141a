/*
 * A bottom action bar that holds five tappable areas and can slide itself down out of view or back
 * to its resting top. Each tap logs an analytics event and then opens the category, favorite,
 * home, recent-view or my-page screen. A single ValueAnimator drives the slides: each frame sets y
 * and reports the distance from originalY to the two optional offset listeners. animationState
 * blocks new guarded show/hide calls until the running animation ends or is cancelled. Two
 * LnbEventBus streams trigger the slides, and their subscriptions live in one CompositeDisposable
 * that is cleared on detach and refilled when the view is attached again.
 */
package com.renlavel.lottedutyfree.common.views

import analytics2.AnalyticsTracker
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShelfGridBinding
import com.renlavel.lottedutyfree.category.CategoryNewActivity
import com.renlavel.lottedutyfree.category.history.HistoryActivity
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.common.webview.MySubWebActivity
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import app.config.LnbEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import app.link.UrlEvent
import com.renlavel.lottedutyfree.IntroActivity
import app.analytics2.AnalyticsEvent2
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener

class ActionBarView : ConstraintLayout {

    private val TAG = ActionBarView::class.java.simpleName

    /**
     * Slide states. show() and hide() start a new animation only from ANIMATE_IDLE, and the
     * animator's end and cancel callbacks return the state to it.
     */
    private val ANIMATE_SHOW = 1
    private val ANIMATE_HIDE = 2
    internal val ANIMATE_IDLE = 3

    /**
     * Holds both event-bus subscriptions and every basket-count request. clear() disposes them but
     * leaves the container reusable, so setObserve can add to it again after a reattach.
     */
    private val disposables = CompositeDisposable()

    private var offsetChangeListener: ActionBarLayoutBase.OffsetChangeListener? = null
    private var newHomeOffsetChangeListener: ActionBarLayoutBase.OffsetChangeListener? = null

    private var _binding: ShelfGridBinding? = null
    private val binding get() = _binding!!

    /**
     * Resting top of the bar. The hidden position is originalY + height, so the offsets sent to
     * the listeners range from 0 (shown) to height (hidden).
     */
    private var originalY = 0f
    internal var animationState = ANIMATE_IDLE
    private var animator: ValueAnimator? = null

    /**
     * Example: with originalY 1800 and height 150, a hide animates y from 1800 to 1950, and both
     * listeners receive offsets rising from 0 to 150.
     */
    var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        val animateValue = valueAnimator.animatedValue as Float
        y = animateValue
        offsetChangeListener?.onOffsetChange(animateValue - originalY)
        newHomeOffsetChangeListener?.onOffsetChange(animateValue - originalY)
    }

    /**
     * The end and cancel callbacks both reset the state to idle, so a cancelled slide does not
     * leave show() and hide() blocked.
     */
    private var animatorListenerAdapter: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            animationState = ANIMATE_IDLE
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationState = ANIMATE_IDLE
        }
    }

    companion object {
        /**
         * Extra key set to true on the HistoryActivity intent; it is also appended as the last
         * path segment of the login return URL in clickLately.
         */
        const val CALL_BY_ACTION_BAR = "callByActionBar"
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    fun setOffsetChangeListener(offsetChangeListener: ActionBarLayoutBase.OffsetChangeListener?) {
        this.offsetChangeListener = offsetChangeListener
    }

    fun setNewHomeOffsetChangeListener(newHomeOffsetChangeListener: ActionBarLayoutBase.OffsetChangeListener?) {
        this.newHomeOffsetChangeListener = newHomeOffsetChangeListener
    }


    private fun clickCategory() {
        with(AnalyticsTracker) { AnalyticsEvent2.ACTIONBAR_CATEGORY.logTagEvent() }
        context.run {
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing CategoryNewActivity in the task and
            // finishes the activities above it, instead of stacking a new copy.
            startActivity(Intent(context, CategoryNewActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        }
    }

    private fun clickFavorite() {
        with(AnalyticsTracker) { AnalyticsEvent2.ACTIONBAR_FAVORITE.logTagEvent() }
        // If the host is already a MySubWebActivity, the URL loads in place. Otherwise the web
        // activity starts for a result: request code 1001 when UrlEvent.requestcode is -1, else
        // 1003. A context that is not an Activity opens nothing.
        DefineUrl.getInterestProductUrl(context).run {
            val eventUrl = UrlEvent(this)
            if (context is MySubWebActivity) {
                (context as MySubWebActivity).loadWebUrl(eventUrl.url)
            } else {
                context.takeIf { it is Activity }?.let { c ->
                    (c as Activity).apply {
                        val intent = Intent(c, MySubWebActivity::class.java).apply { putExtra("linkUrl", eventUrl.url) }
                        if (eventUrl.requestcode == -1) startActivityForResult(intent, 1001) else startActivityForResult(intent, 1003)
                    }
                }
            }
        }
    }

    private fun clickHome() {
        with(AnalyticsTracker) { AnalyticsEvent2.ACTIONBAR_HOME.logTagEvent() }
        MainViewPagerActivity.start(context)
    }

    private fun clickLately() {
        with(AnalyticsTracker) { AnalyticsEvent2.ACTIONBAR_LATELY.logTagEvent() }
        // The analytics event is logged before this check, so a tap on the history screen is still
        // counted even though nothing opens.
        if (context is HistoryActivity) {
            return
        }

        // When logged in, HistoryActivity opens directly with the flag. Otherwise the login web
        // page opens with request code 1003, and its returnurl is the recent-view page. For
        // example, the return URL is base + "/lps/product/recentView/callByActionBar", since
        // File.separator is "/" on Android.
        if (LotteApplication.getInstance().isLoggedIn()) context.run {
            startActivity(Intent(context, HistoryActivity::class.java).apply { putExtra(CALL_BY_ACTION_BAR, true) })
        }
        else context.takeIf { it is Activity }?.let { c ->
            (c as Activity).apply {
                UrlUtils.withQueryParam(
                    DefineUrl.getBaseUrl(context, false, true) + "/member/login",
                    "returnurl",
                    DefineUrl.getBaseUrl(context, false, false) + "/lps/product/recentView" + File.separator + CALL_BY_ACTION_BAR
                ).run {
                    val intent = Intent(c, MySubWebActivity::class.java).apply { putExtra("linkUrl", this@run) }
                    startActivityForResult(intent, 1003)
                }
            }
        }
    }

    private fun clickMy() {
        with(AnalyticsTracker) { AnalyticsEvent2.ACTIONBAR_MY.logTagEvent() }
        // Same routing as clickFavorite, but with the my-page URL.
        DefineUrl.getMyPageUrl(context).run {
            val eventUrl = UrlEvent(this)
            if (context is MySubWebActivity) {
                (context as MySubWebActivity).loadWebUrl(eventUrl.url)
            } else {
                context.takeIf { it is Activity }?.let { c ->
                    (c as Activity).apply {
                        val intent = Intent(c, MySubWebActivity::class.java).apply { putExtra("linkUrl", eventUrl.url) }
                        if (eventUrl.requestcode == -1) startActivityForResult(intent, 1001) else startActivityForResult(intent, 1003)
                    }
                }
            }
        }
    }

    private fun initView(attrs: AttributeSet?) {
        // The guard keeps the layout from being inflated twice. The inflated children are added
        // under this view.
        if (_binding == null) {
            _binding = ShelfGridBinding.inflate(LayoutInflater.from(context), this)
        }
        setLayout()
        setObserve()
    }

    /**
     * Guarded path: the call is ignored while a slide is running or when the bar is already at the
     * target position.
     */
    internal fun searchAnimationShow(show: Boolean) {
        if (show) show() else hide()
    }

    /**
     * Forced path. It cancels any running slide, whose cancel and end callbacks briefly set the
     * state to idle before the listeners are removed. It then animates from the current y. Unlike
     * show/hide, it runs and notifies even if the bar is already at the target. Example: stopped
     * at y 1875 (origin 1800, height 150), a show slides from 1875 to 1800 in 300 ms.
     */
    internal fun searchAnimationShowForce(show: Boolean) {
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()

        val fromY = y
        val toY: Float
        if (show) {
            toY = originalY
            animationState = ANIMATE_SHOW
        } else {
            toY = originalY + height
            animationState = ANIMATE_HIDE
        }

        animator = ValueAnimator.ofFloat(fromY, toY).apply {
            duration = 300
            addUpdateListener(animatorUpdateListener)
            addListener(animatorListenerAdapter)
            start()
        }
        animationState = if (show) ANIMATE_SHOW else ANIMATE_HIDE
        if (show) {
            offsetChangeListener?.onShowActionBar()
            newHomeOffsetChangeListener?.onShowActionBar()
        } else {
            offsetChangeListener?.onHideActionBar()
            newHomeOffsetChangeListener?.onHideActionBar()
        }
    }

    private fun setLayout() {
        binding.firstLayout.setSingleClickListener {
            LogUtils.debug("click Category")
            clickCategory()
        }

        binding.secondLayout.setSingleClickListener {
            LogUtils.debug("click Favorite")
            clickFavorite()
        }

        binding.thirdLayout.setSingleClickListener {
            LogUtils.debug("click Home")
            clickHome()
        }

        binding.fourthLayout.setSingleClickListener {
            LogUtils.debug("click Lately")
            clickLately()
        }

        binding.fifthLayout.setSingleClickListener {
            LogUtils.debug("click My")
            clickMy()
        }

        binding.firstLayout.applyHoverEffect()
        binding.secondLayout.applyHoverEffect()
        binding.thirdLayout.applyHoverEffect()
        binding.fourthLayout.applyHoverEffect()
        binding.fifthLayout.applyHoverEffect()
    }

    private fun onLongClickStart(v: View?): Boolean {
        context.run { startActivity(Intent(context, IntroActivity::class.java)) }

        return true
    }

    private fun setObserve() {
        LnbEventBus.apply {
            // Benefit events use the guarded slide and shop events use the forced one. A false
            // value hides the bar. Results are delivered on the main thread because y and the
            // animators are touched there. After an error is logged, that stream's subscription
            // ends.
            disposables.add(getBenefitEvents().observeOn(AndroidSchedulers.mainThread()).subscribe({ searchAnimationShow(it == true) }) { Log.e("", "", it) })
            disposables.add(getShopEvents().observeOn(AndroidSchedulers.mainThread()).subscribe({ searchAnimationShowForce(it == true) }) { Log.e("", "", it) })
        }
    }

    fun hide() {
        // The equality check is exact, which works because a finished ValueAnimator sets its end
        // value as the final y.
        if (animationState != ANIMATE_IDLE) return
        if (y == originalY + height) return

        // The state is idle at this point, so this only clears a finished or cancelled animator's
        // listeners.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()

        animator = ValueAnimator.ofFloat(y, originalY + height).apply {
            duration = 300
            addUpdateListener(animatorUpdateListener)
            addListener(animatorListenerAdapter)
            start()
        }
        // The state is set after start(). The end callback comes on a later frame, so it cannot be
        // overwritten by an earlier idle.
        animationState = ANIMATE_HIDE
        offsetChangeListener?.onHideActionBar()
        newHomeOffsetChangeListener?.onHideActionBar()
    }

    fun isHideAnim(): Boolean {
        // True whenever y differs from the resting top, including partway through a show
        // animation.
        return !(originalY == y)
    }

    /**
     * Until the view is attached again, any access through binding throws. Clearing the
     * disposables also stops the event-bus and basket-count subscriptions; onAttachedToWindow
     * binds the views and subscribes to the events again.
     */
    override fun onDetachedFromWindow() {
        _binding = null
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinding and resubscribing happen only after a detach nulled the binding. The first
        // attach after construction already has both, so no duplicate subscriptions are added.
        if (_binding == null) {
            _binding = ShelfGridBinding.bind(this)
            setObserve()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Resting position that show/hide animate from and back to
        if (changed) originalY = top.toFloat()
    }

    fun requestGetBasketCount(countryCode: String, languageCode: String) {
        // The count is fetched on the io scheduler and pushed into the pager-reset subject on the
        // main thread. Failures are only logged.
        disposables.add(
            RetrofitClient.newInstance().getLDFService().getBasketCnt(countryCode, languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ LnbEventBus.getPagerResetState().onNext(it) }) { AppLog.logError(TAG, "", it) }
        )
    }

    fun show() {
        // Mirrors hide(): it starts only from idle and is skipped when y is already at the resting
        // top.
        if (animationState != ANIMATE_IDLE) return
        if (y == originalY) return

        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()

        animator = ValueAnimator.ofFloat(y, originalY).apply {
            duration = 300
            addUpdateListener(animatorUpdateListener)
            addListener(animatorListenerAdapter)
            start()
        }

        animationState = ANIMATE_SHOW
        offsetChangeListener?.onShowActionBar()
        newHomeOffsetChangeListener?.onShowActionBar()
    }

    fun isShow(): Boolean {
        // True during a show animation and whenever the state is idle, whatever y currently is;
        // isHideAnim checks the position instead.
        return animationState == ANIMATE_SHOW || animationState == ANIMATE_IDLE
    }
}
