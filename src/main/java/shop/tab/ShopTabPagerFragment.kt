/*
 * Hosts a horizontal tab strip and a ViewPager of pages built from one list of menu items, and
 * keeps the selected tab, the pager position and the shared DataManager.selectedIndex in step. The
 * list arrives through FACTORY.create, is read in onCreate, and onViewCreated wires the pager
 * adapter, builds the custom tab views and subscribes to LnbEventBus streams, collecting each
 * subscription in disposables. The pager position can exceed the list size, so every tab index is
 * taken modulo lnbList.size. Scroll events from page content move the collapsing toolbar's top
 * margin directly and, once scrolling stops, animate it fully shown or hidden. After the tab views
 * are laid out, their measured widths decide between a scrollable strip and a fixed strip whose
 * margins spread the tabs across the screen.
 */
package shop.tab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.main.gnblnb.WebViewPager
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import app.analytics2.AnalyticsEvent2
import app.activitystack.BeaconManager
import app.bundle.dpToPxTruncated
import app.binding.MainHeaderBinding
import app.config.LnbEventBus
import app.data.DataManager
import res.R
import analytics2.AnalyticsTracker
import app.fragment.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class ShopTabPagerFragment : BaseFragment() {
    private val TAG = ShopTabPagerFragment::class.java.simpleName

    private var binding: MainHeaderBinding? = null
    private var scrollOffset = 0
    private val ANIMATION_DURATION: Long = 200
    private var animator: ValueAnimator? = null

    /**
     * Total measured width of the tab views; it stays 0 until initTabMode receives a non-zero
     * width, and the event-stream handler in onViewCreated treats 0 as "not measured yet".
     */
    var tabWidth = 0
        private set

    /**
     * Shared by the adapter setup, tab building and every modulo calculation; onCreate replaces
     * it, while updateLnbList refills the same instance in place.
     */
    private var lnbList = arrayListOf<GnbLnbListItem>()
    private val STATE_SHOWING = 1
    private val STATE_HIDING = 2
    private val STATE_IDLE = 0
    /**
     * Guards animateHeaderVisibility: it is set to SHOWING or HIDING when an animation starts and
     * returns to IDLE only through animatorListener on end or cancel.
     */
    private var state: Int = STATE_IDLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug("ShopTabPagerFragment onCreate()")
        arguments?.let {
            it.getSerializable("lnbList")?.let {
                lnbList = it as ArrayList<GnbLnbListItem>
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainHeaderBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug("onViewCreated() lnbList.size = ${lnbList.size}")

        // With an empty list, no pager, tabs or subscriptions are set up, so none of the position
        // % lnbList.size calculations below can run with a zero divisor.
        if (lnbList.size == 0) return

        // On tablets the content container keeps its inflated visibility; showContentView can make
        // it visible later.
        if (!isTablet) {
            binding!!.coordinatorLayout.visibility = View.VISIBLE
        }

        var b = binding!!

        b.contentPager.offscreenPageLimit = 1
        b.contentPager.adapter = LnbTabPagerAdapter(childFragmentManager, lnbList)
        b.contentPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                Logger.info("fragment_check", "ShopTabPagerFragment position: $position")
                setPagingEnabled(true)

                // Positions can run past the list size, so the tab is chosen by remainder: with 5
                // items, position 12 selects tab 2.
                val index = position % lnbList.size
                LnbEventBus.getLnbIndexEvents().onNext(index)
                (binding!!.tabLayout.getTabAt(index))?.select()

                // The adapter receives the raw position, not the remainder used for the tab.
                val adapter = b.contentPager.adapter
                if (adapter is LnbTabPagerAdapter) {
                    adapter.setCurrentIndex(position)
                }

                BeaconManager.pageSubject.onNext(true)
                // Every page change clears the application-wide web-ready flag.
                LotteApplication.isWebReadyFlag = false
            }
        })

        initTabLayout()

        // Each stream is observed on the main thread because every handler touches views or layout
        // params.
        LnbEventBus.run {
            val ob1 = getMoveIndexState()
                .observeOn(AndroidSchedulers.mainThread())
            disposables.add(ob1.subscribe({ setCurrentPage(it!!) }, { Logger.error("shopCurrentPager : $it") }))

            val ob2 = getEventEvents()
                .observeOn(AndroidSchedulers.mainThread())
            // Fallback measurement when the layout callbacks in populateTabs have not produced a
            // width: it sums the widths of the TabLayout's internal tab children. Because
            // initTabMode ignores 0, this can safely repeat until real widths exist.
            disposables.add(ob2.subscribe({
                if (tabWidth == 0) {
                    var totalWidth = 0
                    val originalTabView = binding!!.tabLayout.getChildAt(0) as ViewGroup
                    for (j in 0 until originalTabView.childCount) {
                        totalWidth += originalTabView.getChildAt(j).width
                    }

                    Logger.error("initTabMode ----onWindowFocusChanged tabWidth : $tabWidth, totalWidth : $totalWidth")
                    initTabMode(totalWidth)
                }
            }, { Logger.error("initTabMode : $it") }))

            // distinctUntilChanged drops a value equal to the previous one, so two identical
            // scroll deltas in a row move the toolbar only once.
            val ob3 = getCategoryEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
            disposables.add(ob3.subscribe({ searchScrollY(it as Int) }, { Log.e("", "", it) }))

            val ob4 = getBrandEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
            // Only changes of scroll state reach searchScrollState; repeated idle events are
            // ignored.
            disposables.add(ob4.subscribe({ searchScrollState(it as Int) }, { Log.e("", "", it) }))

            val ob5 = getNoticeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
            disposables.add(ob5.subscribe({ observeMoveToEventBenefit(it as Boolean) }, { Logger.error("moveToEventBenefit : $it") }))

            val ob6 = getCustomBenefitEvents()
                .observeOn(AndroidSchedulers.mainThread())
            disposables.add(ob6.subscribe({
                Logger.trace("mainObservable() vLiveCollectRefresh")
                // Expands or collapses the app bar according to the boolean received.
                binding!!.appBar.setExpanded(it)
            }, {
                Logger.error(it?.toString())
            }))
        }
    }

    /**
     * A true value selects the EVENT_BENEFIT tab, unless that type is already current or missing
     * from the list (idx stays -1). It then publishes false on the same stream, which lets the
     * next true pass the distinctUntilChanged filter above.
     */
    private fun observeMoveToEventBenefit(isTrue: Boolean) {
        if (isTrue) {
            var idx = if (currentLnbType != LnbTypes.EVENT_BENEFIT) {
                lnbList.indexOfFirst { it.lnbTypes == LnbTypes.EVENT_BENEFIT }
            } else {
                -1
            }
            if (idx >= 0) binding?.tabLayout?.getTabAt(idx)?.select()
            LnbEventBus.getNoticeEvents().onNext(false)
        }
    }

    /**
     * Writes each animated value into the toolbar's top margin.
     */
    private var updateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator -> applyAnimatedMargin(valueAnimator) }
    /**
     * Ending and cancelling both return state to IDLE, so the next animateHeaderVisibility call is
     * able to start.
     */
    private var animatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            state = STATE_IDLE
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            state = STATE_IDLE
        }
    }

    /**
     * Animates the collapsing toolbar's top margin from its current value to 0 (shown) or to minus
     * its height (hidden). For example, with a height of 150 and a margin of -40, hiding runs from
     * -40 to -150 over 200 ms. Calls made during a running animation, or when the toolbar is
     * already at the target, do nothing.
     */
    private fun animateHeaderVisibility(isShow: Boolean) {
        if (state != STATE_IDLE) {
            return
        }

        // The listeners are detached after cancel, so the old animator can no longer write margins
        // or change state.
        animator?.apply {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }

        val params = binding!!.collapsingToolbar.layoutParams as ViewGroup.MarginLayoutParams
        val from = params.topMargin
        val to: Int
        if (isShow) {
            if (from >= 0) {
                return
            } else {
                to = 0
                state = STATE_SHOWING
            }
        } else {
            if (from <= binding!!.collapsingToolbar.height * -1) {
                return
            } else {
                to = binding!!.collapsingToolbar.height * -1
                state = STATE_HIDING
            }
        }

        animator = ValueAnimator.ofInt(from, to).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(updateListener)
            addListener(animatorListener)
            start()
        }
    }

    fun forwardTouchEvent(event: MotionEvent) {
        binding!!.contentPager.forwardTouchEvent(event)
    }

    /**
     * Needs an animator built with ofInt; otherwise the Int cast of animatedValue fails.
     */
    private fun applyAnimatedMargin(valueAnimator: ValueAnimator) = binding!!.collapsingToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        topMargin = valueAnimator.animatedValue as Int
    }

    /**
     * Runs only when scrolling becomes idle and snaps the header. The offset is the top margin,
     * plus the banner height when the banner is visible. If the header is hidden by more than half
     * the search bar height, it hides fully; otherwise it shows. For example, margin -60 with a
     * visible 40px banner gives -20; with a 100px search bar, 20 is at most 50, so the header
     * shows. Both directions also require LnbEventBus.getLnbReadyFlag().
     */
    private fun searchScrollState(scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val lp = binding!!.collapsingToolbar.layoutParams as ViewGroup.MarginLayoutParams
            val offset = if (binding!!.bannerLayout.visibility == View.VISIBLE) {
                lp.topMargin + binding!!.bannerLayout.height
            } else {
                lp.topMargin
            }

            // A zero or positive offset skips the hide test and falls through to showing.
            if (offset < 0) {
                if (abs(offset) > binding!!.searchBarLayout.height / 2) {
                    Logger.debugTagged(TAG, "searchScrollState, hide header container")
                    if (LnbEventBus.getLnbReadyFlag()) {
                        animateHeaderVisibility(false)
                    }
                    return
                }
            }

            Logger.debugTagged(TAG, "searchScrollState, show header container")
            if (LnbEventBus.getLnbReadyFlag()) {
                animateHeaderVisibility(true)
            }
        }
    }

    /**
     * Moves the toolbar by half the scroll delta and clamps the margin to the range from minus the
     * toolbar height to 0. For example, margin -10 with dy 30 gives -25; dy -100 gives 40, which
     * is clamped to 0.
     */
    private fun searchScrollY(dy: Int) {
        val lp = binding!!.collapsingToolbar.layoutParams as ViewGroup.MarginLayoutParams
        var offset = (lp.topMargin - (dy * 0.5f)).toInt()
        if (offset >= 0) {
            offset = 0
        } else if (offset <= binding!!.collapsingToolbar.height * -1) {
            offset = binding!!.collapsingToolbar.height * -1
        }
        // Reassigning the layout params is what makes the toolbar re-layout with the new margin.
        lp.topMargin = offset
        binding!!.collapsingToolbar.run {
            layoutParams = lp
        }
    }

    /**
     * Jumps the pager without animation and logs an analytics event only when the tab index
     * differs from DataManager.selectedIndex, which it then updates. The label is "LNB_0" followed
     * by index+1, so index 2 gives "LNB_03".
     */
    private fun setCurrentPage(index: Int) {
        Logger.debug("setCurrentPage() index = $index")
        binding!!.contentPager.setCurrentItem(index, false)
        val selectedIndex = index % lnbList.size

        DataManager.run {
            if (this.selectedIndex != selectedIndex) {
                val lnbNumber = "LNB_0${(selectedIndex + 1)}"
                with(AnalyticsTracker) {
                    AnalyticsEvent2.MC_MAIN_LNB.logTagEventWithLabels(
                        null,
                        lnbNumber, lnbList[selectedIndex].menuNm
                    )
                }
                this.selectedIndex = selectedIndex
            }
        }
    }

    /**
     * Hidden only when the date stored under the language-specific key equals today's date as
     * formatted here, so the setting lapses the next day. A missing stored value compares as not
     * equal.
     */
    private fun isTodayHidden(): Boolean {
        val today = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Calendar.getInstance().time)

        fun getDeviceInfoString(deviceInfoKey: String): String? {
            return StringUtils.getDeviceInfoString(context, deviceInfoKey)
        }

        val keyName = "family_mall_banner_today_off_" + LotteApplication.currentLanguage.langCode
        val hiddenDate = getDeviceInfoString(keyName)
        val isHidden = hiddenDate.equals(today, ignoreCase = true)

        Logger.info("getDeviceTodayData", "오늘하루 안보기 설정 : $isHidden")
        return isHidden
    }

    /**
     * Clears existing listeners and tabs first, so a rebuild from updateLnbList does not duplicate
     * tabs or callbacks.
     */
    private fun initTabLayout() {
        (binding!!.tabLayout).run {
            Logger.debug("initTabLayout Called")
            clearOnTabSelectedListeners()
            removeAllTabs()

            populateTabs(lnbList)

            // Set on every selection; the next reselect callback consumes it instead of logging.
            var flag = false
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { Logger.log("LDF_CORNER", "Selected Pan: ${lnbList[it.position].menuNm}(${lnbList[it.position].koreanMenuNm})", true) }
                    val selectedIndex = (tab?.position ?: 0) % lnbList.size
                    val lnbNumber = "LNB_0${selectedIndex + 1}"
                    val lnbName = if (tab?.let { it.position }?.let { tab } != null) lnbList[selectedIndex].menuNm ?: "" else ""

                    DataManager.run {
                        // Comparing with the shared DataManager.selectedIndex keeps a selection
                        // already recorded by setCurrentPage from being logged twice.
                        if (this.selectedIndex != selectedIndex) {
                            Logger.info("GA태깅", "onTabSelected > LNB 보낸다 ${this.selectedIndex} :::: $selectedIndex")
                            with(AnalyticsTracker) {
                                AnalyticsEvent2.MC_MAIN_LNB.logTagEventWithLabels(
                                    null,
                                    lnbNumber, lnbName
                                )
                            }

                            this.selectedIndex = selectedIndex
                            LnbEventBus.run {
                                // A real tab change clears the move flag, publishes the new index
                                // on the coupon stream and, inside a BaseActivity, resets its
                                // global state.
                                setMoveFlag(false)
                                getCouponEvents().onNext(selectedIndex)
                            }

                            if (requireActivity() is BaseActivity) {
                                BaseActivity.resetGlobalState()
                            }
                        }
                    }

                    flag = true
                    (binding!!.contentPager.currentItem % lnbList.size).let {
                        if (it != selectedIndex) {
                            // The pager shifts by the difference rather than jumping to
                            // selectedIndex, so it stays in the same block of pages: with 5 tabs,
                            // currentItem 12 (tab 2) and tab 4 selected, it moves to 14.
                            binding!!.contentPager.currentItem += selectedIndex - it
                        }
                    }
                    tab?.let {
                        setTabIndicator(tab, true)
                        setTabTextStyle(tab, true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        setTabIndicator(tab, false)
                        setTabTextStyle(tab, false)
                    }
                }

                // When flag is set, the reselect is swallowed and the move flag is re-armed.
                // Otherwise the event is logged only when the move flag is already true; if not,
                // the flag is just set to true.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (flag) {
                        flag = false
                        LnbEventBus.setMoveFlag(true)
                        Logger.debug("GA태깅 > reselect 막음")
                    } else {
                        LnbEventBus.run {
                            Logger.debug("GA태깅 > reselect :: ${getMoveFlag()}")

                            val selectedIndex = (tab?.position ?: 0) % lnbList.size
                            val lnbNumber = "LNB_0${(tab?.let { it.position + 1 })}"
                            val lnbName = if (tab?.let { it.position }?.let { tab } != null) lnbList[selectedIndex].menuNm ?: "" else ""

                            if (getMoveFlag()) {
                                with(AnalyticsTracker) {
                                    AnalyticsEvent2.MC_MAIN_LNB.logTagEventWithLabels(
                                        null,
                                        lnbNumber, lnbName
                                    )
                                }
                            } else {
                                setMoveFlag(true)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Shows the indicator only on the selected tab; does nothing when the tab or its custom view
     * is null.
     */
    private fun setTabIndicator(customTab: TabLayout.Tab?, isSelected: Boolean) = customTab?.customView?.run {
        val v = findViewById<View>(R.id.indicator)
        Logger.info("setTabStyle", "indicator is null : ${v == null} , isSelected : $isSelected")
        v.isVisible = isSelected
    }

    /**
     * Selected tabs get bold titles and the others normal ones; tabs without a custom view are
     * skipped.
     */
    private fun setTabTextStyle(customTab: TabLayout.Tab?, isSelected: Boolean) = customTab?.customView?.run {
        val tvTitle: TextView = findViewById(R.id.title)
        tvTitle.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Inflates one custom view per item and sets its titles, icons and edge margins. Each title
     * gets a one-shot layout listener that removes the TabLayout's own tab padding and margins,
     * records the item width and adds the view and icon widths to running totals. When the
     * callback for the last index runs, it passes those totals to initTabMode.
     */
    private fun populateTabs(list: ArrayList<GnbLnbListItem>) {
        val tabs = binding!!.tabLayout
        var viewWidth = 0
        var origin19Width = 0
        list.forEachIndexed { idx, item ->
            item?.let {
                val newTab = tabs.newTab()
                val tabView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_main_tab_item, null)
                val constraintLayout: ConstraintLayout = tabView as ConstraintLayout
                val title: TextView = constraintLayout.findViewById(R.id.title)
                val selectTitle: TextView = constraintLayout.findViewById(R.id.select_title)
                val img19: ImageView = constraintLayout.findViewById(R.id.img_19)
                val icon: ImageView = constraintLayout.findViewById(R.id.img_new)
                val containerLayout: ConstraintLayout = constraintLayout.findViewById(R.id.containerLayout)

                title.text = item.menuNm.trim()
                selectTitle.text = item.menuNm.trim()

                // Either icon, both or neither can be shown; views not made visible here keep
                // their inflated visibility.
                if (item.is19Icon() && item.isNewIcon()) {
                    img19.isVisible = true
                    icon.isVisible = true
                } else if (item.isNewIcon()) {
                    icon.isVisible = true
                } else if (item.is19Icon()) {
                    img19.isVisible = true
                }

                (containerLayout.layoutParams as ConstraintLayout.LayoutParams).also {
                    // The first tab gets a 10dp left margin, the last gets 5dp left and 10dp
                    // right, and the others 5dp left. A single-item list takes only the first
                    // branch.
                    if (idx == 0) {
                        it.setMargins(10.dpToPxTruncated(), 0, 0, 0)
                    } else if (idx == list.size - 1) {
                        it.setMargins(5.dpToPxTruncated(), 0, 10.dpToPxTruncated(), 0)
                    } else {
                        it.setMargins(5.dpToPxTruncated(), 0, 0, 0)
                    }
                }

                title.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener straight away makes the measurement run once per
                        // tab.
                        title.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val textWidth = selectTitle.width
                        // defaultWidth comes from the selected-state title, not the normal title.
                        item.defaultWidth = textWidth
                        scrollOffset = scrollOffset + item.animWidth
                        // 좌우 padding 패치
                        val tabLayout = tabs.getChildAt(0)
                        val originalTabIndex = idx
                        val originalTabView = (tabLayout as ViewGroup).getChildAt(originalTabIndex)
                        // Strips TabLayout's own per-tab padding and margins, so spacing comes
                        // only from the container margins set in populateTabs and initTabMode.
                        originalTabView.setPadding(0, 0, 0, 0)
                        val lp = originalTabView.layoutParams as ViewGroup.MarginLayoutParams
                        lp.setMargins(0, 0, 0, 0)
                        originalTabView.layoutParams = lp
                        originalTabView.invalidate()

                        viewWidth += constraintLayout.width
                        origin19Width += img19.width

                        if (idx == list.size - 1) {
                            initTabMode(viewWidth, origin19Width)
                        }
                    }
                })
                newTab.customView = constraintLayout
                tabs.addTab(newTab)
            }
        }
        // The selection listener is registered only after populateTabs returns, so the first tab's
        // selected styling is applied here directly.
        setTabIndicator(binding!!.tabLayout.getTabAt(0), true)
        setTabTextStyle(binding!!.tabLayout.getTabAt(0), true)
    }

    /* original tab view set margin */
    private fun initTabMode(p_tabWidth: Int, dis19: Int = 0) {
        // Saves the measured total and, after the pending layout pass, picks the tab mode. Strips
        // wider than the screen scroll. Narrower ones fill the width in fixed mode, with each tab
        // container padded equally on both sides.
        Logger.debugTagged("initTabMode", "initTabMode() ======= p_tabWidth :$p_tabWidth")
        // A zero width means the tabs have not been measured, and nothing is stored, so a later
        // call can retry.
        if (p_tabWidth == 0) return

        this.tabWidth = p_tabWidth
        // Without a context the screen width is 0, so any positive tabWidth leads to scrollable
        // mode.
        val screenWidth = if (context != null) DeviceUtils.getScreenWidth(context!!) else 0
        var tabLayout = binding!!.tabLayout

        tabLayout.post {
            Logger.debugTagged("initTabMode", "initTabMode() ======= screenWidth : $screenWidth, tabWidth : $tabWidth, 50dp : ${50.dpToPxTruncated()}")
            // tabWidth = 아이템들 (width + left right padding)의 총 합
            // screenWidth = 스크린 가로 길이
            if (tabWidth > screenWidth) {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            } else {
                val tabLayoutParams = tabLayout.layoutParams
                tabLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                tabLayout.layoutParams = tabLayoutParams

                // The 5dp gaps and dis19 are taken out of tabWidth, and the leftover screen width
                // is split into two sides per tab. For example, with 4 tabs, 5dp = 15px, tabWidth
                // 900, dis19 0 and a 1080px screen: (1080 - 855) / 4 / 2 = 28px on each side.
                val marginWidth: Int = ((tabLayout.tabCount - 1) * 5.dpToPxTruncated())
                val paddingWidth: Int = (screenWidth - (tabWidth - marginWidth - dis19)) / tabLayout.tabCount / 2

                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    tab?.customView?.let {
                        val lp = it.findViewById<ConstraintLayout>(R.id.containerLayout)
                        (lp.layoutParams as ConstraintLayout.LayoutParams).also {
                            if (i == 0) {
                                it.setMargins(10.dpToPxTruncated() + paddingWidth, 0, paddingWidth, 0)
                            } else if (i == lnbList.size - 1) {
                                it.setMargins(paddingWidth, 0, 10.dpToPxTruncated() + paddingWidth, 0)
                            } else {
                                it.setMargins(paddingWidth, 0, paddingWidth, 0)
                            }
                        }
                        // Reassigning the params triggers a re-layout with the new margins.
                        lp.layoutParams = lp.layoutParams as ConstraintLayout.LayoutParams
                    }
                }

                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.tabGravity = TabLayout.GRAVITY_START
            }
        }
    }

    /**
     * The argument must not be null, and the content pager must be a WebViewPager.
     */
    override fun setPagingEnabled(enabled: Boolean?) {
        (binding!!.contentPager as WebViewPager).setPagingEnabled(enabled!!)
    }

    fun showContentView() {
        binding!!.coordinatorLayout.visibility = View.VISIBLE
    }

    /**
     * Requests the basket count on the IO scheduler and publishes the result on the pager-reset
     * stream on the main thread; errors are only logged.
     */
    fun fetchBasketCount(countryCode: String, languageCode: String) {
        val ob = RetrofitClient.newInstance().ldfService.getBasketCnt(countryCode, languageCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            ob.subscribe(
                {
                    LnbEventBus.getPagerResetState().onNext(it)
                },
                {
                    AppLog.logError("ShopTabPagerFragment", "", it)
                }
            )
        )
    }

    /**
     * Tabs are rebuilt only from the first element's lnbList, while the adapter receives the whole
     * list. An empty argument throws on index 0.
     */
    fun updateLnbList(gnbLnbList: ArrayList<GnbLnbListItem>) {
        var items = gnbLnbList[0].lnbList.toList()
        lnbList.clear()
        lnbList.addAll(items)
        binding!!.contentPager.run {
            (adapter as? LnbTabPagerAdapter)?.let {
                it.setTabList(gnbLnbList)
            }
        }
        binding!!.tabLayout.apply {
            initTabLayout()
        }
    }

    fun getHeaderAppBar() = binding!!.appBar

    /**
     * Null once binding is null; otherwise the type of the item the pager position maps to modulo
     * the list size.
     */
    val currentLnbType: LnbTypes?
        get() = binding?.let {
            lnbList[it.contentPager.currentItem % lnbList.size].lnbTypes
        }

    /**
     * Hides the banner when the response reports "0" processed items or when the user hid it
     * today; otherwise shows it with the response data. Each path records the result in the
     * application's isFamilyMallBannerShown flag.
     */
    fun updateFamilyMallBanner(response: FamilyMallBannerInfo) {
        Logger.info(TAG, "setFamilyMallLayout()")
        when {
            response.procRslt.processedCnt == "0" -> {
                LotteApplication.getInstance().isFamilyMallBannerShown = false
                binding!!.bannerLayout.visibility = View.GONE
                return
            }
            isTodayHidden() -> {
                LotteApplication.getInstance().isFamilyMallBannerShown = false
                binding!!.bannerLayout.visibility = View.GONE
                return
            }
        }
        LotteApplication.getInstance().isFamilyMallBannerShown = true
        binding!!.bannerLayout.run {
            visibility = View.VISIBLE
            setData(response)
        }
    }

    /**
     * Stores the list as a Serializable under "lnbList", the key onCreate reads it back from.
     */
    companion object FACTORY {
        fun create(lnbList: ArrayList<GnbLnbListItem>): ShopTabPagerFragment {
            return ShopTabPagerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("lnbList", lnbList)
                }
            }
        }
    }
}
