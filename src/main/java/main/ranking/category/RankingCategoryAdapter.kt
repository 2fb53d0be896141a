/*
 * Shows category labels in a RecyclerView and binds each one through RankingCategoryViewHolder
 * from its BestCatItem. A tap logs an analytics event labelled with the category name, then hands
 * the caller the tapped position together with the label container's current pixel width.
 * Selection is held in each item's selector flag, and both setItems and updateSelection redraw the
 * whole list.
 */
package main.ranking.category

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.LabelBinding2
import app.common.base.ViewBindingBase
import app.bundle.setSingleClickListener
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class RankingCategoryAdapter(
    private val koreanMenuNm: String,
    private val callback: (Pair<Int, Int>) -> Unit,
) : ViewBindingBase() {

    private var items: List<BestCatItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingCategoryViewHolder {
        val binding = inflateBinding(parent, LabelBinding2::inflate)
        return RankingCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder.
        bindItem(holder as RankingCategoryViewHolder, position)
    }

    fun bindItem(holder: RankingCategoryViewHolder, position: Int) {
        // 1) 데이터 바인딩(선택 상태, 라벨)
        holder.bind(position, items[position])

        // 2) 클릭 리스너
        holder.itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                event = AnalyticsEvent2.MO_RANKING_MAIN,
                category = TrackingLabels.buildMainMenuLabel(
                    koreanMenuNm,
                    TrackingLabels.productLabel
                ),
                action = TrackingLabels.productLabel + "_카테고리",
                label = items[position].catNm
            )
            // The width is read at tap time, so it is the laid-out size of the container.
            callback(Pair(position, holder.binding.containerLayout.width))
        }
    }

    fun setItems(data: List<BestCatItem>) {
        this.items = data
        notifyDataSetChanged()
    }

    fun getItemWidth2(i: Int): Int {
        return items[i].itemWidth
    }

    /**
     * Any index outside the list, such as -1, leaves every item unselected.
     */
    fun updateSelection(index: Int) {
        for (i in 0 until items.count()) {
            items[i].selector = i == index
        }
        notifyDataSetChanged()
    }
}
