// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): adaptive track choice (media3's default track selection adapts by itself).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
