/*
 * Decides which main home popup to show and reports each decision as an event on a set of
 * PublishSubjects that a view reads through the getters. Construction picks the corner list to
 * search: the given popup info when useImageList is set, else an empty list, in which case lookups
 * fall back to HomeInfo. showMainPopup reads login state and a stored shown-today date, then emits
 * visibility, layout and close events, and for member popups may start a benefit request. That
 * request runs through DataFetcher with a two-second timeout, and RemoteBenefitCallback routes its
 * outcome into a BenefitCallback subclass, which emits the benefit events.
 */
package popup

import android.content.Context
import android.os.Handler
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.main.home.popup.main.data.MainPopupImageListInfo
import com.renlavel.lottedutyfree.common.data.MemberBenefit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

class MainPopupViewModel(
    private val context: Context,
    private val disposable: CompositeDisposable,
    private val popupInfo: MainPopupImageListInfo?,
    private val useImageList: Boolean,
) {
    /**
     * Set in init and replaceable through setImageList; every lookup below reads it, so it is
     * always initialized once construction finishes.
     */
    private lateinit var imageList: ArrayList<DispConrInfoRsltListItem>

    init {
        // popupInfo is ignored unless useImageList is true; a null list inside it also falls back
        // to an empty list.
        if (useImageList && popupInfo?.popupInfoRsltList != null) {
            setImageList(popupInfo.popupInfoRsltList)
        } else {
            setImageList(ArrayList())
        }
    }

    /**
     * Each subject is a PublishSubject, so a subscriber sees only events emitted after it
     * subscribes; views must subscribe before calling showMainPopup or its events are lost.
     */
    private val benefitLoaded = PublishSubject.create<Boolean>()
    private val popupVisibility = PublishSubject.create<Boolean>()
    private val imageListShown = PublishSubject.create<Boolean>()
    private val memberPopupShown = PublishSubject.create<Boolean>()
    private val benefitFailed = PublishSubject.create<Boolean>()
    private val noMemberBenefit = PublishSubject.create<Boolean>()
    private val emptyBenefit = PublishSubject.create<Boolean>()
    private val loginRequired = PublishSubject.create<Boolean>()
    private val benefitReceived = PublishSubject.create<MemberBenefit>()
    private val fetcherSubject = PublishSubject.create<DataFetcher<MemberBenefit>>()
    private val popupCompleted = PublishSubject.create<Boolean>()
    private val memberImageShown = PublishSubject.create<Boolean>()
    private val nonMemberShown = PublishSubject.create<Boolean>()
    private val closeSubject = PublishSubject.create<Boolean>()
    private val popupDismissed = PublishSubject.create<Boolean>()
    private val benefitDone = PublishSubject.create<Boolean>()
    private val openSubject = PublishSubject.create<Boolean>()
    private val popupHeight = PublishSubject.create<Int>()

    private fun setPopupVisible(show: Boolean) {
        popupVisibility.onNext(show)
    }

    private fun requestMemberBenefit(service: LDFService) {
        fetchMemberBenefit(LoginBenefitCallback(), service)
    }

    /**
     * A logged-out user gets loginRequired and no request; otherwise this runs the same fetch as
     * requestMemberBenefit, differing only in the callback class.
     */
    private fun requestBenefitIfLoggedIn(loggedIn: Boolean, service: LDFService) {
        if (loggedIn) {
            fetchMemberBenefit(GuestBenefitCallback(), service)
        } else {
            loginRequired.onNext(true)
        }
    }

    private fun fetchMemberBenefit(callback: BenefitCallback, service: LDFService) {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. A new handler per request means clearing it removes only this request's timeout.
        val handler = Handler()
        // Marks the request as timed out when no answer arrives within two seconds
        handler.postDelayed(Runnable { notifyTimeout(callback) }, 2000L)
        val fetcher = DataFetcher(
            service.memberBenefitInfoAjax,
            RemoteBenefitCallback(handler, callback),
            0
        )
        // Subscribers of getFetcher receive the fetcher before its request starts.
        fetcherSubject.onNext(fetcher)
        fetcher.request()
    }

    private fun notifyTimeout(callback: BenefitCallback) {
        // The flag marks the failure as already reported; a response arriving later sees result
        // true and skips noMemberBenefit and emptyBenefit, though a non-null benefit is still
        // emitted.
        callback.setResult(true)
        callback.onFinished()
    }

    fun setImageList(mainPopupImageList: List<DispConrInfoRsltListItem>) {
        // The cast requires the runtime object to be an ArrayList; any other List implementation
        // throws ClassCastException here.
        imageList = mainPopupImageList as ArrayList<DispConrInfoRsltListItem>
    }

    fun showMainPopup(list: List<DispConrInfoRsltListItem>?, popupVisible: Boolean, info: HomeInfo?, service: LDFService) {
        // A null list and an empty list are treated alike.
        val hasImages = list != null && list.isNotEmpty()
        val memberPopup = hasMemberPopup(info)
        val notShownToday = !isPopupShownToday()
        val loginSession = LotteApplication.getInstance().getLoginSession()
        // A missing login session counts as logged out.
        val loggedIn = loginSession?.isLogin() ?: false

        if (popupVisible) {
            setPopupVisible(true)
        }

        // Example: images present, member corner found, not shown today, logged in: emits
        // imageListShown, memberPopupShown and height 15, starts the benefit request and returns
        // without popupCompleted. The same case when already shown today emits closeSubject and
        // then popupCompleted.
        if (hasImages) {
            imageListShown.onNext(true)
            if (memberPopup) {
                memberPopupShown.onNext(true)
                popupHeight.onNext(15)
                if (notShownToday) {
                    requestBenefitIfLoggedIn(loggedIn, service)
                    return
                }
                closeSubject.onNext(true)
            } else {
                nonMemberShown.onNext(true)
                popupHeight.onNext(0)
                // A non-member image popup not yet shown today stays open and returns early; the
                // date is recorded only by markPopupShownToday.
                if (notShownToday) {
                    return
                }
                closeSubject.onNext(true)
            }
        } else {
            // Without images, memberImageShown is emitted in every case, and when there is no
            // member corner the popup closes regardless of the date.
            memberImageShown.onNext(true)
            if (memberPopup) {
                memberPopupShown.onNext(true)
                if (loggedIn) {
                    if (notShownToday) {
                        requestMemberBenefit(service)
                        return
                    }
                    closeSubject.onNext(true)
                    benefitLoaded.onNext(true)
                } else {
                    if (notShownToday) {
                        loginRequired.onNext(true)
                        return
                    }
                    closeSubject.onNext(true)
                    benefitLoaded.onNext(true)
                }
            } else {
                closeSubject.onNext(true)
                benefitLoaded.onNext(true)
            }
        }
        // Reached only on paths that emitted closeSubject; every path that leaves the popup open
        // returns first.
        popupCompleted.onNext(true)
    }

    /**
     * Inner so the subclasses can reach the outer subjects through the getters. result starts
     * false and only notifyTimeout sets it true.
     */
    private abstract inner class BenefitCallback {
        private var result = false

        open fun onCancel() {}

        abstract fun onBenefitLoaded(result: Boolean, benefit: MemberBenefit?)

        abstract fun onFinished()

        fun isResult(): Boolean {
            return result
        }

        fun setResult(result: Boolean) {
            this.result = result
        }
    }

    /**
     * Declared without inner, so it holds no outer reference and works only with the handler and
     * callback it is given. Every outcome first clears the handler, which cancels the pending
     * two-second timeout if it has not yet run.
     */
    private class RemoteBenefitCallback : DefaultCallback<MemberBenefit> {
        private val handler: Handler
        private val callback: BenefitCallback

        constructor(handler: Handler, callback: BenefitCallback) {
            this.handler = handler
            this.callback = callback
        }

        override fun onCancel() {
            super.onCancel()
            handler.removeCallbacksAndMessages(null)
            callback.onCancel()
        }

        override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
            handler.removeCallbacksAndMessages(null)
            // An error reports a null benefit, which leads to emptyBenefit unless the timeout
            // already fired.
            callback.onBenefitLoaded(callback.isResult(), null)
        }

        override fun onResponse(data: MemberBenefit) {
            handler.removeCallbacksAndMessages(null)
            callback.onBenefitLoaded(callback.isResult(), data)
        }
    }

    private inner class LoginBenefitCallback : BenefitCallback() {
        override fun onBenefitLoaded(result: Boolean, benefit: MemberBenefit?) {
            // Outcomes: a benefit before the timeout emits benefitReceived then noMemberBenefit; a
            // benefit after the timeout emits only benefitReceived; a null benefit emits
            // emptyBenefit only if no timeout fired.
            if (benefit != null) {
                getBenefitReceived().onNext(benefit)
                if (!result) {
                    getNoMemberBenefit().onNext(true)
                }
            } else if (!result) {
                getEmptyBenefit().onNext(true)
            }
        }

        /**
         * Called only by notifyTimeout, so benefitFailed means no answer came within two seconds.
         */
        override fun onFinished() {
            getBenefitFailed().onNext(true)
        }
    }

    /**
     * Same event logic as LoginBenefitCallback; only the method that creates it differs.
     */
    private inner class GuestBenefitCallback : BenefitCallback() {
        override fun onBenefitLoaded(result: Boolean, benefit: MemberBenefit?) {
            if (benefit != null) {
                getBenefitReceived().onNext(benefit)
                if (!result) {
                    getNoMemberBenefit().onNext(true)
                }
            } else if (!result) {
                getEmptyBenefit().onNext(true)
            }
        }

        override fun onFinished() {
            getBenefitFailed().onNext(true)
        }
    }

    fun getBenefitDone(): PublishSubject<Boolean> = benefitDone

    fun getPopupHeight(): PublishSubject<Int> = popupHeight

    fun getFetcher(): PublishSubject<DataFetcher<MemberBenefit>> = fetcherSubject

    fun isPopupShownToday(): Boolean {
        // Formatted as year.month.day in the default locale; markPopupShownToday writes the same
        // format under the same key, so the two must change together.
        val today = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Calendar.getInstance().getTime())
        val savedDate = AppUtils.getDeviceInfoString(context, "main_popup_date." + LotteApplication.getPrefKeySuffix())
        return savedDate.equals(today, ignoreCase = true)
    }

    fun getBenefitLoaded(): PublishSubject<Boolean> = benefitLoaded

    fun getOpen(): PublishSubject<Boolean> = openSubject

    fun getPopupCompleted(): PublishSubject<Boolean> = popupCompleted

    /**
     * This is an exact match on dispConrTmplNo. hasMemberPopup uses the same exact match. A
     * null info returns null even when imageList holds a match.
     */
    fun findPopupItem(info: HomeInfo?, connerNo: String): DispConrInfoRsltListItem? {
        // An empty imageList returns null at once, so this never consults HomeInfo; info is only
        // checked for null.
        if (info == null || imageList.size <= 0) {
            return null
        }
        // The first matching item in list order is returned.
        for (item in imageList) {
            val dispInfo = item.dispConrInfo
            if (dispInfo != null && connerNo == dispInfo.dispConrTmplNo) {
                return item
            }
        }
        return null
    }

    fun getPopupImageList(info: HomeInfo?): List<DispConrContImgInfoItem> {
        val connerNo = LotteApplication.getInstance().getCornerInfo().getMainDispPopupCornerNo()
        // HomeInfo is asked only when no list was supplied at construction and none was set since;
        // with useImageList true and an empty list the result is empty.
        val found: DispConrInfoRsltListItem? = if (imageList.isEmpty() && !useImageList) {
            info?.getMainPopupInfo(connerNo)
        } else {
            findPopupItem(info, connerNo)
        }
        // Only the first content entry's images are returned; any null or empty link in the chain
        // yields an empty list rather than null.
        if (found != null
            && found.dispConrInfo != null
            && found.dispConrInfo.dispConrContInfoLst != null
            && !found.dispConrInfo.dispConrContInfoLst.isEmpty()
            && found.dispConrInfo.dispConrContInfoLst[0] != null
            && found.dispConrInfo.dispConrContInfoLst[0].dispConrContImgInfoList != null
            && !found.dispConrInfo.dispConrContInfoLst[0].dispConrContImgInfoList.isEmpty()
        ) {
            return found.dispConrInfo.dispConrContInfoLst[0].dispConrContImgInfoList
        }
        return emptyList()
    }

    fun getMemberImageList(info: HomeInfo?): List<DispConrContImgInfoItem> {
        val allItems = getPopupImageList(info)
        val filtered = ArrayList<DispConrContImgInfoItem>()
        val loginSession = LotteApplication.getInstance().getLoginSession()
        // Filtering applies only when all four conditions hold; otherwise the full list is
        // returned unchanged.
        if (loginSession != null && loginSession.isLogin() && loginSession.isMgMember() && LotteApplication.isMgMemberExposureEnabled()) {
            for (item in allItems) {
                // Items whose flag is not exactly Y, including null, are dropped, so the result
                // may be empty even when allItems is not.
                if ("Y" == item.getMgMbrExpYn()) {
                    filtered.add(item)
                }
            }
            return filtered
        }
        return allItems
    }

    fun getPopupVisibility(): PublishSubject<Boolean> = popupVisibility

    fun getBenefitReceived(): PublishSubject<MemberBenefit> = benefitReceived

    fun getNoMemberBenefit(): PublishSubject<Boolean> = noMemberBenefit

    fun getMemberImageShown(): PublishSubject<Boolean> = memberImageShown

    fun getNonMemberShown(): PublishSubject<Boolean> = nonMemberShown

    fun getEmptyBenefit(): PublishSubject<Boolean> = emptyBenefit

    fun getCloseSubject(): PublishSubject<Boolean> = closeSubject

    fun getBenefitFailed(): PublishSubject<Boolean> = benefitFailed

    fun getPopupDismissed(): PublishSubject<Boolean> = popupDismissed

    fun getImageListShown(): PublishSubject<Boolean> = imageListShown

    fun getLoginRequired(): PublishSubject<Boolean> = loginRequired

    fun getMemberPopupShown(): PublishSubject<Boolean> = memberPopupShown

    fun hasMemberPopup(info: HomeInfo?): Boolean {
        val cornerInfo = LotteApplication.getInstance().getCornerInfo()
        // A missing corner configuration means no member popup.
        if (cornerInfo == null) {
            return false
        }
        val connerNo = cornerInfo.getMainPopupMemberCornerNo()
        if (info == null) {
            return false
        }
        // Picks the source like getPopupImageList, but only by useImageList, not by whether
        // imageList is empty.
        val found: DispConrInfoRsltListItem? = if (useImageList) {
            if (imageList.size <= 0) {
                null
            } else {
                var result: DispConrInfoRsltListItem? = null
                for (item in imageList) {
                    val dispInfo = item.dispConrInfo
                    // This is an exact match on dispConrTmplNo. The first match in list order
                    // wins.
                    if (dispInfo != null && connerNo == dispInfo.dispConrTmplNo) {
                        result = item
                        break
                    }
                }
                result
            }
        } else {
            info.getMainPopupInfo(connerNo)
        }
        return found != null
    }

    fun markPopupShownToday() {
        // After this call isPopupShownToday returns true until the local date changes or the key
        // suffix differs.
        val today = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Calendar.getInstance().getTime())
        AppUtils.putDeviceInfoString(context, "main_popup_date." + LotteApplication.getPrefKeySuffix(), today)
    }

    companion object
}
