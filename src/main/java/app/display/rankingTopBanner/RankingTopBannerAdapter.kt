/*
 * Adapter for the ranking top banners. setItems swaps in the whole list and redraws it. Each row
 * is bound through a private extension on RankingTopBannerItemHolder, which passes the image item
 * and the koreanMenuNm held here for analytics labels.
 */
package app.display.rankingTopBanner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.databinding.ViewholderRankingTopBannerItemBinding

class RankingTopBannerAdapter(private val koreanMenuNm: String) : ViewBindingBase() {

    private var items: List<DispConrContImgInfoItem> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RankingTopBannerItemHolder(parent.inflateBinding(ViewholderRankingTopBannerItemBinding::inflate))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RankingTopBannerItemHolder
        holder.bindItem(position)
    }

    fun setItems(list: List<DispConrContImgInfoItem>) {
        items = list
        notifyDataSetChanged()
    }

    private fun RankingTopBannerItemHolder.bindItem(position: Int) {
        // getOrNull leaves the holder unbound instead of throwing when position is outside items.
        items.getOrNull(position)?.let { bindImage(it, koreanMenuNm) }
    }
}
