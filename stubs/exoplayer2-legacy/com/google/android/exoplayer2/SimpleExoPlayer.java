// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): a player that plays through a media3 ExoPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;
import java.util.HashMap;
import java.util.Map;

public class SimpleExoPlayer implements Player {
    private final ExoPlayer player;
    private final Map<Object, androidx.media3.common.Player.Listener> bridges = new HashMap<>();

    SimpleExoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
    }

    /** The media3 player this one plays through (for the PlayerView stand-in). */
    public ExoPlayer getMedia3Player() {
        return player;
    }

    @Override
    public void addListener(final EventListener listener) {
        androidx.media3.common.Player.Listener bridge = new androidx.media3.common.Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                listener.onPlayerStateChanged(player.getPlayWhenReady(), playbackState);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                listener.onPlayerStateChanged(playWhenReady, player.getPlaybackState());
            }
        };
        bridges.put(listener, bridge);
        player.addListener(bridge);
    }

    @Override
    public void removeListener(EventListener listener) {
        androidx.media3.common.Player.Listener bridge = bridges.remove(listener);
        if (bridge != null) {
            player.removeListener(bridge);
        }
    }

    public void addVideoListener(final VideoListener listener) {
        androidx.media3.common.Player.Listener bridge = new androidx.media3.common.Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize size) {
                // This stub always passes 0 as the unapplied rotation degrees, unlike ExoPlayer's
                // SimpleExoPlayer, which passes the rotation still to be applied to the video.
                listener.onVideoSizeChanged(size.width, size.height, 0, size.pixelWidthHeightRatio);
            }

            @Override
            public void onRenderedFirstFrame() {
                listener.onRenderedFirstFrame();
            }
        };
        bridges.put(listener, bridge);
        player.addListener(bridge);
    }

    /**
     * The resetState argument is ignored in this stub, unlike ExoPlayer 2.8, where true also
     * resets the timeline, manifest, tracks and track selections before preparing.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        player.setMediaSource(mediaSource.toMedia3(), resetPosition);
        player.prepare();
    }

    @Override
    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getCurrentWindowIndex() {
        return player.getCurrentMediaItemIndex();
    }

    public float getVolume() {
        return player.getVolume();
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void release() {
        bridges.clear();
        player.release();
    }
}
