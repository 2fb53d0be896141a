/*
 * Backs the paged gift-theme list, where each position holds one group of entries shown by a
 * RecommendGiftRowViewHolder. setGroups replaces the whole list and redraws every row, and binding
 * passes each group along with its position.
 */
package app.home.recommgift

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewholderHomeRecommendGift01ItemBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem

class RecommendGift01Adapter : ViewBindingBase() {
    private var groups: List<List<DispConrGrpInfoLstItem>> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendGiftRowViewHolder {
        val binding = inflateBinding(parent, ViewholderHomeRecommendGift01ItemBinding::inflate)
        return RecommendGiftRowViewHolder(binding)
    }


    /**
     * getOrNull gives the row null instead of throwing when the position is out of range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecommendGiftRowViewHolder).bindItems(groups.getOrNull(position), position)
    }

    override fun getItemCount(): Int = groups.size

    fun setGroups(data: List<List<DispConrGrpInfoLstItem>>) {
        groups = data
        notifyDataSetChanged()
    }
}
