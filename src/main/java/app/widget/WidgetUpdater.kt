/*
 * Builds and pushes the RemoteViews for one home-screen widget instance, in a medium or large
 * layout, with light or dark colors and a click target for each button. A caller chains
 * withAppWidgetManager, withStyle and withWidgetId, which fill the shared mutable fields. It then
 * calls updateWidget, which reads those fields to pick the layout, icons, colors, list provider
 * class and settings screen. updateWidget also starts a background fetch whose result is stored
 * through WidgetPrefs, and binds the list to WidgetRemoteViewService. When run from an
 * AppCompatActivity, it returns the widget id as an OK result and finishes that activity.
 */
package app.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetLarge
import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetMedium
import com.renlavel.lottedutyfree.common.app.widget.activity.WidgetSettingLargeActivity
import com.renlavel.lottedutyfree.common.app.widget.activity.WidgetSettingMediumActivity
import com.renlavel.lottedutyfree.common.app.widget.data.dto.WidgetOnlineRes
import com.renlavel.lottedutyfree.common.app.widget.data.network.WidgetRetrofitClient
import com.renlavel.lottedutyfree.common.app.widget.service.WidgetRemoteViewService
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random

class WidgetUpdater(private val context: Context) {

    /**
     * Set only by withAppWidgetManager; updateWidget and bindList read it, so calling them first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appWidgetManager: AppWidgetManager

    private val maxAlpha = 255

    /**
     * Alpha for the background image, stored already inverted by withStyle and used by both theme
     * branches of applyImages.
     */
    private var imageAlpha = 0
    private var isLightTheme = false
    private var isMediumSize = true
    /**
     * Stays 0 until withWidgetId runs, and is sent with every update, list intent and click
     * template.
     */
    private var appWidgetId = 0

    private val searchUrl = "lotteDfs://call?class=widget&method=search"
    private val cartUrl = "lotteDfs://call?class=widget&method=cart"
    private val myPageUrl = "lotteDfs://call?class=widget&method=mypage"
    private val infoUrl = "lotteDfs://call?class=widget&method=information"

    /**
     * Builds the deep-link pending intents for the buttons and stores the fetched online data.
     */
    private val intentFactory = WidgetPrefs()

    /**
     * Returns null when the resource cannot be decoded as a bitmap; the let block only passes the
     * value through unchanged.
     */
    private fun loadBitmap(resId: Int): Bitmap? {
        return BitmapFactory.decodeResource(context.resources, resId)?.let {
            it
        }
    }

    private fun cartPendingIntent(context: Context): PendingIntent {
        return intentFactory.createPendingIntent(context, cartUrl)
    }

