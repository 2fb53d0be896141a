/*
 * A view model shared by the tab fragments that holds the current LNB menu item, optional
 * performance traces and a context-function callback. dispatchContextItem wraps known data types
 * in a ContextFunctionItem with a matching type code and hands it to the callback. A single
 * ItemFocusTracker is reused by the attach and detach methods, so focus follows whichever
 * RecyclerView was passed last.
 */
package com.renlavel.lottedutyfree.main.pancommon

import androidx.recyclerview.widget.RecyclerView
import app.data.ItemFocusTracker
import app.lnb.LnbViewModel
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.common.data.ContextFunctionItem
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem
import com.renlavel.lottedutyfree.main.home.data.HomeBenefitData
import com.renlavel.lottedutyfree.main.home.data.NewHomeData
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain

open class PanBaseViewModel : LnbViewModel() {
    open var lnbItem: GnbLnbListItem? = null
    open var contextFunctionListener: ((ContextFunctionItem) -> Unit)? = null

    /**
     * Trace slots for subclasses to fill and use; nothing here starts or stops them.
     */
    open var initTrace: Trace? = null
    open var resumeTrace: Trace? = null
    open var drawTrace: Trace? = null
    open var scrollTrace: Trace? = null

    /**
     * Data of any other type is ignored, and nothing happens while no listener is set.
     */
    open fun dispatchContextItem(data: Any)  {
        when(data) {
            is RankingTrendMain -> {
                contextFunctionListener?.invoke(ContextFunctionItem(data, ContextFunctionItem.TYPE_BEST_SEELER))
            }
            is HomeBenefitData -> {
                contextFunctionListener?.invoke(ContextFunctionItem(data, ContextFunctionItem.TYPE_WEEKLY_BENEFIT))
            }
            is NewHomeData -> {
                contextFunctionListener?.invoke(ContextFunctionItem(data, ContextFunctionItem.TYPE_HOME_HEIGHT))
            }
            is EvtDspSctCd -> {
                contextFunctionListener?.invoke(ContextFunctionItem(data, ContextFunctionItem.TYPE_TAG))
            }
        }
    }

    /**
     * One tracker shared by the three methods below; attachScrollTracking replaces any earlier
     * focus view.
     */
    private val scrollTracker = ItemFocusTracker()

    fun attachScrollTracking(view: RecyclerView?) {
        scrollTracker.updateFocus(view)
    }

    fun detachScrollTracking() {
        scrollTracker.clearFocus()
    }

    fun attachFocusTracking(view: RecyclerView?) {
        scrollTracker.attachTo(view)
    }

    /**
     * Logs whether the item is null, then replaces the stored item; null clears it.
     */
    open fun updateLnbData(lnbItem: GnbLnbListItem?) {
        Logger.log(
            TAG,
            "updateLnbData() gnbLnbItem is null ? : ${lnbItem == null} " + "menu name : ${lnbItem?.koreanMenuNm}"
        )
        this.lnbItem = lnbItem
    }

    companion object {
        private const val TAG = "PanBaseViewModel"
    }
}
