/*
 * Handles the server reply to a like toggle on the trip talk post at a given list position, where
 * wasLiked is the state before the request. On a "0" result it flips recommYn, adjusts recommCnt
 * on the shared list object, pushes that object into the adapter item and any visible row, and
 * broadcasts the new state. When a like is added, the reply's message arguments become an offer
 * result shown through the activity. Other result codes show a failure alert, and errors are only
 * logged.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.triptalk.data.base.BaseItem
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkBbList
import com.renlavel.lottedutyfree.common.util.Logger
import ig.showAlert
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response
import rg.MainPost1RowViewHolder

class LikeUpdateCallback(
    private val activity: TripTalkMainActivity,
    private val wasLiked: Boolean,
    private val list: EvtTripTalkBbList?,
    private val position: Int,
    dialog: LoadingDialog?
) : DefaultCallback<CommonProcRslt>(dialog) {

    override fun onResponse(response: CommonProcRslt) {
        if (response?.procRslt?.procRsltCd == "0") {
            if (wasLiked) {
                // A null or empty count is read as 0, so unliking "5" gives "4" and unliking ""
                // gives "0".
                val tempRecommCnt = if (!list?.recommCnt.isNullOrEmpty()) list?.recommCnt?.toInt() else 0
                list?.recommYn = "N"
                // never count below zero
                list?.recommCnt = ((tempRecommCnt)?.minus(if (tempRecommCnt == 0) 0 else 1)).toString()

                // Both the adapter's item and the on-screen holder are updated;
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // those rows take the new data from the item when they are next bound.
                val item = activity.adapter?.getItems()?.get(position) as BaseItem?
                item?.setData(list)
                val article = activity.binding.recyclerView.findViewHolderForAdapterPosition(position) as? MainPost1RowViewHolder
                article?.bind(list)
            } else {
                val tempRecommCnt = if (!list?.recommCnt.isNullOrEmpty()) list?.recommCnt?.toInt() else 0
                list?.recommYn = "Y"
                // Adding a like raises the count by one, so "3" becomes "4", and "" becomes "1".
                list?.recommCnt = (tempRecommCnt?.plus(1)).toString()

                val item = activity.adapter?.getItems()?.get(position) as BaseItem?
                item?.setData(list)
                val article = activity.binding.recyclerView.findViewHolderForAdapterPosition(position) as? MainPost1RowViewHolder
                article?.bind(list)

                response.procRslt?.messageArgs?.let {
                    if (it.size > 0) {
                        val evtOfferGiveList = ArrayList<CommonProcRslt.EvtOfferGiveResultList>()
                        val evtOffer = CommonProcRslt.EvtOfferGiveResultList()
                        // Arguments map by index, and any missing one becomes "": for ["100",
                        // "name"], ofrVal and totalOfrVal are "100", evtSubTpNm is "name", and the
                        // two counts and usePsblLbean are empty.
                        evtOffer.ofrVal = if (it.size >= 1) it[0] else ""
                        evtOffer.totalOfrVal = if (it.size >= 1) it[0] else ""
                        evtOffer.evtSubTpNm = if (it.size >= 2) it[1] else ""
                        evtOffer.todayEventSbscCnt = if (it.size >= 3) it[2] else ""
                        evtOffer.maxEventSbscCnt = if (it.size >= 4) it[3] else ""
                        evtOffer.usePsblLbean = if (it.size >= 5) it[4] else ""
                        evtOffer.evtSubTpCd = "29"
                        evtOfferGiveList.add(evtOffer)
                        activity.showCyvoZaResult(evtOfferGiveList)
                    }
                }
            }
            // Sent after either branch, with the already updated count, flag and bbcNo, so that
            // local receivers of "bbc_update" can bring their copy of the same post in line.
            val intent = Intent("bbc_update")
            intent.putExtra("action", "like_update")
            intent.putExtra("like_cnt", list?.recommCnt)
            intent.putExtra("like_select", list?.recommYn)
            intent.putExtra("bbc_no", list?.bbcNo)
            LocalBroadcastManager.getInstance(activity.getActivityContext()).sendBroadcast(intent)
        } else {
            activity.showAlert(activity.getString(StringRes.request_failed))
        }
    }

    /**
     * On error nothing is rolled back or redrawn, because the list object is only changed once a
     * "0" result arrives.
     */
    override fun onError(call: Call<CommonProcRslt>, response: Response<CommonProcRslt>?, t: Throwable) {
        Logger.log(activity.TAG, "requestgetSetEvtTripTalkBbDel onError response : $response")
    }
}
