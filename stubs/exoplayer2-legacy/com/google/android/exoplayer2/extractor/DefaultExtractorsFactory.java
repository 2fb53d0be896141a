// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): the default container formats (media3's default extractors are used).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
