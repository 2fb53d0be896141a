/*
 * Binds one ranking entry to a label row. The HTML name becomes styled text, and the image loads
 * from the home-info base URL plus the entry's path. A click opens SubWebActivity on the entry's
 * ranking page and then logs an analytics event. menuName, dispConrNm and position are used only
 * to build the analytics strings.
 */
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
            labelText.text = StringUtils.htmlToSpannedDefault(data.recommRnkNm)
            labelImage.clipToOutline = true

            // The base URL and the path are joined directly, with no separator added between them.
            val imageUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl + data.imgFilePathFullNm

            labelImage.loadWithOptionsSized(
                url = imageUrl,
                width = 226,
                height = 250,
                backgroundContainer = labelIconContainer,
                hideOnLoad = labelIcon
            )

            rootLayout.setSingleClickListener {
                val intent = Intent(itemView.context, SubWebActivity::class.java)
                // The page URL is the ranking URL with the entry's serial number appended. It is
                // passed to SubWebActivity under the "linkUrl" extra.
                intent.putExtra("linkUrl", DefineUrl.getRecommRankingUrl(itemView.context) + data.recommRnkSn)
                itemView.context.startActivity(intent)

                // Logging runs after startActivity. The action uses position + 1, so the row at
                // position 0 reports 1.
                AnalyticsTracker.logTagEventWithLabels(
                    event = AnalyticsEvent2.MC_RANKING_MAIN_TREND,
                    category = "MO_${menuName}_메인_${dispConrNm}",
                    action = "${dispConrNm}_롤링_${TrackingLabels.formatTwoDigits(position + 1)}",
                    label = data.recommRnkNm
                )
            }
            rootLayout.applyHoverEffect()
        }
    }
}
