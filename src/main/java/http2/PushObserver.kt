package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Observes HTTP/2 pushes as they occur.
 */
interface PushObserver {
    /** Describes the request that `streamId` intends to push.  */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /** The response [responseHeaders] for a pushed stream.  */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /** Response [source] for a pushed stream.  */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * Indicates that the pushed stream [streamId] has been reset with [errorCode].
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    /**
     * NO_OP accepts every pushed stream and throws its content away.
     */
    companion object {
        @JvmField
        val NO_OP: PushObserver = object : PushObserver {
            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean = true

            override fun onHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                last: Boolean
            ): Boolean = true

            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // The pushed body still has to be consumed from source; skipping exactly byteCount
                // bytes leaves none of this frame's data unread.
                source.skip(byteCount.toLong())
                return true
            }

            // Nothing is buffered per stream here, so a reset needs no cleanup.
            override fun onReset(streamId: Int, errorCode: ErrorCode) {}
        }
    }
}
