/*
 * Loads and saves the member's customized benefit data through the LDF service with RxJava,
 * handing each response to the screen through its own LiveData. Every request method pushes true
 * to the activity's subject before subscribing, then pushes false from both its success and its
 * error callback. Work runs on the io scheduler and results arrive on the main thread. Each
 * subscription joins the caller's CompositeDisposable, so disposing it cancels pending calls. A
 * failure is only logged, and the matching LiveData gets no new value.
 */
package app.benefit.customize

import androidx.lifecycle.LiveData
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.SingleEventLiveData
import com.renlavel.lottedutyfree.main.benefit.BenefitCustomizeActivity
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterOption
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitBrandListDTO
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitCompleteListDTO
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitSettingListDTO
import com.renlavel.lottedutyfree.main.benefit.data.ReqCustomizedBenefitBrandListDTO
import com.renlavel.lottedutyfree.main.benefit.data.ReqSetCustomizedBenefitListDTO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The activity is used only for its subject, and the CompositeDisposable comes from the caller,
 * who owns its lifetime.
 */
class  CustomizeBenefitViewModel constructor (
    private val compositeDisposable: CompositeDisposable,
    private val activity: BenefitCustomizeActivity
) : LnbViewModel() {

    /**
     * There is one LiveData per request, typed by its response. benefitFilterOptions holds the
     * option rows the setting screen builds for the current tab.
     */
    val settingInfo = SingleEventLiveData<CustomizedBenefitSettingListDTO>()
    /**
     * Receives the brand list only when loadBrandList succeeds.
     */
    val benefitBrandList = SingleEventLiveData<CustomizedBenefitBrandListDTO>()
    /**
     * Receives the processing result of saveSettings.
     */
    val resultUpdateSelect = SingleEventLiveData<ProcRslt>()
    val benefitFilterOptions = SingleEventLiveData<ArrayList<BenefitFilterOption>>()
    /**
     * Kept private so that only loadCompleteList can post to it, and observers use the read-only
     * view below.
     */
    private val completeInfo = SingleEventLiveData<CustomizedBenefitCompleteListDTO>()

    fun completeInfoLiveData(): LiveData<CustomizedBenefitCompleteListDTO> = completeInfo

    /**
     * The shop of the last brand list that loaded. It is empty before any load, after a failed
     * load, or when the last successful load was sent without a shop number.
     */
    var selectedDispShopNo: String = ""

    fun loadCompleteList() {
        activity.subject.onNext(true)
        compositeDisposable.add(RetrofitClient.newInstance().getLDFService()
            .cstmzFvrConfLayerForApp()          //등록완료 레이어
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                completeInfo.value = it
                activity.subject.onNext(false)
            }, {
                // The error is only logged and completeInfo gets no new value, but the subject
                // still receives false, pairing the true sent at the start.
                Logger.e(it.message)
                activity.subject.onNext(false)
            })
        )
    }

    fun loadBrandList(dispShopNo: String) {
        activity.subject.onNext(true)

        val req = ReqCustomizedBenefitBrandListDTO()
        // An empty shop number leaves req.dispShopNo at its default, so the request carries no
        // shop. "A" becomes the one-element list ["A"].
        if (dispShopNo.isNotEmpty()) {
            req.dispShopNo = ArrayList()
            req.dispShopNo!!.add(dispShopNo)
        }
        Logger.debug("requestBrndCstmzFvrListForApp", "+++++++++++++++++++++++++ req : " +  req)

        compositeDisposable.add(RetrofitClient.newInstance().getLDFService()
            .getBrndCstmzFvrListForApp(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Set only here, after success, so it always matches the list just posted to
                // benefitBrandList.
                selectedDispShopNo = dispShopNo
                benefitBrandList.value = it
                activity.subject.onNext(false)
            }, {
                // Cleared on failure, so a failed request leaves no stale shop number behind,
                // while benefitBrandList keeps its last value.
                selectedDispShopNo = ""
                Logger.e(it.message)
                activity.subject.onNext(false)
            })
        )
    }

    fun loadSettingList() {
        activity.subject.onNext(true)
        compositeDisposable.add(RetrofitClient.newInstance().getLDFService()
            .cstmzFvrSetLayerForApp()           //혜택선택 레이어
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                settingInfo.value = it
                activity.subject.onNext(false)
            }, {
                Logger.e(it.message)
                activity.subject.onNext(false)
            })
        )
    }

    fun saveSettings(listData: ReqSetCustomizedBenefitListDTO) {
        activity.subject.onNext(true)

        // Each setup entry is logged before the request, and the DTO itself is passed to
        // setMbrCstmzFvr unchanged.
        listData.cstmzFvrSetupList.forEach {
            Logger.debug("setMbrCstmzFvr", "+++++++++++++++++++++++++ req cstmzFvrMgmtNo : " + it)
        }


        compositeDisposable.add(RetrofitClient.newInstance().getLDFService()
            .setMbrCstmzFvr(listData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                resultUpdateSelect.value = it
                activity.subject.onNext(false)
            }, {
                Logger.e(it.message)
                activity.subject.onNext(false)
            })
        )
    }
}
