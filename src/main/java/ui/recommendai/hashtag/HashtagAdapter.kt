/*
 * Drives a horizontal row of hashtag chips. setItems swaps in the list, and selectItem marks
 * exactly one entry as selected. Each bound row reports a click back through the constructor
 * callback as a pair of position and measured width. The list is kept by reference, so flag
 * changes the owner makes on that same list show up on the next rebind.
 */
package ui.recommendai.hashtag

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import app.binding.TitleTextBinding
import app.bundle.setSingleClickListener
import app.analytics2.AnalyticsEvent2

class HashtagAdapter(
    private val callback: ((Pair<Int,Int>) -> Unit)
) : ViewBindingBase() {

    private var items: MutableList<DispConrContDevInfoItem> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItemWidth(position: Int): Int {
        return items[position].itemWidth
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashtagItemHolder {
        val binding = inflateBinding(parent, TitleTextBinding::inflate)
        return HashtagItemHolder(binding)
    }

    fun setItems(data: MutableList<DispConrContDevInfoItem>) {
        this.items = data
        notifyDataSetChanged()
    }

    fun selectItem(position: Int) {
        // Every entry is rewritten, so a position outside the list leaves no entry selected.
        for (i in 0 until items.size) {
            items[i].selected = i == position
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HashtagItemHolder
        holder.bind(items[position], position)
        holder.itemView.setSingleClickListener {
            with(AnalyticsTracker) {
                AnalyticsEvent2.MC_HOME_RECOMMEND_AI.logTagEventWithLabels(
                    label = items[position].contsNm
                )
            }
            // Passes the content layout's current pixel width so the owner can store it on the
            // item for later strip scrolling.
            val width = if (holder is HashtagItemHolder) holder.binding.contentLayout.width else 0
            callback.invoke(Pair(position, width))
        }
    }
}
