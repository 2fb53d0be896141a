/*
 * Binds a secondary banner as an image or a video, in the same way as the main banner holder but
 * without the Lottie path, so VideoPlayerHolder gets no animation view. Binding sets analytics
 * labels, view visibility and a click handler. The ViewStateController overrides pass playback
 * control straight to the player.
 */
package banner

import android.view.View
import app.binding.VideoPlayerBinding2
import app.bundle.loadCropFitSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.data.VideoPlayerHolder
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import productview.ViewStateController
import analytics2.AnalyticsTracker

class SubBannerViewHolder(
    private val binding: VideoPlayerBinding2,
) : SectionViewHolder(binding), ViewStateController {
    private var bannerType: String = ""
    private var videoType: String = "02"

    private val player = VideoPlayerHolder(
        binding.thumbnail, binding.player, binding.youtubePlayer, binding.webView, null
    )

    fun bindSubBanner(
        data: DispConrGrpInfoLstItem, bindingAdapterPosition: Int, viewConst: String, menuNm: String
    ) {
        // Compared with the main holder, "newhome" gets a fixed home label here, and the fallback
        // is the shared-template label without a menu name.
        val customerAction = if (viewConst == "exhibition") {
            "MO_메인공용템플릿_${menuNm}_히든배너"
        } else if (viewConst == "newhome") {
            "MO_홈_띠배너"
        } else {
            "MO_메인공용템플릿_히든배너"
        }
        val customerComponent = if (data.conrId.contains("gateBanner")) "GATE배너" else "AD배너"
        // The index is the adapter position plus one, so position 0 is logged as
        // formatTwoDigits(1).
        val customerDescription =
            if (viewConst == "newhome") "띠배너_${TrackingLabels.formatTwoDigits(bindingAdapterPosition + 1)}"
            else "히든배너_${customerComponent}_${TrackingLabels.formatTwoDigits(bindingAdapterPosition + 1)}"
        bannerType = data.bannerType
        // As in the main holder, 07 is an image banner and 10 a video banner. Any other type
        // leaves views and click handling as the previous bind set them.
        if (bannerType == "07") {
            binding.imageView.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
            binding.player.visibility = View.GONE
            binding.thumbnail.visibility = View.GONE
            binding.imageView.loadCropFitSized(data.bannerImgUrl!!,375,120)
            itemView.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_MAIN_HIDDEN_BANNER, customerAction, customerDescription, data.contsAssNm
                )
                data.clickImgNew(itemView.context)
            }
        } else if (bannerType == "10") {
            binding.imageView.visibility = View.GONE
            videoType = data.videoType
            val thumbnailUrl = data.videoThumbnailUrl
            player.applyVideoState(itemView.context, videoType, data, thumbnailUrl,375,211, false)
            itemView.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_MAIN_HIDDEN_BANNER, customerAction, customerDescription, data.videoContsAssNm
                )
                data.clickVideoNew(itemView.context)
            }
        }
    }

    /**
     * Non-video banners ignore visibility changes. clear and update below, however, call the
     * player whatever the banner type.
     */
    override fun setLoading(visible: Boolean) {
        if (bannerType == "10")
            player.updatePlayback(videoType, visible)
    }

    override fun clear() {
        player.onHostPause()
    }

    override fun getCount(): Int {
        return player.getVisibleHeight()
    }

    override fun update() {
        player.releaseExoPlayer()
    }

    override fun isEnabled(): Boolean {
        return bannerType == "10"
    }

    override fun getLabel(): String? {
        return player.getPlayableUrl()
    }
}
