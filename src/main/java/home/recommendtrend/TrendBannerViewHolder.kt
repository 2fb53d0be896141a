/*
 * Binds one trend banner of a home section and picks its content by banner type: a video or Lottie
 * animation for "10", a magazine image for "09" and an event image for "07". bind fills the titles
 * through bindTitles, then sets view visibility, image loading, the click action with its
 * analytics event, and the guideline margin. The ViewStateController overrides let an outside
 * controller play, pause, release or pause-on-host the media. They check which views bind left
 * visible and read bannerType, videoType and thumbnailUrl, so bind must run first on each recycled
 * holder.
 */
package home.recommendtrend

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.VideoContentBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.LnbEventBus
import app.data.VideoPlayerHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.htmlToSpannedDefault
import analytics2.AnalyticsTracker
import org.jsoup.Jsoup
import productview.ViewStateController
import java.util.Locale

/**
 * itemCount is the number of items in the surrounding list. It only widens the end guideline so
 * the page indicator and counter have room.
 */
class TrendBannerViewHolder (
    private val binding: VideoContentBinding,
    private val itemCount: Int,
) : SectionViewHolder(binding), ViewStateController {

    /**
     * Set from eventDalbeTixType by bind and again by bindTitles. While it is still empty,
     * isEnabled is false and setLoading does nothing.
     */
    private var bannerType: String = ""
    /**
     * Holds "01" until a "10" banner is bound, and it is passed to every updatePlayback call.
     */
    private var videoType: String = "01"
    /**
     * Built once for each holder from its thumbnail, player, YouTube, web and Lottie views, then
     * reused across binds.
     */
    private var videoPlayer: VideoPlayerHolder? = VideoPlayerHolder(
        binding.thumbnailImage, binding.playerView, youTubeView = binding.youTubePlayerView, youKuView = binding.webView, lottieView = binding.loadingAnimation
    )
    /**
     * Assigned only in the "04" branch. On pause, setLoading uses it to choose between showing the
     * thumbnail and rewinding the animation.
     */
    private var thumbnailUrl: String = ""
    /**
     * URL of the most recently requested Lottie composition. The load listeners compare against
     * it, so results from an earlier bind are dropped.
     */
    private var lottieUrl: String? = null

    fun bind(groupInfoItem: DispConrGrpInfoLstItem?, position: Int) {
        // Stops playback left from the previous binding. It still uses that binding's videoType,
        // because videoType is reassigned only later.
        videoPlayer?.updatePlayback(videoType, false)
        // Reset before loading so that a composition still loading for the old item can no longer
        // match and change the views.
        this.lottieUrl = null

        groupInfoItem?.let { groupInfoItem ->
            val eventLabel = "스토리_" + TrackingLabels.formatTwoDigits(position + 1)
            val contList = mutableListOf<DispConrContTxtInfoItem>()

            // Flattens the text items of every content entry into one list, keeping their order.
            // Null inner lists are skipped.
            if ( groupInfoItem.dispConrContInfoLst.orEmpty().isNotEmpty() ) {
                groupInfoItem.dispConrContInfoLst?.forEach { dispConrContentInfoItem ->
                    dispConrContentInfoItem.dispConrContTxtInfoList?.let { infoItemList ->
                        infoItemList.forEach { infoItem ->
                            contList.add(infoItem)
                        }
                    }
                }
            }

            // This title is used only as the analytics label. Outside "09", the last item with
            // expTrn "1" wins: for items with expTrn "1", "2", "1", it becomes the third item's
            // contsNm.
            var title = ""
            bannerType = groupInfoItem.eventDalbeTixType
            if (bannerType == "09") {
                title = groupInfoItem.magazineTitle
            } else {
                contList.filter { it.expTrn == "1" }.forEach {
                    title = it.contsNm
                }
            }
            // bindTitles reads the same flattened list and sets the text views and divider.
            bindTitles(groupInfoItem, contList)

            when( bannerType) {
                "10" ->  {
                    val thumbnailUrl = groupInfoItem.videoThumbnailUrl
                    binding.bigImage.visibility = View.GONE
                    this.videoType = groupInfoItem.videoType

                    // Type "04" plays a Lottie animation, and the thumbnail stays visible until
                    // the composition arrives.
                    if (videoType == "04") {
                        binding.thumbnailImage.visibility = View.VISIBLE
                        binding.playerView.visibility = View.GONE
                        binding.loadingAnimation.visibility = View.VISIBLE
                        binding.thumbnailImage.loadCropAltSized(thumbnailUrl, 375, 440)
                        this.thumbnailUrl = thumbnailUrl
                        val lottieUrl = groupInfoItem.videoUrl
                        this.lottieUrl = lottieUrl
                        // The URL doubles as the cache key, so rebinding the same URL reuses the
                        // loaded composition. A result for an earlier bind's URL is dropped.
                        LottieCompositionFactory.fromUrl(itemView.context, lottieUrl, lottieUrl)
                            .addListener { if (this.lottieUrl == lottieUrl) showLottie(it) }
                            .addFailureListener { if (this.lottieUrl == lottieUrl) showThumbnail(it) }

                        // The player gets the same URL and the Lottie view as well.
                        videoPlayer?.setLottie(binding.loadingAnimation,lottieUrl!!)
                    } else {
                        binding.playerView.visibility = View.VISIBLE
                        binding.loadingAnimation.visibility = View.GONE
                        // Every other video type is handed to the player with a 375×440 thumbnail
                        // size. The final argument is passed as true.
                        videoPlayer?.applyVideoState(itemView.context, videoType, groupInfoItem, thumbnailUrl, 375, 440, true)
                        
                        // Emits true on the wish event stream each time a non-"04" video banner is
                        // bound.
                        LnbEventBus.getWishEvents().onNext(true)
                    }

                    // Opens the video and logs an event whose label is the title with its HTML
                    // markup removed by Jsoup.
                    itemView.setSingleClickListener { _ ->
                        groupInfoItem.clickVideoNew(itemView.context)
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_HOME_TREND, action = eventLabel, label = Jsoup.parse(title).text())
                    }
                }
                "09" -> {
                    val imgUrl = groupInfoItem.magazineImgUrl
                    binding.bigImage.visibility = View.VISIBLE
                    binding.thumbnailImage.visibility = View.GONE
                    binding.playerView.visibility = View.GONE
                    binding.webView.visibility = View.GONE
                    binding.loadingAnimation.visibility = View.GONE
                    // The magazine banner shows only the large image and hides all video views.
                    binding.bigImage.loadCropAltSized(imgUrl!!, 375, 440)
                    itemView.setSingleClickListener {
                        groupInfoItem.clickMagazine()
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_HOME_TREND, action = eventLabel, label = Jsoup.parse(title).text())
                    }
                }
                "07" -> {
                    val imgUrl = groupInfoItem.eventDalbeTixImgUrl
                    binding.bigImage.visibility = View.VISIBLE
                    binding.thumbnailImage.visibility = View.GONE
                    binding.playerView.visibility = View.GONE
                    binding.webView.visibility = View.GONE
                    binding.loadingAnimation.visibility = View.GONE
                    // The event image banner uses the same 375×440 crop as the magazine image.
                    binding.bigImage.loadCropAltSized(imgUrl!!, 375, 440)
                    itemView.setSingleClickListener { _ ->
                        groupInfoItem.clickImgNew(itemView.context)
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_HOME_TREND, action = eventLabel, label = Jsoup.parse(title).text())
                    }
                }
            }

            // The end margin starts at 15dp. With more than one item, it adds 20dp for the
            // indicator, plus 74dp when there are 10 or more items or 52dp otherwise. For example,
            // 12 items give 15+20+74 = 109dp, and a single item gives 15dp. Each term is truncated
            // to pixels on its own.
            val pagingDone = itemCount > 1
            var margin = 15.dpToPxTruncated()
            if (pagingDone) {
                val indicatorWidth = 20.dpToPxTruncated()
                val countWidth = if (itemCount >= 10) 74.dpToPxTruncated() else 52.dpToPxTruncated()
                margin += indicatorWidth + countWidth
            }
            binding.videoGuideline.setGuidelineEnd(margin)
        }

        (itemView as ViewGroup).applyHoverEffect()
    }

    /**
     * Runs only when the loaded composition still belongs to the current lottieUrl. It swaps the
     * thumbnail for the animation and starts it.
     */
    private fun showLottie(it: LottieComposition) {
        binding.thumbnailImage.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setComposition(it)
        binding.loadingAnimation.playAnimation()
    }

    /**
     * Runs on a failed Lottie load for the current URL. The error is not used, and the static
     * thumbnail stays in place of the animation.
     */
    private fun showThumbnail(error: Throwable) {
        // 일단 대표 이미지를 노출함.
        binding.thumbnailImage.visibility = View.VISIBLE
        binding.loadingAnimation.visibility = View.GONE
    }

    private fun bindTitles(groupInfoItem: DispConrGrpInfoLstItem?, infoList: MutableList<DispConrContTxtInfoItem>?) {
        groupInfoItem?.let { groupInfoItem ->
            val getDimText = infoList?.any { it.contsLnkUrl?.lowercase(Locale.getDefault()) == "dim" } ?: false
            binding.divider.visibility = if (getDimText) View.VISIBLE else View.GONE
            bannerType = groupInfoItem.eventDalbeTixType

            var subTitle = ""
            var title = ""
            var copyText = ""
            // White is the default. For magazine banners it is never changed.
            var titleTextColor = Color.parseColor("#ffffff")

            if (bannerType == "09") {
                title = groupInfoItem.magazineTitle
                copyText = groupInfoItem.magazineDispShopDesc
            } else {
                // Within each item, expTrn "1" gives the big subtitle, "2" the title and "3" the
                // copy text. When a code repeats, the later item overwrites the earlier one.
                infoList?.forEach { item ->
                    item.expTrn?.let {
                        when(it) {
                            "1" -> {
                                subTitle = item.contsNm
                            }
                            "2" -> {
                                title = item.contsNm
                            }
                            "3" -> {
                                copyText = item.contsNm
                            }
                        }
                    }
                }
                // mainBannerTitleColor "02" selects black. Any other value, including null,
                // selects white.
                titleTextColor = Color.parseColor(if ( groupInfoItem.mainBannerTitleColor == "02") "#000000" else "#ffffff")
            }

            binding.bigTitle.setTextColor(titleTextColor)
            binding.titleText.setTextColor(titleTextColor)

            binding.bigTitle.text = subTitle.toString().htmlToSpannedDefault()
            binding.titleText.text = title.toString().htmlToSpannedDefault()

            binding.topTitle.visibility = View.GONE
            // An empty subtitle is removed from the layout, while an empty title turns INVISIBLE
            // and so keeps its space.
            binding.bigTitle.visibility = if (subTitle.isNotEmpty()) View.VISIBLE else View.GONE
            binding.titleText.visibility = if (title.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        } 
    }
    /**
     * Only video banners report themselves as enabled to the controller.
     */
    override fun isEnabled(): Boolean = bannerType == "10"


    /**
     * Without a player this returns 0.
     */
    override fun getCount(): Int = videoPlayer?.getVisibleHeight() ?: 0


    /**
     * Without a player this returns null.
     */
    override fun getLabel(): String? = videoPlayer?.getPlayableUrl()


    /**
     * Only video banners respond. For a visible Lottie view, playing starts the animation unless
     * it is already running and hides the thumbnail. Pausing stops the animation and then either
     * rewinds it to frame 0 when no thumbnail URL is set, or puts the thumbnail back over it.
     */
    override fun setLoading(playing: Boolean) {
        if (bannerType == "10") {
            if (binding.loadingAnimation.visibility == View.VISIBLE) {
                if (playing) {
                    if (!binding.loadingAnimation.isAnimating) {
                        binding.thumbnailImage.visibility = View.INVISIBLE
                        binding.loadingAnimation.playAnimation()
                    }
                } else {
                    binding.loadingAnimation.pauseAnimation()
                    if (thumbnailUrl.isEmpty()) {
                        binding.loadingAnimation.progress = 0f
                    } else {
                        binding.thumbnailImage.visibility = View.VISIBLE
                    }
                }
            }
    
            // Video shown in the player view is toggled through the player with the current
            // videoType.
            if (binding.playerView.visibility == View.VISIBLE) {
                videoPlayer?.updatePlayback(videoType, playing)
            }
        }
    }
    
    
    /**
     * Cancels the animation and releases the ExoPlayer, but only for the views that are currently
     * visible.
     */
    override fun update() {
        if (binding.loadingAnimation.visibility == View.VISIBLE) {
            binding.loadingAnimation.cancelAnimation()
        }
        if (binding.playerView.visibility == View.VISIBLE) {
            videoPlayer?.releaseExoPlayer()
        }
    }

    /**
     * Like update, except the player gets onHostPause instead of being released.
     */
    override fun clear() {
        if (binding.loadingAnimation.visibility == View.VISIBLE) {
            binding.loadingAnimation.cancelAnimation()
        }
        if (binding.playerView.visibility == View.VISIBLE) {
            videoPlayer?.onHostPause()
        }
    }

}
