/*
 * Owns one background HandlerThread and its Handler. start does nothing while a thread is running,
 * and stop drains queued messages, blocks until the thread exits, then clears both so start can
 * run again.
 */
package com.ar.ui.profileshooting.camera

import android.os.Handler
import android.os.HandlerThread

internal class CameraHandlerThread {

    private var thread: HandlerThread? = null

    var handler: Handler? = null
        private set

    fun start() {
        if (thread == null) {
            thread = HandlerThread("CameraThread").apply {
                start()
                handler = Handler(looper)
            }
        }
    }

    fun stop() {
        thread?.apply {
            quitSafely()
            join()
        }
        thread = null
        handler = null
    }
}
