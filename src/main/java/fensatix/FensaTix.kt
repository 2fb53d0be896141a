/*
 * Records objects that raised reported errors. Once enable() has been called, it forwards each
 * exception to ErrorReporter and to a saved DebugFlags report whenever AppContextHolder allows
 * reporting. The rethrow step runs last but returns at once, because isActive is fixed to false.
 */
package fensatix

import android.os.Handler
import android.os.Looper
import diagnostics.DebugFlags
import com.renlavel.lottedutyfree.util.ErrorReporter
import java.util.Collections
import java.util.WeakHashMap
import sdk.AppContextHolder

object FensaTix {

    /**
     * Backed by a WeakHashMap, so an offender drops out of the set once nothing else holds it.
     */
    private val reportedObjects: MutableSet<Any> =
            Collections.newSetFromMap(WeakHashMap())

    // Always false, so nothing is rethrown on the main thread.
    @JvmStatic
    val isActive: Boolean
        get() = false

    private var enabled = false

    @JvmStatic
    fun isReported(thing: Any): Boolean =
            reportedObjects.contains(thing)

    @JvmStatic
    fun report(exception: Throwable?, offender: Any) {
        // Before enable(), nothing is recorded, so isReported stays false for every object.
        if (!enabled) return
        reportedObjects.add(offender)
        if (AppContextHolder.isReportingEnabled()) {
            ErrorReporter.report(exception)
            DebugFlags.Report.create(exception, DebugFlags.Type.FensaTix).save()
        }
        throwOnMainThread(exception)
    }

    // Rethrows the exception on the main thread while active.
    @JvmStatic
    fun throwOnMainThread(exception: Throwable?) {
        if (!isActive) return
        Handler(Looper.getMainLooper()).post { throw RuntimeException(exception) }
    }

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
