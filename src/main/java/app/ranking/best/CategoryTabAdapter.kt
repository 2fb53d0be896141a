/*
 * Drives the category tab list. setItems supplies the BestCatItem list, each tab renders through
 * CategoryTabViewHolder, and a tap logs an analytics event and then hands the caller the tab's
 * index and width. The caller highlights a tab by calling selectTab, which rewrites every item's
 * selector flag and rebinds the whole list.
 */
package app.ranking.best

import android.view.ViewGroup
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.setSingleClickListener
import app.common.base.BindAdapter
import com.renlavel.lottedutyfree.databinding.ViewholderRankingBestProductHashtagItemBinding
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class CategoryTabAdapter(
    private val menuName: String,
    private val callback: (Pair<Int, Int>) -> Unit
) : BindAdapter<CategoryTabViewHolder>() {

    private var items: List<BestCatItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTabViewHolder {
        return CategoryTabViewHolder(inflateBinding(parent, ViewholderRankingBestProductHashtagItemBinding::inflate))
    }

    override fun onBindViewHolder(holder: CategoryTabViewHolder, position: Int) {
        holder.bind(position, items[position])
        holder.itemView.setSingleClickListener {
            val menuEnName = TrackingLabels.buildMainMenuLabel(menuName, TrackingLabels.menuLabel)
            val categoryLabel = "${TrackingLabels.menuLabel}_카테고리"

            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MO_RANKING_MAIN,
                menuEnName,
                categoryLabel,
                items[position].catNm
            )

            // The width is read at tap time from the laid-out view, not from the item's stored
            // itemWidth.
            val selectedViewWidth = holder.binding.content.width
            callback.invoke(Pair(position, selectedViewWidth))
        }
    }

    fun selectTab(position: Int) {
        // An index in range leaves exactly one item selected; an out-of-range index clears all
        // selections. The flags are written into the same objects that were passed to setItems.
        items.forEachIndexed { index, bestCatItem ->
            bestCatItem.selector = index == position
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    fun getItemWidthAt(position: Int) = items[position].itemWidth

    fun setItems(items: List<BestCatItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
