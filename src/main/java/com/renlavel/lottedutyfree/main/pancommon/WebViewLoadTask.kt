/*
 * Runs a deferred URL load for PanCommonFragment. Unless the shared flag is true or the activity
 * is finishing, it logs and passes the url to handleStringSelection.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import kotlin.jvm.internal.Ref

private class WebViewLoadTask(
    private val flag: Ref.BooleanRef,
    private val fragment: PanCommonFragment,
    private val url: String?
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws when the fragment has no activity, and the catch below logs that
        // or any other exception instead of rethrowing it.
        try {
            if (flag.element || fragment.requireActivity() == null || fragment.requireActivity().isFinishing) {
                return
            }
            Logger.s("setWebView", "히든웹뷰 로딩 대기 완료(url 로딩)")
            val types: LnbTypes? = fragment.lnbType
            Logger.d("LDF_WEB", "loadUrl(lnbType - $types): $url", true)
            fragment.handleStringSelection(url)
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }
}
