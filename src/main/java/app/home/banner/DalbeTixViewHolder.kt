/*
 * Renders one home big-banner page as an event image ("07"), a magazine image ("09") or a video
 * ("10"), where a video can also be a Lottie animation. bind resets the title animator, flattens
 * the banner's text rows, fills the three title views through bindTitleText, then sets up the
 * media views and a click handler that calls the banner's click method and logs an analytics
 * event. VideoPlayerHolder owns the player views. The ViewStateController callbacks setLoading,
 * clear and update start, pause, cancel or release them, and each acts only on whichever of the
 * Lottie and player views is visible. eventType, videoType and thumbnailUrl are written by bind
 * and read by those later callbacks.
 */
package app.home.banner

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.VideoPlayerBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.LnbEventBus
import app.data.BadgeAnimator
import app.data.VideoPlayerHolder
import productview.ViewStateController
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import java.util.ArrayList
import java.util.Locale
import org.jsoup.Jsoup

// 배너 타입: 07 이벤트 이미지, 09 매거진, 10 비디오
class DalbeTixViewHolder constructor(
    private val binding: VideoPlayerBinding,
    private val panViewModel: PanViewModel2,
    private val pageCount: Int

) : SectionViewHolder(binding), ViewStateController {
    /**
     * Target size passed with every image load and to applyVideoState.
     */
    private val designWidth: Int = 375
    private val designHeight: Int = 320

    /**
     * Rebuilt on every bind by resetTitleAnimator; onPageSelected forwards page indexes to it.
     */
    private var titleAnimator: BadgeAnimator? = null
    /**
     * Created once per holder over the thumbnail, ExoPlayer, YouTube, web and Lottie views, then
     * reused across binds.
     */
    private var mediaManager: VideoPlayerHolder? = null
    /**
     * setLoading and isEnabled act only when this is "10", the video type.
     */
    private var eventType: String = ""
    /**
     * Sub-type of the last bound video banner, where "04" is Lottie; binding an image banner
     * leaves it unchanged.
     */
    private var videoType: String = "01"
    /**
     * Set only in the Lottie branch of bind; setLoading(false) uses its emptiness to choose
     * between rewinding the animation and showing the thumbnail.
     */
    private var thumbnailUrl: String = ""
    /**
     * Generation counter raised on every bind; Lottie callbacks compare their captured copy with
     * it, so a load started for an earlier banner on this recycled holder is ignored.
     */
    private var lottieRequest: Int = 0


    init {
        mediaManager = VideoPlayerHolder(
            thumbnailView = binding.thumbnailView,
            exoPlayerView = binding.playerView,
            youTubeView = binding.youtubePlayerView,
            youKuView = binding.wv,
            lottieView = binding.loadingLottie
        )
    }

    /**
     * position is the data index, already reduced by the adapter. A null item only resets the
     * animator, stops playback, invalidates Lottie loads and applies the hover effect.
     */
    fun bind(item: DispConrGrpInfoLstItem?, position: Int) {
        resetTitleAnimator()
        // Runs before videoType is replaced, so it targets the previous banner's player, with the
        // same false flag that setLoading(false) passes.
        mediaManager?.updatePlayback(videoType, false)
        lottieRequest++
        item?.let { banner ->
            val tracker = TrackingLabels.formatTwoDigits(position + 1)
            // For position 0 the action is the big-banner prefix followed by formatTwoDigits(1).
            val attribute = "빅배너_$tracker"

            // Collects every text item from every content entry, in order, for bindTitleText and
            // the analytics label.
            val rows = ArrayList<DispConrContTxtInfoItem>()
            if (!banner.dispConrContInfoLst.isNullOrEmpty()) {
                banner.dispConrContInfoLst?.forEach { info ->
                    info.dispConrContTxtInfoList?.forEach { text ->
                        rows.add(text)
                    }
                }
            }


            var topTitle = ""

            eventType = banner.eventDalbeTixType
            // Matches the middle title that bindTitleText shows. Magazines use magazineTitle;
            // otherwise the last row with expTrn "2" wins, so rows "2:A", "2:B" give "B", and no
            // such row gives "".
            topTitle = if (eventType == "09") {
                banner.magazineTitle
            } else {
                rows.lastOrNull {
                    it.expTrn == "2"
                }?.contsNm ?: ""
            }

            // bindTitleText also writes eventType from the same field, so the value stays the
            // same.
            bindTitleText(banner, rows)

            when (eventType) {
                // 이벤트 타입 별 리소스 변경
                "10" -> {
                    val thumbnailUrl = banner.videoThumbnailUrl
                    videoType = banner.videoType

                    // Video banners never use bigImage; the branches below only choose between the
                    // Lottie and player views.
                    binding.bigImage.isGone = true
                    // 04 : 로티
                    if (videoType == "04") {
                        // The thumbnail stays visible as a placeholder until onLottieLoaded hides
                        // it, or stays on if onLottieFailed runs.
                        binding.thumbnailView.isVisible = true
                        binding.playerView.isGone = true
                        binding.loadingLottie.isVisible = true
                        binding.youtubePlayerView.isGone = true
                        binding.wv.isGone = true

                        binding.thumbnailView.loadCropAltSized(thumbnailUrl, designWidth, designHeight)
                        this.thumbnailUrl = thumbnailUrl

                        val videoUrl = banner.videoUrl
                        // Captured before the async load; videoUrl serves as both the download URL
                        // and the Lottie cache key.
                        val request = lottieRequest
                        LottieCompositionFactory.fromUrl(itemView.context, videoUrl, videoUrl)
                            .addListener {
                                if (request == lottieRequest) onLottieLoaded(it)
                            }
                            .addFailureListener {
                                if (request == lottieRequest) onLottieFailed(it)
                            }

                        // The same view and URL are also handed to mediaManager, alongside the
                        // composition load above.
                        mediaManager?.setLottie(
                            binding.loadingLottie,
                            videoUrl,
                        )
                    } else {
                        // Views not set here are left for applyVideoState to arrange, given the
                        // video type, thumbnail and design size.
                        binding.playerView.isVisible = true
                        binding.loadingLottie.isGone = true

                        mediaManager?.applyVideoState(itemView.context, videoType, banner, thumbnailUrl,
                            designWidth, designHeight, true)

                        LnbEventBus.getWishEvents().onNext(true)
                    }

                    // The HTML in topTitle is stripped by Jsoup to plain text before it is used as
                    // the analytics label.
                    itemView.setSingleClickListener { _ ->
                        banner.clickVideoNew(itemView.context)
                        AnalyticsTracker.logTagEventWithLabels(
                            event = AnalyticsEvent2.MC_HOME_BIG_BANNER,
                            action = attribute,
                            label = Jsoup.parse(topTitle).text())
                    }

                }

                "09" -> {
                    // Magazine banner: only the static image shows, and every video-related view
                    // is gone.
                    binding.bigImage.isVisible = true
                    binding.thumbnailView.isGone = true
                    binding.playerView.isGone = true
                    binding.youtubePlayerView.isGone = true
                    binding.wv.isGone = true
                    binding.loadingLottie.isGone = true

                    val imageUrl = banner.magazineImgUrl

                    binding.bigImage.loadCropAltSized(imageUrl, designWidth, designHeight)

                    itemView.setSingleClickListener {
                        banner.clickMagazine()
                        AnalyticsTracker.logTagEventWithLabels(
                            event = AnalyticsEvent2.MC_HOME_BIG_BANNER,
                            action = attribute,
                            label = Jsoup.parse(topTitle).text())
                    }
                }

                "07" -> {
                    // Event image banner, laid out like the magazine case but with its own image
                    // URL and click method.
                    binding.bigImage.isVisible = true
                    binding.thumbnailView.isGone = true
                    binding.playerView.isGone = true
                    binding.youtubePlayerView.isGone = true
                    binding.wv.isGone = true
                    binding.loadingLottie.isGone = true

                    val imageUrl = banner.eventDalbeTixImgUrl
                    binding.bigImage.loadCropAltSized(imageUrl, designWidth, designHeight)

                    itemView.setSingleClickListener { _ ->
                        banner.clickImgNew(itemView.context)
                        AnalyticsTracker.logTagEventWithLabels(
                            event = AnalyticsEvent2.MC_HOME_BIG_BANNER,
                            action = attribute,
                            label = Jsoup.parse(topTitle).text())
                    }
                }

            }

            // The guideline's end offset leaves room for the pager controls. With 12 pages it is
            // 15 + 20 + 74 dp; with 3 pages 15 + 20 + 52 dp; with 1 page just 15 dp. Each term is
            // converted to pixels and truncated separately.
            val hasBtn = pageCount > 1

            var count: Int = 15.dpToPxTruncated()

            if (hasBtn) {
                val btnSize = 20.dpToPxTruncated()
                count += btnSize
                count += when{
                    pageCount >= 10 -> 74.dpToPxTruncated()
                    else -> 52.dpToPxTruncated()
                }
            }
            binding.getGuideline6.setGuidelineEnd(count)
        }


        (itemView as ViewGroup).applyHoverEffect()
    }

    /**
     * Fills the three title views from the rows, applies the banner's title colour, and shows the
     * divider when any row is marked dim.
     */
    private fun bindTitleText(item: DispConrGrpInfoLstItem?, rows: ArrayList<DispConrContTxtInfoItem>?) {
        item?.let {
            var isDim = false
            // Matching ignores case, so a link value of "DIM" or "Dim" also turns the divider on.
            rows?.forEach { info ->
                if ("dim" == info.contsLnkUrl?.lowercase(Locale.getDefault())) isDim = true
            }

            binding.dividerView.isVisible = isDim

            var topTitle = ""
            var bottomTitle = ""
            var middleTitle = ""

            eventType = it.eventDalbeTixType
            if (eventType == "09") {
                middleTitle = it.magazineTitle
                bottomTitle = it.magazineDispShopDesc
            } else {
                // expTrn "1", "2" and "3" feed footerText, descriptionView and txtTitle. When
                // several rows share a slot the later one wins, and other values are ignored.
                rows?.forEach {
                    when (it.expTrn) {
                        "1" -> {
                            topTitle = it.contsNm
                        }
                        "2" -> {
                            middleTitle = it.contsNm
                        }
                        "3" -> {
                            bottomTitle = it.contsNm
                        }
                    }
                }
            }

            // Only "02" gives black; every other value, including an empty one, gives white.
            val titleColor = when (it.mainBannerTitleColor) {
                "02" -> { // 검정
                    0x000000L
                }
                else -> { // 그외 하얀색
                    0xffffffL
                }
            }



            val textColor = titleColor
            // 0x000000 prints as "0", is padded to "000000" and parses as "#000000". 0xffffff
            // gives "#ffffff".
            val color = Color.parseColor("#" + textColor.toString(16).padStart(6, '0'))
            binding.footerText.setTextColor(color)
            binding.descriptionView.setTextColor(color)
            binding.txtTitle.setTextColor(color)


            Logger.log(
                "ViewHolderHomeDalbeTix",
                "topTitle : $topTitle, titleTxt : $middleTitle, subTxt : $bottomTitle"
            )

            binding.footerText.text = StringUtils.htmlToSpannedDefault(topTitle)
            binding.descriptionView.text = StringUtils.htmlToSpannedDefault(middleTitle)
            binding.txtTitle.text = StringUtils.htmlToSpannedDefault(bottomTitle)

            // The titles are filled but hidden. onPageSelected then hands the page index to
            // titleAnimator, which was built over these same three views.
            binding.footerText.isInvisible = true
            binding.descriptionView.isInvisible = true
            binding.txtTitle.isInvisible = true
        }
    }

    /**
     * The adapter calls this on every tracked holder except the one at the current page.
     */
    fun hideTitles() {
        binding.footerText.isInvisible = true
        binding.descriptionView.isInvisible = true
        binding.txtTitle.isInvisible = true
    }

    private fun resetTitleAnimator() {
        // createScope runs first, so the scope read on the next line is set up before the new
        // animator captures it.
        createScope()
        titleAnimator = BadgeAnimator(
            scope = scope,
            firstBadge = binding.footerText,
            secondBadge = binding.descriptionView,
            thirdBadge = binding.txtTitle,
            pancommonHost = panViewModel
        )
    }

    fun onPageSelected(index: Int) {
        Logger.log("DalbeTixTitleAnimateManager", "onPageSelected : $index")
        titleAnimator?.updateBadgeVisibility(index)
    }

    /**
     * Only video banners react. The Lottie part and the player part are checked independently
     * against their view visibility.
     */
    override fun setLoading(loading: Boolean) {
        if (eventType == "10") {
            if (binding.loadingLottie.isVisible) {

                if (loading) {
                    // Guards against restarting a running animation. The thumbnail becomes
                    // invisible rather than gone, so the layout keeps its size.
                    if (!binding.loadingLottie.isAnimating) {
                        binding.thumbnailView.isInvisible = true
                        binding.loadingLottie.playAnimation()
                    }
                } else {
                    binding.loadingLottie.pauseAnimation()
                    // With no thumbnail the animation rewinds to its first frame; otherwise the
                    // paused animation stays and the thumbnail is shown again.
                    if (thumbnailUrl.isEmpty()) {
                        binding.loadingLottie.progress = 0f
                    } else {
                        binding.thumbnailView.isVisible = true
                    }
                }
            }

            if (binding.playerView.isVisible) {
                mediaManager?.updatePlayback(videoType, loading)
            }
        }
    }

    /**
     * Runs only if no newer bind happened since the load began. It replaces the placeholder with
     * the animation and starts it.
     */
    private fun onLottieLoaded(composition: LottieComposition) {
        binding.thumbnailView.isGone = true
        binding.loadingLottie.isVisible = true
        binding.loadingLottie.setComposition(composition)
        binding.loadingLottie.playAnimation()
    }

    /**
     * Falls back to the thumbnail and removes the Lottie view; the error is not used.
     */
    private fun onLottieFailed(throwable: Throwable) {
        binding.thumbnailView.isVisible = true
        binding.loadingLottie.isGone = true
    }

    /**
     * Stops the animation and pauses the player through mediaManager, while keeping the player for
     * later reuse.
     */
    override fun clear() {
        if (binding.loadingLottie.isVisible) {
            binding.loadingLottie.cancelAnimation()
        }
        if (binding.playerView.isVisible) {
            mediaManager?.onHostPause()
        }
    }

    /**
     * Returns 0 when mediaManager is null.
     */
    override fun getCount(): Int = mediaManager?.getVisibleHeight() ?: 0


    /**
     * Unlike clear, this releases the ExoPlayer instead of only pausing it.
     */
    override fun update() {
        if (binding.loadingLottie.isVisible) {
            binding.loadingLottie.cancelAnimation()
        }
        if (binding.playerView.isVisible) {
            mediaManager?.releaseExoPlayer()
        }
    }

    /**
     * Only video banners report themselves as enabled.
     */
    override fun isEnabled(): Boolean = eventType == "10"

    override fun getLabel(): String? = mediaManager?.getPlayableUrl()
}
