/*
 * A toolbar-style bar that inflates its own layout, wires six navigation buttons to analytics plus
 * a destination (home, category, recent history, a search bottom sheet, and cart and My web
 * pages), shows a cart badge and slides itself in and out along y. Cart count and visibility
 * arrive from RxEventBus streams on the main thread and feed setCartCount and setVisible, which
 * calls show or hide. show and hide run a 300 ms ValueAnimator between the current y and shownY
 * (or shownY plus height). Each frame moves the view and reports the offset to two optional
 * listeners. The binding is dropped and the subscriptions cleared on detach, then rebound and
 * resubscribed on reattach.
 */
package com.renlavel.lottedutyfree.reorganization.common.view

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import binding.ActionBarBinding
import com.renlavel.lottedutyfree.AnimRes
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StyleableIds
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.common.cart.CartSubWebActivity
import com.renlavel.lottedutyfree.category.CategoryNewActivity
import com.renlavel.lottedutyfree.category.history.HistoryActivity
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.common.webview.MySubWebActivity
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.ErrorLogger
import com.renlavel.lottedutyfree.common.util.UrlUtils
import app.bundle.applyHoverEffect
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.link.UrlEvent
import rxbus.RxEventBus
import com.renlavel.lottedutyfree.search.SearchBottomSheet
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.common.DefineUrl
import org.greenrobot.eventbus.EventBus

class ActionBarView : ConstraintLayout {

    /**
     * Null between onDetachedFromWindow and the next onAttachedToWindow. Every UI helper reaches
     * the views through requireBinding, so those helpers must only run while this is set.
     */
    private var binding: ActionBarBinding? = null

    private val requireBinding: ActionBarBinding
        get() = binding!!

    /**
     * Assigned in setupAnimations, which initView runs before anything can read them. The reveal
     * animation chains into searchScaleAnimation when it ends.
     */
    private lateinit var searchRevealAnimation: Animation
    private lateinit var searchHideAnimation: Animation
    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation
    private lateinit var searchScaleAnimation: Animation

    /**
     * The slide in progress, kept so the next show or hide can cancel it and strip its listeners
     * before starting its own. Otherwise two animators would write y on the same frames.
     */
    private var offsetAnimator: ValueAnimator? = null

    // Y position taken from the last layout pass; the bar slides back here when shown
    private var shownY = 0f
    /**
     * Read from the XML attribute only when it is present. When it stays false, initView shows the
     * static search icon and hides the animated one.
     */
    private var useSearchAnimation = false

    /**
     * Both listeners receive the same hide, show and per-frame offset calls.
     */
    private var offsetChangeListener: ActionBarLayoutBase.OffsetChangeListener? = null
    private var newHomeOffsetChangeListener: ActionBarLayoutBase.OffsetChangeListener? = null

    fun setOffsetChangeListener(listener: ActionBarLayoutBase.OffsetChangeListener?) {
        offsetChangeListener = listener
    }

    fun setNewHomeOffsetChangeListener(listener: ActionBarLayoutBase.OffsetChangeListener?) {
        newHomeOffsetChangeListener = listener
    }

    private var pendingSearch = false

    private val logTag = this::class.java.simpleName

