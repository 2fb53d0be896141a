/*
 * Drives one media slot through one of three backends chosen by a state code. "01" plays an
 * ExoPlayer stream in a PlayerView over a thumbnail, "02" uses the YouTube player view, and "03"
 * loads a page in a WebView. applyVideoState binds an item and shows the matching view, and
 * updatePlayback is then called as visibility changes to start, pause or release playback. The
 * ExoPlayer is built lazily and released whenever an "01" item is hidden. The YouTube player
 * reference arrives asynchronously through listener or callback. The URL fields record the last
 * bind and feed getPlayableUrl and the thumbnail restore.
 */
package app.data

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import app.bundle.loadCropAltSized
import app.bundle.loadCropFitSized
import app.player.PlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@UnstableApi
class VideoPlayerHolder(
    private val thumbnailView: ImageView,
    private val exoPlayerView: PlayerView,
    private val youTubeView: YouTubePlayerView,
    private var youKuView: WebView,
    private var lottieView: LottieAnimationView?,
    private var playStateListener: PlayStateListener? = null
) {

    /**
     * Stays null until playExoMedia builds a player, and releaseExoPlayer sets it back to null, so
     * the next visible "01" update builds a fresh one.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Filled by onReady or a getYouTubePlayerWhenReady callback. While it is null,
     * updatePlayback("02") only requests the player and does not play.
     */
    private var youTubePlayer: YouTubePlayer? = null

    /**
     * Holds the item from the last "01" bind. exoListener writes the measured view height into it
     * on READY, and the next bind reads it back to size the view before loading.
     */
    private var displayItem: DispConrGrpInfoLstItem? = null

    /**
     * Only checked for emptiness when hiding, to decide whether the thumbnail comes back.
     */
    private var imageUrl: String = ""
    /**
     * applyVideoState("01") clears lottieUrl and setLottie clears videoUrl, so getPlayableUrl
     * reports whichever was set last.
     */
    private var videoUrl: String = ""

    private var lottieUrl: String = ""

    /**
     * Stored before the player is requested, so both onReady and the ready callback cue the
     * current video.
     */
    private var youTubeVideoUrl = ""

    /**
     * Only the "02" path reports to this listener.
     */
    interface PlayStateListener {
        fun onPlayingChanged(isPlaying: Boolean)
    }

    fun onHostPause() {
    }

    private val exoListener = object : PlayerListener() {

        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
        }

        // IDLE brings the thumbnail back and READY hides it. Other states, such as buffering,
        // leave the thumbnail as it is.
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    thumbnailView.visibility = View.VISIBLE
                }
            }

            if (playbackState == Player.STATE_READY) {
                thumbnailView.visibility = View.GONE
                // Stores the height at first display so a rebind can restore the same size.
                displayItem?.videoHeight = exoPlayerView.getHeight() // 탑재시점
            }
        }
    }

    private val youTubeListener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {

        override fun onStateChange(
            youTubePlayer: YouTubePlayer,
            state: PlayerState
        ) {
            super.onStateChange(youTubePlayer, state)
            // Replays the video when it ends, so YouTube items loop like the ExoPlayer repeat
            // mode.
            if (state == PlayerState.ENDED) {
                youTubePlayer.play()
            }
        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            // If a URL is already bound, it loads at 0 seconds, muted and paused, so playback
            // waits for updatePlayback. The reference is stored either way.
            if (youTubeVideoUrl.length > 0) {
                youTubePlayer.loadVideo(youTubeVideoUrl, 0F)
                youTubePlayer.mute()
                youTubePlayer.pause()
            }

            this@VideoPlayerHolder.youTubePlayer = youTubePlayer
        }
    }

    init {
        // Registered once per holder, so rebinding does not add listeners.
        youTubeView.addYouTubePlayerListener(youTubeListener)
    }

    /**
     * Binds one item and switches views by state code. Any code other than "01", "02" or "03" does
     * nothing.
     */
    fun applyVideoState(
        context: Context,
        videoState: String,
        data: DispConrGrpInfoLstItem,
        imgUrl: String,
        width: Int,
        height: Int,
        isBottomsheet: Boolean
    ) {
        when(videoState) {
            "01" -> {//01.동영상
                // The height only grows past minimumHeight. For example, a stored 600 with a
                // minimum of 400 sets 600, while an unmeasured 0 keeps the current layout.
                // Reassigning layoutParams requests a new layout.
                if(data.videoHeight > exoPlayerView.minimumHeight) {
                    exoPlayerView.layoutParams.apply {
                        this.height = data.videoHeight
                        exoPlayerView.layoutParams = this
                    }
                }

                displayItem = data

                youTubeView.visibility = View.GONE
                youKuView.visibility = View.GONE
                // Loading a blank page stops any video page left from an earlier "03" bind.
                youKuView.loadUrl("about:blank")
                exoPlayerView.visibility = View.VISIBLE
                thumbnailView.visibility = View.VISIBLE
                if(isBottomsheet) thumbnailView.loadCropAltSized(imgUrl, width, height)
                else thumbnailView.loadCropFitSized(imgUrl, width, height)

                imageUrl = imgUrl
                // Stores the URL for updatePlayback to play later. Clearing lottieUrl makes
                // getPlayableUrl return this video.
                videoUrl = data.getVideoUrl()
                lottieUrl = ""
            }

            "02"-> {//02.유튜브
                // Reports not playing until updatePlayback starts the video.
                playStateListener?.onPlayingChanged(false)
                youTubePlayer = null

                exoPlayerView.visibility = View.GONE
                thumbnailView.visibility = View.GONE
                youTubeView.visibility = View.VISIBLE
                youKuView.visibility = View.GONE
                youKuView.loadUrl("about:blank")

                youTubeVideoUrl = data.getYouTubVideoUrl()
                if (youTubePlayer == null) {
                    // The callback cues the video (loads it without playing) and mutes it.
                    // Playback starts on updatePlayback("02", true).
                    youTubeView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                            this@VideoPlayerHolder.youTubePlayer = youTubePlayer
                            this@VideoPlayerHolder.youTubePlayer?.cueVideo(youTubeVideoUrl, 0F)
                            this@VideoPlayerHolder.youTubePlayer?.mute()
                        }
                    })
                } else {
                    playStateListener?.onPlayingChanged(true)
                    youTubePlayer?.loadVideo(youTubeVideoUrl, 0F)
                }

            }

            "03" -> {
                exoPlayerView.visibility = View.GONE
                thumbnailView.visibility = View.GONE
                youTubeView.visibility = View.GONE
                val videoUrl = data.getYouKuVideoUrl()!!

                // The YouTube player is not paused here. Play and pause for this page go through
                // the doPlay and doPause scripts.
                loadWebVideo(videoUrl, context)
            }
        }
    }

    /**
     * 웹뷰로 영상 페이지를 띄운다.
     */
    fun loadWebVideo(url: String, context: Context) {
        // JavaScript is enabled so the doPlay and doPause calls can run. Autoplay is allowed
        // without a tap, and the cache is bypassed.
        val mWebSettings = youKuView.settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.mediaPlaybackRequiresUserGesture = false
        mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        youKuView.loadUrl(url)
        youKuView.visibility = View.VISIBLE
    }

    /**
     * Counts STATE_READY as playing whether or not playWhenReady is set. It returns false when no
     * player is attached.
     */
    fun isExoPlaying(): Boolean = exoPlayerView.player?.playbackState?.let { state ->
        state == Player.STATE_READY
    } ?: false

    /**
     * Hiding a "01" item calls this; the YouTube player is paused and the WebView stops loading,
     * and both stay usable for later binds.
     */
    fun releaseExoPlayer() {
        // Detaches the player from the view so the PlayerView keeps no released instance. Removing
        // exoListener stops later state callbacks from toggling the thumbnail.
        exoPlayerView.player?.release()
        exoPlayerView.player = null

        exoPlayer?.removeListener(exoListener)
        exoPlayer?.release()
        exoPlayer = null

        youTubePlayer?.pause()
        youTubePlayer = null

        youKuView.removeAllViews()
        youKuView.stopLoading()
    }

    /**
     * Stores the view for getVisibleHeight and the URL for getPlayableUrl. Clearing videoUrl makes
     * the Lottie URL the playable one.
     */
    fun setLottie(lottie: LottieAnimationView, lottieUrl: String) {
        lottieView = lottie
        this.lottieUrl = lottieUrl
        videoUrl = ""
    }

    /**
     * Expected after applyVideoState with the same code, each time the slot's visibility changes.
     */
    fun updatePlayback(videoState: String, isVisible: Boolean) {
       when(videoState) {
           "01" -> {//01.동영상
               if (isVisible) {
                   // The first visible call after a bind or a release builds the player and starts
                   // from the stored videoUrl.
                   if (exoPlayer == null) {                      // 플레이어가 null일 경우
                       val url = videoUrl
                       val context = exoPlayerView.context

                       playExoMedia(url, context)
                   } else {
                       // A player already in READY fires no new state change, so the thumbnail is
                       // hidden here directly.
                       if(isExoPlaying()) { // 플레이어가 재생상태일 경우
                           thumbnailView.visibility = View.GONE
                       }

                       exoPlayerView.player?.playWhenReady = isVisible
                   }

               } else {
                   // Hiding fully releases the player, so the next show rebuilds it from videoUrl.
                   if(imageUrl.isNotEmpty()) thumbnailView.visibility = View.VISIBLE
                   releaseExoPlayer()
               }
           }

           "02"-> {//02.유튜브
               val player = youTubePlayer
               if (player == null) {
                   // Only stores the reference. Nothing plays until another updatePlayback call
                   // finds the player set.
                   youTubeView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                       override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                           this@VideoPlayerHolder.youTubePlayer = youTubePlayer
                       }
                   })
               } else if (isVisible) {
                   player.play()
                   playStateListener?.onPlayingChanged(true)
               } else {
                   player.pause()
                   playStateListener?.onPlayingChanged(false)
               }
           }

           "03" -> {
                if(isVisible) {
                    // post queues the script on the WebView's thread, after any pending load work.
                    // The loaded page's own doPlay and doPause functions handle playback.
                    youKuView.post {
                        youKuView.loadUrl("javascript:doPlay()")
                    }
                } else {
                    youKuView.post {
                        youKuView.loadUrl("javascript:doPause()")
                    }
                }
           }

       }
    }

    /**
     * Uses the Lottie view's height only when that view exists and is VISIBLE. Otherwise it uses
     * the PlayerView height, even while YouTube or the WebView is showing.
     */
    fun getVisibleHeight(): Int {
        return if(lottieView != null && lottieView?.visibility == View.VISIBLE) {
            lottieView?.height?:0
        } else {
            exoPlayerView.height
        }
    }

    // 재생할 영상 주소를 반환한다
    fun getPlayableUrl(): String {
        // The video URL wins over the Lottie URL, and an empty string means neither is set.
        return if(videoUrl.isNotEmpty()) videoUrl
            else if(lottieUrl.isNotEmpty()) lottieUrl
            else ""
    }

    /**
     * 비디오를 재생한다.
     */
    private fun playExoMedia(exoMediaSource: String, context: Context) {
        // 빈 주소 체크
        if (exoMediaSource.isEmpty()) {
            // An empty URL releases the ExoPlayer instead of building one.
            releaseExoPlayer()
            return
        }
        // Reuses an existing player, and builds one with a DefaultTrackSelector only after a
        // release or on first use.
        if (exoPlayer == null) {
            // 트렉 선택자
            val trackSelector = DefaultTrackSelector(context)
            // 플레이어 생성 팩토리
            val exoFactory = ExoPlayer.Builder(context)
            // 트렉 선택자 장착
            exoFactory.setTrackSelector(trackSelector)
            // 플레이어 생성
            exoPlayer = exoFactory.build()
        }


        val uri = Uri.parse(exoMediaSource)
        // 소스 분리
        val source = createMediaSource(uri, context)

        // 플레이어와 뷰 연결
        exoPlayerView.player = exoPlayer
        // Hides and disables the controls so the view shows bare video.
        exoPlayerView.hideController()                  //  컨트롤바 숨김
        exoPlayerView.useController = false             //  컨트롤바 제거

        // 플레이어에 소스 바인딩
        exoPlayer?.setMediaSource(source)

        // After prepare, the player starts muted and looping as soon as it can play, with
        // exoListener handling thumbnail visibility.
        exoPlayer?.prepare()
        exoPlayer?.volume = 0F                          //  소리끔
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL  //  반복재생
        exoPlayer?.addListener(exoListener)
        exoPlayer?.playWhenReady = true

    }

    private fun createMediaSource(
        uri: Uri,
        context: Context,
    ): MediaSource {

        // DefaultDataSource wraps the HTTP factory, so non-HTTP URIs such as file or content also
        // load on the fallback path.
        val userAgent = Util.getUserAgent(context, context.applicationInfo.packageName)
        val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        val defaultDataFactory = DefaultDataSource.Factory(context, dataSourceFactory)
        val mediaItem = MediaItem.fromUri(uri)

        val mediaSource: BaseMediaSource

        // The choice depends on a substring of the last path segment. For example, "clip.mp4" goes
        // progressive over HTTP only, "index.m3u8" goes to HLS through CachedDataSourceFactory,
        // and "video.webm" goes progressive through DefaultDataSource.
        if (uri.lastPathSegment!!.contains("mp3") || uri.lastPathSegment!!.contains("mp4")){
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
        else if (uri.lastPathSegment!!.contains("m3u8")) {
            // 200mb cache
            // 10mb cache
            val cacheDataSourceFactory = CachedDataSourceFactory(
                context = context,
                maxCacheSize = 200L * 1024 * 1024,  // 200mb cache
                maxFileSize = 10L * 1024 * 1024   // 10mb cache
            )
            mediaSource = HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem)

        } else {
            mediaSource = ProgressiveMediaSource.Factory(defaultDataFactory).createMediaSource(mediaItem)
        }

        return mediaSource
    }

}
