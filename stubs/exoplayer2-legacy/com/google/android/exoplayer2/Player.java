// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): the player interface, its states and its state listener.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    int getCurrentWindowIndex();

    void release();

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    abstract class DefaultEventListener implements EventListener {
    }
}
