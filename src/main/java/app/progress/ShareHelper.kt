package app.progress

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.util.KakaoUtil

/**
 * Shares to apps reached through their own URL schemes, for the SNS share list: KakaoStory (through
 * KakaoUtil) and BAND, whose post page gets the text followed by the link. Without the BAND app a
 * snackbar on rootView says so.
 */
object ShareHelper {
    private const val BAND_PACKAGE = "com.nhn.android.band"

    @JvmStatic
    fun shareToKakaoStory(activity: Activity, text: String, urlInfo: String, appName: String) {
        KakaoUtil.sendKakaoStory(activity, text, urlInfo, appName)
    }

    @JvmStatic
    fun shareToBand(activity: Activity, text: String, link: String, imageUrl: String?, rootView: View) {
        val body = Uri.encode("$text\n$link")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("bandapp://create/post?text=$body&route=${activity.packageName}"))
        intent.setPackage(BAND_PACKAGE)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppUtils.showSnackbarOnView(rootView, "BAND")
        }
    }
}
