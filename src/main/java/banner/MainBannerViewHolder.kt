/*
 * Binds one main-page banner as either a static image or a video. A video is either a Lottie
 * animation loaded from a URL or content handed to VideoPlayerHolder. bindMainBanner builds
 * analytics labels from where the banner appears, switches view visibility by banner and video
 * type, and sets a click handler that logs and then opens the banner. The ViewStateController
 * overrides start, pause, cancel or release playback only on views that bind left visible, so they
 * rely on bind having run first.
 */
package banner

import android.view.View
import android.view.ViewGroup
import app.binding.MediaPlayerBinding
import app.bundle.applyHoverEffect
import app.bundle.loadCropFitSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.data.DataManager
import app.data.VideoPlayerHolder
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import productview.ViewStateController
import analytics2.AnalyticsTracker

class MainBannerViewHolder(
    private val binding: MediaPlayerBinding,
) : SectionViewHolder(binding), ViewStateController {

    private var thumbnailUrl: String = ""
    private var bannerType: String = ""
    private var videoType: String = "02"
    private var lottieUrl: String? = null
    private val player = VideoPlayerHolder(
        binding.thumbnailView, binding.playerView, binding.youtubePlayer, binding.webView, binding.loadingAnimation
    )

    fun bindMainBanner(data: DispConrGrpInfoLstItem, viewConst: String, menuNm: String, bindingAdapterPosition: Int) {

        // The action label depends on the screen. "newhome" looks up the home menu name by its
        // URL, "exhibition" embeds menuNm, and any other value gets a fixed ranking label.
        val customerAction =
            if (viewConst == "newhome") {
                val menuName = DataManager.findMenuNameByUrl(LnbTypes.HOME.cnctUrl)
                "MO_${menuName}_띠배너"
            } else if (viewConst == "exhibition") {
                "MO_메인공용템플릿_${menuNm}_히든배너"
            } else {
                "MO_랭킹_메인_히든배너"
            }
        // Corners whose id contains "gateBanner" are tagged as gate banners and all others as ad
        // banners. The description uses this tag only outside "newhome".
        val customerComponent = if (data.conrId.contains("gateBanner")) "GATE배너" else "AD배너"
        val customerDescription =
            if (viewConst == "newhome")
                "띠배너_${TrackingLabels.formatTwoDigits(data.magazineIdx)}"
            else "히든배너_${customerComponent}_${TrackingLabels.formatTwoDigits(data.magazineIdx)}"
        bannerType = data.bannerType
        // Clearing the URL on every bind invalidates Lottie loads started by earlier binds of this
        // recycled holder. Their listeners compare against this field and do nothing once it
        // differs.
        this.lottieUrl = null
        // 07 : 이미지 배너
        if (bannerType == "07") {
            // The video views are hidden so that leftovers from an earlier video bind do not
            // appear around the image.
            binding.imageView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.webView.visibility = View.GONE
            binding.playerView.visibility = View.GONE
            binding.thumbnailView.visibility = View.GONE
            binding.imageView.loadCropFitSized(data.bannerImgUrl!!,375,120)
            itemView.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_MAIN_HIDDEN_BANNER, customerAction, customerDescription, data.contsAssNm
                )
                data.clickImgNew(itemView.context)
            }
        }
        // 10 : 동영상 배너
        else if (bannerType == "10") {
            binding.imageView.visibility = View.GONE
            videoType = data.videoType
            val thumbnailUrl = data.videoThumbnailUrl
            // 04 : Lottie 배너
            if (videoType == "04") {
                binding.playerView.visibility = View.INVISIBLE
                binding.contentLayout.visibility = View.VISIBLE
                binding.lottiethumbnailView.loadCropFitSized(thumbnailUrl,375,120)
                // setLoading uses the stored thumbnail URL. When it is empty, pausing rewinds the
                // animation to its first frame; otherwise pausing puts the thumbnail back on
                // screen.
                this.thumbnailUrl = thumbnailUrl
                val lottieUrl = data.videoUrl
                this.lottieUrl = lottieUrl
                // The URL also serves as the cache key. Example: the holder is bound to banner A,
                // which starts a load, then rebound to B before the load finishes. When A's result
                // arrives, this.lottieUrl holds B's URL, so neither the animation nor the
                // thumbnail fallback is applied. On success the thumbnail gives way to the
                // animation; on failure the thumbnail stays and the animation view is hidden.
                LottieCompositionFactory.fromUrl(itemView.context, lottieUrl, lottieUrl)
                    .addListener { if (this.lottieUrl == lottieUrl) showLottieBanner(binding, it) }
                    .addFailureListener { if (this.lottieUrl == lottieUrl) showThumbnailBanner(binding, it) }
                player.setLottie(binding.loadingAnimation, lottieUrl!!)
            } else {
                binding.playerView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                // For videos that are not Lottie, the player view is shown and the video type,
                // data and thumbnail are passed to VideoPlayerHolder.
                player.applyVideoState(itemView.context, videoType, data, thumbnailUrl,375,120, false)
            }
            itemView.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_MAIN_HIDDEN_BANNER, customerAction, customerDescription, data.videoContsAssNm
                )
                data.clickVideoNew(itemView.context)
            }
        }
        // The hover effect is applied to itemView.
        val parent = itemView as ViewGroup
        // This runs after either branch and also for any other banner type.
        parent.applyHoverEffect()
    }

    private fun showLottieBanner(binding: MediaPlayerBinding, composition: LottieComposition) {
        binding.lottiethumbnailView.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setComposition(composition)
        binding.loadingAnimation.playAnimation()
    }

    private fun showThumbnailBanner(binding: MediaPlayerBinding, e: Throwable) {
        binding.lottiethumbnailView.visibility = View.VISIBLE
        binding.loadingAnimation.visibility = View.GONE
    }

    override fun setLoading(visible: Boolean) {
        // Only video banners react. A visible animation view means a Lottie banner: becoming
        // visible starts it if it is not already running. Becoming hidden pauses it, then either
        // rewinds it or restores the thumbnail. The player view is checked separately, so plain
        // videos get updatePlayback.
        if (bannerType == "10") {
            if (binding.loadingAnimation.visibility == View.VISIBLE) {
                if (visible) {
                    if (!binding.loadingAnimation.isAnimating) {
                        binding.lottiethumbnailView.visibility = View.INVISIBLE
                        binding.loadingAnimation.playAnimation()
                    }
                } else {
                    binding.loadingAnimation.pauseAnimation()
                    if (thumbnailUrl.isEmpty())
                        binding.loadingAnimation.setProgress(0f)
                    else
                        binding.lottiethumbnailView.visibility = View.VISIBLE
                }
            }
            if (binding.playerView.visibility == View.VISIBLE)
                player.updatePlayback(videoType, visible)
        }
    }

    override fun clear() {
        // clear cancels the animation and pauses the player through onHostPause. update below
        // releases ExoPlayer instead.
        if (binding.loadingAnimation.visibility == View.VISIBLE) {
            binding.loadingAnimation.cancelAnimation()
        }
        if (binding.playerView.visibility == View.VISIBLE)
            player.onHostPause()
    }

    override fun getCount(): Int {
        return player.getVisibleHeight()
    }

    override fun update() {
        if (binding.loadingAnimation.visibility == View.VISIBLE) {
            binding.loadingAnimation.cancelAnimation()
        }
        if (binding.playerView.visibility == View.VISIBLE)
            player.releaseExoPlayer()
    }

    override fun isEnabled(): Boolean {
        // Only video banners ("10") return true here.
        return bannerType == "10"
    }

    override fun getLabel(): String? {
        return player.getPlayableUrl()
    }

}
