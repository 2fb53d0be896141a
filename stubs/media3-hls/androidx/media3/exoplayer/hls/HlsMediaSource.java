// Stand-in for androidx.media3:media3-exoplayer-hls (not served here; the other media3 modules are the real ones).
// Without the HLS module a playlist URL is handed to a ProgressiveMediaSource, which plays a single media file and
// reports an unrecognized-format error for a playlist.
package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** Chunkless preparation is an HLS playlist option; there is no playlist parsing here. */
        public Factory setAllowChunklessPreparation(boolean allow) {
            return this;
        }

        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
    }
}
