/*
 * Process-wide hub for the LNB tab strip and the shop pager: it holds RxJava subjects that screens
 * subscribe to and emit into, plus a few plain flags. URL routing is the main logic. moveLnbByUrl
 * and changeLnbByUrl find a tab in DataManager.homeInfo by matching its cnctUrl against a URL, and
 * moveIndicator then emits both the plain tab index and an offset index for an infinite pager.
 * PublishSubject channels reach only current subscribers, while BehaviorSubject states hand their
 * latest value, or their default, to late subscribers. DataManager.homeInfo must be loaded first;
 * while it is null, the URL methods return false or 0.
 */
package app.config

import app.data.DataManager
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

object LnbEventBus {

    /**
     * moveFlag and reloadFlag are plain values set through the setters below; changing them
     * notifies no one.
     */
    private var moveFlag = false

    fun getMoveFlag(): Boolean { return moveFlag }


    private var reloadFlag = false
    fun getReloadFlag(): Boolean { return reloadFlag }


    private var lnbReadyFlag = false
    fun getLnbReadyFlag(): Boolean { return lnbReadyFlag }

    fun setMoveFlag(flag: Boolean) { this.moveFlag = flag }
    fun setReloadFlag(flag: Boolean) { this.reloadFlag = flag }
    fun setPagerFlag(flag: Boolean) { this.pagerFlag = flag }


    /**
     * Carries the raw tab index from moveIndicator, while moveIndexState gets the pager-offset
     * version of the same move.
     */
    private val lnbIndexEvents = PublishSubject.create<Int>()

    /**
     * Each getter returns the subject itself, so a caller can both subscribe to it and call onNext
     * on it.
     */
    fun getLnbIndexEvents(): PublishSubject<Int> = lnbIndexEvents

    private val lnbClickEvents = PublishSubject.create<Any>()
    fun getLnbClickEvents(): PublishSubject<Any> = lnbClickEvents

    /**
     * It has no default, so a subscriber gets nothing until the first moveIndicator or
     * resetShopPager call; after that it replays the latest index.
     */
    private val moveIndexState = BehaviorSubject.create<Int>()
    fun getMoveIndexState(): BehaviorSubject<Int> = moveIndexState

    /**
     * Starts at 0 and is set back to 0 by resetShopPager.
     */
    private val pagerIndexState = BehaviorSubject.createDefault<Int>(0)
    fun getPagerIndexState(): BehaviorSubject<Int> = pagerIndexState

    private val pagerPositionState = BehaviorSubject.createDefault<Int>(0)

    private val tabSelectEvents = PublishSubject.create<Any>()
    fun getTabSelectEvents(): PublishSubject<Any> = tabSelectEvents

    private val benefitEvents = PublishSubject.create<Any>()
    fun getBenefitEvents(): PublishSubject<Any> = benefitEvents

    private val shopEvents = PublishSubject.create<Any>()
    fun getShopEvents(): PublishSubject<Any> = shopEvents

    private val categoryEvents = PublishSubject.create<Any>()
    fun getCategoryEvents(): PublishSubject<Any> = categoryEvents

    private val brandEvents = PublishSubject.create<Any>()
    fun getBrandEvents(): PublishSubject<Any> = brandEvents

    private val lnbResetEvents = PublishSubject.create<Any>()
    fun getLnbResetEvents(): PublishSubject<Any> = lnbResetEvents

    private val pagerResetState = BehaviorSubject.createDefault<Int>(0)
    fun getPagerResetState(): BehaviorSubject<Int> = pagerResetState

    private val scrollEvents = PublishSubject.create<Any>()
    fun getScrollEvents(): PublishSubject<Any> = scrollEvents

    private val searchEvents = PublishSubject.create<Any>()
    fun getSearchEvents(): PublishSubject<Any> = searchEvents

    private val lnbUpdateEvents = PublishSubject.create<Any>()
    fun getLnbUpdateEvents(): PublishSubject<Any> = lnbUpdateEvents

    /**
     * Holds the URL fragment from moveLnbByUrl for event types other than custombenefit and
     * salelounge; it starts as an empty string.
     */
    private val urlState = BehaviorSubject.createDefault<String>("")
    val url: BehaviorSubject<String> = urlState

    private val pageEvents = PublishSubject.create<Any>()
    val currentPage: PublishSubject<Any> = pageEvents

    private var lnbIndex = 1

    private val sectionEvents = PublishSubject.create<Any>()
    fun getSectionEvents(): PublishSubject<Any> = sectionEvents

    private val lnbSelectEvents = PublishSubject.create<Any>()
    fun getLnbSelectEvents(): PublishSubject<Any> = lnbSelectEvents

    private val tabClickEvents = PublishSubject.create<Any>()
    fun getTabClickEvents(): PublishSubject<Any> = tabClickEvents

