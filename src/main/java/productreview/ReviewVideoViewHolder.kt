/*
 * Hosts one review video in a RecyclerView row and drives it through a ReviewVideoPlayer that is
 * created only after the row has a measured width. The player reports state changes through
 * onStateChanged, which toggles the dim overlay, the mute button and the play/pause buttons. Taps
 * on the player view and the mute button call back into the player. Construction subscribes to the
 * optional control subject on the main thread. If the resumed activity is a BaseActivity, it also
 * registers the holder as a lifecycle observer so that onDestroy releases the player. Until
 * bindVideo has laid out and created the player, every controller-based member falls back to null,
 * 0 or doing nothing.
 */
package productreview

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.activitystack.ActivityLifecycleTracker
import app.binding.ReviewVideoItemBinding
import app.bundle.setSingleClickListener
import app.res.DrawableRes
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewImg
import data.json.JsonModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import productview.LifecycleListener
import productview.ViewStateController
import review.video.ReviewVideoPlayer

class ReviewVideoViewHolder(
    private val binding: ReviewVideoItemBinding,
    private val allowPlayback: Boolean,
    private val viewControlSubject: PublishSubject<String>?,
    private val disposables: CompositeDisposable?,
    private val recyclerView: RecyclerView?
) : RecyclerView.ViewHolder(binding.root),
    ViewStateController,
    ReviewVideoPlayer.PlaybackStateListener,
    LifecycleListener {
    /**
     * Passed to every play, pause and thumbnail call made on the player.
     */
    private val deviceCode = "01"
    private var controller: ReviewVideoPlayer? = null
    /**
     * Holds the url from the latest bindVideo. It is re-sent on the control subject when a tap
     * finds the player not ready.
     */
    private var pendingUrl: String? = null
    /**
     * While true, setMuteButtonVisible leaves the mute button's visibility unchanged.
     */
    private var controlsLocked = false
    /**
     * A null or empty url is dropped. Otherwise the url is wrapped as JSON value text and emitted
     * to the subject that init subscribes to.
     */
    private fun sendControlMessage(url: String?) {
        if (url.isNullOrEmpty()) return
        viewControlSubject?.onNext(
            JsonModel.Builder()
                .setValueText(url)
                .toJson()
        )
    }

    private fun setMuteButtonVisible(visible: Boolean) {
        if (!controlsLocked) {
            binding.btnMute.visibility = if (visible) VISIBLE else GONE
        }
    }

    private fun bindMuteButton() {
        // A tap first re-sends pendingUrl if the player is not ready. It then pauses when
        // playWhenReady is set, passing whether the player is not ready, and otherwise plays.
        // Finally it shows the play button only if the player is no longer playing.
        binding.exoPlayerView.setOnClickListener {
            Logger.debug("review_video", "binding.aspectRatioFrameLayout.setOnClickListener")
            controller?.let { playerController ->
                if (!playerController.isReadyToPlay()) {
                    sendControlMessage(pendingUrl)
                }
                if (playerController.isPlayWhenReady()) {
                    controller?.handlePauseState(deviceCode, !playerController.isReadyToPlay())
                } else {
                    controller?.handlePlayState(deviceCode, true)
                }
                setPlayPauseVisible(!playerController.isPlaying())
            }
        }
        binding.btnMute.setSingleClickListener {
            Logger.debug("review_video", "binding.btnMute.setOnSingleClickListener")
            // toggleMute returns the new muted state, and the matching icon is chosen from it.
            controller?.let { playerController ->
                val muted = playerController.toggleMute()
                if (muted) {
                    binding.btnMute.setImageDrawable(itemView.context.getDrawable(DrawableRes.mutedIcon))
                } else {
                    binding.btnMute.setImageDrawable(itemView.context.getDrawable(DrawableRes.unmutedIcon))
                }
            }
        }
    }

    private fun setPlayPauseVisible(visible: Boolean) {
        binding.btnPlay.visibility = if (visible) VISIBLE else GONE
        binding.btnPause.visibility = if (visible) GONE else VISIBLE
    }

    /**
     * Reports the player's view height, or 0 before a player exists.
     */
    override fun getCount(): Int = controller?.getViewHeight() ?: 0

    override fun getLabel(): String? = controller?.getVideoUrl()

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Forwards the loading flag to the player's pause handling.
     */
    override fun setLoading(loading: Boolean) {
        controller?.handlePauseState(deviceCode, loading)
    }

    override fun clear() {
        TODO("Not yet implemented")
    }

init {
    // The subscription is added to disposables so that their owner can dispose it. When
    // disposables is null, the subscription is not tracked.
    viewControlSubject?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
        { value ->
            Logger.debug("viewControllSubject", "viewControllSubject subscribe value :" + value)
            JsonModel.parseJson(value!!)
        },
        { throwable ->
            Logger.warn("viewControllSubject", "viewControllSubject exception : " + throwable.message)
        }
    )?.let { disposables?.add(it) }
    // The observer is registered only when the resumed activity is a BaseActivity. Otherwise
    // onDestroy is not reached through this registration.
    if (ActivityLifecycleTracker.getInstance()
            .getResumedActivity() is com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
    ) {
        val activity: com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity =
            ActivityLifecycleTracker.getInstance()
                .getResumedActivity() as com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
        activity.addLifecycleObserver(this)
    }
}

    /**
     * Releases the player but keeps the controller reference, unlike onDestroy.
     */
    override fun update() {
        controller?.releasePlayer()
    }

    override fun onStateChanged(state: Int) {
        Logger.warn("review_video", "showWrappingController() state : $state")
        // State 0 hides the overlay and all buttons. State 1 dims the view and shows play. State 2
        // clears the dim and shows pause. State 3 clears the dim and shows play. States 1 to 3
        // also show mute. Any other value changes nothing.
        when (state) {
            0 -> {
                binding.dimWholeArea.visibility = GONE
                setMuteButtonVisible(false)
                binding.btnPlay.visibility = GONE
                binding.btnPause.visibility = GONE
            }
            1 -> {
                binding.dimWholeArea.visibility = VISIBLE
                setMuteButtonVisible(true)
                setPlayPauseVisible(true)
            }
            2 -> {
                binding.dimWholeArea.visibility = GONE
                setMuteButtonVisible(true)
                setPlayPauseVisible(false)
            }
            3 -> {
                binding.dimWholeArea.visibility = GONE
                setMuteButtonVisible(true)
                setPlayPauseVisible(true)
            }
        }
    }

    override fun onDestroy() {
        Logger.debug("clearActivityLifeCycleListener", "onDestroy()")
        // Nulling the controller after releasing it makes later taps and getters fall back to
        // their defaults.
        controller?.releaseAll()
        controller = null
    }

    override fun onResume() {
        /* no-op */
    }

    override fun onPause() {
        /* no-op */
    }

    fun bindVideo(url: String?, position: Int, reviewImg: ReviewImg?, images: List<String>?, videoUrls: List<String>?, prdNo: String?) {
        // A null reviewImg returns before pendingUrl or any listener is touched.
        if (reviewImg == null) return
        // The mute flag is written onto the shared item before the player is built, so the player
        // receives "N".
        reviewImg.videoMuteYn = "N"
        this.pendingUrl = url
        // The player needs the row's width, so creation waits for a layout pass with a width above
        // 0. The listener then removes itself so the player is built only once per listener.
        itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (itemView.width > 0) {
                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    controller = ReviewVideoPlayer(url, position, binding.aspectRatioFrameLayout, binding.exoPlayerView, binding.thumbnailView, itemView.width, reviewImg.videoMuteYn, this@ReviewVideoViewHolder)
                    controller?.setThumbnailAndVideo(
                        deviceCode,
                        itemView.context,
                        reviewImg.getVideoThumbnail(prdNo) ?: "",
                        reviewImg.videoUrl ?: "",
                        true
                    )
                    controller?.handlePlayState(deviceCode, false)
                    // The click listeners are bound only after the controller exists, because
                    // their handlers read it.
                    bindMuteButton()
                }
            }
        })
    }


    companion object {
        /**
         * The binding is inflated with attachToRoot false so the RecyclerView attaches the row
         * itself.
         */
        fun create(parent: ViewGroup, allowPlayback: Boolean, viewControlSubject: PublishSubject<String>?, disposables: CompositeDisposable?, recyclerView: RecyclerView?): ReviewVideoViewHolder {
            val binding = ReviewVideoItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ReviewVideoViewHolder(binding, allowPlayback, viewControlSubject, disposables, recyclerView)
        }
    }
}
