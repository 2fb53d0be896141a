/*
 * Collects error logs saved as JSON files in a report directory and uploads them. uploadReports
 * does nothing when JsonUtils.isBlocked. Otherwise it loads each matching file as an ErrorReport,
 * keeps the valid ones and sorts them by time. It posts up to 1000 of them in one request, then
 * deletes only those when the response reports success. uploadIfEnabled adds a check on
 * AppContextHolder.isEnabled, and saveErrorLog writes a new report and ignores any failure.
 */
package errorreport

import com.facebook.GraphRequest
import core.AppContextHolder
import java.io.File
import java.io.FilenameFilter
import org.json.JSONArray
import org.json.JSONException
import utility.JsonUtils
import reporting.GraphUtils

object ErrorReportSender {

    @JvmStatic
    fun uploadIfEnabled() {
        if (!AppContextHolder.isEnabled()) return
        uploadReports()
    }

    @JvmStatic
    fun listReportFiles(): Array<File> {
        // When there is no report directory, an empty array is returned.
        val reportDir = GraphUtils.getReportDirectory() ?: return arrayOf()
        return reportDir.listFiles(
            FilenameFilter { _, name ->
                Regex(String.format("^%s[0-9]+.json\$", "error_log_")).matches(name)
            }
        )
    }

    @JvmStatic
    fun saveErrorLog(message: String) {
        try {
            ErrorReport(message).save()
        } catch (e: Exception) {
            // Saving is best-effort; failures are ignored.
        }
    }

    @JvmStatic
    fun uploadReports() {
        if (JsonUtils.isBlocked()) {
            return
        }

        val fileList = listReportFiles()
        val errorReportList = mutableListOf<ErrorReport>()

        for (file in fileList) {
            val report = ErrorReport(file)
            // Reports that fail isValid are neither sent nor deleted.
            if (report.isValid()) {
                errorReportList.add(report)
            }
        }

        // Sorting happens before the 1000 cap, so the first 1000 in compareByTime order are sent
        // and the rest wait for a later call.
        errorReportList.sortWith(ErrorReportComparator)

        val jsonArray = JSONArray()

        // At most 1000 reports are sent per request.
        val length = minOf(errorReportList.size, 1000)
        for (i in 0 until length) {
            jsonArray.put(errorReportList[i])
        }
        GraphUtils.postRequest(
            "error_reports",
            jsonArray,
            GraphRequest.Callback { response ->
                try {
                    // An error, a missing body or success false returns without deleting, which
                    // keeps the files for the next upload. A missing or non-boolean success key
                    // throws JSONException, which is caught below with the same effect.
                    if (
                        response.error != null
                        || response.jsonObject == null
                        || !response.jsonObject!!.getBoolean("success")
                    ) {
                        return@Callback
                    }
                    // Deletes only the first length reports, the ones placed in the request.
                    errorReportList.take(length).forEach {
                        it.delete()
                    }
                } catch (e: JSONException) {
                }
            }
        )
    }

    object ErrorReportComparator : Comparator<ErrorReport> {
        private fun compareReports(report1: ErrorReport, report2: ErrorReport): Int {
            return report1.compareByTime(report2)
        }

        override fun compare(report1: ErrorReport, report2: ErrorReport): Int {
            return compareReports(report1, report2)
        }
    }
}
