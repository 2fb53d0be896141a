// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): a single media file (mp4, mp3, ...), played by a media3 ProgressiveMediaSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Turns the URI into a media3 progressive source on each toMedia3 call; unlike ExoPlayer, the
 * extractors factory, handler and listener given are ignored.
 */
public class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public androidx.media3.exoplayer.source.MediaSource toMedia3() {
        return new ProgressiveMediaSource.Factory(dataSourceFactory.toMedia3()).createMediaSource(MediaItem.fromUri(uri));
    }

    public interface EventListener {
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory, null, null, null);
        }
    }
}
