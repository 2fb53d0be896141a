package rxbus

import app.config.LnbEventBus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Process-wide Rx subjects between the main screen, its pages and the action bar. Publish subjects
 * reach only current subscribers; Behavior subjects replay their latest value (cart count, action
 * bar visibility, store menu state).
 */
object RxEventBus {

    private val gnbLnbGoIndicator = PublishSubject.create<Pair<Int, Boolean?>>()
    private val lnbGoVCommerce = PublishSubject.create<String>()
    private val vLiveCollectRefresh = PublishSubject.create<Boolean>()
    private val widgetEventTabMove = PublishSubject.create<Boolean>()
    private val loadingSubject = PublishSubject.create<Boolean>()
    private val loginBannerSubject = PublishSubject.create<Boolean>()
    private val pageSelectedSubject = PublishSubject.create<Int>()
    private val pageSelectedEvents = PublishSubject.create<Boolean>()
    private val pageChangedSubject = PublishSubject.create<Boolean>()
    private val tabIndexSubject = PublishSubject.create<Int>()
    private val lnbMoveSubject = PublishSubject.create<Triple<Int, Int, String?>>()
    private val homeSubject = PublishSubject.create<Boolean>()
    private val cartCount = BehaviorSubject.createDefault(0)
    private val actionBarVisible = BehaviorSubject.createDefault(true)
    private val storeMenuOpen = BehaviorSubject.createDefault(false)
    private val scrolledToTop = BehaviorSubject.createDefault(true)

    /** GNB index to select, and whether the current tab is refreshed too. */
    @JvmStatic fun gnbLnbGoIndicator(): PublishSubject<Pair<Int, Boolean?>> = gnbLnbGoIndicator
    @JvmStatic fun lnbGoVCommerce(): PublishSubject<String> = lnbGoVCommerce
    @JvmStatic fun vLiveCollectRefresh(): PublishSubject<Boolean> = vLiveCollectRefresh
    @JvmStatic fun widgetEventTabMove(): PublishSubject<Boolean> = widgetEventTabMove
    @JvmStatic fun loadingSubject(): PublishSubject<Boolean> = loadingSubject
    /** The login session request was answered or failed (HomeDeepLinkHandler): the login result is known. */
    @JvmStatic fun loginResultReady(): PublishSubject<Any> = LnbEventBus.getSectionEvents()
    @JvmStatic fun loginBannerSubject(): PublishSubject<Boolean> = loginBannerSubject
    /** The main pager's selected page. */
    @JvmStatic fun pageSelectedSubject(): PublishSubject<Int> = pageSelectedSubject
    /** A GNB indicator was selected. */
    @JvmStatic fun getPageSelectedSubject(): PublishSubject<Boolean> = pageSelectedEvents
    @JvmStatic fun getPageChangedSubject(): PublishSubject<Boolean> = pageChangedSubject
    @JvmStatic fun getTabIndexSubject(): PublishSubject<Int> = tabIndexSubject
    /** GNB index, LNB index and the text after '#' of the link being moved to. */
    @JvmStatic fun getLnbMoveSubject(): PublishSubject<Triple<Int, Int, String?>> = lnbMoveSubject
    @JvmStatic fun homeSubject(): PublishSubject<Boolean> = homeSubject

    @JvmStatic fun observeCartCount(): Observable<Int> = cartCount
    @JvmStatic fun setCartCount(count: Int) = cartCount.onNext(count)
    @JvmStatic fun observeActionBarVisible(): Observable<Boolean> = actionBarVisible
    @JvmStatic fun setActionBarVisible(visible: Boolean) = actionBarVisible.onNext(visible)

    /** Whether the shown list is at its top (a list screen sets it as it scrolls). */
    @JvmStatic fun setScrolledToTop(atTop: Boolean) = scrolledToTop.onNext(atTop)

    @JvmStatic fun isStoreMenuOpen(): Boolean = storeMenuOpen.value == true
    @JvmStatic fun setStoreMenuOpen(open: Boolean) = storeMenuOpen.onNext(open)

    /** Back to the start state, as on logout: no cart count, bar shown, store menu closed. */
    @JvmStatic
    fun clear() {
        cartCount.onNext(0)
        actionBarVisible.onNext(true)
        storeMenuOpen.onNext(false)
    }
}
