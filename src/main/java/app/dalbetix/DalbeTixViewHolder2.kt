/*
 * Binds one big-banner page to a view holder that shows a static image, a magazine image or a
 * video, chosen by the item's banner type. bind() must run first: it builds the title animator,
 * fills caption and subtitle, sets view visibility and the click handler, and starts media
 * loading. The ViewStateController overrides act on that state afterwards, pausing, resuming or
 * releasing the Lottie animation and the player. The fields bannerType, videoType and thumbnailUrl
 * carry values from bind() into those overrides, and bindGeneration lets asynchronous Lottie
 * results from an older bind be dropped.
 */
package app.dalbetix

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.bundle.applyHoverEffect
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.binding.MediaPlayerBinding
import app.common.base.SectionViewHolder
import app.config.LnbEventBus
import app.data.BadgeAnimator
import app.data.VideoPlayerHolder
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel
import org.jsoup.Jsoup
import productview.ViewStateController
import analytics2.AnalyticsTracker

class DalbeTixViewHolder2(
    private val binding: MediaPlayerBinding,
    private val panViewModel: PanViewModel
) : SectionViewHolder(binding), ViewStateController {
    /**
     * Every image and video thumbnail load passes this 375 by 290 size.
     */
    private val imageWidth = 375
    private val imageHeight = 290
    private var bannerType = ""
    private var thumbnailUrl = ""
    private var videoType = "01"
    /**
     * One player wraps the thumbnail, player, YouTube, web and loading views for the holder's
     * whole life, and it is not rebuilt per bind.
     */
    private var player: VideoPlayerHolder? = VideoPlayerHolder(
        binding.thumbnailView,
        binding.playerView,
        binding.youtubePlayer,
        binding.webView,
        binding.loadingAnimation
    )
    private var titleAnimator: BadgeAnimator? = null
    /**
     * Incremented on each bind() so that a pending Lottie callback can tell whether the holder has
     * been rebound since its load began.
     */
    private var bindGeneration = 0
    /**
     * Runs only when the generation check at the load site passes; it swaps the thumbnail out for
     * the loaded animation and starts it.
     */
    private fun onLottieLoaded(composition: LottieComposition) {
        binding.thumbnailView.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setComposition(composition)
        binding.loadingAnimation.playAnimation()
    }

    /**
     * Returns the view to thumbnail-only when the Lottie URL load fails; the throwable is not
     * used.
     */
    private fun onLottieFailed(throwable: Throwable) {
        binding.thumbnailView.visibility = View.VISIBLE
        binding.loadingAnimation.visibility = View.GONE
    }

    /**
     * Called on every bind, so each bind creates a scope and replaces the previous animator with
     * one bound to the current caption and subtitle views.
     */
    private fun initTitleAnimator() {
        createScope()
        titleAnimator = BadgeAnimator(
            scope,
            null,
            binding.caption,
            binding.subtitle,
            panViewModel
        )
    }

    fun bind(item: DispConrGrpInfoLstItem?, position: Int) {
        initTitleAnimator()
        // Any Lottie load started by an earlier bind now holds an older generation and will be
        // ignored.
        bindGeneration++
        player?.updatePlayback(videoType, false)
        
        // A null item still gets a fresh animator and the playback call with false, which uses the
        // videoType left by the previous bind or the initial "01".
        if (item == null) return
        val category = "MO_${panViewModel.pageCode()}_빅배너"
        // The number is one-based, so position 0 passes 1 to formatTwoDigits.
        val action = "빅배너_${TrackingLabels.formatTwoDigits(position + 1)}"
        // Jsoup strips markup so that the analytics label is plain text even when the title holds
        // HTML.
        val label = Jsoup.parse(item.magazineTitle).text()
        
        // 1. 라벨 정보 추출
        var caption = ""
        var subtitle = ""
        val dispConrContTxtInfoItemList = mutableListOf<DispConrContTxtInfoItem>()
        
        // Collects the text entries of every content entry in order into one flat list; null inner
        // lists are skipped.
        if (!item.dispConrContInfoLst.isNullOrEmpty()) {
            item.dispConrContInfoLst?.forEach { dispConrContInfoLstItem ->
                dispConrContInfoLstItem.dispConrContTxtInfoList?.forEach {
                    dispConrContTxtInfoItemList.add(it)
                }
            }
        }
        
        // 2. Binding 및 텍스트 설정
        bannerType = item.eventDalbeTixType
        // For type "09" the magazine title and tag are shown in white; for any other type the
        // caption is the first flattened text entry's contsNm and the subtitle the second's, and
        // both stay empty when there are too few entries.
        val color = if (bannerType == "09") {
            caption = item.magazineTitle
            subtitle = item.magazineTemaTag
            Color.parseColor("#ffffff")
        } else {
            for (contentItem in dispConrContTxtInfoItemList) {
                dispConrContTxtInfoItemList.forEachIndexed { index, dispConrContTxtInfoItem ->
                    when (index) {
                        0 -> caption = dispConrContTxtInfoItem.contsNm
                        1 -> subtitle = dispConrContTxtInfoItem.contsNm
                        else -> {}
                    }
                }
            }
            // 프로모션 컬러
            val promotionColor = if (item.benefitBannerTitleColor == "02") "#000000" else "#ffffff"
            Color.parseColor(promotionColor)
        }
        
        binding.caption.setTextColor(color)
        binding.subtitle.setTextColor(color)
        binding.caption.text = AppUtils.htmlToSpannedDefault(caption)
        binding.subtitle.text = AppUtils.htmlToSpannedDefault(subtitle)
        // Both titles start hidden on every bind, as in hideTitles().
        binding.caption.visibility = View.INVISIBLE
        binding.subtitle.visibility = View.INVISIBLE

        // The "07" and "09" branches show only the big image and differ in URL and click target;
        // for any other value this block changes nothing.
        when (bannerType) {
            "07" -> {
                binding.bigImage.visibility = View.VISIBLE
                binding.thumbnailView.visibility = View.GONE
                binding.playerView.visibility = View.GONE
                binding.youtubePlayer.visibility = View.GONE
                binding.webView.visibility = View.GONE
                binding.loadingAnimation.visibility = View.GONE
                // The !! throws a NullPointerException when the image URL is null.
                binding.bigImage.loadCropAltSized(item.eventDalbeTixImgUrl!!, imageWidth, imageHeight)
                itemView.setSingleClickListener { _ ->
                    item.clickImgNew(itemView.context)
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_BANNER, category, action, label)
                }
            }

            "09" -> {
                binding.bigImage.visibility = View.VISIBLE
                binding.thumbnailView.visibility = View.GONE
                binding.playerView.visibility = View.GONE
                binding.youtubePlayer.visibility = View.GONE
                binding.webView.visibility = View.GONE
                binding.loadingAnimation.visibility = View.GONE
                binding.bigImage.loadCropAltSized(item.magazineImgUrl!!, imageWidth, imageHeight)
                itemView.setSingleClickListener {
                    item.clickMagazine()
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_BANNER, category, action, label)
                }
            }

            "10" -> {
                binding.bigImage.visibility = View.GONE
                val videoThumbnailUrl = item.videoThumbnailUrl
                videoType = item.videoType
                // Video type "04" is played as a Lottie animation fetched from videoUrl, with the
                // thumbnail shown while the fetch runs.
                if ("04" == videoType) {
                    binding.playerView.visibility = View.GONE
                    binding.loadingAnimation.visibility = View.VISIBLE
                    binding.thumbnailView.visibility = View.VISIBLE
                    binding.thumbnailView.loadCropAltSized(videoThumbnailUrl, imageWidth, imageHeight)
                    // Kept so that setLoading(false) can show the thumbnail again; it is set only
                    // here and keeps its value across later binds.
                    thumbnailUrl = videoThumbnailUrl
                    val videoUrl = item.videoUrl
                    // Captured before the asynchronous load. If bind() runs again before the
                    // result arrives, bindGeneration no longer matches, so the late result does
                    // not touch the new item's views.
                    val generation = bindGeneration
                    // The third argument is Lottie's cache key, so loads of the same URL share one
                    // cached composition.
                    LottieCompositionFactory.fromUrl(itemView.context, videoUrl, videoUrl)
                        .addListener { if (generation == bindGeneration) onLottieLoaded(it) }
                        .addFailureListener { if (generation == bindGeneration) onLottieFailed(it) }
                    player?.setLottie(binding.loadingAnimation, videoUrl!!)
                } else {
                    binding.playerView.visibility = View.VISIBLE
                    binding.loadingAnimation.visibility = View.GONE
                    player?.applyVideoState(
                        itemView.context, videoType, item, videoThumbnailUrl, imageWidth, imageHeight, true
                    )

                    // Emits true on the wish-event stream each time a non-"04" video is bound.
                    LnbEventBus.getWishEvents().onNext(true)
                }
                itemView.setSingleClickListener { _ ->
                    item.clickVideoNew(itemView.context)
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_BANNER, category, action, label)
                }
            }
        }

        // The cast throws if the item view is not a ViewGroup.
        val container = itemView as ViewGroup
        container.applyHoverEffect()
    }

    fun hideTitles() {
        binding.caption.visibility = View.INVISIBLE
        binding.subtitle.visibility = View.INVISIBLE
    }

    fun onPageSelected(position: Int) {
        Logger.debug("DalbeTixTitleAnimateManager", "onPageSelected : $position")
        titleAnimator?.updateBadgeVisibility(position)
    }

    /**
     * Does nothing unless the bound banner is a video. For the Lottie path, true resumes the
     * animation only when it is not already running and hides the thumbnail. False pauses it and
     * then either rewinds it to frame 0 when no thumbnail URL was recorded, or puts the thumbnail
     * back on top.
     */
    override fun setLoading(visible: Boolean) {
        if (bannerType == "10") {
            if (binding.loadingAnimation.visibility == View.VISIBLE) {
                if (visible) {
                    if (!binding.loadingAnimation.isAnimating) {
                        binding.thumbnailView.visibility = View.INVISIBLE
                        binding.loadingAnimation.playAnimation()
                    }
                } else {
                    binding.loadingAnimation.pauseAnimation()
                    if (thumbnailUrl.isEmpty()) {
                        binding.loadingAnimation.progress = 0f
                    } else {
                        binding.thumbnailView.visibility = View.VISIBLE
                    }
                }
            }
            // The player is told to play or stop only while its view is visible, which is the
            // non-"04" video case.
            if (binding.playerView.visibility == View.VISIBLE) {
                player?.updatePlayback(videoType, visible)
            }
        }
    }

    /**
     * Stops whichever media is visible: it cancels the Lottie animation and calls the player's
     * host-pause handler.
     */
    override fun clear() {
        if (binding.loadingAnimation.visibility == View.VISIBLE) {
            binding.loadingAnimation.cancelAnimation()
        }
        if (binding.playerView.visibility == View.VISIBLE) {
            player?.onHostPause()
        }
    }

    /**
     * Returns 0 when there is no player.
     */
    override fun getCount(): Int = player?.getVisibleHeight() ?: 0
    /**
     * Like clear() for the animation, but releases the ExoPlayer instead of pausing it.
     */
    override fun update() {
        if (binding.loadingAnimation.visibility == View.VISIBLE) {
            binding.loadingAnimation.cancelAnimation()
        }
        if (binding.playerView.visibility == View.VISIBLE) {
            player?.releaseExoPlayer()
        }
    }

    /**
     * True only for video banners, the same condition that setLoading checks.
     */
    override fun isEnabled() = bannerType == "10"
    override fun getLabel() = player?.getPlayableUrl()
}
