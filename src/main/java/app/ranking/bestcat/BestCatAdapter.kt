/*
 * Lists ranking categories as chips. A tap sends an analytics event chosen by eventType and gives
 * the caller the tapped position and the chip's width. Selection is held in each item's selector
 * flag. The callback does not change it; the owner calls selectItem to move the highlight, and
 * every row is then rebound.
 */
package app.ranking.bestcat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.setSingleClickListener
import app.common.base.ViewBindingBase
import analytics2.AnalyticsTracker
import app.binding.ViewholderHashtagItemF2f4f5Binding
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

/**
 * koreanMenuNm goes into the analytics labels. eventType picks which event a tap logs. The
 * callback receives a pair of (position, root layout width in pixels).
 */
class BestCatAdapter(private val koreanMenuNm: String, private val eventType : String,
                     private val callback: (position: Pair<Int, Int>) -> Unit) : ViewBindingBase() {
    private var items: List<BestCatItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = inflateBinding(parent, ViewholderHashtagItemF2f4f5Binding::inflate)
        return RankingCategoryHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the list reference, not a copy, and redraws every row.
     */
    fun setItems(data: List<BestCatItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankingCategoryHolder) {
            holder.bind(items[position], position)
        }

        // The listener is replaced on each bind. It uses the bind-time position to index the
        // current items.
        holder.itemView.setSingleClickListener {
            // "newhome" logs only the category name. "soldOut" and "best" log the same event but
            // with the product label or the menu label. "benefit" and any other value log nothing.
            when (eventType){
                "newhome" -> { AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_HOME_RANKING_TAG,null,null,items[position].catNm)}
                "soldOut" -> {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_RANKING_MAIN,
                        TrackingLabels.buildMainMenuLabel(koreanMenuNm,
                            TrackingLabels.productLabel),
                        TrackingLabels.productLabel+"_카테고리",
                        items[position].catNm)
                }
                "best" -> {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_RANKING_MAIN,
                        TrackingLabels.buildMainMenuLabel(koreanMenuNm,
                            TrackingLabels.menuLabel),
                        TrackingLabels.menuLabel+"_카테고리",
                        items[position].catNm)
                }
                "benefit" -> {
                }
            }

            // The width is read at tap time, after layout, and falls back to 0 for any other
            // holder type.
            val rootViewSize = if (holder is RankingCategoryHolder) {
                holder.binding.rootLayout.width
            } else {
                0
            }
            callback.invoke(Pair(position, rootViewSize))
        }
    }

    /**
     * Leaves exactly one item selected. For example, position 2 in four items sets only index 2 to
     * true. A position out of range clears every flag.
     */
    fun selectItem(position: Int) {
        items.indices.forEach {
            items[it].selector = (it == position)
        }
        notifyDataSetChanged()
    }
}
