/*
 * Hosts the banner strip. init gives the RecyclerView a RankingTopBannerAdapter built with
 * koreanMenuNm, plus a PagerSnapHelper so swipes settle on one banner at a time. bindInfo passes
 * conrContImgList() to that adapter.
 */
package app.display.rankingTopBanner

import androidx.recyclerview.widget.PagerSnapHelper
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import app.binding.RecyclerListBinding

class RankingTopBannerPagerHolder(
    private val binding: RecyclerListBinding,
    koreanMenuNm: String
) : SectionViewHolder(binding) {

    init {
        binding.recyclerView.adapter = RankingTopBannerAdapter(koreanMenuNm)
        // This is done once in init because attachToRecyclerView throws if the RecyclerView
        // already has an OnFlingListener.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    fun bindInfo(dispConrInfo: DispConrInfo) {
        // If the adapter is no longer a RankingTopBannerAdapter, as? yields null and setItems is
        // skipped.
        dispConrInfo.conrContImgList().also { banners ->
            (binding.recyclerView.adapter as? RankingTopBannerAdapter)?.setItems(banners!!)
        }
    }
}
