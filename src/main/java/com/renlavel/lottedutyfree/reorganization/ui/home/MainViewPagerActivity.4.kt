package com.renlavel.lottedutyfree.reorganization.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import binding.MainViewPagerBinding
import listener.ActivityListener
import com.bumptech.glide.Glide
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.IntroVm
import com.renlavel.lottedutyfree.LaunchState
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.reorganization.common.view.ActionBarView
import com.renlavel.lottedutyfree.util.AppLogger
import store.AppEnvironment
import store.CacheStore
import io.reactivex.subjects.PublishSubject
import event.MainEventListener
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import menu.MenuState
import extension.preventDoubleClick
import main.MainPagerAdapter
import main.MainViewPagerVm
import util.ImageLoader
import util.setOnSafeClick
import util.startSessionTrace
import util.startTrace
import bus.EventModelProvider
import bus.RxEventBus
import banner.BannerController

class MainViewPagerActivity : BaseActivity(), ActivityListener, MainEventListener {

    private lateinit var mainViewPagerVm: MainViewPagerVm

    private val tag = MainViewPagerActivity::class.java.simpleName

    private val cacheStore = CacheStore()

    private var menuState: MenuState? = null

    private lateinit var introVM: IntroVm

    private val introSubject: PublishSubject<Any>
    private var gnbSubject: PublishSubject<Any>? = null

    private var launchIntent: Intent? = null

    // 페이지 전환 시 회전 효과
    private val pageTransformer = ViewPager.PageTransformer { view, position ->
        val angle = if (!isRotationEnabled) 0 else 20
        // Rotation grows with distance from centre, e.g. position -0.5 with angle 20 gives 10.
        // With rotation off, angle is 0 and every page stays flat.
        val rotation = (if (position < 0f) angle else -angle) * abs(position)
        // A page is hidden only past ±90 degrees. With angle 20 that needs |position| above 4.5,
        // so adjacent pages always stay visible.
        view.alpha = if (rotation > 90f || rotation < -90f) 0f else 1f
        // Pages pivot on the edge facing the current page: the right edge when leaving to the
        // left, the left edge when entering from the right.
        view.pivotX = if (position < 0f) view.width.toFloat() else 0f
        view.pivotY = view.height * 0.5f
        // The lambda reads isRotationEnabled on every call, so toggling it later changes the
        // effect without resetting the transformer.
        view.rotationY = angle * position
    }

    private var isRotationEnabled = false

    private val autoSlideMillis: Long

    private var appStartTrace: Trace? = null

    private var launchTrace: Trace? = null

    private var homeTrace: Trace? = null

    private var bannerController: BannerController? = null

    private var blockLnbChange = false

    private var initMainLnbUrl: String? = null

    private var familyMallHeight = 0

    companion object {
        var isDuplicatedCall = false

        fun start(context: Context) {
            val intent =
                Intent(context, MainViewPagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)

            // PublishSubject does not replay, so only subscribers already attached receive these
            // events.
            RxEventBus.homeTabSubject().onNext(0)

            RxEventBus.expandSubject().onNext(true)

            LaunchState.instance.refreshSubject().onNext(true)
            LotteApplication.getInstance().isFirstRun = true
            // isFirstRun stays true for 3000 ms after start and is then cleared on the main
            // thread.
            Handler(Looper.getMainLooper()).postDelayed({
                clearAppFlag()
            }, 3000)
        }

        private fun clearAppFlag() {
            LotteApplication.getInstance().isFirstRun = false
        }
    }

    private fun resetAfterLanguageChange() {
        launchIntent?.let { intent ->
            if (intent.getBooleanExtra("langChange", false)) {
                EventModelProvider.reset()
            }
        }

        LaunchState().refresh()
    }

