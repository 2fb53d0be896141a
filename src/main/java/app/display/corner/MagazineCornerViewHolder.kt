/*
 * Binds one magazine corner row of a sectioned list to one of three layouts chosen by
 * magazineType: video or Lottie animation ("10"), normal image ("07") or magazine image ("09").
 * bind sets visibility, loads images, starts a Lottie download whose listeners swap the thumbnail
 * for the animation, and wires a click that logs analytics and then calls the corner's own click
 * handler. The ViewStateController overrides let the list host start, pause, cancel or release
 * playback later. They read magazineType, videoType and thumbnailUrl as stored by bind, so bind
 * must run first.
 */
package app.display.corner

import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import android.view.View
import app.common.base.SectionViewHolder
import app.binding.MagazineCornerBinding
import app.bundle.applyHoverEffect
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.data.VideoPlayerHolder
import app.lnb.LnbViewModel
import productview.ViewStateController
import analytics2.AnalyticsTracker

class MagazineCornerViewHolder(
    private val binding: MagazineCornerBinding
) : SectionViewHolder(binding), ViewStateController {

    /**
     * Set only on the Lottie path and not cleared by later binds; setLoading checks whether it is
     * empty to choose between showing the thumbnail again and rewinding the animation to frame 0
     * when pausing.
     */
    private var thumbnailUrl = ""
    private var magazineType = ""
    /**
     * Overwritten only for "10" corners; setLoading passes it to updatePlayback.
     */
    private var videoType = "01"
    private var videoPlayer: VideoPlayerHolder? = null
    private var lottieTask: LottieTask<LottieComposition>? = null
    /**
     * The listeners are kept as fields so bind can remove these same instances from a previous
     * task when the holder is reused; otherwise a late result for an old URL could reach the new
     * row.
     */
    private val lottieListener = LottieListener<LottieComposition> { showLottie(it) }
    private val lottieFailureListener = LottieListener<Throwable> { showThumbnail(it) }

    init {
        // Built once per holder with all player views and reused across every bind.
        videoPlayer = VideoPlayerHolder(
            thumbnailView = binding.thumbnailView,
            exoPlayerView = binding.exoPlayerView,
            youTubeView = binding.youtubeView,
            youKuView = binding.webPlayerView,
            lottieView = binding.lottieView,
        )

    }

    fun bind(info: DispConrInfo, viewModel: LnbViewModel, position: Int) {
        val corner = info.dispConrGrpInfoLstItemForConr
        // Precondition: viewModel must be a PanViewModel2, or this cast throws.
        val lnbInfo = (viewModel as PanViewModel2).getSelectedLnbItem()
        val sectionTitle =
            "MO_메인공용템플릿_" + lnbInfo?.menuNm + "_스토리"
        val titleNum = corner.conrId.replace(Regex("[^0-9]"), "")
        val dispConrNm = info.dispConrNm
        val dispConrNmClear = dispConrNm.replace(Regex("[0-9]"), "")
        // Picks the label by name shape, e.g. dispConrNm "Look2" gives "Look", which has no
        // underscore, so "_" is inserted before the formatted magazineIdx; a name that already has
        // an underscore gets none; an empty name uses a fixed prefix.
        val dispConrNmAnalytics =
            if (dispConrNm.isEmpty()) "스토리_일반매거진배너_" + TrackingLabels.formatTwoDigits(
                corner.magazineIdx
            )
            else if (dispConrNmClear.contains("_")) "스토리_" + dispConrNmClear + TrackingLabels.formatTwoDigits(
                corner.magazineIdx
            )
            else "스토리_" + dispConrNmClear + "_" + TrackingLabels.formatTwoDigits(
                corner.magazineIdx
            )


        val magazineTitle = corner.magazineTitle
        magazineType = corner.magazineType
        // Detach before dropping the reference, so a download still running for the old corner
        // cannot call back into this row.
        lottieTask?.removeListener(lottieListener)?.removeFailureListener(lottieFailureListener)
        lottieTask = null

        // Reset to the video layout on every bind, because the holder is reused; only the "04"
        // branch switches to the Lottie containers.
        binding.videoContainer.visibility = View.VISIBLE
        binding.lottieContainer.visibility = View.GONE
        binding.containerLottieText.visibility = View.GONE
        binding.containerVideoText.visibility = View.VISIBLE
        when (magazineType) {
            // Video or Lottie animation
            "10" -> {
                binding.imageView.visibility = View.GONE
                videoType = corner.videoType
                val videoThumbnailUrl = corner.videoThumbnailUrl
                if ("04" == videoType) {
                    binding.videoContainer.visibility = View.GONE
                    binding.lottieContainer.visibility = View.VISIBLE
                    binding.containerLottieText.visibility = View.VISIBLE
                    binding.containerVideoText.visibility = View.GONE

                    binding.lottiethumbnailView.loadCropAltSized(
                        url = videoThumbnailUrl,
                        width = 375,
                        height = 390
                    )
                    thumbnailUrl = videoThumbnailUrl
                    val videoUrl = corner.videoUrl
                    // The URL is also the cache key. The result arrives later: success goes to
                    // showLottie, failure to showThumbnail, and the thumbnail stays visible until
                    // then.
                    lottieTask = LottieCompositionFactory.fromUrl(itemView.context, videoUrl, videoUrl)
                        .addListener(lottieListener)
                        .addFailureListener(lottieFailureListener)
                    videoPlayer?.setLottie(binding.lottieView, videoUrl)
                } else {
                    binding.videoContainer.visibility = View.VISIBLE
                    binding.lottieContainer.visibility = View.GONE
                    binding.containerLottieText.visibility = View.GONE
                    binding.containerVideoText.visibility = View.VISIBLE
                    videoPlayer?.applyVideoState(
                        itemView.context, videoType, corner, videoThumbnailUrl, 375, 390, true
                    )
                    (viewModel as PanViewModel2).hasVideoCorner().value = true
                }
                // The closure captures this bind's titles and corner, so rebinding replaces it
                // with the new values.
                binding.clContentContainer.setSingleClickListener {
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent2.MC_MAIN_STORY, sectionTitle, dispConrNmAnalytics, magazineTitle
                    )
                    corner.clickVideo()
                }
            }
            // Normal image
            "07" -> {
                binding.imageView.visibility = View.VISIBLE
                binding.webPlayerView.visibility = View.GONE
                binding.exoPlayerView.visibility = View.GONE
                // Unlike the "09" branch, this also hides thumbnailView.
                binding.thumbnailView.visibility = View.GONE
                val url = corner.magazineNormalImgUrl
                binding.imageView.loadCropAltSized(url, 375, 340)
                binding.clContentContainer.setSingleClickListener {
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent2.MC_MAIN_STORY, sectionTitle, dispConrNmAnalytics, magazineTitle
                    )
                    corner.clickImg()
                }
            }
            // Magazine image
            "09" -> {
                binding.imageView.visibility = View.VISIBLE
                binding.webPlayerView.visibility = View.GONE
                binding.exoPlayerView.visibility = View.GONE
                val url = corner.magazineImgUrl
                binding.imageView.loadCropAltSized(url, 375, 340)
                binding.clContentContainer.setSingleClickListener {
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent2.MC_MAIN_STORY, sectionTitle, dispConrNmAnalytics, magazineTitle
                    )
                    corner.clickMagazine()
                }
            }
        }
        binding.mainTitle.text = corner.mainTitle
        // An empty mainTitle collapses the view instead of leaving a blank line.
        binding.mainTitle.visibility = if (corner.mainTitle.isNotEmpty()) View.VISIBLE else View.GONE
        // The same title and content fill both text containers, because only one of the video or
        // Lottie text containers is visible at a time.
        binding.firstTitleText.text = AppUtils.htmlToSpannedDefault(corner.magazineTitle)
        binding.firstContentText.text = AppUtils.htmlToSpannedDefault(corner.magazineContent)

        binding.secondTitleText.text = AppUtils.htmlToSpannedDefault(corner.magazineTitle)
        binding.secondContentText.text = AppUtils.htmlToSpannedDefault(corner.magazineContent)

        // Touch effect
        binding.clContentContainer.applyHoverEffect()
    }


    private fun showLottie(composition: LottieComposition) {
        // INVISIBLE rather than GONE keeps the thumbnail's space, so the layout size does not
        // change when the animation replaces it.
        binding.lottiethumbnailView.visibility = View.INVISIBLE
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.setComposition(composition)
        binding.lottieView.playAnimation()
    }

    /**
     * The throwable is ignored; the row simply falls back to the thumbnail.
     */
    private fun showThumbnail(t: Throwable) {
        binding.lottiethumbnailView.visibility = View.VISIBLE
        binding.lottieView.visibility = View.INVISIBLE
    }

    /**
     * Starts or stops the Lottie animation and the video player of a video corner.
     */
    override fun setLoading(loader: Boolean) {
        // Only video or Lottie corners react; image corners ignore this call. The Lottie part runs
        // only while lottieView is visible, for example after showLottie.
        if ("10" == magazineType) {
            if (View.VISIBLE == binding.lottieView.visibility) {
                if (loader) {
                    // Guard so a repeated start does not restart an animation that is already
                    // running.
                    if (!binding.lottieView.isAnimating) {
                        binding.lottiethumbnailView.visibility = View.INVISIBLE
                        binding.lottieView.playAnimation()
                    }
                } else {
                    binding.lottieView.pauseAnimation()
                    if (thumbnailUrl.isEmpty()) {
                        binding.lottieView.progress = 0f
                    } else {
                        binding.lottiethumbnailView.visibility = View.VISIBLE
                    }
                }
            }
            // The video container is visible only for non-"04" video corners, so this does not
            // touch the player on the Lottie path.
            if (View.VISIBLE == binding.videoContainer.visibility) {
                videoPlayer?.updatePlayback(videoType, loader)
            }
        }
    }

    /**
     * The host treats only video or Lottie corners as playable.
     */
    override fun isEnabled(): Boolean {
        return "10" == magazineType
    }

    /**
     * Pauses the player through onHostPause but keeps it; update, below, releases the ExoPlayer
     * instead.
     */
    override fun clear() {
        if (View.VISIBLE == binding.lottieView.visibility) {
            binding.lottieView.cancelAnimation()
        }
        if (View.VISIBLE == binding.videoContainer.visibility) {
            videoPlayer?.onHostPause()
        }
    }

    override fun update() {
        if (View.VISIBLE == binding.lottieView.visibility) {
            binding.lottieView.cancelAnimation()
        }
        if (View.VISIBLE == binding.videoContainer.visibility) {
            videoPlayer?.releaseExoPlayer()
        }
    }

    override fun getCount(): Int {
        // Falls back to 0 when there is no player.
        return videoPlayer?.getVisibleHeight() ?: 0
    }

    override fun getLabel(): String? {
        // May be null when the player has no playable URL.
        return videoPlayer?.getPlayableUrl()
    }
}
