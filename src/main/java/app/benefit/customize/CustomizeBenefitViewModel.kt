package app.benefit.customize

import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.SingleEventLiveData
import com.renlavel.lottedutyfree.main.benefit.BenefitCustomizeActivity
import com.renlavel.lottedutyfree.main.benefit.data.ReqCustomizedBenefitBrandListDTO
import com.renlavel.lottedutyfree.main.benefit.data.ReqSetCustomizedBenefitListDTO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class  CustomizeBenefitViewModel constructor (
    private val disposables: CompositeDisposable,
    private val activity: BenefitCustomizeActivity
) : LnbViewModel() {

    /**
     * There is one LiveData per request. Values are typed Any?, so observers must cast the
     * response themselves.
     */
    val settingList = SingleEventLiveData<Any?>()
    val brandList = SingleEventLiveData<Any?>()
    val saveResult = SingleEventLiveData<Any?>()
    val extraList = SingleEventLiveData<Any?>()
    val completeList = SingleEventLiveData<Any?>()

    var selectedDispShopNo: String = ""

    fun loadCompleteList() {
        // Every load sets the loading flag to true. Both the success and error branches set it
        // back to false.
        activity.getLoadingSubject().onNext(true)
        // Each request is added to disposables, so clearing that composite cancels pending calls.
        // Work runs on io, and results come back on the main thread, where LiveData.value may be
        // set directly.
        disposables.add(RetrofitClient.newInstance().getLDFService()
            .cstmzFvrConfLayerForApp()          //등록완료 레이어
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                completeList.value = it
                activity.getLoadingSubject().onNext(false)
            }, {
                Logger.e(it.message)
                activity.getLoadingSubject().onNext(false)
            })
        )
    }

    fun loadBrandList(dispShopNo: String) {
        activity.getLoadingSubject().onNext(true)

        val req = ReqCustomizedBenefitBrandListDTO()
        // An empty dispShopNo leaves req.dispShopNo unset. Otherwise the request carries a
        // one-element list.
        if (dispShopNo.isNotEmpty()) {
            req.dispShopNo = ArrayList()
            req.dispShopNo!!.add(dispShopNo)
        }
        Logger.debug("requestBrndCstmzFvrListForApp", "+++++++++++++++++++++++++ req : " +  req)

        disposables.add(RetrofitClient.newInstance().getLDFService()
            .getBrndCstmzFvrListForApp(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // selectedDispShopNo is set only after a successful response. On error it is reset
                // to empty rather than keeping the previous shop.
                selectedDispShopNo = dispShopNo
                brandList.value = it
                activity.getLoadingSubject().onNext(false)
            }, {
                selectedDispShopNo = ""
                Logger.e(it.message)
                activity.getLoadingSubject().onNext(false)
            })
        )
    }

    fun loadSettingList() {
        activity.getLoadingSubject().onNext(true)
        disposables.add(RetrofitClient.newInstance().getLDFService()
            .cstmzFvrSetLayerForApp()           //혜택선택 레이어
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                settingList.value = it
                activity.getLoadingSubject().onNext(false)
            }, {
                Logger.e(it.message)
                activity.getLoadingSubject().onNext(false)
            })
        )
    }

    fun saveSettings(listData: ReqSetCustomizedBenefitListDTO) {
        activity.getLoadingSubject().onNext(true)

        // Every setup entry is logged before sending. The list is sent unchanged.
        listData.cstmzFvrSetupList.forEach {
            Logger.debug("setMbrCstmzFvr", "+++++++++++++++++++++++++ req cstmzFvrMgmtNo : " + it)
        }


        disposables.add(RetrofitClient.newInstance().getLDFService()
            .setMbrCstmzFvr(listData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                saveResult.value = it
                activity.getLoadingSubject().onNext(false)
            }, {
                Logger.e(it.message)
                activity.getLoadingSubject().onNext(false)
            })
        )
    }
}
