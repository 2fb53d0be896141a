/*
 * Turns a chosen event item into a request body and passes it to the activity's view model. It
 * also writes the item's codes into shared Ref holders, so the code that created those holders can
 * read them after the call.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaPostApiBody
import com.renlavel.lottedutyfree.search.before.data.EventItem

import kotlin.jvm.internal.Ref

internal class CyvoZaSubmitAction(
    private val evtDispNo: Ref.ObjectRef<String?>,
    private val evtMainDispTpCd: Ref.ObjectRef<String?>,
    private val activity: SearchResultNewUpgradeActivity,
) : (EventItem) -> Unit {

    fun sendCyvoZa(item: EventItem) {
        val cyvoZaPostApiBody = CyvoZaPostApiBody()
        // BRN_SVM items send their number as evtNo. Other items send it as evtDispNo, and only
        // those items update the shared evtDispNo ref.
        if (item.evtMainDispTpCd == "BRN_SVM") {
            cyvoZaPostApiBody.evtNo = item.evtDispNo
        } else {
            cyvoZaPostApiBody.evtDispNo = item.evtDispNo
            evtDispNo.element = item.evtDispNo
        }
        cyvoZaPostApiBody.evtMainDispTpCd = item.evtMainDispTpCd
        evtMainDispTpCd.element = item.evtMainDispTpCd
        activity.searchResultNewVm.requestCyvoZa(cyvoZaPostApiBody)
    }

    override fun invoke(item: EventItem) {
        sendCyvoZa(item = item)
    }
}