    private val menuEvents = PublishSubject.create<Any>()
    fun getMenuEvents(): PublishSubject<Any> = menuEvents

    private val shopLnbEvents = PublishSubject.create<Any>()
    fun getShopLnbEvents(): PublishSubject<Any> = shopLnbEvents


    private val cartEvents = PublishSubject.create<Any>()
    fun getCartEvents(): PublishSubject<Any> = cartEvents

    private val wishEvents = PublishSubject.create<Any>()
    fun getWishEvents(): PublishSubject<Any> = wishEvents

    /**
     * Receives the fragment name when moveLnbByUrl routes to custombenefit or salelounge.
     */
    private val lnbNameState = BehaviorSubject.createDefault("")
    val lnbname: BehaviorSubject<String> = lnbNameState

    /**
     * changeLnbByUrl emits the matched tab's lnbTypes here.
     */
    private val benefitLnbEvents = PublishSubject.create<LnbTypes>()
    fun getBenefitLnbEvents(): PublishSubject<LnbTypes> = benefitLnbEvents

    private val noticeEvents = PublishSubject.create<Any>()
    fun getNoticeEvents(): PublishSubject<Any> = noticeEvents

    /**
     * moveLnbByUrl emits false here for the custombenefit fragment.
     */
    private val customBenefitEvents = PublishSubject.create<Boolean>()
    fun getCustomBenefitEvents(): PublishSubject<Boolean> = customBenefitEvents

    private val reviewEvents = PublishSubject.create<Any>()
    fun getReviewEvents(): PublishSubject<Any> = reviewEvents

    private var pagerFlag = true

    private val couponEvents = PublishSubject.create<Any>()
    fun getCouponEvents(): PublishSubject<Any> = couponEvents

    private val eventEvents = PublishSubject.create<Any>()
    fun getEventEvents(): PublishSubject<Any> = eventEvents

    private val lnbInfoState = BehaviorSubject.create<Any>()
    val lnbInfo = this.lnbInfoState

    /**
     * Re-emits the indicator position for the stored lnbIndex; it does nothing while homeInfo is
     * null.
     */
    fun reapplyLnbIndex() {
        DataManager.homeInfo?.let {
            moveIndicator(LnbEventBus.lnbIndex, it)
        }
    }

    /**
     * Emits the tab index twice: unchanged on lnbIndexEvents, and shifted by 500 times the tab
     * count on moveIndexState, so the pager lands in the middle of its repeated range. With 6 tabs
     * and realIndex 2, middleIndex is 3000 and moveIndexState receives 3002.
     */
    private fun moveIndicator(realIndex: Int, homeInfo: HomeInfo) {

        Logger.d("moveIndicator() index = $realIndex")
        // Only the first gnbNLnbList entry counts; a missing list gives 0 tabs, so the offset is 0
        // and the raw index is emitted.
        val lnbCount = homeInfo.gnbNLnbList?.getOrNull(0)?.lnbList?.size ?: 0
        // 무한 페이저의 중간 위치 기준
        val middleIndex = (500 * lnbCount)

        lnbIndexEvents.onNext(realIndex)
        moveIndexState.onNext(realIndex + middleIndex)
    }

    /**
     * lnbUrl 에 해당하는 lnb 탭 위치
     */
    fun getLnbPosition(lnbUrl: String): Int {
        // Falls back to 0 when homeInfo is missing or when the first gnbNLnbList entry is absent.
        val homeInfo = DataManager.homeInfo
        if (homeInfo != null) {
            val position = homeInfo.gnbNLnbList?.getOrNull(0)?.getIndexOfLNBUrl(lnbUrl)
            Logger.w("getLnbPosition", "1111 Return : $position")
            return position ?: 0
        }
        Logger.w("getLnbPosition", "2222 Return : 0")
        return 0
    }

    /**
     * Takes the first tab, in list order, whose cnctUrl occurs anywhere in url. That tab needs
     * applExpYn "Y", and isDefineUrlForElseWeb must not be false; otherwise moveLnbByUrl goes on
     * to its fragment-based search.
     */
    private fun matchLnbUrl(url: String): Boolean {
        val homeInfo = DataManager.homeInfo

        if (homeInfo == null) return false
        if (homeInfo.gnbNLnbList.isNullOrEmpty()) return false

        val lnbItemList = homeInfo.gnbNLnbList[0].lnbList ?: return false
        val lnbItem = lnbItemList.firstOrNull { it.cnctUrl.let { link -> url.indexOf(link) } >= 0 }
        // A null lnbItem also returns false here, because its applExpYn compares as null, not as
        // "Y".
        if (lnbItem?.applExpYn != "Y" || lnbItem?.isDefineUrlForElseWeb() == false) return false
        val index = lnbItemList.indexOf(lnbItem)
        moveIndicator(index, homeInfo)
        return true
    }

