/*
 * Persists home-screen widget settings in StringUtils device-info storage: a JSON-serialized Res
 * shared by both sizes, plus per-size white theme, first flag and transparency values. isMedium
 * picks the key set (true gives the M keys, false gives the L keys). Readers fall back to defaults
 * when nothing is stored, and savers overwrite the previous value. resetWidget clears the shared
 * Res along with one size's keys. updateWidget hands drawing to WidgetUpdater, and
 * createPendingIntent routes taps to ShortcutIntentActivity.
 */
package app.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renlavel.lottedutyfree.common.app.widget.activity.ShortcutIntentActivity
import com.renlavel.lottedutyfree.common.app.widget.data.dto.Res
import com.renlavel.lottedutyfree.common.util.StringUtils

class WidgetPrefs {
    // middle size key
    private val transKeyM = "WIDGET_TRANS_M" // 투명도
    private val whiteKeyM = "WIDGET_IS_WHITE_M" // 화이트테마 유무
    private val firstKeyM = "WIDGET_IS_FIRST_M"

    // last size key
    private val transKeyL = "WIDGET_TRANS_L" // 투명도
    private val whiteKeyL = "WIDGET_IS_WHITE_L" // 화이트테마 유무
    private val firstKeyL = "WIDGET_IS_FIRST_L"

    // common key
    private val apiKey = "WIDGET_API"

    fun updateWidget(context: Context, widgetId: Int?, styleFlag: Boolean, styleValue: Int, styleOption: Boolean) {
        WidgetUpdater(context).withAppWidgetManager().withWidgetId(widgetId).withStyle(styleFlag, styleValue, styleOption).updateWidget()
    }

    fun loadRes(context: Context): Res {
        val gson = Gson()
        val jsonRes = StringUtils.getDeviceInfoString(context, apiKey) ?: ""
        val jsonObj = JsonParser().parse(jsonRes)
        // A null deserialization result is replaced by an empty Res, so callers never receive
        // null; the JSON tree is converted twice, once for this check and once for the return.
        if (gson.fromJson(jsonObj, Res::class.java) == null) {
            return Res()
        }

        return gson.fromJson(jsonObj, Res::class.java)
    }

    fun isWhiteEnabled(context: Context, isMedium: Boolean = true): Boolean {
        val key = if (isMedium) whiteKeyM else whiteKeyL
        // Only the exact string "true" counts as enabled, and a missing or empty value defaults to
        // "true": stored "false" gives false, nothing stored gives true, and "TRUE" gives false.
        return (if (!StringUtils.getDeviceInfoString(context, key).isNullOrEmpty()) StringUtils.getDeviceInfoString(context, key) else "true") == "true"
    }

    fun isFirstEnabled(context: Context, isMedium: Boolean = true): Boolean {
        val key = if (isMedium) firstKeyM else firstKeyL
        return (if (!StringUtils.getDeviceInfoString(context, key).isNullOrEmpty()) StringUtils.getDeviceInfoString(context, key) else "true") == "true"
    }

    fun getTransparency(context: Context, isMedium: Boolean = true): Int {
        val key = if (isMedium) transKeyM else transKeyL
        return StringUtils.getDeviceInfoInt(context, key)
    }

    fun createPendingIntent(context: Context, url: String): PendingIntent {
        val intent = Intent(context, ShortcutIntentActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            data = Uri.parse(url)
        }
        // Request code 0 is shared, but the URL in the intent data still makes PendingIntents for
        // different URLs distinct; FLAG_IMMUTABLE stops the receiver from altering the intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun saveRes(context: Context, res: Res) {
        val json = Gson().toJson(res)
        StringUtils.putDeviceInfoString(context, apiKey, json)
    }

    fun saveWhiteState(context: Context, data: String, isMedium: Boolean = true) {
        val key = if (isMedium) whiteKeyM else whiteKeyL
        StringUtils.putDeviceInfoString(context, key, data)
    }

    fun saveFirstState(context: Context, data: String, isMedium: Boolean = true) {
        val key = if (isMedium) firstKeyM else firstKeyL
        StringUtils.putDeviceInfoString(context, key, data)
    }

    fun saveTransparency(context: Context, alpha: Int, isMedium: Boolean = true) {
        val key = if (isMedium) transKeyM else transKeyL
        StringUtils.putDeviceInfoInt(context, key, alpha);
    }

    fun resetWidget(context: Context, isMedium: Boolean = true) {
        // The Res entry is common to both sizes, so resetting either size also clears the data the
        // other size reads through loadRes.
        StringUtils.removeDeviceInfo(context, apiKey);

        if(isMedium) {
            StringUtils.removeDeviceInfo(context, transKeyM);
            StringUtils.removeDeviceInfo(context, whiteKeyM);
            StringUtils.removeDeviceInfo(context, firstKeyM);
        } else {
            StringUtils.removeDeviceInfo(context, transKeyL);
            StringUtils.removeDeviceInfo(context, whiteKeyL);
            StringUtils.removeDeviceInfo(context, firstKeyL);
        }
    }
}