    private fun setFamilyMallLayout2(item: FamilyMallBannerInfo) {
        AppLogger.debug("familymall", "setFamilyMallLayout()")
        val appbarLayout: View = findViewById(ViewIds.familyMallContainer)
        getBinding().run {
            val param = familyMall.familyMallRoot.layoutParams.apply {
                height = familyMallHeight
            }
            familyMall.familyMallRoot.layoutParams = param

            //패밀리몰 제로체크
            if (item.procRslt.processedCnt == "0") {
                LotteApplication.getInstance().isCartLoaded = false
                appbarLayout.visibility = View.GONE
                return
            }

            // isCartLoaded mirrors whether the family mall banner is shown. Every branch below
            // sets the two together.
            if (mainViewPagerVm.isFamilyMallVisible()) {
                LotteApplication.getInstance().isCartLoaded = true
                appbarLayout.visibility = View.VISIBLE
                animateAppBar(appBar)
            } else {
                LotteApplication.getInstance().isCartLoaded = false
                appbarLayout.visibility = View.GONE
                return
            }

            //배경
            val baseUrl: String? =
                AppEnvironment.getInstance().homeInfo.dispImgBaseUrl
            AppLogger.debug("setFamilyMallLayout", "baseUrl : $baseUrl")
            AppLogger.debug(
                "setFamilyMallLayout",
                "배경 이미지 full url : " + baseUrl + item.imgFilePathNm + item.imgSysFileNm
            )
            AppLogger.debug(
                "setFamilyMallLayout",
                "업체로고 url : " + baseUrl + item.logoFilePathNm + item.logoSysFileNm
            )
            // The 375x100 size matches the ratio used for familyMallHeight.
            ImageLoader.loadImage(
                familyMall.ivBackground,
                baseUrl + item.imgFilePathNm + item.imgSysFileNm,
                375,
                100
            )

            //업체로고
            //로고구분코드(01 : 로고, 그 외 : 텍스트)
            if (item.logoSctCd == "01") {//로고

                //로고 보기 여부
                if (!LotteApplication.getInstance().getLoginSession()
                        .isHideFamilyNoLogo && !item.logoFilePathNm.isNullOrEmpty() &&
                    !item.logoSysFileNm.isNullOrEmpty()
                ) {

                    familyMall.icoAlliance.visibility = View.VISIBLE

                    //업체로고
                    Glide.with(this@MainViewPagerActivity)
                        .load(baseUrl + item.logoFilePathNm + item.logoSysFileNm)
                        .into(familyMall.icoAlliance)
                } else {
                    familyMall.icoX.visibility = View.GONE
                }
            } else {//텍스트
                //로고 보기 여부
                if (!LotteApplication.getInstance().getLoginSession()
                        .isHideFamilyNoLogo && !item.logoTxtCont.isNullOrEmpty()
                ) {
                    familyMall.txtAlliance.visibility = View.VISIBLE
                    //로고 텍스트
                    familyMall.txtAlliance.text = item.logoTxtCont
                } else {
                    familyMall.icoX.visibility = View.GONE
                }
            }

            //배경 클릭
            val eventName = AnalyticsEvent.MC_MAIN_FAMILY_MALL
            familyMall.clBannerContainer.setOnSafeClick(
                FamilyMallBannerClick(
                    item,
                    eventName
                )
            )
            // Applied after the click listener is set.
            familyMall.clBannerContainer.preventDoubleClick()

            //더미 영역 클릭
            familyMall.dummySpace.setOnSafeClick(
                FamilyMallBannerClickAction(
                    item,
                    eventName
                )
            )

            //오늘하루닫기
            familyMall.clTxtCloseTodayContainer.setOnSafeClick {
                // Hides the banner for today and marks it invisible before collapsing the app bar
                // by the banner root's current height.
                mainViewPagerVm.hideFamilyMallToday()
                mainViewPagerVm.setFamilyMallVisible(false)
                LotteApplication.getInstance().isCartLoaded = false
                onAppBarOffset(
                    getBinding().appBar,
                    getBinding().familyMall.familyMallRoot.height
                )

                AnalyticsTracker.sendClickEvent(
                    eventName,
                    null,
                    "오늘하루닫기",
                    "오늘하루닫기"
                )
            }
            familyMall.clTxtCloseTodayContainer.preventDoubleClick()

            //닫기
            familyMall.closeContainer.setOnSafeClick {
                // Acts as a toggle on the visibility flag. When visible it collapses by the banner
                // height; otherwise it restores the app bar. The flag itself is not changed here.
                if (mainViewPagerVm.isFamilyMallVisible()) {
                    LotteApplication.getInstance().isCartLoaded = false
                    onAppBarOffset(
                        getBinding().appBar,
                        getBinding().familyMall.familyMallRoot.height
                    )
                } else {
                    LotteApplication.getInstance().isCartLoaded = true
                    initAppBar(getBinding().appBar)
                }

                AnalyticsTracker.sendClickEvent(
                    eventName,
                    null,
                    "닫기",
                    "닫기"
                )
            }
            familyMall.closeContainer.preventDoubleClick()
        }
    }

    private fun getFamilyMallHeight(activity: Activity): Int {
        val displayMetrics = activity.resources.displayMetrics
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Keeps the 375:100 ratio used for the background image load, e.g. 1080 px wide gives 1080
        // * 100 / 375 = 288 px. Integer division drops the remainder.
        val value = displayMetrics.widthPixels * 100 / 375
        AppLogger.debug("familymall", "getFamilyMallHeight : $value")
        return value
    }

