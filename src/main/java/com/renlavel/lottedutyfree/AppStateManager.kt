package com.renlavel.lottedutyfree

import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import bus.RxBus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide state events the main screen reacts to: a new login session, the family mall banner,
 * the main banner UI being ready, a language change and the bottom popup. The notify functions are
 * called where each event happens; the observe functions hand them to the main screen.
 */
object AppStateManager {
    private val loginSession = PublishSubject.create<LoginSession>()
    private val familyMallBannerInfo = PublishSubject.create<FamilyMallBannerInfo>()
    private val familyMallBanner = PublishSubject.create<Boolean>()
    private val langChanged = PublishSubject.create<Boolean>()
    private val mainBottomPopup = PublishSubject.create<Boolean>()
    private var mainWebsFetched = false

    @JvmStatic fun observeLoginSession(): Observable<LoginSession> = loginSession
    @JvmStatic fun notifyLoginSession(session: LoginSession) = loginSession.onNext(session)

    @JvmStatic fun observeFamilyMallBannerInfo(): Observable<FamilyMallBannerInfo> = familyMallBannerInfo
    @JvmStatic fun notifyFamilyMallBannerInfo(info: FamilyMallBannerInfo) = familyMallBannerInfo.onNext(info)

    /** The stored family mall banner (LotteApplication.familyMallBanner) should be shown again. */
    @JvmStatic fun familyMallBannerSubject(): PublishSubject<Boolean> = familyMallBanner

    /** The home tab's corner list (the new main with its banner) was handed to its adapter (LnbItemAdapter). */
    @JvmStatic fun observeNewMainBannerUIReady(): Observable<Boolean> = RxBus.homeListSubmitted

    @JvmStatic fun observeLangChanged(): Observable<Boolean> = langChanged
    @JvmStatic fun notifyLangChanged() = langChanged.onNext(true)

    @JvmStatic fun mainBottomPopupReady(): PublishSubject<Boolean> = mainBottomPopup

    /** Whether the main web pages were fetched once in this process. */
    @JvmStatic fun isMainWebsFetched(): Boolean = mainWebsFetched
    @JvmStatic fun setMainWebsFetched(value: Boolean) {
        mainWebsFetched = value
    }
}
