/*
 * Loads benefit event lists for a benefit screen and re-publishes the results through LiveData and
 * RxJava subjects. Filter calls (applyBrandFilter, applyEventFilter) rewrite the shared
 * requestParam and then call fetchBenefitEvents. That call first runs applyPagingInfo to decide
 * whether paging goes into the request, then parses the response and updates the paging state and
 * tag lists. Coupon downloads go through onCyvoZaSubmit and report progress and outcome on their
 * own subjects. Each network subscription is added to the inherited disposables.
 */
package app.benefit

import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsEvent2
import app.config.LnbEventBus
import app.data.ItemFocusTracker
import app.lnb.LnbViewModel
import analytics2.AnalyticsTracker
import com.google.gson.Gson
import com.renlavel.lottedutyfree.category.history.data.RecentCallBackItem
import com.renlavel.lottedutyfree.category.history.data.RecentSetItem
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownCompleteModel
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaList
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterData
import com.renlavel.lottedutyfree.main.benefit.data.BenefitPagingInfo
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_BRAND_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_NORMAL_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.EventMainDisplayListMap
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd
import com.renlavel.lottedutyfree.main.benefit.data.PostBenefitEvtDspParameter
import com.renlavel.lottedutyfree.main.benefit.data.PostPagingInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import productview.CyvoZaCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class BenefitViewModel : LnbViewModel(), CyvoZaCallback
{
    // Paging block from the most recent successful response, stored as returned.
    private var benefitPagingInfo: BenefitPagingInfo? = null
    private var eventList: BenefitEventList? = null
    private var evtDspSctCd: EvtDspSctCd? = null
    // Set after each response by comparing totCnt with curPageNo * cntPerPage, and cleared by
    // resetPaging.
    private var hasNextPage: Boolean = false

    private val dataLiveData: MutableLiveData<BenefitEventList?> = MutableLiveData()
    private val errorLiveData: MutableLiveData<Unit?> = MutableLiveData()
    private val eventListLiveData: MutableLiveData<BenefitEventList?> = MutableLiveData()
    private val filterLiveData: MutableLiveData<Unit?> = MutableLiveData()
    private val offerLiveData: MutableLiveData<CyvoZaDownCompleteModel?> = MutableLiveData()
    private val recentLiveData: MutableLiveData<RecentCallBackItem?> = MutableLiveData()
    private val selectedTagLiveData: MutableLiveData<EvtDspSctCd?> = MutableLiveData()
    private val eventDataSubject: PublishSubject<EventDataItem> = PublishSubject.create()

    // Compared against "ON" in applyPagingInfo to pick how brand-benefit paging is decided.
    var dspType: String = "ON"
        private set

    // Shared, mutable request body; the filter methods and applyPagingInfo all edit this one
    // instance before it is sent.
    var requestParam: PostBenefitEvtDspParameter = PostBenefitEvtDspParameter()
        private set
    var postPagingInfo: PostPagingInfo = PostPagingInfo()
        private set
    private var eventData: EventDataItem? = EventDataItem()

    private val pageSubject: PublishSubject<Any?> = PublishSubject.create()
    private val refreshSubject: PublishSubject<Any?> = PublishSubject.create()
    val offerResultSubject: PublishSubject<CyvoZaDownCompleteModel> = PublishSubject.create()
    val benefitSubject: PublishSubject<EventOffDownModel> = PublishSubject.create()
    // Emits true when a coupon download starts and false when it ends, whether it succeeds or
    // fails.
    val downloadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    var offerDownModel: EventOffDownModel = EventOffDownModel()
        private set

    val errorSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val itemFocusTracker = ItemFocusTracker()

    private var categoryCode: String = ""
    // Used as the leading part of the filter analytics labels.
    private var selectedTab: String = ""
    private var selectedSubTab: String = ""

    // Always clears paging first, so the request carries no pagingInfo unless one of the branches
    // below sets it.
    private fun applyPagingInfo() {
        this.resetPaging()

        // An active brand filter always sends the request without paging.
        if (this.requestParam.brndNoList.isNotEmpty()) {
            return
        }

        if (this.requestParam.evtDspSctCd == COMCD_BENEFIT) {
            // If the first alliance tag is selected, the early return leaves pagingInfo null; an
            // empty or null tag list also leaves it null.
            evtDspSctCd?.allianceTag?.run {
                this.forEachIndexed { index, evtDspSctCdItem ->
                    if (index == 0 && evtDspSctCdItem.selected) {
                        return
                    }
                    requestParam.pagingInfo = postPagingInfo
                }
            }
        } else if (this.requestParam.evtDspSctCd == COMCD_NORMAL_BENEFIT) {
            this.requestParam.pagingInfo = this.postPagingInfo
        } else if (this.requestParam.evtDspSctCd == COMCD_BRAND_BENEFIT) {
            // For dspType "ON", paging is left off only when the first brand tag is the selected
            // "ON_BRN_ALL"; any other dspType always gets paging.
            if ( dspType == "ON" ) {
                evtDspSctCd?.brandTag?.run {
                    this.forEachIndexed { index, evtDspSctCdItem ->
                        if (index == 0 && evtDspSctCdItem.selected && evtDspSctCdItem.comCd == "ON_BRN_ALL") {
                            return
                        }
                        requestParam.pagingInfo = postPagingInfo
                    }
                }
            } else {
                this.requestParam.pagingInfo = this.postPagingInfo
            }
        }
    }

    private fun parseEventListJson(json: String): BenefitEventList {
        val gson = Gson()
        // JSONObject throws JSONException when the text is not a JSON object or when
        // "eventMainDisplayListMap" is missing.
        val rootJson = JSONObject(json.trim())

        val event = rootJson.getJSONObject("eventMainDisplayListMap")

        // Iterates the keys of a copy, because renameKey adds and removes keys on the live object
        // while the loop is running.
        val keys = JSONObject(event.toString()).keys()

        while (keys.hasNext()) {
            val key = keys.next()
            // Reduces any key that contains one of these codes to the bare code, e.g. "X_ON_03_Y"
            // becomes "ON_03", so Gson can bind it to a fixed field; the first matching branch
            // wins.
            when {
                key.contains("ON_01") ->  renameKey(event, "ON_01", key)

                key.contains("ON_02") ->  renameKey(event, "ON_02", key)

                key.contains("ON_03") ->  renameKey(event, "ON_03", key)

                key.contains("ON_04") ->  renameKey(event, "ON_04", key)

                key.contains("ON_05") ->  renameKey(event, "ON_05", key)

                key.contains("ON_06") ->  renameKey(event, "ON_06", key)

                key.contains("ON_07") ->  renameKey(event, "ON_07", key)

                key.contains("ON_08") ->  renameKey(event, "ON_08", key)

                key.contains("OF_01") ->  renameKey(event, "OF_01", key)

                key.contains("OF_02") ->  renameKey(event, "OF_02", key)

                key.contains("OF_03") ->  renameKey(event, "OF_03", key)

                key.contains("OF_04") ->  renameKey(event, "OF_04", key)

                key.contains("OF_05") ->  renameKey(event, "OF_05", key)

                key.contains("OF_06") ->  renameKey(event, "OF_06", key)

                key.contains("OF_07") ->  renameKey(event, "OF_07", key)

                key.contains("OF_08") ->  renameKey(event, "OF_08", key)
            }
        }


        // The edited map is still part of rootJson, so the renamed keys reach Gson.
        return gson.fromJson(rootJson.toString(), BenefitEventList::class.java)
    }

    private fun renameKey(json: JSONObject, newKey: String, oldKey: String) {
        // Without this check, put followed by remove on the same key would delete the entry.
        if (newKey == oldKey) return
        json.put(newKey, json.get(oldKey))
        json.remove(oldKey)
    }

    // Callers pass requestParam, so the paging changes made by applyPagingInfo on requestParam end
    // up in the request that is sent.
    private fun fetchBenefitEvents(param: PostBenefitEvtDspParameter) {
        this.applyPagingInfo()
        // Posts true to the LNB select bus before the request and false after it finishes, on both
        // the success and the error path.
        LnbEventBus.getLnbSelectEvents().onNext(true)
        disposables.add(
            RetrofitClient.newInstance().ldfService.getBenefitEventListAjax(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val eventList: BenefitEventList = parseEventListJson(it)

                    eventList.eventMainDisplayListMap?.setTitle(evtDspSctCd)

                    // postPagingInfo was just recreated by resetPaging, so this uses its default
                    // page number and page size.
                    val total = postPagingInfo.curPageNo * postPagingInfo.cntPerPage

                    val totalCount:Int = eventList.pagingInfo?.totCnt?.toInt() ?: 0

                    this.benefitPagingInfo = eventList.pagingInfo

                    // Example: with curPageNo 1 and cntPerPage 20, a totCnt of "45" gives 45 > 20,
                    // so hasNextPage is true; a missing totCnt counts as 0.
                    this.hasNextPage = totalCount > total

                    // Outside brand benefit the stored list is cleared first, and it is set again
                    // only for the two display types below.
                    if (this.evtDspSctCd?.selectedBenefitComCd != COMCD_BRAND_BENEFIT) {
                        this.setEventList(null)
                    }

                    if (param.evtDispTpCd == "ON_BRN_ALL") {
                        this.setEventList(eventList)
                    } else if (param.evtDispTpCd == "OF_08") {
                        this.setEventList(eventList)
                    }

                    // Tag pruning runs only when the first alliance tag is the selected "all" tag
                    // and no event filter is active.
                    if (this.requestParam.eventType == COMCD_BENEFIT && param.evtDispNoList.isEmpty()) {
                        this.evtDspSctCd?.allianceTag?.getOrNull(0)?.let {
                            if ((it.comCd == "ON_ALL" || it.comCd == "OF_ALL") && it.selected) {
                                eventList.eventMainDisplayListMap?.let { displayMap ->
                                    this.evtDspSctCd?.removeTag(displayMap)
                                }
                            }
                        }
                    }

                    if (this.requestParam.eventType == COMCD_BRAND_BENEFIT && param.brndNoList.isEmpty()) {
                        this.evtDspSctCd?.brandTag?.getOrNull(0)?.let {
                            if (it.comCd == "ON_BRN_ALL" && it.selected) {
                                this.evtDspSctCd?.removeBrandTag(eventList.eventMainDisplayListMap, eventList.brandSvmList)
                            }
                        }
                    }

                    // Observers get the parsed list whatever the display type or the tag pruning
                    // above.
                    this.eventListLiveData.value = eventList

                    LnbEventBus.getLnbSelectEvents().onNext(false)

                }, {
                    Logger.e(it?.toString())
                    LnbEventBus.getLnbSelectEvents().onNext(false)
                })
        )
    }

    // Gives each new request a fresh PostPagingInfo and removes the old one from requestParam.
    private fun resetPaging() {
        this.hasNextPage = false
        this.postPagingInfo = PostPagingInfo()
        this.requestParam.pagingInfo = null
    }

    fun publishEventData(eventData: EventDataItem) {
        eventDataSubject.onNext(eventData)
    }

    // Marks every item in downList as given ("Y") only when procRsltCd is "0"; offerResultSubject
    // receives the response in every success case, whatever the code.
    override fun onCyvoZaSubmit(body: CyvoZaDownPostApiBody, downList: List<*>) {
        downloadingSubject.onNext(true)

        disposables.add(
            RetrofitClient.newInstance().ldfService.getCyvoZaDownload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    downloadingSubject.onNext(false)
                    if ("0" == it.procRsltCd) {
                        for (offer in downList as List<CyvoZaList>) {
                            offer.ofrGiveYn = "Y"
                        }

                        benefitSubject.onNext(offerDownModel)
                    }

                    offerResultSubject.onNext(it)
                }, {
                    // On failure the download flag is lowered first, then errorSubject fires.
                    downloadingSubject.onNext(false)
                    errorSubject.onNext(true)
                    Logger.e(it?.toString())
                })
        )
    }

    // The response is ignored, and failures are only logged.
    fun sendRecentView(recentSetItem: RecentSetItem) {
        // 로그인 되지 않은 경우 API 를 호출하지 않고 함수를 빠져나감.
        if (!LotteApplication.getInstance().isLoggedInFlag) {
            return
        }

        disposables.add(
            RetrofitClient
                .newInstance()
                .ldfService.setRecentViewInfo(recentSetItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    Logger.e(it?.toString())
                })
        )
    }

    fun applyBrandFilter(eventNearModel: EventMainDisplayListMap?) {
        // A null model makes this a no-op, so tags, LiveData and the model's own selection stay
        // unchanged.
        val model = eventNearModel ?: return

        // In the returned pair, first holds the brand numbers for the request and second is
        // appended to the analytics label.
        val eventFilter = model.getSelectedList()

    // The previous filter is replaced, not merged.
    this.requestParam.brndNoList.apply {
        clear()
        addAll(eventFilter.first)
    }

    // Rebuilds filterCheckList from the model's current selection and resets tag selection.
    evtDspSctCd?.run {
        this.filterCheckList = ArrayList()
        this.filterCheckList?.addAll(model.getSelectedEvtDspSctCdItem())
        this.resetTagSelected()
    }

    // Restores the display type that was first requested before any filter was applied.
    this.requestParam.evtDispTpCd = this.requestParam.originalEvtDispTpCd

    // An empty selection only sets filterYn to "N" and sends no request, so the list already shown
    // stays.
    if (this.requestParam.brndNoList.isNotEmpty()) {
        this.requestParam.filterYn = "Y"
        this.fetchBenefitEvents(this.requestParam)
        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_FILTER, "MO_${this.menuTitle}_혜택", null, "${selectedTab}_${eventFilter.second}")
    } else {
        this.requestParam.filterYn = "N"
    }
    // The selected-tag observers are updated in both branches.
    selectedTagLiveData.setValue(this.evtDspSctCd)
    // The model's selection is read above before it is cleared here, so the order matters.
    model.resetSelectedFilter()
}

