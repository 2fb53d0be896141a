// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): reads media from local files.
package com.google.android.exoplayer2.upstream;

import androidx.media3.datasource.FileDataSource;

public class FileDataSourceFactory implements DataSource.Factory {
    @Override
    public androidx.media3.datasource.DataSource.Factory toMedia3() {
        return new FileDataSource.Factory();
    }
}
