/*
 * Builds media data sources that read through a disk cache: data is served from cached files when
 * present, otherwise fetched upstream and written into the cache. The cache is one process-wide
 * SimpleCache held by CacheHolder, so every factory shares it and only the evictor from the first
 * creation, and thus its maxCacheSize, takes effect.
 */
package app.data

import android.content.Context
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

class CachedDataSourceFactory(
    private val context: Context,
    maxCacheSize: Long,
    private val maxFileSize: Long
) : DataSource.Factory {

    /**
     * Shared rather than created per factory because a SimpleCache directory can be held by only
     * one instance at a time.
     */
    private val cache: SimpleCache =
        CacheHolder.getOrCreateCache(context, LeastRecentlyUsedCacheEvictor(maxCacheSize))
    private val upstreamFactory: DefaultDataSource.Factory

    init {
        // DefaultDataSource serves local schemes itself and hands http and https URIs to this HTTP
        // factory, whose user agent is built from the package name.
        val userAgent = Util.getUserAgent(context, context.applicationInfo.packageName)
        val httpFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        upstreamFactory = DefaultDataSource.Factory(context, httpFactory)
    }

    override fun createDataSource(): DataSource {
        val upstream = upstreamFactory.createDataSource()
        val cacheReadDataSource = FileDataSource()
        // Blocks while another reader holds the same cached span, and on a cache read error
        // continues from upstream instead of failing. Each source gets its own sink, which splits
        // cached data into files no larger than maxFileSize.
        return CacheDataSource(cache, upstream, cacheReadDataSource, CacheDataSink(cache, maxFileSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null)
    }

    object CacheHolder {
        private var cache: SimpleCache? = null
        /**
         * Creates the cache under cacheDir/media on the first call; later calls return it and
         * ignore their evictor argument.
         */
        fun getOrCreateCache(context: Context, evictor: LeastRecentlyUsedCacheEvictor): SimpleCache {
            if (cache == null) {
                cache = SimpleCache(File(context.cacheDir, "media"), evictor)
            }
            return cache!!
        }
    }
}
