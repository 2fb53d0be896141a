/*
 * Plays one review video inside a list item, borrowing ExoPlayer instances from a pool shared by
 * every ReviewVideoPlayer. setThumbnailAndVideo stores the URLs, loads a thumbnail sized to the
 * item width and hooks the controller visibility callback. handlePlayState then prepares a pooled
 * player on first play, and releasePlayer stops it and returns it to the pool. Player state and
 * controller visibility are turned into integer codes for PlaybackStateListener while the
 * thumbnail, loading layout and aspect-ratio frame are shown, hidden or resized. releaseAll
 * empties the pool for every instance.
 */
package review.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.bundle.loadCropAltSized
import app.bundle.loadCropFitSized
import app.player.PlayerListener
import app.res.ResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlavel.lottedutyfree.common.util.Logger
import java.util.LinkedList
import java.util.Queue

class ReviewVideoPlayer(
    private val videoTag: String?,
    private val playerType: Int,
    private val aspectRatioLayout: AspectRatioFrameLayout,
    private val playerView: PlayerView,
    private val thumbnailView: ImageView,
    private val itemViewWidth: Int,
    private val autoPlayFlag: String?,
    private val stateListener: PlaybackStateListener?,
) {
    /**
     * Fixed sizes handed to the fallback image loaders when the thumbnail bitmap fails to load.
     */
    private val placeholderHeight = 345
    private val placeholderWidth = 194
    private var player: ExoPlayer? = null
    /**
     * Written by the controller visibility callback and read by notifyPlaybackState to choose
     * between code 0 and codes 2 or 3.
     */
    private var controllerVisible: Boolean = false
    /**
     * Saved by setThumbnailAndVideo and only used later, when handlePlayState first needs a
     * player.
     */
    private var videoUrl: String = ""
    private var thumbnailUrl: String = ""
    private var loadingLayout: ConstraintLayout? = null

    interface PlaybackStateListener {
        fun onStateChanged(state: Int)
    }

    init {
        // shared pool of five pre-built players
        if (playerPool.isEmpty()) {
            // Only the instance that finds the shared pool empty fills it, so five players are
            // built once and reused until releaseAll clears the pool, after which the next
            // instance refills it.
            val queue: Queue<ExoPlayer> = LinkedList()
            for (i in 0 until 5) {
                queue.add(createPlayer())
            }
            playerPool = queue
        }
        loadingLayout = playerView.findViewById(ResourceIds.loadingLayout)
    }

    private fun onControllerVisibilityChanged(visibility: Int) {
        controllerVisible = visibility == View.VISIBLE
        player?.apply {
            Logger.logDetail(
                "review_video",
                "visibility : $visibility, isPlaying : ${this.isPlaying} playWhenReady : ${this.playWhenReady}, playbackState : ${this.playbackState}",
            )
            // A player that is ready and set to play hides the loading layout and reports 0; any
            // other combination shows the loading layout and falls through to the usual state
            // codes.
            if (this.playWhenReady && this.playbackState == Player.STATE_READY) {
                loadingLayout?.visibility = View.GONE
                stateListener?.onStateChanged(0)
            } else {
                loadingLayout?.visibility = View.VISIBLE
                notifyPlaybackState()
            }
        }
    }

    // 2 while playing, 3 when stopped, 0 while the controller is hidden
    private fun notifyPlaybackState() {
        player?.apply {
            if (controllerVisible) {
                if (isPlaying) {
                    stateListener?.onStateChanged(2)
                } else {
                    stateListener?.onStateChanged(3)
                }
            } else {
                stateListener?.onStateChanged(0)
            }
        }
    }

    // only player type 1 resizes its layout to the video
    private fun addPlayerListener() {
        if (playerType == 1) {
            player?.addListener(videoSizeListener)
        }
    }

    /**
     * Attached in prepareVideo and detached in releasePlayer, so a pooled player does not keep
     * calling back into this instance after it is handed to another.
     */
    private val playerStateListener: PlayerListener =
        object : PlayerListener() {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    ExoPlayer.STATE_IDLE -> {
                        Logger.log("review_video : $videoTag onPlayerStateChanged() Player.STATE_IDLE")
                        // Idle covers a stopped player, so the thumbnail comes back in place of
                        // the empty video surface.
                        thumbnailView.visibility = View.VISIBLE
                    }

                    ExoPlayer.STATE_READY -> {
                        Logger.log("review_video : $videoTag onPlayerStateChanged() Player.STATE_READY")
                        thumbnailView.visibility = View.GONE
                        notifyPlaybackState()
                    }

                    ExoPlayer.STATE_BUFFERING -> {
                        Logger.log("review_video : $videoTag onPlayerStateChanged() Player.STATE_BUFFERING")
                    }

                    ExoPlayer.STATE_ENDED -> {
                        Logger.log("review_video : $videoTag onPlayerStateChanged() Player.STATE_ENDED")
                        // Code 3 is reported on ending regardless of controller visibility.
                        stateListener?.onStateChanged(3)
                    }
                }
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
            }
        }

    private val videoSizeListener: Player.Listener =
        object : Player.Listener {
            override fun onRenderedFirstFrame() {
            }

            // Zero dimensions are ignored so the divisions below never divide by zero.
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                if (videoSize.width != 0 && videoSize.height != 0) {
                    aspectRatioLayout.layoutParams.let {
                        (it as ConstraintLayout.LayoutParams).apply {
                            width = itemViewWidth
                            // Height keeps the video's ratio at the item width, e.g. a 1920x1080
                            // video in a 1080px item gives 1080*1080/1920 = 607px after integer
                            // division.
                            height = (itemViewWidth * videoSize.height) / videoSize.width
                            aspectRatioLayout.layoutParams = this
                        }
                    }
                    // pixelWidthHeightRatio corrects for non-square pixels; with square pixels a
                    // 1920x1080 video gives 1920*1.0/1080 ≈ 1.78.
                    val aspectRatio =
                        videoSize.width.toFloat() * videoSize.pixelWidthHeightRatio / videoSize.height
                    aspectRatioLayout.setAspectRatio(aspectRatio)
                    Logger.logWithTag(
                        "review_video",
                        "onVideoSizeChanged() width : " +
                            videoSize.width + ", " +
                            "height : ${videoSize.height}, itemViewWidth : $itemViewWidth, itemViewHeight : ${(itemViewWidth * videoSize.height) / videoSize.width}, aspectRatio: $aspectRatio",
                    )
                }
            }
        }

    @OptIn(UnstableApi::class)
    private fun createMediaSource(
        uri: Uri,
        context: Context,
    ): MediaSource {
        val userAgent =
            Util.getUserAgent(
                context,
                context.applicationInfo.packageName,
            )
        val baseDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        val defaultDataSourceFactory = DefaultDataSource.Factory(context, baseDataSourceFactory)
        val mediaItem = MediaItem.fromUri(uri)
        // The choice rests on the last path segment, which must be present: "clip.mp4" or "a.mp3"
        // go progressive over HTTP, "index.m3u8" goes through HLS with chunkless preparation, and
        // anything else uses DefaultDataSource, which also accepts non-HTTP URIs.
        return when {
            uri.lastPathSegment!!.endsWith("mp3") || uri.lastPathSegment!!.endsWith("mp4") ->
                ProgressiveMediaSource.Factory(baseDataSourceFactory)
                    .createMediaSource(mediaItem)

            uri.lastPathSegment!!.endsWith("m3u8") ->
                HlsMediaSource.Factory(baseDataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(mediaItem)

            else -> ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                .createMediaSource(mediaItem)
        }
    }

    /**
     * Builds a player from this instance's view context; pooled players built here are later
     * reused by other instances.
     */
    private fun createPlayer(): ExoPlayer {
        val trackSelector = DefaultTrackSelector(playerView.context)
        return ExoPlayer.Builder(playerView.context)
            .setTrackSelector(trackSelector)
            .build()
    }

    private fun prepareVideo(
        url: String,
        context: Context,
    ) {
        // An empty URL leaves nothing to play, so any player currently held is returned to the
        // pool instead.
        if (url.isEmpty()) {
            releasePlayer()
            return
        }
        // Takes a pooled player when one is left and builds a fresh one otherwise, so playback
        // never waits for the pool.
        var player = playerPool.poll()
        if (player == null) {
            player = createPlayer()
        }
        this.player = player
        val uri = Uri.parse(url)
        val mediaSource = createMediaSource(uri, context)

        playerView.player = this.player
        val buttonImg: View? = playerView.findViewById(ResourceIds.playButton)
        buttonImg?.let {
            // Auto-play items hide the play button, since playback starts on its own; others show
            // it.
            if (isAutoPlay()) {
                buttonImg.visibility = View.INVISIBLE
            } else {
                buttonImg.visibility = View.VISIBLE
            }
        }
        playerView.hideController()
        addPlayerListener()
        // Every prepared video starts muted, plays once and begins as soon as it is ready;
        // toggleMute relies on the volume being exactly 0 or 1.
        this.player?.takeIf { it != null }?.apply {
            setMediaSource(mediaSource)
            prepare()
            volume = 0f
            repeatMode = ExoPlayer.REPEAT_MODE_OFF
            addListener(playerStateListener)
            playWhenReady = true
        }
    }

    /**
     * Only "Y" in any letter case counts; null or any other value means no auto-play.
     */
    private fun isAutoPlay(): Boolean = "Y".equals(autoPlayFlag, ignoreCase = true)

    /**
     * Reads the player through playerView, which releasePlayer sets to null, so a released
     * instance always reports false.
     */
    fun isPlaybackReady(): Boolean = playerView.player?.playbackState == Player.STATE_READY

    @OptIn(UnstableApi::class)
    private fun loadThumbnail(
        context: Context,
        url: String,
        autoPlayMode: Boolean,
    ) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        val originalWidth = resource.width
                        val originalHeight = resource.height
                        // Scales the height to the item width, e.g. a 720x1280 bitmap in a 1080px
                        // item gives 1280*1080/720 = 1920px.
                        val adjustedHeight = (originalHeight * itemViewWidth / originalWidth.toFloat()).toInt()
                        Logger.logWithTag(
                            "review_video",
                            "Glide 이미지 로드 성공!! originalWidth : $originalWidth, originalHeight : $originalHeight, itemViewWidth: $itemViewWidth, adjustedHeight : $adjustedHeight",
                        )
                        thumbnailView.layoutParams =
                            thumbnailView.layoutParams.apply {
                                height = adjustedHeight
                                width = itemViewWidth
                            }
                        thumbnailView.setImageBitmap(resource)
                        aspectRatioLayout.setBackgroundColor(Color.parseColor("#000000"))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        Logger.logWithTag(
                            "review_video",
                            "Glide 이미지 로드 실패!! - 기본 사이즈 place holder 표시",
                        )
                        // On failure the same URL is retried through the fallback loaders at the
                        // fixed placeholder size, with the crop helper picked by autoPlayMode.
                        if (autoPlayMode) {
                            thumbnailView.loadCropAltSized(
                                url,
                                placeholderHeight,
                                placeholderWidth,
                            )
                        } else {
                            thumbnailView.loadCropFitSized(
                                url,
                                placeholderHeight,
                                placeholderWidth,
                            )
                        }
                        aspectRatioLayout.setBackgroundColor(Color.parseColor("#000000"))
                    }
                },
            )
    }

    private fun registerControllerListener() {
        playerView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility -> onControllerVisibilityChanged(visibility) },
        )
    }

    @OptIn(UnstableApi::class)
    fun handlePlayState(
        videoState: String,
        shouldPlay: Boolean,
    ) {
        // Only state "01" does anything; other states leave the player untouched.
        if (videoState == "01") {
            if (shouldPlay) {
                if (player == null) {
                    // The first play request prepares a pooled player from the URL saved by
                    // setThumbnailAndVideo; later ones just resume.
                    prepareVideo(videoUrl, playerView.context)
                } else {
                    if (isPlaybackReady()) {
                        thumbnailView.visibility = View.GONE
                    }
                    playerView.player?.playWhenReady = shouldPlay
                }
            } else {
                if (thumbnailUrl.isNotEmpty()) {
                    thumbnailView.visibility = View.VISIBLE
                }
                // Stopping hands the player back to the pool rather than pausing, so the next play
                // request prepares the video again from the start.
                releasePlayer()
            }
        }
    }

    @OptIn(UnstableApi::class)
    fun handlePauseState(
        videoState: String,
        shouldPlay: Boolean,
    ) {
        if (videoState == "01") {
            if (shouldPlay) {
                // A finished video would not play again on resume, so it is rewound to the start
                // first.
                if (playerView.player?.playbackState == Player.STATE_ENDED) {
                    playerView.player?.seekTo(0)
                }
            }
            playerView.player?.playWhenReady = shouldPlay
            if (!shouldPlay) {
                // A pause reports code 3 directly instead of waiting for a player callback.
                stateListener?.onStateChanged(3)
            }
        }
    }

    @OptIn(UnstableApi::class)
    fun setThumbnailAndVideo(
        videoState: String,
        context: Context,
        imgUrl: String,
        videoUrl: String,
        autoPlayMode: Boolean,
    ) {
        if (videoState == "01") {
            Logger.logWithTag("review_video", "Thumbnail imgUrl : $imgUrl")
            playerView.visibility = View.VISIBLE
            thumbnailView.visibility = View.VISIBLE
            if (imgUrl.isNotEmpty()) {
                loadThumbnail(
                    context,
                    imgUrl,
                    autoPlayMode,
                )
            }
            // Both URLs are saved even when empty; an empty videoUrl later makes prepareVideo
            // release instead of play.
            this.thumbnailUrl = imgUrl
            this.videoUrl = videoUrl
            Logger.logWithTag("", "exoPlayerUrl : $videoUrl")

            // Registered here rather than in init, so controller callbacks only arrive once a
            // video has been set.
            registerControllerListener()
        }
    }

    // returns true if the sound is turned on
    @OptIn(UnstableApi::class)
    fun toggleMute(): Boolean {
        // Flips between exactly 0 and 1; with no player or any other volume nothing changes and
        // false is returned.
        return when {
            player?.volume == 1f -> {
                player?.volume = 0f
                false
            }

            player?.volume == 0f -> {
                player?.volume = 1f
                true
            }

            else -> {
                false
            }
        }
    }

    fun getViewHeight(): Int = playerView.height

    fun getVideoUrl(): String = if (videoUrl.isNotEmpty()) videoUrl else ""

    fun isPlayWhenReady(): Boolean = player?.playWhenReady ?: false

    /**
     * Unlike isPlaybackReady, this reads the held player and also requires playWhenReady.
     */
    fun isReadyToPlay(): Boolean =
        player?.let {
            it.playWhenReady && it.playbackState == Player.STATE_READY
        } ?: false

    fun isPlaying(): Boolean = player?.isPlaying ?: false

    /**
     * Empties the shared pool, so every other instance loses its spare players too.
     */
    fun releaseAll() {
        releasePlayer()
        playerPool.forEach { it.release() }
        playerPool.clear()
    }

    fun releasePlayer() {
        player?.let {
            it.stop()
            // Rewinding before pooling means the next borrower starts from position 0.
            it.seekTo(0)
            player?.removeListener(playerStateListener)
            player?.removeListener(videoSizeListener)
            // The membership check keeps a player from entering the pool twice if it is already
            // there.
            if (!playerPool.contains(it)) {
                playerPool.offer(it)
            }
        }
        playerView.player = null
        player = null
    }

    companion object {
        /**
         * Held in the companion object, so one queue is shared by every ReviewVideoPlayer in the
         * process.
         */
        private var playerPool: Queue<ExoPlayer> = LinkedList()
    }
}
