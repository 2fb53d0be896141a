package main.ranking

import android.content.Intent
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ItemLabelBinding
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.main.ranking.data.RecomBestList
import com.renlavel.lottedutyfree.subweb.SubWebActivity

class RecommendRankingViewHolder(
    private val binding: ItemLabelBinding,
    private val menuName: String,
) : SectionViewHolder(binding) {

    fun bind(
        data: RecomBestList,
        position: Int,
        dispConrNm: String,
    ) {
        binding.run {
            valueView.text = StringUtils.htmlToSpannedDefault(data.recommRnkNm)
            // Clips the loaded image to the view's outline shape.
            iconView.clipToOutline = true

            // Plain concatenation with no separator, so the base URL and the file path must
            // already join correctly as given.
            val imageUrl = HomeInfoStore.instance.homeInfo.dispImgBaseUrl + data.imgFilePathFullNm

            iconView.loadWithOptionsSized(
                url = imageUrl,
                targetWidthDp = 226,
                targetHeightDp = 250,
                backgroundContainer = infoContainer,
                overlay = overlayView
            )

            // Opens the ranking page for this item by appending its serial to the ranking URL,
            // then logs the click.
            bodyLayout.setSingleClickListener {
                val intent = Intent(itemView.context, SubWebActivity::class.java)
                intent.putExtra("linkUrl", DefineUrl.getRecommRankingUrl(itemView.context) + data.recommRnkSn)
                itemView.context.startActivity(intent)

                AnalyticsTracker.logTagEventWithLabels(
                    event2 = AnalyticsEvent2.MC_RANKING_MAIN_TREND,
                    contentGroup = "MO_${menuName}_메인_${dispConrNm}",
                    contentName = "${dispConrNm}_롤링_${TrackingLabels.formatTwoDigits(position + 1)}",
                    contentId = data.recommRnkNm
                )
            }
            bodyLayout.applyHoverEffect()
        }
    }
}
