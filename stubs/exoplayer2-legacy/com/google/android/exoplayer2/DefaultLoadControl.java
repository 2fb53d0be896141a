// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): the default buffering (media3's own default is used).
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
