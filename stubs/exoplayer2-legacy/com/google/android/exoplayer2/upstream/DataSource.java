// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): where media bytes come from.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        /** The media3 factory that reads the bytes. */
        androidx.media3.datasource.DataSource.Factory toMedia3();
    }
}
