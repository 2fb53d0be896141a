/*
 * Supplies the rows of a collection home-screen widget through RemoteViewsService. onCreate and
 * onDataSetChanged both call loadData, which reloads the cached Res, the size flag and the theme.
 * getCount and getViewAt then build one row per widgetOnline entry, or a single placeholder row
 * that links to the benefit page. Each row's tap passes its target as a "url" extra in a fill-in
 * intent.
 */
package widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.res.ResourceIds
import app.res.ResourceLayouts
import app.res.ResourceStrings
import app.widget.WidgetPrefs
import com.renlavel.lottedutyfree.common.app.widget.data.dto.Res
import com.renlavel.lottedutyfree.common.define.Language
import java.util.Locale

class RemoteWidgetFactory(
    private val context: Context,
    private var intent: Intent?
) : RemoteViewsService.RemoteViewsFactory {

    private var res: Res? = null
    private var widgetRepository: WidgetPrefs = WidgetPrefs()
    private var mediumSize: Boolean = true
    private var lightTheme: Boolean = true
    /**
     * Both kinds of click target are built as this prefix followed by a URL.
     */
    private val clickUrlPrefix: String = "lotteDfs://call?class=widget&method="

    /**
     * It is built once per factory from the default locale, so a locale change takes effect only
     * when a new factory is created.
     */
    private val benefitUrl = clickUrlPrefix + (Language.fromLocaleCode(Locale.getDefault().toString())
        .buildBaseUrl(false) + "/kr") + "/eventmain/benefit"

    fun loadData() {
        res = widgetRepository.loadRes(context)
        // A missing intent and a missing extra both fall back to medium size, and the theme is
        // then read for that size.
        this.mediumSize = intent?.getBooleanExtra("isMediumSize", true) ?: true
        this.lightTheme = widgetRepository.isWhiteEnabled(context, this.mediumSize)
    }

    override fun getCount(): Int {
        // The list is used only if returnCode is not "1", returnMsg lacks "FAIL" and widgetOnline
        // is non-empty; otherwise the count is 1, for the placeholder row.
        return if (res?.returnCode != "1" && !res?.returnMsg!!.contains("FAIL") &&
            res?.widgetOnline?.size != null && res?.widgetOnline!!.size > 0
        ) {
            res?.widgetOnline!!.size
        } else {
            1
        }
    }

    /**
     * Every row has id 0, in line with hasStableIds returning false.
     */
    override fun getItemId(position: Int): Long = 0

    /**
     * Shown while rows load; it follows the same theme rule for text color as the real rows.
     */
    override fun getLoadingView(): RemoteViews = RemoteViews(context.packageName, ResourceLayouts.widgetItem).apply {
        if (lightTheme) {
            setTextColor(ResourceIds.widgetItemText, Color.parseColor("#1c1c1e"))
        } else {
            setTextColor(ResourceIds.widgetItemText, Color.parseColor("#f2f2f7"))
        }
    }

    override fun getViewAt(position: Int): RemoteViews {
        // An empty or missing widgetOnline leads to the placeholder branch below.
        val list = if (res?.widgetOnline?.size != null && res?.widgetOnline!!.size > 0) res?.widgetOnline else null
        return list?.let { item ->
            RemoteViews(context.packageName, ResourceLayouts.widgetItem).apply {
                setTextViewText(ResourceIds.widgetItemText, item[position].contsNm)
                if (lightTheme) {
                    setTextColor(ResourceIds.widgetItemText, Color.parseColor("#1c1c1e"))
                } else {
                    setTextColor(ResourceIds.widgetItemText, Color.parseColor("#f2f2f7"))
                }

                // This extra is merged into the click template set on the collection view, so each
                // row opens its own link.
                val fillIntent = Intent().apply {
                    putExtra("url", clickUrlPrefix + item[position].contsLnkUrl)
                }
                setOnClickFillInIntent(ResourceIds.widgetItemText, fillIntent)
            }
        } ?: RemoteViews(context.packageName, ResourceLayouts.widgetItem).apply {
            setTextViewText(ResourceIds.widgetItemText, context.getString(ResourceStrings.widgetDefaultText))
            if (lightTheme) {
                setTextColor(ResourceIds.widgetItemText, Color.parseColor("#1c1c1e"))
            } else {
                setTextColor(ResourceIds.widgetItemText, Color.parseColor("#f2f2f7"))
            }

            val fillIntent = Intent().apply {
                putExtra("url", benefitUrl)
            }
            setOnClickFillInIntent(ResourceIds.widgetItemText, fillIntent)
        }
    }

    /**
     * Every row, including the placeholder, uses the single widgetItem layout.
     */
    override fun getViewTypeCount(): Int = 1

    override fun hasStableIds(): Boolean = false

    override fun onCreate() {
        loadData()
    }

    override fun onDataSetChanged() {
        loadData()
    }

    override fun onDestroy() = Unit
}