    private fun applyLocaleToActionBar(intent: Intent) {
        // The action bar locale is reloaded only when the intent marks the splash as skipped.
        // Codes are upper-cased with the default locale.
        if (intent.getBooleanExtra("goneSplash", false)) {
            getBinding().actionBar.run {
                val countryCode = this@MainViewPagerActivity.getCountryCode().uppercase(Locale.getDefault())
                val languageCode = this@MainViewPagerActivity.getLanguageCode().uppercase(Locale.getDefault())
                loadLocale(countryCode, languageCode)
            }
        }
    }

    private fun setupViewPager() {
        familyMallHeight = getFamilyMallHeight(this)
        getBinding().run {

            viewPager.run {
                // Keeps one page on each side in memory.
                offscreenPageLimit = 1
                adapter =
                    MainPagerAdapter(supportFragmentManager, mainViewPagerVm)
                // Reverse drawing order is true, so later pages draw beneath earlier ones while
                // rotating.
                setPageTransformer(true, pageTransformer)
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                        // Non-zero pixels mean the page is moving. The app bar is expanded without
                        // animation so both pages start from the same header state.
                        if (positionOffsetPixels != 0) {
                            appBar.setExpanded(true, false)
                            RxEventBus.expandSubject().onNext(true)
                            RxEventBus.scrollSubject().onNext(true)
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        RxEventBus.pageSelectedSubject().onNext(position)
                        val homeInfo =
                            AppEnvironment.getInstance().homeInfo
                        if (homeInfo != null) {
                            val eventGnbLnbList = homeInfo.eventGnbLnbList
                            // The family mall banner shows only on page 1 when there is more than
                            // one event GNB/LNB entry. In every other case it is hidden.
                            if (eventGnbLnbList != null && eventGnbLnbList.size > 1) {
                                this@MainViewPagerActivity.getFamilyMallView()?.run {
                                    visibility =
                                        if (position == 1) View.VISIBLE else View.GONE
                                }
                                return
                            }
                        }
                        this@MainViewPagerActivity.getFamilyMallView()?.run {
                            visibility = View.GONE
                        }
                    }
                })
            }
        }

        // Traces start only after the pager and adapter are in place.
        appStartTrace = startTrace("/getgnbnlnblist", this@MainViewPagerActivity)
        launchTrace = startSessionTrace("/member/sub/getloginsessajax", this@MainViewPagerActivity)
    }

    private fun handleIntent(intent: Intent) {
        AppLogger.log("intent = $intent")
        // blockLNBChange takes precedence. A language change in the same intent is ignored, and
        // pending URLs and position restore are skipped.
        if (intent.getBooleanExtra("blockLNBChange", false)) {
            blockLnbChange = true
            initMainLnbUrl = intent.getStringExtra("initMainLNBUrl")
        } else if (!TextUtils.isEmpty(intent.getStringExtra("changeLangCode"))) { // 언어 변경
            var changeLangCode = intent.getStringExtra("changeLangCode")
            // getStringExtra is read again and may be null, so it defaults to "" for the non-null
            // parameters of applyLanguageChange.
            if (changeLangCode == null) {
                changeLangCode = ""
            }

            var returnUrl = intent.getStringExtra("initMainReturnUrl")
            if (returnUrl == null) {
                returnUrl = ""
            }

            applyLanguageChange(changeLangCode, returnUrl)
        } else {

            val gnbLnbUrl: String? = LaunchState.instance.pendingUrl()

            if (!gnbLnbUrl.isNullOrEmpty()) {
                // The pending GNB/LNB move runs 2000 ms later, after the home screen has had time
                // to load.
                Handler(Looper.getMainLooper()).postDelayed({
                    moveToGnbLnbUrl(gnbLnbUrl)
                }, 2000L)
            }
            val currentPos = mainViewPagerVm.getCurrentPosition()
            if (currentPos is Int) {
                CoroutineScope(Dispatchers.Main).launch {
                    val totalCount =
                        EventModelProvider.homeInfo()?.gnbNLnbList?.getOrNull(
                            0
                        )?.lnbList?.size ?: 0

                    // Adding a multiple of the LNB count leaves index modulo totalCount equal to
                    // position, e.g. 5 tabs and position 2 give 2502. With no list the offset is
                    // 0.
                    val instance = totalCount * 500
                    // Read again because the coroutine runs after the check above. If the position
                    // is no longer an Int, nothing is posted.
                    val position = mainViewPagerVm.getCurrentPosition() as? Int ?: return@launch
                    val index = position + instance // 현재 index에 총페이지카운트 * 500 추가

                    // Waits 500 ms before jumping so the pager can settle first.
                    delay(500)

                    RxEventBus.pagePositionSubject().onNext(index)

                    // Cleared only after posting, so a later intent does not repeat the jump.
                    mainViewPagerVm.resetPosition(null)
                }
            }
        }
    }

}
