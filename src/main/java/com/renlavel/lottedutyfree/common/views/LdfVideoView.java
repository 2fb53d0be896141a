/*
 * Wraps one ExoPlayer, created in the constructor, that plays a video URL into a given PlayerView
 * with its controls hidden. start builds a media source from the URL's last path segment, replaces
 * the current media, prepares it and plays at once. The three-argument form also hides a loading
 * view and reports ready or error to the callback set with setLdfPlayerStateChanged. releasePlayer
 * frees the player for good, since nothing recreates it afterwards.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.OptIn;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

public class LdfVideoView {
    private Context context;
    private ExoPlayer player;
    private onLdfPlayerStateChanged ldfPlayerStateChanged;
    private Player.Listener loadingListener;

    public LdfVideoView(Context context) {
        this.context = context;
        initializePlayer();
    }

    @OptIn(markerClass = UnstableApi.class)
    private MediaSource buildMediaSource(Uri uri) {
        // The HTTP factory is shared by every branch, directly or wrapped by DefaultDataSource, so
        // all HTTP requests send this user agent.
        String userAgent = Util.getUserAgent(context, "NativeDfs/lotteDfs");
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpDataSourceFactory);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // The branch is chosen by substring of the last path segment, checked in order: "clip.mp4"
        // or "song.mp3" go to a progressive source over HTTP only, "live.m3u8" goes to HLS, and
        // anything else goes to a progressive source over DefaultDataSource, which also reads
        // file, asset and content URIs. A segment containing both, like "a_mp4.m3u8", takes the
        // first branch.
        if (uri.getLastPathSegment().contains("mp3") || uri.getLastPathSegment().contains("mp4")) {
            return new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem);
        } else if (uri.getLastPathSegment().contains("m3u8")) {
            return new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem);
        } else {
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    private void initializePlayer() {
        // The null guard means the player is built once per instance; the constructor is the only
        // caller.
        if (player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            DefaultLoadControl loadControl = new DefaultLoadControl();

            player = new ExoPlayer.Builder(context)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            // After this the player field is null and start would fail, so the instance must not
            // be started again once released.
            player = null;
            loadingListener = null;
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public void start(PlayerView playerView, String videoUrl) {
        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoUrl));
        playerView.hideController();
        playerView.setUseController(false);
        // true resets the position, so playback begins at the start of the new source and the
        // previous media is dropped.
        player.setMediaSource(mediaSource, true);
        player.prepare();
        player.setPlayWhenReady(true);

        // A GONE view is made visible so the video can show; an INVISIBLE view is left as it is.
        if (playerView.getVisibility() == View.GONE) {
            playerView.setVisibility(View.VISIBLE);
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public void start(PlayerView playerView, View loadingView, String videoUrl) {
        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoUrl));
        playerView.hideController();
        playerView.setUseController(false);
        player.setMediaSource(mediaSource, true);
        player.prepare();
        player.setPlayWhenReady(true);

        // Each call replaces the listener added by the previous call, and it keeps firing until
        // releasePlayer. STATE_READY can come again after buffering, and each time it re-hides the
        // loading view and calls onVideoReady again.
        if (loadingListener != null) {
            // The listener captures loadingView, so an old listener left in place would also keep
            // acting on the previous call's view.
            player.removeListener(loadingListener);
        }
        loadingListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (ldfPlayerStateChanged != null)
                        ldfPlayerStateChanged.onVideoReady();
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Errors only reach the callback; the loading view is left as it is.
                if (ldfPlayerStateChanged != null)
                    ldfPlayerStateChanged.onVideoError();
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
            }
        };
        player.addListener(loadingListener);
    }

    /**
     * May be set before or after start, because the listener reads this field each time it fires.
     */
    public void setLdfPlayerStateChanged(onLdfPlayerStateChanged ldfPlayerStateChanged) {
        this.ldfPlayerStateChanged = ldfPlayerStateChanged;
    }

    public interface onLdfPlayerStateChanged {
        void onVideoReady();
        void onVideoError();
    }
}
