/*
 * Checks a typed search keyword and either starts a search or shows an alert. submitSearch trims
 * the raw text and rejects it when exceedsMaxBytes reports it too long or when nothing remains.
 * Otherwise it passes both the trimmed and the raw text to PanViewModel2 and hides the keyboard.
 * Fully empty input first tries the featured search word from the view model's event base data and
 * falls back to the empty-keyword alert. Every path needs a resumed activity.
 */
package app.search

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.activitystack.ActivityLifecycleTracker
import app.link.LinkMover
import app.link.SearchInfo
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.KeyboardUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class SearchKeywordHandler {

    /**
     * The check uses >=, so a weighted length of exactly 40 is already rejected.
     */
    private val maxSearchBytes = 40

    // Counts characters that take more than two bytes in UTF-8
    private fun countWideChars(s: String): Int {
        var count = 0
        val chars = s.toCharArray()

        // Works one UTF-16 char at a time, so each half of a surrogate pair is encoded alone into
        // a one-byte replacement and is not counted; "가" encodes to three bytes and counts, "é" to
        // two and does not.
        for (c in chars) {
            val character = java.lang.Character.toString(c)
            val utf8Bytes = character.toByteArray(Charsets.UTF_8)
            if (utf8Bytes.size > 2) {
                count++
            }
        }
        return count
    }

    private fun handleSearchwLink(panViewModel: PanViewModel2): Boolean {
        val eventBaseModel: EventBaseModel? = panViewModel.getEventBaseData().value
        eventBaseModel?.let {
            // Only a non-empty featured word is used: code "01" opens its cnctUrl as given, "02"
            // builds an event-detail URL from the language base URL and evtDispNo, and any other
            // code or no resumed activity returns false, so the caller shows the alert.
            if (it.fvrSrchwInfo.srchw.isNotEmpty()) {
                return when (it.fvrSrchwInfo.srchwCnctTpCd) {
                    "01" -> {
                        ActivityLifecycleTracker.getInstance().resumedActivity?.let { activity ->
                            LinkMover.openUrl(activity, it.fvrSrchwInfo.cnctUrl)
                            true
                        } ?: false
                    }

                    "02" -> {
                        ActivityLifecycleTracker.getInstance().resumedActivity?.let { activity ->
                            val splitUrl = "event/eventDetail?evtDispNo=${it.fvrSrchwInfo.evtDispNo}"
                            val linkUrl = DefineUrl.getBaseUrlLang(activity) + splitUrl
                            LinkMover.openUrl(activity, linkUrl)
                            true
                        } ?: false
                    }

                    else -> false
                }
            }
        }
        return false
    }

    fun submitSearch(panViewModel: PanViewModel2, searchText: TextView, noTrimSearchKeyWord: String) {
        ActivityLifecycleTracker.getInstance().resumedActivity?.let { activity ->
            if (!TextUtils.isEmpty(noTrimSearchKeyWord)) {
                // Trims leading and trailing characters up to U+0020
                var len = noTrimSearchKeyWord.length - 1
                var st = 0
                var noSpace = false
                // First moves st past leading characters, then after the first kept one moves len
                // back over trailing ones; input made only of such characters ends with st = len +
                // 1 and an empty result.
                while (st <= len) {
                    val index = if (!noSpace) st else len
                    val match = noTrimSearchKeyWord[index].code <= ' '.code

                    if (!noSpace) {
                        if (!match) {
                            noSpace = true
                        } else {
                            st++
                        }
                    } else {
                        if (!match) break
                        len--
                    }
                }
                // For "  ab " this gives st = 2 and len = 3, so the keyword is "ab".
                val searchKeyword = noTrimSearchKeyWord.subSequence(st, len + 1).toString()
                if (exceedsMaxBytes(searchKeyword)) {
                    val exceedLength = activity.getString(ResourceIds3.searchLengthExceeded)
                    // Over-long text stays in the field for editing, while the empty case below
                    // clears it.
                    showAlert(searchText, exceedLength, false)
                } else if (TextUtils.isEmpty(searchKeyword)) {
                    val notKeyword = activity.getString(ResourceIds3.searchKeywordEmpty)
                    showAlert(searchText, notKeyword, true)

                } else {
                    panViewModel.requestSearch(SearchInfo(searchKeyword, noTrimSearchKeyWord))
                    KeyboardUtils.hideKeyboard(searchText)
                    searchText.clearFocus()
                }
            } else {
                // Reached only for a truly empty string; whitespace-only input is trimmed above
                // and gets the alert without trying the featured link.
                if (handleSearchwLink(panViewModel)) {
                    return
                } else {
                    val notSearchKeyword = activity.getString(ResourceIds3.searchKeywordEmpty)
                    showAlert(searchText, notSearchKeyword, true)
                }
            }
        }
    }

    fun exceedsMaxBytes(searchWord: String): Boolean {
        var byteLength = 0
        try {
            val wideCount = countWideChars(searchWord)
            val euckrCode = Charset.forName("UTF-8")
            val encode = searchWord.toByteArray(euckrCode)
            // Each character of three or more UTF-8 bytes counts as two: "가나다" is 9 bytes minus 3,
            // giving 6, so 20 such characters reach the limit while 19 pass.
            byteLength = encode.size - wideCount
        } catch (e: UnsupportedEncodingException) {
            Logger.e(e.toString())
        }
        return byteLength >= maxSearchBytes
    }

    fun showAlert(searchText: TextView, message: String, forceClear: Boolean) {
        ActivityLifecycleTracker.getInstance().resumedActivity?.let { activity ->
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setMessage(message)
                .setPositiveButton(activity.getString(ResourceIds3.confirmButton), null)
            builder.create().show()
            // The confirm button has no listener and only closes the dialog; the field is cleared
            // right after the dialog is shown, not when it is confirmed.
            if (forceClear) {
                searchText.text = ""
            }
        }
    }
}
