// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): what a player plays.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    /** The media3 source that plays this one. */
    androidx.media3.exoplayer.source.MediaSource toMedia3();
}
