// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): the default track selector (media3's default is used).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
