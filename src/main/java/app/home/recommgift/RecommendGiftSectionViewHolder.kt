/*
 * Shows the gift-recommendation section as a snapping pager of RecommendGift01Adapter pages.
 * bindInfo either hides the section or shows it. When shown, it drops entries that lack an image
 * or text, sets a title whose more button logs analytics and opens the first entry's URL, and
 * passes the entries to the adapter in groups of eight.
 */
package app.home.recommgift

import androidx.recyclerview.widget.PagerSnapHelper
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.binding.GuidedRecyclerBinding
import app.bundle.attachSwipeGuardListener
import app.common.base.SectionViewHolder
import org.greenrobot.eventbus.EventBus
import app.link.UrlEvent
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.LogUtils

public class RecommendGiftSectionViewHolder(
    private val binding: GuidedRecyclerBinding
) : SectionViewHolder(binding) {
    private val adapter = RecommendGift01Adapter()


    init {
        binding.listView.apply {
            // The qualified this is needed because inside apply the bare name adapter refers to
            // the RecyclerView's own property.
            adapter = this@RecommendGiftSectionViewHolder.adapter
            PagerSnapHelper().attachToRecyclerView(this)
            attachSwipeGuardListener()
        }
    }

    // Keeps only entries that have both an image and a text
    private fun filterImageItems(info: DispConrInfo): DispConrInfo {
        // This reassigns the list on the object passed in, so the caller's info is filtered too.
        info.dispConrGrpInfoLst = info.dispConrGrpInfoLst.filter { it.hasImageAndTextCheck() }
        return info

    }

    fun bindInfo(info: DispConrInfo?) {
        if (!applyEmptyState(info?.dispConrGrpInfoLst) && info != null) {
            show()
            val sel = filterImageItems(info)

            initViewTitleContainer(
                binding.includedLayout,
                title = info.dispConrNm,
                subtitle = info.dispConrSubNm,
                showMoreBtn = true
            ) {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_HOME_RECOMMGIFT_01,
                )

                // If no entry survives filtering, or the first entry has no dispConrNm, the button
                // only logs analytics.
                sel.dispConrGrpInfoLst.takeIf { it.isNotEmpty() }?.get(0)?.dispConrNm?.let { expTrn ->
                    LogUtils.log("getHomeRecommendGiftSubUrl", "222 firstData.expTrn : $expTrn")
                    val url = DefineUrl.getRecommGiftUrl(
                        itemView.context, expTrn
                    )
                    EventBus.getDefault().post(UrlEvent(url))
                }
            }

            // For example, 19 entries give pages of 8, 8 and 3.
            adapter.setGroups(sel.dispConrGrpInfoLst.chunked(8))
            return
        }
        hide()
    }

}
