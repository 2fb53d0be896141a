// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): sources played one after another (media3 ConcatenatingMediaSource).
package com.google.android.exoplayer2.source;

public class ConcatenatingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources = sources;
    }

    @Override
    @SuppressWarnings("deprecation")
    public androidx.media3.exoplayer.source.MediaSource toMedia3() {
        androidx.media3.exoplayer.source.MediaSource[] converted = new androidx.media3.exoplayer.source.MediaSource[sources.length];
        for (int i = 0; i < sources.length; i++) {
            converted[i] = sources[i].toMedia3();
        }
        return new androidx.media3.exoplayer.source.ConcatenatingMediaSource(converted);
    }
}
