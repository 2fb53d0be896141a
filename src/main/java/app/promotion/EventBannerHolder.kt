/*
 * Shows an event banner with a subtitle and title from the item's text entries and, by event type,
 * a still image ("07") or a video or Lottie animation ("10"). A VideoPlayerHolder built once in
 * init receives all the media views, and the ViewStateController overrides either delegate
 * playback to it or drive the Lottie view directly. bind stores eventType, videoType,
 * videoThumbnailUrl and lottieRequestUrl, which setLoading, clear, update and isEnabled read
 * later, so those calls only act after a bind. The content width is fixed once at construction
 * from the resumed activity's screen width.
 */
package app.promotion

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieCompositionFactory
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import app.activitystack.ActivityLifecycleTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import analytics2.AnalyticsTracker
import app.binding.PlayerLayoutBinding
import app.bundle.dpToPxTruncated
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.bundle.applyHoverEffect
import app.common.base.SectionViewHolder
import app.config.LnbEventBus
import app.data.VideoPlayerHolder
import productview.ViewStateController

/**
 * Event Content view holder
 */
class EventBannerHolder(
    private val binding: PlayerLayoutBinding
) : SectionViewHolder(binding), ViewStateController {

    /**
     * Empty until bind, so setLoading does nothing and isEnabled is false before then.
     */
    private var eventType: String = ""
    /**
     * Only overwritten for type "10", so a "07" item keeps the previous item's value.
     */
    private var videoType: String = "01"
    /**
     * Set only in the "04" branch and not reset by bind. setLoading uses its emptiness to choose
     * between rewinding the animation and re-showing the thumbnail.
     */
    private var videoThumbnailUrl: String = ""
    /**
     * Identifies the latest Lottie request. bind clears it and sets it only for "04", so callbacks
     * from an earlier request compare unequal and are ignored.
     */
    private var lottieRequestUrl: String? = null
    /**
     * Evaluated once per holder. It is null when no activity is resumed, and applyWidth then
     * leaves the width unchanged.
     */
    private val screenWidth:Int? = ActivityLifecycleTracker.getInstance().getResumedActivity()?.let {
        DeviceUtils.getScreenWidth(it)
    }
    private var videoPlayerHelper: VideoPlayerHolder? = null

    init {
        videoPlayerHelper = VideoPlayerHolder(
            thumbnailView = binding.thumbnailView,
            exoPlayerView = binding.playerView,
            youTubeView = binding.youtubePlayerView,
            youKuView = binding.webView,
            lottieView = binding.animationView
        )
        applyWidth()
    }

    fun bind(data: DispConrGrpInfoLstItem?, position: Int) {
        data?.let { event ->
            val subTitle = mutableListOf<String>()
            // Text entries of all contents are flattened in order, and only the first two are
            // used. For example, ["A","B","C"] gives sub "A" and title "B", and a single entry
            // leaves the title empty.
            event.dispConrContInfoLst?.forEach { content ->
                if (content.dispConrContTxtInfoList.size > 0) {
                    content.dispConrContTxtInfoList.forEach { subTitle.add(it.contsNm) }
                }
            }
            var sub = ""
            var title = ""
            subTitle.forEachIndexed { index, s ->
                when (index) {
                    0 -> sub = s
                    1 -> title = s
                }
            }
            binding.subtitleView.text = AppUtils.htmlToSpannedDefault(sub)
            binding.titleView.text = AppUtils.htmlToSpannedDefault(title)
            eventType = event.eventDalbeTixType
            // Reset before branching so that a pending Lottie load or an old click handler cannot
            // act on this item. Types other than "07" and "10" end with no click at all.
            lottieRequestUrl = null
            itemView.setOnClickListener(null)
            if (eventType == "07") {
                val thumbnailUrl = event.eventDalbeTixImgUrl
                binding.bigImage.setVisibility(View.VISIBLE)
                binding.thumbnailView.setVisibility(View.GONE)
                binding.playerView.setVisibility(View.GONE)
                binding.animationView.setVisibility(View.GONE)

                // Type "07" shows only the 320x320 still image and hides the media views.
                binding.bigImage.loadCropAltSized(thumbnailUrl, 320, 320)
                itemView.setSingleClickListener {
                    event.clickImgNew(itemView.context)
                    sendBannerLog(position, sub)
                }
            } else if (eventType == "10") {
                val thumbnailUrl = event.videoThumbnailUrl
                binding.bigImage.setVisibility(View.GONE)
                videoType = event.videoType
                // Type "04" is a Lottie animation. The thumbnail shows until the composition loads
                // and is then swapped out; if loading fails, the thumbnail stays visible.
                if ("04" == videoType) {
                    binding.playerView.setVisibility(View.GONE)
                    binding.animationView.setVisibility(View.VISIBLE)
                    binding.thumbnailView.setVisibility(View.VISIBLE)

                    binding.thumbnailView.loadCropAltSized(thumbnailUrl, 320, 320)
                    videoThumbnailUrl = thumbnailUrl
                    val lottieUrl = event.videoUrl
                    lottieRequestUrl = lottieUrl
                    // The URL also serves as the composition cache key.
                    LottieCompositionFactory.fromUrl(itemView.context, lottieUrl, lottieUrl)
                        .addListener { composition ->
                            if (lottieRequestUrl != lottieUrl) return@addListener
                            binding.thumbnailView.setVisibility(View.GONE)
                            binding.animationView.setVisibility(View.VISIBLE)
                            binding.animationView.setComposition(composition)
                            binding.animationView.playAnimation()
                        }
                        .addFailureListener { throwable ->
                            if (lottieRequestUrl != lottieUrl) return@addFailureListener
                            binding.thumbnailView.setVisibility(View.VISIBLE)
                            binding.animationView.setVisibility(View.GONE)
                        }
                    videoPlayerHelper?.setLottie(binding.animationView, lottieUrl)
                } else {
                    binding.playerView.setVisibility(View.VISIBLE)
                    binding.animationView.setVisibility(View.GONE)
                    videoPlayerHelper?.applyVideoState(
                        context = itemView.context,
                        videoState = videoType,
                        data = event,
                        imgUrl = thumbnailUrl,
                        width = 320,
                        height = 320,
                        isBottomsheet = true
                    )
                    LnbEventBus.getCartEvents().onNext(true)
                }

                // Both types log the tap with the 1-based position and the subtitle.
                itemView.setSingleClickListener {
                    event.clickVideoNew(itemView.context)
                    sendBannerLog(position, sub)
                }
            }
        }
        (itemView as ViewGroup).applyHoverEffect()
    }

    /**
     * Only acts for type "10", and checks each visible view separately. For Lottie, true plays the
     * animation if it is idle and hides the thumbnail with INVISIBLE, which keeps its layout.
     * false pauses and either rewinds to progress 0 when there is no thumbnail URL or shows the
     * thumbnail over the paused frame. For the player, the call is handed to the helper together
     * with videoType.
     */
    override fun setLoading(loading: Boolean) {
        when(eventType) {
            "10" -> {
                if(binding.animationView.getVisibility() == View.VISIBLE) {
                    if (loading) {
                        if (!binding.animationView.isAnimating) {
                            binding.thumbnailView.setVisibility(View.INVISIBLE)
                            binding.animationView.playAnimation()
                        }
                    } else {
                        binding.animationView.pauseAnimation()
                        if (videoThumbnailUrl.isEmpty()) {
                            binding.animationView.setProgress(0f)
                        } else {
                            binding.thumbnailView.setVisibility(View.VISIBLE)
                        }
                    }
                }
                if(binding.playerView.getVisibility() == View.VISIBLE) {
                    videoPlayerHelper?.updatePlayback(videoType, loading)
                }
            }
        }
    }

    /**
     * Stops playback without releasing it: the animation is cancelled and the helper gets
     * onHostPause. update differs by releasing the ExoPlayer instead.
     */
    override fun clear() {
        if(binding.animationView.getVisibility() == View.VISIBLE) {
            binding.animationView.cancelAnimation()
        }
        if(binding.playerView.getVisibility() == View.VISIBLE) {
            videoPlayerHelper?.onHostPause()
        }
    }

    override fun getLabel(): String? = videoPlayerHelper?.getPlayableUrl()

    /**
     * Falls back to 0 when the helper is null.
     */
    override fun getCount(): Int = videoPlayerHelper?.getVisibleHeight() ?: 0

    /**
     * Only video/animation items ("10") report enabled.
     */
    override fun isEnabled(): Boolean = eventType == "10"

    override fun update() {
        if(binding.animationView.getVisibility() == View.VISIBLE) {
            binding.animationView.cancelAnimation()
        }
        if(binding.playerView.getVisibility() == View.VISIBLE) {
            videoPlayerHelper?.releaseExoPlayer()
        }
    }

    /**
     * Uses 87% of the screen width on phones and 40% on tablets, truncated, plus
     * 15.dpToPxTruncated(). For example, a 1080 px phone screen gives 939 (from 939.6) plus that
     * offset.
     */
    private fun applyWidth() {
        screenWidth?.let { width ->
            val width = (width  * if(DeviceUtils.isTablet(itemView.context)) 0.40 else 0.87).toInt() + 15.dpToPxTruncated()
            binding.contentLayout.layoutParams = binding.contentLayout.layoutParams.apply {
                this.width = width
            }
        }
    }

    /**
     * The action is the fixed prefix plus position+1 formatted by TrackingLabels.formatTwoDigits.
     * The caller passes the subtitle as the label.
     */
    private fun sendBannerLog(position: Int, title: String) {
        AnalyticsTracker.logTagEventWithLabels(
            event =  AnalyticsEvent2.MC_HOME_BENEFIT_BANNER,
            category = null,
            action = "혜택_혜택배너_" + TrackingLabels.formatTwoDigits(position.inc()),
            label = title
        )
    }
}
