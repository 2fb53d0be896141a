/*
 * Binds one ranked product row: the rank number, the image with adult-content handling, the brand
 * and name, a nested review list, and a bottom divider that depends on whether the row is last.
 * The review adapter lives as long as the holder and gets new data on each bind. Tapping the row
 * logs an analytics event with labels built at bind time, then opens the product.
 */
package ranking.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import analytics2.AnalyticsTracker
import app.binding.ProductDetailBinding5
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setMargins
import app.bundle.setSingleClickListener
import app.data.DataManager
import app.lnb.LnbViewModel
import app.ranking.adapter.RankingReviewAdapter
import app.res.ColorRes
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.PrdRankingList

class RankingProductViewHolder(
    parent: ViewGroup,
    private val rankingVm: LnbViewModel,
    private val koreanMenuNm: String
) : RecyclerView.ViewHolder(
    LayoutInflater.from(
        parent.context
    ).inflate(ResourceIds2.product_detail, parent, false)
) {

    private val binding: ProductDetailBinding5 = ProductDetailBinding5.bind(itemView)
    /**
     * Created once per holder; setRankingList swaps its data on each bind.
     */
    private val adapter = RankingReviewAdapter(
        rankingVm,
        koreanMenuNm
    )

    fun bind(
        item: PrdRankingList,
        rankingIndex: Int,
    ) {
        // The last-row check below treats rankingIndex as 1-based, so the rank shown is the rank
        // itself.
        binding.priceLabel.text = String.format("%d", rankingIndex)
        // These resets undo whatever a previous bind left on this recycled view, because the final
        // branch hides the image and shows the adult placeholder instead.
        binding.commonImg.removeAdultIcon()

        binding.commonImg.isVisible = true
        binding.imgAdult.isGone = true

        // Only an exact "Y" counts as adult, and only an exact "N" takes the plain path; any other
        // value goes through the adult checks.
        val isAdultProduct = "Y" == item.adltPrdYn
        if (item.adltPrdYn == "N") {
            binding.commonImg.loadWithOptionsSized(
                item.imgUrl,
                90,
                90,
                binding.bottomBar,
                binding.badge
            )
        } else if (AlcoholUtil.getAdultCertCode(isAdultProduct) == 0) {
            binding.commonImg.loadWithOptionsSized(
                item.imgUrl,
                90,
                90,
                binding.bottomBar,
                binding.badge
            )
        } else if (AlcoholUtil.isAlcoholProduct(
                item
            )
        ) {
            binding.commonImg.loadWithOptionsSized(
                item.imgUrl,
                90,
                90,
                binding.bottomBar,
                binding.badge
            )
            binding.commonImg.addAdultIcon(90)
        } else {
            // Adult product that may not be shown: hide the image behind the adult placeholder
            binding.bottomBar.setBackgroundColor(itemView.context.getColor(ColorRes.adult_hidden_background))
            binding.commonImg.isGone = true
            binding.imgAdult.isVisible = true
        }
        binding.subtitle.text = item.brndNm
        binding.priceValue.text = item.prdNm

        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter
        binding.list.attachSwipeGuardListener()
        adapter.setRankingList(item)

        val t = TrackingLabels
        val mainMenuLabel = t.buildMainMenuLabel(koreanMenuNm, t.reviewLabel)
        // Uses the holder's adapter position plus one, so position 4 is formatted from 5; this can
        // differ from rankingIndex.
        val productLabel = "${t.reviewLabel}_상품_${t.formatTwoDigits(position + 1)}"
        // Stays empty unless the view model is a PanViewModel2, which supplies a prefix that is
        // joined to the product name.
        var ref = ""
        if (rankingVm is PanViewModel2) {
            ref = "${rankingVm.getTrackingPrefix()}_${item.prdNm}"
        }
        val list =
            DataManager.rankingReview?.categoryPrdasRanking?.prdRankingList
        // Example: with a 20-item list, rankingIndex 20 is last. If the shared list is null, no
        // row is ever treated as last.
        val isLast = list != null && rankingIndex == list.size
        binding.bestBottomDivider.isInvisible = isLast
        // The last row gets a 30dp top margin on the divider. Every other row sets 0 explicitly so
        // that a recycled view does not keep the 30dp.
        val topMargin = if (isLast) 30.dpToPxTruncated() else 0.dpToPxTruncated()
        binding.bestBottomDivider.setMargins(0, topMargin, 0, 0)

        binding.itemContainer.setSingleClickListener {
            // The labels were captured when the row was bound, so the event reports the values
            // from that bind.
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MO_RANKING_MAIN, mainMenuLabel, productLabel, ref
            )
            item.clickProduct(itemView.context.resources)
        }
        binding.itemContainer.applyHoverEffect()
    }

}