    /**
     * Holds the two stream subscriptions and any locale requests. clear() is used on detach, so
     * the same container accepts new subscriptions after reattach.
     */
    private val disposables = CompositeDisposable()
    private val stateShown = 1
    private val stateHidden = 2
    private val stateIdle = 3
    /**
     * Starts idle, which isVisibleState counts as visible. show and hide only ever set stateShown
     * or stateHidden, so idle is never restored.
     */
    private var state = stateIdle

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * initView runs after the superclass constructor, so the view already has its context and
     * theme when attributes are read.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    /**
     * Target of the visibility stream, which is deduplicated. show and hide also ignore a request
     * matching the current state.
     */
    internal fun setVisible(visible: Boolean) {
        if (visible) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Each small icon forwards its click to the larger container view, so analytics and navigation
     * are defined once per button. The hover effect goes on the containers only.
     */
    private fun setupClickListeners() {
        requireBinding.homeView.setSingleClickListener {
            AppLogger.debug("click Home")
            MainViewPagerActivity.start(context)
            AnalyticsTracker.trackEvent(AnalyticsEvent2.ACTIONBAR_HOME)
        }

        requireBinding.home.setSingleClickListener {
            requireBinding.homeView.performClick()
        }

        requireBinding.categoryView.setSingleClickListener {
            AppLogger.debug("click Category")
            AnalyticsTracker.trackEvent(AnalyticsEvent2.ACTIONBAR_CATEGORY)
            val i = Intent(context, CategoryNewActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(i)
        }

        requireBinding.category.setSingleClickListener {
            requireBinding.categoryView.performClick()
        }

        // The result is whatever categoryView.performLongClick returns; no long-click listener is
        // set on categoryView in this method.
        requireBinding.category.setOnLongClickListener {
            requireBinding.categoryView.performLongClick()
        }

        requireBinding.historyView.setSingleClickListener {
            AppLogger.debug("click History")
            AnalyticsTracker.trackEvent(AnalyticsEvent2.ACTIONBAR_LATELY)

            // Logged-in users open HistoryActivity directly. Otherwise a login URL is posted on
            // the default EventBus, and whichever subscriber handles UrlEvent does the navigation.
            if (LotteApplication.getInstance().isLoggedIn()) {
                val i = Intent(context, HistoryActivity::class.java)
                context.startActivity(i)
            } else {
                val shopUrl = AppContextHolder.getBaseUrl(it.context, false, true) + "/member/login"
                UrlEvent(shopUrl).apply {
                    EventBus.getDefault().post(this)
                }
            }
        }

        requireBinding.history.setSingleClickListener {
            requireBinding.historyView.performClick()
        }

        requireBinding.searchView.setSingleClickListener {
            AppLogger.debug("click Search")
            AnalyticsTracker.trackEvent(AnalyticsEvent2.ACTIONBAR_SEARCH)
            openSearchDialog()
        }

        requireBinding.search.setSingleClickListener {
            requireBinding.searchView.performClick()
        }

        requireBinding.cartView.setSingleClickListener {
            AppLogger.debug("click Cart")
            AnalyticsTracker.trackEvent(AnalyticsEvent2.ACTIONBAR_CART)
            openCartWeb()
        }

        requireBinding.cart.setSingleClickListener {
            requireBinding.cartView.performClick()
        }

        requireBinding.myView.setSingleClickListener {
            AppLogger.debug("click My")
            AnalyticsTracker.trackEvent(AnalyticsEvent2.ACTIONBAR_MY)
            openMyWeb()
        }

        requireBinding.my.setSingleClickListener {
            requireBinding.myView.performClick()
        }

        requireBinding.homeView.applyHoverEffect()
        requireBinding.categoryView.applyHoverEffect()
        requireBinding.historyView.applyHoverEffect()
        requireBinding.searchView.applyHoverEffect()
        requireBinding.cartView.applyHoverEffect()
        requireBinding.myView.applyHoverEffect()

        // The animated search view opens the same bottom sheet as searchView and logs the same
        // event.
        requireBinding.searchAnimation.setSingleClickListener {
            AppLogger.debug("click Search")
            AnalyticsTracker.trackEvent(AnalyticsEvent2.ACTIONBAR_SEARCH)
            openSearchDialog()
        }
    }

    /**
     * distinctUntilChanged drops repeats: a cart stream of 3, 3, 5 calls setCartCount for 3 and 5
     * only. An error is only printed, and it ends that subscription until the next reattach
     * resubscribes.
     */
    private fun subscribeStreams() {
        RxEventBus.observeCartCount()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe(
                { setCartCount(it) },
                { it.printStackTrace() }
            )
            .also { disposables.add(it) }

        RxEventBus.observeActionBarVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe(
                { setVisible(it) },
                { it.printStackTrace() }
            )
            .also { disposables.add(it) }
    }

    /**
     * For example, 150 shows "99+" and 7 shows "7". At 0 the badge is INVISIBLE, so it keeps its
     * layout space while its text is still set to "0".
     */
    internal fun setCartCount(count: Int) {
        val showString = if (count > 99) "99+" else count.toString()
        requireBinding.cartCount.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
        requireBinding.cartCount.text = showString
    }

    /**
     * Guests are sent to the login URL with the cart URL passed as its returnurl query parameter.
     * Inside CartSubWebActivity the page loads in place. Any other Activity starts
     * CartSubWebActivity for result with code 1001 when target is -1, else 1003. A non-Activity
     * context does nothing.
     */
    private fun openCartWeb() {
        val isLoggedIn = LotteApplication.getInstance().isLoggedIn()
        val linkUrl = DefineUrl.getCartUrl(context)
        val link = if (isLoggedIn) {
            UrlEvent(linkUrl)
        } else {
            val returnUrl = DefineUrl.getLoginUrl(context)
            UrlEvent(UrlUtils.withQueryParam(returnUrl, "returnurl", linkUrl))
        }

        when (context) {
            is CartSubWebActivity -> {
                (context as CartSubWebActivity).loadWebUrl(link.url)
            }
            is Activity -> {
                val i = Intent(context, CartSubWebActivity::class.java).apply {
                    putExtra("linkUrl", link.url)
                }
                if (link.target == -1) (context as Activity).startActivityForResult(i, 1001)
                else (context as Activity).startActivityForResult(i, 1003)
            }
        }
    }

    /**
     * Same routing as openCartWeb without the login check: it loads in place inside
     * MySubWebActivity, otherwise starts MySubWebActivity for result.
     */
    private fun openMyWeb() {
        val linkUrl = DefineUrl.getMyLotteUrl(context)
        val link = UrlEvent(linkUrl)

        when (context) {
            is MySubWebActivity -> {
                (context as MySubWebActivity).loadWebUrl(link.url)
            }
            is Activity -> {
                val i = Intent(context, MySubWebActivity::class.java).apply {
                    putExtra("linkUrl", link.url)
                }
                if (link.target == -1) (context as Activity).startActivityForResult(i, 1001)
                else (context as Activity).startActivityForResult(i, 1003)
            }
        }
    }

    /**
     * Requires the context to be an AppCompatActivity; any other context throws ClassCastException
     * at the cast.
     */
    private fun openSearchDialog() {
        val d = SearchBottomSheet.newInstance()
        d.show((context as AppCompatActivity).supportFragmentManager, "SearchBottomSheetFragment")
    }

    private fun setupAnimations() {
        searchRevealAnimation = AnimationUtils.loadAnimation(context, AnimRes.searchReveal).also {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    requireBinding.searchAnimation.startAnimation(searchScaleAnimation)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        searchHideAnimation = AnimationUtils.loadAnimation(context, AnimRes.searchHide).also {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                // Swaps the animated search view for the static icon once the hide animation
                // finishes.
                override fun onAnimationEnd(animation: Animation) {
                    requireBinding.searchAnimation.visibility = View.GONE
                    requireBinding.search.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        fadeInAnimation = AnimationUtils.loadAnimation(context, AnimRes.fadeIn)
        fadeOutAnimation = AnimationUtils.loadAnimation(context, AnimRes.fadeOut)
        searchScaleAnimation = AnimationUtils.loadAnimation(context, AnimRes.searchScale)
    }

    /**
     * The inflation must come first, because setupClickListeners and the visibility switch at the
     * end go through requireBinding.
     */
    private fun initView(attrs: AttributeSet?) {
        if (binding == null) {
            binding = ActionBarBinding.inflate(LayoutInflater.from(context), this)
        }

        attrs?.let {
            // The TypedArray is recycled right after the single attribute is read.
            with(context.theme.obtainStyledAttributes(attrs, StyleableIds.actionBarView, 0, 0)) {
                if (hasValue(StyleableIds.actionBarViewSearchAnimation)) {
                    useSearchAnimation = getBoolean(StyleableIds.actionBarViewSearchAnimation, false)
                }

                recycle()
            }
        }

        setupAnimations()
        setupClickListeners()
        subscribeStreams()

        if (!useSearchAnimation) {
            requireBinding.search.visibility = View.VISIBLE
            requireBinding.searchAnimation.visibility = View.GONE
        }
    }

    /**
     * Compares floats exactly, so this is true mid-slide as well as when fully hidden, and false
     * only when y sits exactly at shownY.
     */
    val isOffset: Boolean
        get() {
            return !(shownY == y)
        }

    /**
     * Reflects the requested state, not the position: right after hide() it returns false even
     * though the slide has just started.
     */
    val isVisibleState: Boolean
        get() {
            return state == stateShown || state == stateIdle
        }

    /**
     * Errors are logged under this class's simple name. The request is added to disposables, so a
     * detach cancels it.
     */
    fun loadLocale(countryCode: String, languageCode: String) {
        disposables.add(RetrofitClient.newInstance().getLDFService().getBasketCnt(countryCode, languageCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }) { throwable -> ErrorLogger.error(this.logTag, "", throwable) })
    }

    /**
     * The target is shownY + height. With shownY 0 and height 56, y runs 0 to 56; from a
     * half-finished show at y 30 it runs 30 to 56. State and listeners are updated when the slide
     * starts, not when it ends.
     */
    fun hide() {
        if (state == stateHidden) {
            return
        }

        offsetAnimator?.let {
            it.cancel()
            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }

        val newAnimator: ValueAnimator = ValueAnimator
            .ofFloat(y, shownY + height)
            .apply {
                duration = 300
                addUpdateListener(animatorUpdateListener)
                addListener(animatorListener)
            }

        newAnimator.start()
        offsetAnimator = newAnimator
        state = stateHidden
        offsetChangeListener?.onHideActionBar()
        newHomeOffsetChangeListener?.onHideActionBar()
    }

    /**
     * Clearing the disposables stops the stream callbacks, which would otherwise reach views
     * through the now-null binding.
     */
    override fun onDetachedFromWindow() {
        binding = null
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // binding is null only after a detach, which also cleared the streams.
        if (binding == null) {
            // bind attaches to the children already inflated into this view, so the layout is not
            // inflated a second time.
            binding = ActionBarBinding.bind(this)
            subscribeStreams()
        }
    }

    /**
     * top is relative to the parent, and y equals top plus translationY, so shownY is the y at
     * zero translation. Example: a bar laid out at top 120 is shown when y is 120.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            shownY = top.toFloat()
        }
    }

    /**
     * Mirrors hide() but targets shownY; a show started mid-hide at y 40 with shownY 0 runs 40 to
     * 0.
     */
    fun show() {
        if (state == stateShown) return
        offsetAnimator?.let {
            it.cancel()
            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }

        val newAnimator: ValueAnimator = ValueAnimator
            .ofFloat(y, shownY)
            .apply {
                duration = 300
                addUpdateListener(animatorUpdateListener)
                addListener(animatorListener)
            }

        newAnimator.start()
        offsetAnimator = newAnimator
        state = stateShown
        offsetChangeListener?.onShowActionBar()
        newHomeOffsetChangeListener?.onShowActionBar()
    }

    fun reset() {
    }

    fun markPendingSearch() {
        pendingSearch = true
    }

    /**
     * The reported offset is newY minus shownY: 0 when fully shown and height when fully hidden
     * (28 halfway for a 56-pixel bar). Replacing this var only affects animators created
     * afterwards.
     */
    var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        val newY = valueAnimator.animatedValue as Float
        y = newY
        offsetChangeListener?.onOffsetChange(newY - shownY)
        newHomeOffsetChangeListener?.onOffsetChange(newY - shownY)
    }

    /**
     * Attached to every slide animator that show and hide create, together with
     * animatorUpdateListener.
     */
    private var animatorListener: AnimatorListenerAdapter = ActionBarAnimatorListener(this)

}
