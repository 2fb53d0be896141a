package com.renlavel.lottedutyfree.reorganization.ui.search.result

import android.graphics.Point
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.math.MathUtils
import androidx.recyclerview.widget.GridLayoutManager

import com.renlavel.lottedutyfree.DimenIds
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaPostApiBody
import com.renlavel.lottedutyfree.util.AppLogger

import recycler.RecyclerAdapter

import kotlin.jvm.internal.Ref

import model.EventDisplayItem
import model.TabType

import util.ViewUtils

class SearchResultNewUpgradeActivity {
    /**
     * Called once per item. It writes into the shared refs, so the caller can read the last
     * requested number and type.
     */
    public class CyvoZaRequester(
        private val evtDispNoRef: Ref.ObjectRef<String?>,
        private val mainDispTpCdRef: Ref.ObjectRef<String?>,
        private val activity: SearchResultNewUpgradeActivity
    ) : Function1<EventDisplayItem, Unit> {
        fun requestCyvoZa(item: EventDisplayItem) {
            val body = CyvoZaPostApiBody()
            // BRN_SVM sends dispNo as evtNo and leaves evtDispNoRef as it was. Other types send it
            // as evtDispNo and record it.
            if (item.dispTpCd == "BRN_SVM") {
                body.evtNo = item.dispNo
            } else {
                body.evtDispNo = item.dispNo
                evtDispNoRef.element = item.dispNo
            }
            body.evtMainDispTpCd = item.dispTpCd
            mainDispTpCdRef.element = item.dispTpCd
            activity.searchResultVm.dispatchCyvoZa(body)
        }

        override fun invoke(item: EventDisplayItem) {
            requestCyvoZa(item)
        }
    }

    public class HideViewClickListener(
        private val view: View,
        private val activity: SearchResultNewUpgradeActivity
    ) : Function1<View, Unit> {
        /**
         * Besides hiding the view, clears the pending tab scroll so it is not carried out later.
         */
        fun hideView(it: View) {
            view.visibility = View.GONE
            activity.setTabScrollPending(false)
        }

        override fun invoke(it: View) {
            hideView(it)
        }
    }

    public class ItemSpanSizeLookup(
        private val adapter: RecyclerAdapter
    ) : GridLayoutManager.SpanSizeLookup() {
        // 6-column grid: view type 200 takes half a row, view type 201 a third, all others a full row
        override fun getSpanSize(position: Int): Int {
            return when (adapter.getItemViewType(position)) {
                200 -> {
                    3
                }
                201 -> {
                    2
                }
                else -> {
                    6
                }
            }
        }
    }

    public class TooltipPositionListener(
        private val view: View,
        private val parentWidth: Int,
        private val margin: Int,
        private val anchor: Point,
        private val activity: SearchResultNewUpgradeActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so the positioning runs only once; later layout passes keep the
            // computed position.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val topMargin: Float = LotteApplication.screenDensity - activity.resources.getDimension(DimenIds.tooltipHeight) / 2
            val width: Int = view.width
            val viewWidth: Int = parentWidth - width
            // Keeps the tooltip between margin and parentWidth - width - margin. Example: anchor.x
            // 500, width 200, parentWidth 1080, margin 20 gives 400 within 20..860.
            val x: Float = MathUtils.clamp(anchor.x - width / 2.0f, margin.toFloat(), (viewWidth - margin - margin).toFloat() + margin)
            val lastTab = activity.lastTabIndex
            // The 17dp shift for the offline tab is added after the clamp.
            view.x = if (lastTab != null && lastTab == TabType.OFFLINE_TAB.ordinal) x + ViewUtils.dp(17) else x
            view.y = topMargin
            val imageView: View = view.findViewById<View>(ViewIds.tooltipArrow)
            // Arrow x is relative to the tooltip, chosen so the arrow's centre lines up with
            // anchor.x.
            val calX = anchor.x - x - imageView.width / 2.0f
            val rightMargin: Int = view.width - imageView.width
            // Keeps the arrow between 1dp and the tooltip width minus the arrow width, then moves
            // it 11px left.
            imageView.x = MathUtils.clamp(calX, ViewUtils.dp(1), rightMargin.toFloat()) - 11
            // Runs after x and y are set, so the helper gets the final y.
            activity.scrollHelper?.updateTooltipPosition(view, view.y)
        }
    }

    /**
     * Drops the error without logging.
     */
    public object NoOpErrorHandler : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
        }
    }

    public object StickyRvVisibleErrorHandler : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            // A null throwable still logs, as "null setStickyRvVisible exception".
            AppLogger.log("${throwable?.toString()} setStickyRvVisible exception")
        }
    }

    /**
     * Logs only the throwable's toString(). A null throwable passes null to the logger.
     */
    public object ThrowableLogHandler1 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler10 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler11 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler12 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler13 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler14 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler15 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler16 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler17 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler2 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler3 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler4 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler5 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler6 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler7 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler8 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }

    public object ThrowableLogHandler9 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            AppLogger.log(throwable?.toString())
        }
    }
}