// Holds the last list chosen by fetchBenefitEvents, or null.
fun setEventList(list: BenefitEventList?) {
    this.eventList = list
}

// Works like applyBrandFilter, but for event display numbers; type is passed on to pick which
// selected items go into filterCheckList.
fun applyEventFilter(data: BenefitFilterData, type: String) {
    val eventFilter = data.getSelectedList()

    this.requestParam.evtDispNoList.apply {
        clear()
        addAll(eventFilter.first)
    }

    evtDspSctCd?.run {
        this.filterCheckList = ArrayList()
        this.filterCheckList?.addAll(data.getSelectedEvtDspSctCdItem(type))
        this.resetTagSelected()
    }

    this.requestParam.evtDispTpCd = this.requestParam.originalEvtDispTpCd

    // As with brands, only a non-empty selection triggers a fetch and the analytics event, whose
    // label also carries selectedSubTab.
    if (this.requestParam.evtDispNoList.isNotEmpty()) {
        this.requestParam.filterYn = "Y"
        this.fetchBenefitEvents(this.requestParam)
        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_FILTER, "MO_${this.menuTitle}_혜택", null, "${selectedTab}_${selectedSubTab}_${eventFilter.second}")
    } else {
        this.requestParam.filterYn = "N"
    }
    selectedTagLiveData.setValue(this.evtDspSctCd)
    // Cleared only after its selection has been copied into requestParam and the tag list.
    data.resetSelectedFilter()
}


}
