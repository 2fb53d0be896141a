package com.renlavel.lottedutyfree.common.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.widget.WidgetPrefs
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.IntroActivity
import java.util.Locale

/**
 * Home-screen widget provider. Settings calls here pass false as the last flag, where the medium
 * widget passes true or the default.
 */
class LotteWidgetLarge : AppWidgetProvider() {

    private val widgetSettings = WidgetPrefs()

    // Minimum time between two handled widget clicks, in milliseconds
    private val clickIntervalMs: Int = 2000

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val whiteEnabled = widgetSettings.isWhiteEnabled(context, false)
        val transparency = widgetSettings.getTransparency(context, false)
        val currentLocale = Locale.getDefault()

        appWidgetIds.forEach {
            widgetSettings.updateWidget(context, it, whiteEnabled, transparency, false)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
        widgetSettings.resetWidget(context, false)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class runs first, so standard widget broadcasts still reach onUpdate and
        // onDisabled. The custom actions below are handled after it.
        super.onReceive(context, intent)

        if ("UPDATE" == intent?.action) {
            context?.also {
                val manager = AppWidgetManager.getInstance(it)
                // Only instances of this provider class are refreshed here, not the medium widget.
                val ids = manager.getAppWidgetIds(ComponentName(it, LotteWidgetLarge::class.java))
                val whiteEnabled = widgetSettings.isWhiteEnabled(it, false)
                val transparency = widgetSettings.getTransparency(it, false)

                ids.forEach { id ->
                    widgetSettings.updateWidget(it, id, whiteEnabled, transparency, false)
                }
            }
        } else if (intent?.action == "CLICK" && isClickAllowed()) {
            // isClickAllowed runs only for CLICK actions because && short-circuits. A missing url
            // extra becomes an empty string, not null.
            val url = intent.getStringExtra("url") ?: ""

            context?.also {
                val mainIntent = Intent(it, IntroActivity::class.java)
                try {
                    mainIntent.setAction("android.intent.action.MAIN").data = Uri.parse(url)
                    // NEW_TASK is required to start an activity from a receiver context. Any
                    // failure to start the activity is swallowed.
                    it.startActivity(mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (ex: Exception) {

                }
            }

            // This is recorded even if the launch failed or context was null. The time is shared
            // through LotteApplication with the medium widget, so a click on either one throttles
            // both.
            LotteApplication.getInstance().lastWidgetClickTime = System.currentTimeMillis()
        }
    }

    // Ignores clicks that follow the last handled one too closely
    private fun isClickAllowed(): Boolean {
        Logger.log("위젯클릭 :: isSafe = " + System.currentTimeMillis())
        var currentClickTime = System.currentTimeMillis()
        val elapsedTime = currentClickTime - LotteApplication.getInstance().lastWidgetClickTime
        // The check is strictly greater. If the last click was at 10,000 ms and this one is at
        // 12,000 ms, the gap is 2,000, so the click is ignored.
        return elapsedTime > clickIntervalMs
    }
}
