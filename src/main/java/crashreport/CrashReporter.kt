/*
 * Installs a process-wide handler for uncaught exceptions and uploads crash reports stored
 * earlier. `enable` first uploads pending reports, and only if the app context is ready. It then
 * installs a single `CrashReporter` in front of whatever default handler was already set. When a
 * crash happens, a reportable throwable is passed to `ErrorReporter`, and a crash report is
 * created and sent. The crash is then always handed on to the previous handler. After an upload,
 * the callback marks the sent reports as uploaded, but only if the server replies with success.
 */
package crashreport

import android.util.Log
import com.facebook.GraphRequest
import errorreport.ErrorReport
import com.renlavel.lottedutyfree.util.ErrorReporter
import errorreport.ProductKeyParams
import h1.AppContextHolder
import h1.q
import org.json.JSONArray
import org.json.JSONException
import utility.JsonUtils

class CrashReporter private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    
    /**
     * The previous handler runs whether or not the throwable was reportable, so the crash still
     * continues through the existing chain.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (ProductKeyParams.isReportable(e)) {
            ErrorReporter.report(e)
            val report = ErrorReport.create(e, ErrorReport.ReportType.CrashReport)
            report.send()
        }
        previousHandler?.uncaughtException(t, e)
    }
    
    companion object {
        private val TAG: String = CrashReporter::class.java.canonicalName
        private var instance: CrashReporter? = null
        
        /**
         * Calls after the first one still try the upload, because it happens before the duplicate
         * check. They do not install a second handler.
         */
        @Synchronized
        fun enable() {
            if (AppContextHolder.isInitialized()) {
                uploadReports()
            }
            
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            
            // The current default handler is captured before this one replaces it, so it can be
            // chained to in `uncaughtException`.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReporter(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
        
        // Sends at most five stored valid reports, sorted by the comparator below.
        private fun uploadReports() {
            if (JsonUtils.isDisabled()) {
                return
            }
            
            // Reports that fail `isValid` are dropped before sorting, so the cap of five applies
            // only to valid ones.
            val files = ProductKeyParams.listReportFiles()
            val reports = files.map { ErrorReport.fromFile(it) }
            
            val validReports = reports
                .filter { it.isValid() }
                .sortedWith(CrashReportComparator)
            
            val reportsArray = JSONArray().apply {
                // For example, with 8 valid reports, indices 0 to 4 are sent. With 3, all three
                // are sent.
                for (i in 0 until minOf(validReports.size, 5)) {
                    put(validReports[i])
                }
            }
            
            ProductKeyParams.upload(
                "crash_reports",
                reportsArray,
                UploadCallback(validReports.take(5))
            )
        }
        
        private class UploadCallback(
            private val reports: List<ErrorReport>
        ) : GraphRequest.b_2 {
            
            /**
             * Reports are marked only when `b()` returns null and the JSON has `success` set to
             * true. On a `JSONException` the reports stay unmarked, so a later `enable` can try
             * them again.
             */
            override fun a(response: q) {
                try {
                    if (response.b() == null) {
                        val json = response.d()
                        if (json != null && json.getBoolean("success")) {
                            reports.forEach { it.markUploaded() }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
        
        /**
         * This sort order decides which reports fall within the first five when more than five are
         * stored.
         */
        private object CrashReportComparator : Comparator<ErrorReport> {
            override fun compare(o1: ErrorReport, o2: ErrorReport): Int {
                return o1.compareWith(o2)
            }
        }
    }
}
