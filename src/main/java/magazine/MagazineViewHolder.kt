/*
 * Binds one story item to a media card that shows a still image, a Lottie animation or a video,
 * choosing the layout from the item's magazine type and, for type "10", its video type. bind
 * resets the per-item state, fills the chosen media views and click handler, then fills the title
 * and body text. The ViewStateController overrides let the host start, pause, stop or release
 * playback later. They read what bind left behind (magazineType, videoType, thumbnailUrl and which
 * of the lottie view and video container is visible), so bind must run before them.
 */
package magazine

import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import android.graphics.Typeface
import android.view.View
import app.common.base.SectionViewHolder
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.AppUtils
import app.binding.PlayerMediaBinding
import app.data.VideoPlayerHolder
import productview.ViewStateController
import analytics2.AnalyticsTracker

class MagazineViewHolder(private val binding: PlayerMediaBinding) :
    SectionViewHolder(binding), ViewStateController {

    /**
     * Written only on the Lottie path of bind; setLoading uses it to choose between showing the
     * thumbnail again and rewinding the animation when playback stops.
     */
    private var thumbnailUrl = ""
    private var magazineType = ""
    /**
     * Holds "01" until a type "10" item is bound; setLoading passes it on to the player.
     */
    private var videoType = "01"
    private var player: VideoPlayerHolder? = null
    /**
     * URL of the animation this holder currently expects; load callbacks compare against it before
     * touching any views.
     */
    private var lottieUrl: String? = null

    init {
        // Built once per holder from this binding's views and reused by every later bind.
        player = VideoPlayerHolder(
            binding.thumbnailView,
            binding.exoplayer,
            binding.youtubeView,
            binding.webView,
            binding.lottie
        )
    }

    // Shows the loaded animation in place of its thumbnail
    private fun onLottieLoaded(holder: MagazineViewHolder, composition: LottieComposition) {
        holder.binding.lottiethumbnailView.visibility = View.GONE
        holder.binding.lottie.visibility = View.VISIBLE
        holder.binding.lottie.setComposition(composition)
        holder.binding.lottie.playAnimation()
    }

    // Falls back to the thumbnail when the animation cannot be loaded
    private fun onLottieFailed(holder: MagazineViewHolder, throwable: Throwable) {
        holder.binding.lottiethumbnailView.visibility = View.VISIBLE
        holder.binding.lottie.visibility = View.GONE
    }

    fun bind(data: DispConrGrpInfoLstItem, position: Int) {
        // position is zero-based, so the label uses position + 1; position 0 is formatted from the
        // number 1.
        val label = "스토리_" + TrackingLabels.formatTwoDigits(position + 1)
        val magazineTitle = data.magazineTitle

        magazineType = data.ebtqMagazineType
        // Cleared first so that a load still running for a previously bound item no longer matches
        // and is ignored.
        lottieUrl = null

        // Each bind starts from video container shown and controls hidden, since the holder is
        // recycled; only the Lottie branch reverses them.
        binding.videoContainer.visibility = View.VISIBLE
        binding.controlsLayout.visibility = View.GONE

        when (magazineType) {
            "09" -> {
                binding.imageView.visibility = View.VISIBLE
                binding.webView.visibility = View.INVISIBLE
                binding.exoplayer.visibility = View.INVISIBLE

                val imageUrl = data.magazineImgUrl
                binding.imageView.loadCropAltSized(imageUrl!!, 375, 480)

                itemView.setSingleClickListener {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_MAIN_STORY, null, label, magazineTitle)
                    data.clickMagazine()
                }
            }

            "07" -> {
                binding.imageView.visibility = View.VISIBLE
                binding.webView.visibility = View.INVISIBLE
                binding.exoplayer.visibility = View.INVISIBLE
                binding.thumbnailView.visibility = View.INVISIBLE

                val imageUrl: String = data.magazineNormalImgUrl
                binding.imageView.loadCropAltSized(imageUrl, 375, 480)

                itemView.setSingleClickListener {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_MAIN_STORY, null, label, magazineTitle)
                    data.clickImg()
                }
            }

            "10" -> {
                binding.imageView.visibility = View.GONE

                // Kept in the field so later setLoading calls use the same video type that bind
                // used.
                videoType = data.videoType
                val thumbnailUrl: String = data.getVideoThumbnailUrl()
                when (videoType) {
                    // The video URL points to a Lottie animation
                    "04" -> {
                        // The height is overridden only when positive; zero or a negative value
                        // keeps the view's existing layout height.
                        if (data.videoHeight > 0) {
                            val layoutParams = binding.lottiethumbnailView.layoutParams
                            layoutParams.height = data.videoHeight
                            binding.lottiethumbnailView.layoutParams = layoutParams
                        }
                        // Hiding the container matters beyond looks: setLoading, clear and update
                        // only drive the player while the container is visible.
                        binding.videoContainer.visibility = View.GONE
                        binding.controlsLayout.visibility = View.VISIBLE

                        binding.lottiethumbnailView.loadCropAltSized(thumbnailUrl, 375, 480)
                        // The local thumbnailUrl shadows the field, so the field is reached
                        // through this.
                        this.thumbnailUrl = thumbnailUrl

                        val actualPlayableUrl = data.getVideoUrl()
                        lottieUrl = actualPlayableUrl

                        // A result for an earlier bind's URL is dropped.
                        LottieCompositionFactory.fromUrl(itemView.context, actualPlayableUrl, actualPlayableUrl)
                            .addListener { composition -> if (lottieUrl == actualPlayableUrl) onLottieLoaded(this@MagazineViewHolder, composition) }
                            .addFailureListener { throwable -> if (lottieUrl == actualPlayableUrl) onLottieFailed(this@MagazineViewHolder, throwable) }

                        player?.setLottie(binding.lottie, actualPlayableUrl!!)
                    }

                    else -> {
                        if (data.videoHeight > 0) {
                            val layoutParams = binding.thumbnailView.layoutParams
                            layoutParams.height = data.videoHeight
                            binding.thumbnailView.layoutParams = layoutParams
                        }
                        binding.videoContainer.visibility = View.VISIBLE
                        binding.controlsLayout.visibility = View.GONE
                        // Every video type other than "04" goes through the player, which gets the
                        // thumbnail, the 375 by 480 size and the item.
                        player?.applyVideoState(itemView.context, videoType, data, thumbnailUrl, 375, 480, true)
                    }
                }

                itemView.setSingleClickListener {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_MAIN_STORY, null, label, magazineTitle)
                    data.clickVideo()
                }
            }
        }

        val magazineText = data.magazineTitle
        val magazineContent = data.magazineContent

        // The whole text block hides only when both title and content are empty; otherwise each
        // part shows or hides on its own.
        binding.textContainer.visibility =
            if (magazineText!!.isNotEmpty() || magazineContent!!.isNotEmpty()) View.VISIBLE else View.GONE

        binding.title.visibility = if (magazineText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.content.visibility = if (magazineContent!!.isNotEmpty()) View.VISIBLE else View.GONE

        // With no title, the content is set bold. The else branch sets it back to normal, so a
        // recycled view does not keep bold text.
        if (magazineText.isEmpty()) {
            binding.content.setTypeface(null, Typeface.BOLD)
        } else {
            binding.content.setTypeface(null, Typeface.NORMAL)
        }

        binding.title.text = AppUtils.htmlToSpannedDefault(magazineText)
        binding.content.text = AppUtils.htmlToSpannedDefault(magazineContent)
    }

    /**
     * Acts only on type "10" items. With true, it plays a visible Lottie that is not already
     * running and hides its thumbnail. With false, it pauses the animation, then shows the
     * thumbnail or, when no thumbnail URL was stored, rewinds to progress 0. A visible video
     * container forwards the flag to the player.
     */
    override fun setLoading(loading: Boolean) {
        if (magazineType == "10") {
            if (binding.lottie.visibility == View.VISIBLE) {
                if (loading) {
                    if (!binding.lottie.isAnimating) {
                        binding.lottiethumbnailView.visibility = View.INVISIBLE
                        binding.lottie.playAnimation()
                    }
                } else {
                    binding.lottie.pauseAnimation()
                    if (thumbnailUrl.isEmpty()) {
                        binding.lottie.setProgress(0f)
                    } else {
                        binding.lottiethumbnailView.visibility = View.VISIBLE
                    }
                }
            }
            if (binding.videoContainer.visibility == View.VISIBLE) {
                player?.updatePlayback(videoType, loading)
            }
        }
    }

    /**
     * Stops only what is visible: cancels the Lottie animation and pauses the player through
     * onHostPause.
     */
    override fun clear() {
        if (binding.lottie.visibility == View.VISIBLE) {
            binding.lottie.cancelAnimation()
        }
        if (binding.videoContainer.visibility == View.VISIBLE) {
            player?.onHostPause()
        }
    }

    /**
     * Reports the player's visible height, or 0 when there is no player.
     */
    override fun getCount(): Int {
        return player?.getVisibleHeight() ?: 0
    }

    /**
     * Makes the same visibility checks as clear, but releases the ExoPlayer instead of pausing it.
     */
    override fun update() {
        if (binding.lottie.visibility == View.VISIBLE) {
            binding.lottie.cancelAnimation()
        }
        if (binding.videoContainer.visibility == View.VISIBLE) {
            player?.releaseExoPlayer()
        }
    }

    /**
     * Only items bound with magazine type "10" report true.
     */
    override fun isEnabled(): Boolean {
        return magazineType == "10"
    }

    /**
     * Returns the player's playable URL, or null when there is no player.
     */
    override fun getLabel(): String? {
        return player?.getPlayableUrl()
    }
}