    /**
     * Opens the home activity directly rather than through a deep link, as an immutable pending
     * intent that a sender cannot add to.
     */
    private fun mainPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainViewPagerActivity::class.java)
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    private fun infoPendingIntent(context: Context): PendingIntent {
        return intentFactory.createPendingIntent(context, infoUrl)
    }

    private fun myPagePendingIntent(context: Context): PendingIntent {
        return intentFactory.createPendingIntent(context, myPageUrl)
    }

    private fun searchPendingIntent(context: Context): PendingIntent {
        return intentFactory.createPendingIntent(context, searchUrl)
    }

    /**
     * Picks the settings activity matching the current size flag, so withStyle must run before
     * updateWidget builds the views.
     */
    private fun settingPendingIntent(context: Context): PendingIntent {
        return if (isMediumSize) {
            val intent = Intent(context, WidgetSettingMediumActivity::class.java)
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            val intent = Intent(context, WidgetSettingLargeActivity::class.java)
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        }
    }

    /**
     * Fetches on the IO scheduler and saves the payload on the main thread. It returns at once, so
     * the update that calls it is pushed before the data arrives, and failures only reach
     * ErrorLogger.
     */
    private fun loadOnlineData() {
        WidgetRetrofitClient.newInstance().getWidgetLDFService().getWidgetOnline()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: WidgetOnlineRes ->
                    intentFactory.saveRes(context, res.res)
                },
                { t -> ErrorLogger(t) })
    }

    /**
     * Points the list view at WidgetRemoteViewService and sets a click template that broadcasts
     * CLICK to the provider class matching the widget size.
     */
    private fun bindList(views: RemoteViews) {
        val intent = Intent(context, WidgetRemoteViewService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra("isMediumSize", isMediumSize)
            // Intent equality ignores extras, so toUri encodes the widget id, the size flag and
            // this random type (0 to 999 as text) into a URI that is then set as data, keeping
            // intents for different widgets and updates distinct. Assigning data also clears the
            // type set here, leaving it only inside that URI.
            type = Random.nextInt(1000).toString()
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        // Asks the host to reload this widget's list data before the adapter intent is attached.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, ResourceIds.widgetList)
        views.setRemoteAdapter(ResourceIds.widgetList, intent)

        val providerClass = if (isMediumSize) LotteWidgetMedium::class.java else LotteWidgetLarge::class.java
        val pendingIntent = Intent(context, providerClass).run {
            action = "CLICK"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Reuses the service intent's URI as data, so each widget's template pending intent
            // stays distinct even with request code 0.
            data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            PendingIntent.getBroadcast(context, 0, this, PendingIntent.FLAG_MUTABLE)
        }
        views.setPendingIntentTemplate(ResourceIds.widgetList, pendingIntent)
    }

    /**
     * Both branches set the same views; only the background color, the background drawable and the
     * icon bitmaps differ by theme.
     */
    private fun applyImages(views: RemoteViews) {
        // 명도에 따른 이미지 변경
        if (isLightTheme) {
            views.setInt(ResourceIds.backgroundImage, "setImageAlpha", imageAlpha)
            views.setInt(ResourceIds.backgroundView, "setBackgroundColor", Color.parseColor("#e5e5ea"))
            views.setImageViewResource(ResourceIds.backgroundImage, DrawableRes.backgroundLight)
            views.setImageViewBitmap(ResourceIds.searchIcon, loadBitmap(DrawableRes.searchLight))
            views.setImageViewBitmap(ResourceIds.cartIcon, loadBitmap(DrawableRes.cartLight))
            views.setImageViewBitmap(ResourceIds.myPageIcon, loadBitmap(DrawableRes.myPageLight))
            views.setImageViewBitmap(ResourceIds.infoIcon, loadBitmap(DrawableRes.infoLight))
            views.setImageViewBitmap(ResourceIds.listHeaderIcon, loadBitmap(DrawableRes.listHeaderLight))
        } else {
            views.setInt(ResourceIds.backgroundImage, "setImageAlpha", imageAlpha)
            views.setInt(ResourceIds.backgroundView, "setBackgroundColor", Color.parseColor("#2c2c2e"))
            views.setImageViewResource(ResourceIds.backgroundImage, DrawableRes.backgroundDark)
            views.setImageViewBitmap(ResourceIds.searchIcon, loadBitmap(DrawableRes.searchDark))
            views.setImageViewBitmap(ResourceIds.cartIcon, loadBitmap(DrawableRes.cartDark))
            views.setImageViewBitmap(ResourceIds.myPageIcon, loadBitmap(DrawableRes.myPageDark))
            views.setImageViewBitmap(ResourceIds.infoIcon, loadBitmap(DrawableRes.infoDark))
            views.setImageViewBitmap(ResourceIds.listHeaderIcon, loadBitmap(DrawableRes.listHeaderDark))
        }
    }

    /**
     * Gives all six labels one color: a dark value in the light theme and a light value in the
     * dark theme.
     */
    private fun applyTextColors(views: RemoteViews) {
        // 명도에 따른 텍스트 색상 변경
        if (isLightTheme) {
            views.setTextColor(ResourceIds.mainTitle, Color.parseColor("#1c1c1e"))
            views.setTextColor(ResourceIds.searchText, Color.parseColor("#1c1c1e"))
            views.setTextColor(ResourceIds.cartText, Color.parseColor("#1c1c1e"))
            views.setTextColor(ResourceIds.myPageText, Color.parseColor("#1c1c1e"))
            views.setTextColor(ResourceIds.infoText, Color.parseColor("#1c1c1e"))
            views.setTextColor(ResourceIds.listHeaderText, Color.parseColor("#1c1c1e"))
        } else {
            views.setTextColor(ResourceIds.mainTitle, Color.parseColor("#f2f2f7"))
            views.setTextColor(ResourceIds.searchText, Color.parseColor("#f2f2f7"))
            views.setTextColor(ResourceIds.cartText, Color.parseColor("#f2f2f7"))
            views.setTextColor(ResourceIds.myPageText, Color.parseColor("#f2f2f7"))
            views.setTextColor(ResourceIds.infoText, Color.parseColor("#f2f2f7"))
            views.setTextColor(ResourceIds.listHeaderText, Color.parseColor("#f2f2f7"))
        }
    }

    /**
     * Click targets, images, colors and the list adapter must all be set on the fresh RemoteViews
     * before updateAppWidget sends them, because changes made after that call are not sent.
     */
    fun updateWidget() {
        // 위젯 레이아웃 설정
        val layoutId = if (isMediumSize) ResourceIds2.widgetMedium else ResourceIds2.widgetLarge
        val views = RemoteViews(context.packageName, layoutId)


        // 위젯 이벤트 등록
        views.setOnClickPendingIntent(ResourceIds.mainButton, mainPendingIntent(context))
        views.setOnClickPendingIntent(ResourceIds.mainTitle, mainPendingIntent(context))
        views.setOnClickPendingIntent(ResourceIds.searchButton, searchPendingIntent(context))
        views.setOnClickPendingIntent(ResourceIds.cartButton, cartPendingIntent(context))
        views.setOnClickPendingIntent(ResourceIds.myPageButton, myPagePendingIntent(context))
        views.setOnClickPendingIntent(ResourceIds.infoButton, infoPendingIntent(context))
        views.setOnClickPendingIntent(ResourceIds.settingButton, settingPendingIntent(context))

        // 이미지/텍스트 색상 적용
        applyImages(views)
        applyTextColors(views)

        // 네트워크 데이터 로드
        loadOnlineData()

        // 리스트 항목 바인딩
        bindList(views)

        // 실제 위젯 업데이트
        appWidgetManager.updateAppWidget(appWidgetId, views)

        // Returns the widget id as the configuration result so the host keeps the widget; it is
        // applied only when the context is an AppCompatActivity, which is then finished.
        val resultIntent = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        if (context is AppCompatActivity) {
            context.setResult(Activity.RESULT_OK, resultIntent)
            context.finish()
        }
    }

    /**
     * Must be called before updateWidget; it returns this so the calls can be chained.
     */
    fun withAppWidgetManager(): WidgetUpdater {
        appWidgetManager = AppWidgetManager.getInstance(context)
        return this
    }

    /**
     * alphaValue is read as transparency: imageAlpha = 255 - alphaValue, so 0 gives fully opaque
     * 255 and 55 gives 200. Values outside 0 to 255 are not clamped.
     */
    fun withStyle(isLight: Boolean, alphaValue: Int, isMedium: Boolean): WidgetUpdater {
        this.isLightTheme = isLight
        this.imageAlpha = maxAlpha - alphaValue
        this.isMediumSize = isMedium
        return this
    }

    /**
     * A null id falls back to AppWidgetManager.INVALID_APPWIDGET_ID.
     */
    fun withWidgetId(widgetId: Int?): WidgetUpdater {
        this.appWidgetId = widgetId ?: AppWidgetManager.INVALID_APPWIDGET_ID
        return this
    }

    /**
     * Error callback for the online fetch; it logs the throwable's string form, or null when no
     * throwable is given.
     */
    private object ErrorLogger : (Throwable?) -> Unit {

        override fun invoke(t: Throwable?) {
            Logger.e(t?.toString())
        }
    }
}
