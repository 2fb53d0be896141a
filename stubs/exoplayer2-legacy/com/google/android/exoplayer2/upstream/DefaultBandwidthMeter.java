// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): the bandwidth meter (media3 measures bandwidth itself).
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
