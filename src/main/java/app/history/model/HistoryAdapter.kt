/*
 * Keeps the flat list of history rows and maps each row's type to a view holder: a TOP header,
 * DATE headers, then product rows or a NO_LIST row. The rows come from HistoryViewModel through
 * setItems, and resetToEmptyState rebuilds the empty screen. removeItemAt keeps each date group's
 * isTop/isBottom marks consistent as products are deleted. View types are HistoryType ordinals
 * from getListViewType, and any other type is drawn as a product row.
 */
package app.history.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bundle.dpToPxTruncated
import app.history.DateItemViewHolder
import app.history.HistoryItemViewHolder
import app.history.HistoryViewHolder
import app.res.ResourceIds3
import app.ui.holder.MarginTitleHolder
import com.renlavel.lottedutyfree.category.history.data.HistoryType
import com.renlavel.lottedutyfree.category.history.data.RcntViewDtlInfoItem

class HistoryAdapter(private val historyVm: HistoryViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<RcntViewDtlInfoItem>()

    companion object

    /**
     * 목록 데이터 교체
     */
    fun setItems(datas: ArrayList<RcntViewDtlInfoItem>) {
        items.clear()
        items.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * 최상단 항목과 목록 없음 항목만 남기고 초기화
     */
    fun resetToEmptyState() {
        items.clear()
        items.add(RcntViewDtlInfoItem(historyType = HistoryType.TOP))
        items.add(RcntViewDtlInfoItem(historyType = HistoryType.NO_LIST, noListRes = ResourceIds3.noResultSearch2))
        notifyDataSetChanged()
    }

    /**
     * 삭제 시 상품 아이템 항목 제거, 그룹의 마지막 항목이면 날짜 헤더도 제거하고 위/아래 표시 갱신
     */
    fun removeItemAt(index: Int) {
        var i = index
        var itemRemoveCount = 1
        val item = items[i]
        // A product that is both top and bottom is alone in its day, so i steps back to its DATE
        // header and two rows go. For example, with [TOP, DATE, P] and index 2, row 1 is removed,
        // then P shifts to 1 and is removed too. Otherwise the next row inherits isTop, or the
        // previous row inherits isBottom and is redrawn.
        if (item.isTop) {
            if (item.isBottom) {
                i--
                itemRemoveCount++
            } else {
                items[i + 1].isTop = true
            }
        } else {
            if (item.isBottom) {
                val prev = i - 1
                items[prev].isBottom = true
                notifyItemChanged(prev)
            }
        }
        items.removeAt(i)
        notifyItemRemoved(i)
        if (itemRemoveCount != 1) {
            items.removeAt(i)
            notifyItemRemoved(i)
        }
        // Redraws the row that slid into position i so a newly set isTop takes effect.
        notifyItemChanged(i)
        // Redraws the TOP header, whose count is rebuilt from the LIST rows each time it binds.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getListViewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryItemViewHolder) {
            holder.bind(items[position], historyVm)
        } else if (holder is HistoryViewHolder) {
            val register = items.filter { it.historyType == HistoryType.LIST }
            holder.bind(historyVm, register.size)
        } else if (holder is DateItemViewHolder) {
            holder.bind(items[position])
        } else if (holder is MarginTitleHolder) {
            with(items[position]) {
                holder.setTitle(noListRes)
                holder.setTopMargin(dpToPxTruncated(70))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HistoryType.DATE.ordinal -> DateItemViewHolder(parent)
        HistoryType.TOP.ordinal -> HistoryViewHolder(parent)
        HistoryType.NO_LIST.ordinal -> MarginTitleHolder(parent)
        else -> HistoryItemViewHolder(parent)
    }
}