    fun moveLnbByUrl(url: String): Boolean {
        if (matchLnbUrl(url)) {
            return true
        }

        // For "…/main#salelounge", the base is "…/main" and eventType is "salelounge"; with no
        // '#', eventType is null.
        val separatedUrls = url.split("#")
        val eventType = separatedUrls.getOrNull(1)

        val homeInfo = DataManager.homeInfo
        // Only an explicit false rejects the URL. If homeInfo or the first entry is null, the
        // comparison gives null and the check passes; the loop below then runs over nothing and
        // the method ends with false.
        if (homeInfo?.gnbNLnbList?.getOrNull(0)?.isLNBUrl(separatedUrls[0]) == false) {
            Logger.w("isMoveLnb_\uccb4\ud06c", "isMoveLnb() - return false 1111")
            return false
        }
        // Stops at the first tab whose cnctUrl occurs in url and that either is not "Y" or has an
        // index of 0 or more. A "Y" tab with a negative or null index is skipped, and the scan
        // continues.
        homeInfo?.originShopLnbList?.forEach { lnbItem ->
            Logger.i("isMoveLnb_\uccb4\ud06c", "changeLNB() url : $url, lnbItem.cnctUrl : ${lnbItem.cnctUrl}")
            if (url.contains(lnbItem.cnctUrl)) {
                if (lnbItem.applExpYn == "Y") {
                    val index = homeInfo.gnbNLnbList?.getOrNull(0)?.getIndexOfLNBUrl(lnbItem.cnctUrl)
                    index?.let { realIndex ->
                        if (realIndex >= 0) {
                            // For "…/benefit?evtView=abc#custombenefit", the stored value is
                            // "abc#custombenefit", because the split is on "evtView=" and the
                            // fragment is kept.
                            val segmentedValues = extractEvtView(url)
                            segmentedValues?.also {
                                DataManager.stringState = it
                            }

                            // The indicator moves before the event type is published, so
                            // lnbNameState, customBenefitEvents and urlState subscribers are
                            // notified only after lnbIndexEvents and moveIndexState have emitted.
                            moveIndicator(realIndex, homeInfo)

                            when (eventType) {
                                "custombenefit" -> {
                                    lnbNameState.onNext(eventType)
                                    customBenefitEvents.onNext(false)
                                }
                                "salelounge" -> {
                                    lnbNameState.onNext(eventType)
                                }
                                else -> {
                                    if (eventType != null) {
                                        urlState.onNext(eventType)
                                    }
                                }
                            }
                            return true
                        }
                    }
                } else {
                    // A matched tab that is not "Y" sends the indicator to index 1 rather than to
                    // its own position.
                    moveIndicator(1, homeInfo)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns everything after the first "evtView=", but only for URLs that contain
     * "/benefit?evtView="; otherwise it returns null and DataManager.stringState stays unchanged.
     */
    private fun extractEvtView(url: String): String? {
        return if (url.contains("/benefit?evtView=")) {
            url.split("evtView=").getOrNull(1)
        } else {
            null
        }
    }

    /**
     * Matches the other way round from moveLnbByUrl: a tab is hit when its cnctUrl contains url.
     * The first hit that is not "Y" returns true without emitting; a "Y" hit with an index of 0 or
     * more emits its lnbTypes, which must be non-null or the !! throws. No indicator is moved.
     */
    fun changeLnbByUrl(url: String): Boolean {
        val homeInfo = DataManager.homeInfo ?: return false
        for (lnbItem in homeInfo.originShopLnbList ?: return false) {
            Logger.i("isMoveLnb_\uccb4\ud06c", "changeLNB() url : $url, lnbItem.cnctUrl : ${lnbItem.cnctUrl}")
            if (lnbItem.cnctUrl.contains(url)) {
                if (lnbItem.applExpYn != "Y") {
                    return true
                } else {
                    val index = homeInfo.gnbNLnbList?.getOrNull(0)?.getIndexOfLNBUrl(lnbItem.cnctUrl)
                    if (index != null && index >= 0) {
                        benefitLnbEvents.onNext(lnbItem.lnbTypes!!)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Zeroes the pager subjects first and then emits on pagerResetState, so its subscribers see
     * the indices already at 0.
     */
    fun resetShopPagerState() {
        resetShopPager()
        pagerResetState.onNext(0)
    }

    fun resetShopPager() {
        Logger.d("shopCurrentPager called!")

        // Resets to raw 0, not to the infinite-pager middle offset that moveIndicator uses.
        moveIndexState.onNext(0)
        pagerIndexState.onNext(0)
        // pagerPositionState has no getter, so only this object reads or writes it.
        pagerPositionState.onNext(0)
    }

}
