/*
 * Lists review-ranking rows followed by one closing row. setRankingList builds one placeholder
 * corner item per entry in prdasRankingList, plus one final item. Binding feeds each review holder
 * its entry from prdasList by position and gives the closing holder the whole PrdRankingList. Each
 * row's view type comes from its placeholder's DispConrInfo.listViewType.
 */
package app.ranking.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.main.ranking.data.PrdRankingList
import com.renlavel.lottedutyfree.main.ranking.data.PrdasRankingList
import ranking.holder.PrdasRankingViewHolder
import ranking.holder.ProductClickViewHolder

class RankingReviewAdapter(
    private val rankingVm: LnbViewModel,
    private val menuName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var prdasList: List<PrdasRankingList> = ArrayList()
    private val items: ArrayList<DispConrInfoRsltListItem> = ArrayList()
    private var rankingList = PrdRankingList()

    private fun createConrItem(conrId: String): DispConrInfoRsltListItem {
        // Only conrId is set on the wrapped DispConrInfo, and the row's type is whatever
        // listViewType that object then reports.
        return DispConrInfoRsltListItem(DispConrInfo().apply { this.conrId = conrId })
    }

    fun setRankingList(item: PrdRankingList) {
        rankingList = item
        prdasList = item.prdasRankingList
        items.clear()
        item.prdasRankingList.forEach {
            items.add(createConrItem("reviewItem"))
        }
        items.add(createConrItem("moreItem"))
        notifyItemRangeChanged(0, items.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PrdasRankingViewHolder -> {
                // Review positions line up with prdasList because placeholders are added in the
                // same order; getOrNull leaves a holder unbound for any position past the list.
                val item = prdasList.getOrNull(position)
                item?.let { holder.bind(it) }
            }
            is ProductClickViewHolder -> {
                holder.bind(rankingList)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A null dispConrInfo gives type 0, which creates the closing-row holder.
        return items[position].dispConrInfo?.listViewType ?: 0
    }

    // view type 44 shows a review row, any other type the closing row
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        if (viewType == 44) 
            PrdasRankingViewHolder(parent) 
        else 
            ProductClickViewHolder(parent, menuName)
}
