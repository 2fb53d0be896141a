/*
 * Wraps a SimpleExoPlayer bound to a PlayerView. It picks a media source from the URL, shows or
 * hides a poster image, and drives a mute icon that hides itself after a delay. Callers first call
 * a startPlayer overload to record the view, URL and optional images. Some overloads build the
 * player at once through initPlayer; others wait for videoPlayStart or videoPlayReady.
 * videoPlayStop and releasePlayer tear the player down, and the next start builds a new one. Mute
 * state is shared across instances through the static TripTalkDefine.isPlayVideoMute flag, gated
 * per instance by isSndPlayPrmsYn.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkDefine;
import com.renlavel.lottedutyfree.util.TraceLog;

public class ExoPlayerView {
    public final static String TAG = "ExoPlayerView";
    /**
     * Static, so every instance shares the same bandwidth estimate, which feeds the adaptive track
     * selection built in initPlayer.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    private PlayerView simpleExoPlayerView;
    private SimpleExoPlayer exoPlayer;
    private String strVideoUrl;
    private ImageView imagePhotoView;
    private ImageView imageMute;
    private View view;
    /**
     * Carries the play intent into initPlayer. releasePlayer copies the live player's value back
     * here, so a rebuilt player resumes in the same play or pause state.
     */
    private boolean playWhenReady = false;
    private EventListener eventListener = new EventListener();
    /**
     * Filled in initPlayer before any mute is applied, so it holds the unmuted level. Unmuting
     * restores this value rather than a fixed volume.
     */
    private float video_volume = 0;
    /**
     * Makes the first STATE_READY with play enabled show the mute icon only once per
     * videoPlayStart, which resets it.
     */
    private boolean isPlayWhenReadyFirst = false;
    /**
     * When false, every mute path forces volume 0, whatever the shared flag says.
     */
    private boolean isSndPlayPrmsYn = true;

    /**
     * setmTimerHandler replaces this handler on each call, and videoPlayStop clears it so a
     * pending hide does not run after stop.
     */
    private Handler mMuteHandler = new Handler();
    private int MUTE_ICON_HIDE_WATE = 100;


    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Binds to the playerview_video and image_mute children of the given layout and builds the
     * player at once. Playback starts only if setPlayWhenReady(true) was called first.
     */
    public void startPlayerA(View view, ImageView image, String strUrl) {

        this.view = view;
        simpleExoPlayerView = view.findViewById(R.id.playerview_video);
        simpleExoPlayerView.setVisibility(View.VISIBLE);
        imageMute = view.findViewById(R.id.image_mute);
        this.strVideoUrl = strUrl;
        this.initPlayer(simpleExoPlayerView);
        this.imagePhotoView = image;
    }
    /**
     * Records the views and URL only: the player view stays invisible and no player exists until
     * videoPlayStart or videoPlayReady. Only the exact string "Y" permits sound; null or any other
     * value forces mute.
     */
    public void startPlayer(View view, ImageView image, String strUrl, String sndPlayPrmsYn) {

        this.view = view;
        simpleExoPlayerView = view.findViewById(R.id.playerview_video);
        simpleExoPlayerView.setVisibility(View.INVISIBLE);
        if (sndPlayPrmsYn != null && sndPlayPrmsYn.equals("Y")) {
            TraceLog.WW(TAG, "isSndPlayPrmsYn startPlayer : " + isSndPlayPrmsYn);
            isSndPlayPrmsYn = true;
        } else {
            isSndPlayPrmsYn = false;
            TraceLog.WW(TAG, "isSndPlayPrmsYn startPlayer : " + isSndPlayPrmsYn);
        }

        imageMute = view.findViewById(R.id.image_mute);
        this.strVideoUrl = strUrl;
        this.imagePhotoView = image;
    }

    /**
     * Uses the caller's PlayerView, has no poster, and leaves play intent false. imageMute is not
     * reset here, so an earlier icon stays bound, and the player is built later.
     */
    public void startPlayer(View view, PlayerView playerView, String strUrl) {

        TraceLog.WW(TAG, "url: " + strUrl);

        this.view = view;
        this.simpleExoPlayerView = playerView;
        this.playWhenReady = false;
        this.strVideoUrl = strUrl;
        this.imagePhotoView = null;

    }

    /**
     * Builds the player immediately, and isAutoPlay decides whether it starts. imageV must be
     * non-null, since its visibility is set before any check.
     */
    public void startPlayer(View view, PlayerView playerView, ImageView imageV, String strUrl, boolean isAutoPlay) {

        TraceLog.WW(TAG, "url: " + strUrl);

        this.view = view;
        this.simpleExoPlayerView = playerView;
        this.playWhenReady = isAutoPlay;
        this.imageMute = imageV;
        imageMute.setVisibility(View.VISIBLE);
        this.strVideoUrl = strUrl;
        this.initPlayer(simpleExoPlayerView);
        this.imagePhotoView = null;

    }

    /**
     * Requires view and strVideoUrl to be set by a startPlayer call. A fresh EventListener is made
     * each time, so releasePlayer removes the one attached to the current player.
     */
    public void initPlayer(PlayerView playerView) {
        eventListener = new EventListener();
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        this.exoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(view.getContext()),
                new DefaultTrackSelector(factory),
                new DefaultLoadControl());
        this.exoPlayer.addListener(eventListener);
        this.exoPlayer.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

                TraceLog.WW(TAG, "width: "+width);
                TraceLog.WW(TAG, "height: "+height);

                try {

                    // Resize mode follows the shape of the video: 720x720 gives FILL, 1920x1080
                    // gives FIXED_HEIGHT, and 1080x1920 gives FIXED_WIDTH.
                    if ( width == height ){
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    } else if ( width > height ){
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                    } else {
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                    }

                } catch (Exception e){
                    e.printStackTrace();
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                }

            }

            @Override
            public void onRenderedFirstFrame() {
            }
        });

        // The built-in controller is disabled, so taps reach the gesture listener set below
        // instead.
        playerView.hideController();
        playerView.setUseController(false);

        MediaSource mediaSource = buildMediaSource(Uri.parse(strVideoUrl));
        // Both reset flags are true, so a rebuilt player always starts from position 0 with fresh
        // state.
        this.exoPlayer.prepare(mediaSource, true, true);
        this.exoPlayer.setPlayWhenReady(playWhenReady);
        playerView.setPlayer(exoPlayer);
        // Read before setMuteVolume below, which may set the volume to 0.
        video_volume = this.exoPlayer.getVolume();
        TraceLog.WW(TAG, "TripTalkDefine.isPlayVideoMute : " + TripTalkDefine.isPlayVideoMute);
        // With sound permitted, the shared flag decides; otherwise the player is always muted.
        if (isSndPlayPrmsYn) {
            if (TripTalkDefine.isPlayVideoMute) {
                setMuteVolume(true);
            } else {
                setMuteVolume(false);
            }
        } else {
            setMuteVolume(true);
        }

        setOnGestureListeners();


        if (imageMute != null) {

            // A tap flips the shared flag, so other instances apply the new state the next time
            // they start. Without sound permission it stays muted. Each tap also restarts the hide
            // timer.
            imageMute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    setmTimerHandler();

                    if (isSndPlayPrmsYn) {
                        TripTalkDefine.isPlayVideoMute = !TripTalkDefine.isPlayVideoMute;
                        setMuteVolume(TripTalkDefine.isPlayVideoMute);
                    } else {
                        setMuteVolume(true);
                    }


                }
            });

        } else {

            // With no icon there is no way to toggle, so sound is on whenever it is permitted, and
            // the shared flag is ignored.
            if (isSndPlayPrmsYn) {
                setMuteVolume(false);
            } else {
                setMuteVolume(true);
            }
        }

    }

    /**
     * Builds an HLS source over HTTP, with the user agent taken from the context, wrapped in a
     * ConcatenatingMediaSource.
     */
    private MediaSource buildMediaSourceHLS(Uri uri) {
        String userAgent = Util.getUserAgent(view.getContext(), "sampleAgent");
        TraceLog.WW(TAG, "UserAgent : " + userAgent);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);

        DataSource.Factory mediaDataSourceFactory = dataSourceFactory;
        MediaSource videoSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(uri);

        return new ConcatenatingMediaSource(videoSource);
    }

    private MediaSource buildMediaSourceVideo(Uri uri) {
        // When this system property is null or empty, the literal fallback string is used as the
        // user agent.
        String userAgentVideo = System.getProperty("buildMediaSourceVideo http.agent");
        TraceLog.WW(TAG, "UserAgent : " + userAgentVideo);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(TextUtils.isEmpty(userAgentVideo) ? "DefaultHttpDataSourceFactory" : userAgentVideo);
        MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
        return new ConcatenatingMediaSource(videoSource);
    }

    /**
     * Reads a local file through FileDataSourceFactory with the default extractors. No event
     * handler or listener is attached.
     */
    private MediaSource buildMediaSourceLocal(Uri uri) {
        DataSource.Factory dataSourceFactory = new FileDataSourceFactory();

        return new ExtractorMediaSource(uri,
                dataSourceFactory, new DefaultExtractorsFactory(), null, null);
    }

    /**
     * The stored play intent lets a later initPlayer restore it. The listener is removed before
     * release, and nulling exoPlayer is what makes videoPlayStart and videoPlayReady rebuild the
     * player.
     */
    public void releasePlayer() {
        if (this.exoPlayer != null) {
            this.playWhenReady = this.exoPlayer.getPlayWhenReady();
            this.exoPlayer.removeListener(eventListener);
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
    }

    /**
     * Pauses before releasing, so releasePlayer stores false as the play intent. The poster is
     * shown again, any pending icon hide is cancelled, and the next start rebuilds from scratch.
     */
    public void videoPlayStop() {

        this.playWhenReady = false;

        if (this.imagePhotoView != null) {
            this.imagePhotoView.setVisibility(View.VISIBLE);
        }

        if (simpleExoPlayerView != null && this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(false);
            this.exoPlayer.seekTo(0);
        }

        if (mMuteHandler != null) {
            mMuteHandler.removeCallbacksAndMessages(null);
        }

        this.releasePlayer();
    }

    /**
     * With no player, it builds one that autoplays. Otherwise it reapplies the mute policy and
     * restarts from 0, unless playback is already running.
     */
    public void videoPlayStart() {

        isPlayWhenReadyFirst = false;

        simpleExoPlayerView.setVisibility(View.VISIBLE);

        if (this.exoPlayer == null) {
            this.playWhenReady = true;
            this.initPlayer(simpleExoPlayerView);

        } else {

            if (simpleExoPlayerView != null && simpleExoPlayerView.getVisibility() == View.GONE) {
                simpleExoPlayerView.setVisibility(View.VISIBLE);
            }

            // Already ready and playing: returning here keeps repeated calls from restarting the
            // clip.
            if (this.exoPlayer.getPlaybackState() == Player.STATE_READY && this.exoPlayer.getPlayWhenReady()) {
                return;
            } else {
                // Show the mute button and schedule its hiding
                if (imageMute != null) {
                    setmTimerHandler();
                }

                TraceLog.WW(TAG, "222 TripTalkDefine.isPlayVideoMute : " + TripTalkDefine.isPlayVideoMute);
                TraceLog.WW(TAG, "222 TripTalkDefine.isSndPlayPrmsYn : " + isSndPlayPrmsYn);

                if (isSndPlayPrmsYn) {
                    if (TripTalkDefine.isPlayVideoMute) {
                        setMuteVolume(true);
                    } else {
                        setMuteVolume(false);
                    }
                } else {
                    setMuteVolume(true);
                }
                this.playWhenReady = true;
                // Always restarts, for example from a pause at 12 s back to 0.
                this.exoPlayer.seekTo(0);
                this.exoPlayer.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Builds an autoplaying player only when none exists; an existing player is left untouched.
     */
    public void videoPlayReady() {
        if (this.exoPlayer == null) {
            this.playWhenReady = true;
            this.initPlayer(simpleExoPlayerView);
        }
    }

    /**
     * Inner class, so it reads and changes the outer instance's views and player.
     */
    private class EventListener extends Player.DefaultEventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            String stateString;
            switch (playbackState) {
                case Player.STATE_IDLE:
                    stateString = "ExoPlayer.STATE_IDLE";
                    break;
                case Player.STATE_BUFFERING:
                    stateString = "ExoPlayer.STATE_BUFFERING";
                    break;
                case Player.STATE_READY:
                    stateString = "ExoPlayer.STATE_READY";
                    // Here playWhenReady is the callback parameter, not the outer field. The
                    // poster hides only once frames play; while paused and ready it stays visible.
                    if (imagePhotoView != null && playWhenReady) {
                        imagePhotoView.setVisibility(View.GONE);
                        if (imageMute != null && !isPlayWhenReadyFirst) {
                            imageMute.setVisibility(View.VISIBLE);
                            setmTimerHandler();
                            isPlayWhenReadyFirst = true;
                        }
                    } else {
                        if (imagePhotoView != null) {
                            imagePhotoView.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
                // Loops back to 0 only when a poster view is present; with no poster, playback
                // stays ended.
                case Player.STATE_ENDED:
                    stateString = "ExoPlayer.STATE_ENDED";
                    if (imagePhotoView != null) {
                        exoPlayer.seekTo(0);
                        exoPlayer.setPlayWhenReady(playWhenReady);

                    }

                    break;
                default:
                    stateString = "UNKNOWN_STATE";
                    break;
            }
            TraceLog.WW(TAG, "changed state to " + stateString + ", playWhenReady: " + playWhenReady);
        }

    }

    /**
     * Muting sets volume 0 and unselects the icon. Unmuting restores video_volume and selects it,
     * so the selected state means sound is on. With no player, only the icon changes.
     */
    public void setMuteVolume(boolean isMute) {

        TraceLog.WW(TAG, "3333 TripTalkDefine.isPlayVideoMute  isMute: " + isMute);
        TraceLog.WW(TAG, "3333 TripTalkDefine.isPlayVideoMute  isSndPlayPrmsYn: " + isSndPlayPrmsYn);
        if (isMute) {
            TraceLog.WW(TAG, "3333 TripTalkDefine.isPlayVideoMute : " + TripTalkDefine.isPlayVideoMute);
            if (exoPlayer != null) {
                TraceLog.WW(TAG, "3333 TripTalkDefine.setVolume : Mute ");
                exoPlayer.setVolume(0);
            }
            if (imageMute != null) {
                imageMute.setSelected(false);
            }
        } else {
            if (exoPlayer != null) {
                TraceLog.WW(TAG, "3333 TripTalkDefine.isPlayVideoMute : " + TripTalkDefine.isPlayVideoMute);
                TraceLog.WW(TAG, "3333 TripTalkDefine.setVolume : volume ");

                exoPlayer.setVolume(video_volume);
            }
            if (imageMute != null) {
                imageMute.setSelected(true);
            }
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        String userAgent = Util.getUserAgent(view.getContext(), "sampleAgent");
        if (!uri.toString().contains("http") && !uri.toString().contains("https")) {
            return buildMediaSourceLocal(uri);
        } else if (uri.getLastPathSegment().contains("mp3") || uri.getLastPathSegment().contains("mp4")) {
            return new ExtractorMediaSource.Factory(new DefaultHttpDataSourceFactory(userAgent))
                    .createMediaSource(uri);
        } else if (uri.getLastPathSegment().contains("m3u8")) {
            return new HlsMediaSource.Factory(new DefaultHttpDataSourceFactory(userAgent))
                    .createMediaSource(uri);
        } else {
            return new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(view.getContext(), userAgent))
                    .createMediaSource(uri);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setOnGestureListeners() {
        // Only a single tap adds behaviour: it shows the mute icon and restarts its hide timer.
        // Other gestures defer to the superclass.
        simpleExoPlayerView.setOnTouchListener(new OnSwipeTouchListener(view.getContext()) {
            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
            }

            @Override
            public void onClick() {
                super.onClick();
                TraceLog.WW(TAG, " 11111 setOnGestureListeners onClick");
                if (imageMute != null) {
                    imageMute.setVisibility(View.VISIBLE);
                    setmTimerHandler();
                    TraceLog.WW(TAG, "setOnGestureListeners onClick");
                }
            }

            @Override
            public void onDoubleClick() {
                super.onDoubleClick();
            }

        });
    }

    /**
     * Shows the icon, cancels any pending hide, and posts a new hide after 4000 ms. Taps at 0 s
     * and 3 s therefore hide it at 7 s.
     */
    private void setmTimerHandler() {
        if (imageMute != null) {
            imageMute.setVisibility(View.VISIBLE);
        }

        if (mMuteHandler != null) {
            mMuteHandler.removeCallbacksAndMessages(null);
        }

        mMuteHandler = new Handler();
        mMuteHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (imageMute != null) {
                    imageMute.setVisibility(View.GONE);
                }
            }
        }, 4000);

    }
}
