package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkBbList
import com.renlavel.lottedutyfree.common.util.Logger
import display.CountFormatter
import helper.ReportSender
import kotlin.jvm.internal.Lambda
import network.ApiCallback
import retrofit2.Call
import retrofit2.Response

internal class LikeClickListener(private val list: EvtTripTalkBbList?, private val activity: TripTalkPostActivity) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        AnalyticsTracker.sendEvent(AnalyticsEvent.TRIPTALK_DETAIL_LIKE, null, null, list?.bbMbrMaskId ?: "")
        val detailValue = activity.viewModel.detail().value
        // The like state is read before the request, so the response branch knows whether this tap
        // removed the like or added one.
        val selected = activity.viewModel.detail().value?.recommYn == "Y"
        ReportSender.sendLike(
            activity.appContext,
            activity.tripTalkApi,
            activity.requestCanceler,
            activity.bbsCd,
            activity.menuId,
            detailValue,
            -1,
            selected,
            object : ApiCallback<CommonProcRslt>(LoadingDialog.create(activity)) {
                override fun onResponse(response: CommonProcRslt) {
                    // Only result code "0" changes the stored like state, count, icon or
                    // broadcast; any other code leaves everything as it was.
                    if (response.procRslt?.procRsltCd == "0") {
                        if (selected) {
                            // recommCnt is a numeric string; null or empty counts as 0, and toInt
                            // throws on any other non-numeric text.
                            val value = if (!detailValue?.recommCnt.isNullOrEmpty()) detailValue?.recommCnt?.toInt() else 0
                            detailValue?.recommYn = "N"
                            // The count never goes below zero here: "5" becomes "4", while "0" or
                            // empty stays "0".
                            detailValue?.recommCnt = if (value != 0) (value?.minus(1)).toString() else "0"
                        } else {
                            val value = if (!detailValue?.recommCnt.isNullOrEmpty()) detailValue?.recommCnt?.toInt() else 0
                            detailValue?.recommYn = "Y"
                            // "5" becomes "6"; an empty count becomes "1".
                            detailValue?.recommCnt = (value?.plus(1)).toString()

                            response.procRslt?.messageArgs?.let { list ->

                                if (list.size > 0) {
                                    val giveResultList = ArrayList<CommonProcRslt.EvtOfferGiveResultList>()

                                    val evtOfferGiveResultList = CommonProcRslt.EvtOfferGiveResultList()

                                    // messageArgs are positional. Index 0 fills both offer values,
                                    // and any missing position becomes an empty string.
                                    evtOfferGiveResultList.ofrVal = if (list.size >= 1) list[0] else ""
                                    evtOfferGiveResultList.totalOfrVal = if (list.size >= 1) list[0] else ""
                                    evtOfferGiveResultList.evtSubTpNm = if (list.size >= 2) list[1] else ""         /** 이벤트 타이틀 **/
                                    evtOfferGiveResultList.todayEventSbscCnt = if (list.size >= 3) list[2] else ""  /** 금일 참여한 횟수 **/
                                    evtOfferGiveResultList.maxEventSbscCnt = if (list.size >= 4) list[3] else ""    /** 최대 횟수 **/
                                    evtOfferGiveResultList.usePsblLbean = if (list.size >= 5) list[4] else ""
                                    evtOfferGiveResultList.evtSubTpCd = "29"
                                    giveResultList.add(evtOfferGiveResultList)

                                    activity.showGiveResults(giveResultList)
                                }
                            }
                        }

                        // The views are refreshed from the detail object changed above, so they
                        // show the new state.
                        with(activity.binding) {
                            likeImage.isSelected = detailValue?.recommYn == "Y"
                            likeCountText.text = CountFormatter.format(detailValue?.recommCnt)
                        }

                        // Other receivers of "bbc_update" get the new count and state, keyed by
                        // bbc_no.
                        Intent("bbc_update").let {
                            it.putExtra("action", "like_update")
                            it.putExtra("like_cnt", detailValue?.recommCnt)
                            it.putExtra("like_select", detailValue?.recommYn)
                            it.putExtra("bbc_no", detailValue?.bbcNo)
                            LocalBroadcastManager.getInstance(activity.appContext).sendBroadcast(it)
                        }
                    }
                }

                // A failed request is only logged; the like state and count stay unchanged.
                override fun onError(call: Call<CommonProcRslt>, response: Response<CommonProcRslt>?, t: Throwable) {
                    Logger.logError(activity.logTag, "requestgetSetEvtTripTalkBbDel onError response : $response")
                }
            }
        )
    }

}
