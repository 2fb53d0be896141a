/*
 * Adapts a Timeout so that a timeout is raised as a SocketTimeoutException, and handling a
 * timed-out socket closes it. Failures while closing are logged, not thrown, except for assertion
 * errors that isAssertionFailure does not accept.
 */
package net.alvotec

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * A [Timeout] that reports timeouts as [SocketTimeoutException] and closes the socket when timed out.
 */
internal class SocketTimeoutHandler(private val socket: Socket) : Timeout() {

    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        // The cause is attached only when one is given, so a null cause leaves the new exception
        // without one.
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun closeTimedOutSocket() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger().log(Level.WARNING, "Failed to close timed out socket " + socket, e)
        } catch (ae: AssertionError) {
            // Assertion errors that isAssertionFailure rejects are rethrown, and only the others
            // are logged.
            if (!isAssertionFailure(ae)) {
                throw ae
            }
            logger().log(Level.WARNING, "Failed to close timed out socket " + socket, ae)
        }
    }
}
