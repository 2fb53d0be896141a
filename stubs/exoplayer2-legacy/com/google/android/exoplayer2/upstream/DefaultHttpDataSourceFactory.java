// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): reads media over HTTP with the given user agent.
package com.google.android.exoplayer2.upstream;

import androidx.media3.datasource.DefaultHttpDataSource;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public androidx.media3.datasource.DataSource.Factory toMedia3() {
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
    }
}
