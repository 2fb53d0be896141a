/*
 * Shows a list of BestCatItem entries and keeps at most one of them flagged as selected. setItems
 * replaces the whole list, and selectItem sets every item's selector flag before rebinding. A tap
 * on a row logs a tag event carrying the item's catNm. It then passes the callback the tapped
 * position together with the row's current root layout width.
 */
package alignment

import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.view.ViewGroup
import app.common.base.BindAdapter
import app.bundle.setSingleClickListener
import app.binding.ViewholderHashtagItemF2f4f5Binding
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class BestCategoryAdapter(
    private val callback: (Pair<Int,Int>)->Unit
) : BindAdapter<BestCatViewHolder>() {

    private var items: List<BestCatItem> = mutableListOf()

    override fun onBindViewHolder(holder: BestCatViewHolder, position: Int) {
        bindItem(holder, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(index: Int) {
        items.indices.forEach {
            items[it].apply { selector=(it==index) }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<BestCatItem>) {
        items=data
        notifyDataSetChanged()
    }

    private fun bindItem(holder: BestCatViewHolder, position: Int) {
        holder.bind(items[position])

        val context = holder.itemView
        // A listener is attached on every bind and captures the position the row was bound with.
        context.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_HOME_RANKING_TAG, null, null, items[position].catNm)
            // The width is read at tap time, so it is the laid-out width rather than zero.
            callback(Pair(position, holder.binding.rootLayout.width))
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestCatViewHolder {
        return inflateBinding(parent) { layoutInflater, root, viewType ->
            ViewholderHashtagItemF2f4f5Binding.inflate(layoutInflater, root, viewType)
        }.run {
            BestCatViewHolder(this)
        }
    }

    /**
     * Reads the width stored on the item; an index outside the list throws.
     */
    fun getItemWidthAt(index: Int) = items[index].itemWidth
}
