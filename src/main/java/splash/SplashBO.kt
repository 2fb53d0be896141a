/*
 * Manages launch splash images: it keeps the splash item list in a Room-backed repository,
 * downloads one image per item, sized to the device display, into a private splash folder, and
 * later shows a randomly picked downloaded image or falls back to the bundled default. One shared
 * instance is built lazily, and constructing it wires the repository and loads the current items
 * on a background coroutine. attachActivity must run first for the save, delete and load calls to
 * do anything, because they all go through a nullable viewModel. The display size measured there
 * sets the resolution requested from the server and a size key stored in device info; when the
 * stored key differs, existing files are fetched again, and on foldables the cached files are
 * wiped instead of shown. clear drops the activity and view model, so those calls do nothing until
 * the next attach.
 */
package splash

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import androidx.lifecycle.ViewModelProvider
import app.lnb.LnbViewModel
import app.res.DrawableRes
import app.splash.SplashView
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.CrashReporter
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.splash.data.AosNew
import com.renlavel.lottedutyfree.splash.data.SplashImageData
import com.renlavel.lottedutyfree.splash.data.SplashListItem
import com.renlavel.lottedutyfree.splash.roomdb.AppDatabase
import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashEntityItem
import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashRepository
import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashViewModel
import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashViewModelFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import cvolley.http.error.HttpError
import cvolley.http.request.InputStreamRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds per-process splash state; the companion instance is the shared object, and the view model
 * field is re-created per attached activity.
 */
class SplashBO : LnbViewModel() {

    private val tag = SplashBO::class.java.simpleName

    private var activity: MainViewPagerActivity? = null
    private var viewModel: SplashViewModel? = null

    private var currentItems: List<SplashEntityItem>? = null

    /**
     * Set only by updateScreenSize; while null, chooseDownSize always asks for the DEFAULT size.
     */
    private var screenSize: Point? = null
    /**
     * Height-to-width ratio rounded to two decimals; in this class it is only read by the log in
     * chooseDownSize.
     */
    private var screenDpi: Double = 0.0
    private var splashBitmap: Bitmap? = null
    /**
     * Last size key read back from device info by isScreenSizeChanged, kept only as a side effect
     * of that check.
     */
    private var lastDeviceSize: String? = null
    private var aos: AosNew? = null
    /**
     * Current display as "WIDTHXHEIGHT", e.g. "1440X3200"; it stays empty until attachActivity
     * measures the screen.
     */
    private var screenSizeKey: String = ""

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and the handler only logs
     * the message, so a failed initial load leaves currentItems unchanged.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        Logger.logError(throwable.message)
    })

    companion object {
        // Lazy singleton: the first access runs init, which opens the database and starts loading
        // items.
        val instance: SplashBO by lazy { SplashBO() }

        val splashDefault = SplashImageData("DEFAULT", 1440, 3200, DrawableRes.launch_image_m_1440x3200)
        val splash1812x2176 = SplashImageData("1812X2176", 1812, 2176, DrawableRes.launch_image_s_2448x1848)
        val splash1768x2208 = SplashImageData("1768X2208", 1768, 2208, DrawableRes.launch_image_xs_1768x2208)
        val splash1536x2152 = SplashImageData("1536X2152", 1536, 2152, DrawableRes.launch_image_tab_1536_2152)
        val splash2448x1848 = SplashImageData("2448X1848", 2448, 1848, DrawableRes.launch_image_s_2448x1848)
        val splash2256x2504 = SplashImageData("2256X2504", 2256, 2504, DrawableRes.launch_image_s_2448x1848)
        val splash1440x2560 = SplashImageData("1440X2560", 1440, 2560, DrawableRes.launch_image_m_1440x2560)
        val splash1440x2960 = SplashImageData("1440X2960", 1440, 2960, DrawableRes.launch_image_m_1440x2960)
        val splash1440x3040 = SplashImageData("1440X3040", 1440, 3040, DrawableRes.launch_image_m_1440x3040)
        val splash1440x3120 = SplashImageData("1440X3120", 1440, 3120, DrawableRes.launch_image_m_1440x3120)
        val splash1440x3200 = SplashImageData("1440X3200", 1440, 3200, DrawableRes.launch_image_m_1440x3200)
        val splash840x2289 = SplashImageData("840X2289", 840, 2289, DrawableRes.feed_image_default)
        val splash1248x1972 = SplashImageData("1248X1972", 1248, 1972, DrawableRes.launch_image_tab_1536_2152)
        // Maps a display size to a bundled splash entry by an exact "WIDTHXHEIGHT" name first,
        // then by the first listed entry whose screenDpi is at least height/width. For example,
        // 1440x3200 matches splash1440x3200 by name, while 1080x2400 gives a ratio of about 2.22
        // and walks the chain from the top.
        fun findImageData(width: Int, height: Int): SplashImageData {
            val sizeName = "${width}X${height}"
            return when (sizeName) {
                splashDefault.name -> splashDefault
                splash1440x2560.name -> splash1440x2560
                splash1440x2960.name -> splash1440x2960
                splash1440x3040.name -> splash1440x3040
                splash1440x3120.name -> splash1440x3120
                splash1440x3200.name -> splash1440x3200
                splash1812x2176.name -> splash1812x2176
                splash1768x2208.name -> splash1768x2208
                splash840x2289.name -> splash840x2289
                splash1536x2152.name -> splash1536x2152
                splash2448x1848.name -> splash2448x1848
                splash2256x2504.name -> splash2256x2504
                splash1248x1972.name -> splash1248x1972
                else -> {
                    // A zero width makes this division yield Infinity rather than throw, so the
                    // chain ends at the else branch; a zero height gives 0 and picks
                    // splashDefault.
                    val screenDpi = height.toDouble() / width
                    when {
                        screenDpi <= 0 -> splashDefault
                        screenDpi <= splash2448x1848.screenDpi -> splash2448x1848
                        screenDpi <= splash2256x2504.screenDpi -> splash2256x2504
                        screenDpi <= splash1812x2176.screenDpi -> splash1812x2176
                        screenDpi <= splash1768x2208.screenDpi -> splash1768x2208
                        screenDpi <= splash1536x2152.screenDpi -> splash1536x2152
                        screenDpi <= splash1248x1972.screenDpi -> splash1248x1972
                        screenDpi <= splash1440x2560.screenDpi -> splash1440x2560
                        screenDpi <= splash1440x2960.screenDpi -> splash1440x2960
                        screenDpi <= splash1440x3040.screenDpi -> splash1440x3040
                        screenDpi <= splash1440x3120.screenDpi -> splash1440x3120
                        screenDpi <= splash1440x3200.screenDpi -> splash1440x3200
                        else -> splashDefault
                    }
                }
            }
        }
    }

    /**
     * Converts server list items to Room entities; the size list is stored as JSON text, and an
     * empty string is used when toJson returns null.
     */
    private fun toEntityItems(dtoList: ArrayList<SplashListItem>): List<SplashEntityItem> {
        return dtoList.map {
            SplashEntityItem(
                splashImgNm = it.splashImgNm,
                brandNo = it.brandNo,
                splashSizeList = SplashEntityItem.toJson(it.splashSizeList) ?: "",
                splashStartTime = it.splashStartTime,
                splashEndTime = it.splashEndTime
            )
        }
    }

    /**
     * Runs when the lazy instance is first created, so repository is set before attachActivity can
     * use it in the factory.
     */
    init {
        initRepositoryAndLoad()
    }

    /**
     * Ignores activities that fail StringUtils.isContextValid, which leaves the previous activity
     * and view model in place.
     */
    fun attachActivity(activity: MainViewPagerActivity) {
        if(!StringUtils.isContextValid(activity)) return
        this.activity = activity

        // Must run after activity is assigned, because updateScreenSize reads its window manager.
        updateScreenSize()

        val roomFactory = SplashViewModelFactory(repository)
        // The provider returns the view model scoped to this activity, using the factory only when
        // none exists yet.
        viewModel = ViewModelProvider(activity, roomFactory)[SplashViewModel::class.java]
    }

    /**
     * The stored aos also supplies the image path prefix that downloadImages uses later; saving
     * does nothing if no activity has been attached.
     */
    fun updateAos(aos: AosNew) {
        this.aos = aos
        saveNewSplashItems(aos)
    }

    private fun saveNewSplashItems(nAos: AosNew) {
        Logger.log("splashBO dbFetchNewSplashItems()")
        viewModel?.updateSplashItems(toEntityItems(nAos.splashList))
    }

    fun deleteAllSplashItems() {
        Logger.log("splashBO dbDeleteAllSplashItems()")
        viewModel?.deleteAllSplashItems()
    }

    fun loadSplashItemsForNow() {
        Logger.log("splashBO dbGetSplashItemsForNow()")
        viewModel?.loadSpecificDateItems()
    }

    fun setCurrentItems(items: List<SplashEntityItem>) {
        this.currentItems = items
    }

    /**
     * Only drops references; downloaded files and the stored size key stay untouched.
     */
    fun clear() {
        if (currentItems != null) {
            currentItems = null
        }
        activity = null
        viewModel = null
    }

    /**
     * Each failure step (empty list, missing or outside-folder file, undecodable bitmap, exception
     * while setting it) ends in showSplashImage, so the view always gets an image unless it is
     * null or the pick returns null.
     */
    fun showSplash(splashView: SplashView?, splashList: List<SplashEntityItem>) {
        Logger.logWithTagInfo("splashBO", "--------- SplashViewModel showSplash() 스플래시 표시")
        if(splashView == null) return

        if(splashList.isEmpty()) {
            splashView.showSplashImage()
            return
        }

        // On a foldable whose size key differs from the stored one, cached images were fetched for
        // another size, so they are deleted and the bundled image is shown.
        if(DeviceUtils.checkFoldable() && isScreenSizeChanged()) {
            Logger.logWithTag("splashbo", "checkFoldable() && isScreenSizeChanged()")
            splashView.showSplashImage()
            deleteAllDownloadImage()
            return
        }

        // Picks uniformly at random; the list is already known to be non-empty here.
        val showItem = pickRandomItem(splashList)
        if(showItem == null) return

        // Null when the item name is empty or would resolve outside the splash folder.
        val appSplashImage = splashFile(showItem.splashImgNm)
        if (appSplashImage == null) {
            splashView.showSplashImage()
            return
        }

        Logger.log("splashBO showSplash file name : ${showItem.splashImgNm}, showFile.exists() : ${appSplashImage.exists()}")
        if (appSplashImage.exists()) {
            // decodeFile returns null for a corrupt or partly written file, which the next check
            // turns into the default image.
            splashBitmap = BitmapFactory.decodeFile(appSplashImage.absolutePath)
            if (splashBitmap != null) {
                try {
                    splashView.setImageBitmap(splashBitmap!!)
                } catch (e: Exception) {
                    splashView.showSplashImage()
                }
            } else {
                splashView.showSplashImage()
            }
        } else {
            splashView.showSplashImage()
        }
    }

    /**
     * Deletes every entry directly under the splash folder, not only names known to the current
     * list.
     */
    fun deleteAllDownloadImage() {
        Logger.log("splashBO deleteAllDownloadImage()")
        getSplashDir().listFiles()!!.let {
            if (it.isNotEmpty()) {
                for (file in it) {
                    file.delete()
                }
            }
        }
    }

    fun recycle() {
        Logger.log("splashBO recycle()")
    }

    /**
     * Deletes each file in the splash folder whose name equals no item's splashImgNm, comparing
     * every file against the whole list.
     */
    fun deleteUnusedImages(splashList: List<SplashEntityItem>) {

        getSplashDir().listFiles()!!.let {
            if (it.isNotEmpty()) {
                for (fileSplash in it) {
                    var bSame = false
                    for (info in splashList) {
                        if (info.splashImgNm == fileSplash.name) {
                            bSame = true
                            break
                        }
                    }
                    if (!bSame) {
                        Logger.log("splashBO deleteDownloadImage file : ${fileSplash.name}")
                        fileSplash.delete()
                    }

                }
            }
        }
    }

    fun getViewModel(): SplashViewModel? = viewModel

    fun getCurrentItems(): List<SplashEntityItem>? = currentItems

    /**
     * Queues one download per usable item and then records the current size key, so the next call
     * skips files that already exist; downloads finish asynchronously after this returns.
     */
    fun downloadImages(names: List<SplashEntityItem>) {
        Logger.log("splashBO downloadImage() splashList size : ${names.size}")

        // Removes the fixed-name images in the root files directory before anything else, even
        // when the list is empty.
        deleteOldImages()

        if(names.isEmpty()) return

        // Uses the path from the last updateAos, or a built-in path when none has been given.
        val splashUrlPath = aos?.splashImgPath ?: "app/splash/aos/"
        // Builds the static host from the environment prefix only when a prefix exists and no
        // server URL override is set; otherwise it uses the static base URL.
        val url = if (DefineUrl.serverEnv.getPrefix().isNotEmpty() && DefineUrl.getServerUrl() == null) {
            "https://" + DefineUrl.serverEnv.getPrefix() + "static" + DefineUrl.getStaticDomain() + "/" + splashUrlPath
        } else {
            DefineUrl.getStaticBaseUrl() + splashUrlPath
        }
        for (info in names) {
            if (info.brandNo.isNullOrEmpty()) {
                continue
            }
            if (info.splashImgNm.isNullOrEmpty()) {
                continue
            }
            // A name that escapes the splash folder skips the item.
            val appSplashImage = splashFile(info.splashImgNm) ?: continue
            // An existing file is kept unless the stored size key differs from the current one, in
            // which case it is downloaded again and overwritten.
            if (appSplashImage.exists()) {
                if (!isScreenSizeChanged()) {
                    continue
                }
            }

            // Example: with a 1440x3200 screen and sizes ["1440X3200", "DEFAULT"] this yields
            // "1440X3200"; with a 1080x2400 screen the name comes from findImageData.
            var downSize = chooseDownSize(info.convertSplashSizeList)
            Logger.logWithTagFlag("LDF_INFO", "스플래시 해상도: $downSize", true)
            // Falls back to DEFAULT when the fitted size is not offered for this item, so the
            // request never names a size the server list lacks.
            if (!info.convertSplashSizeList.contains(downSize)) {
                downSize = splashDefault.name
            }
            // timestamp 파라미터로 캐시된 이미지를 받지 않도록 함
            val fileUrl ="$url${info.brandNo}/$downSize/${info.splashImgNm}?timestamp=${System.currentTimeMillis()}"

            Logger.logWithTagFlag("LDF_INFO", "스플래시 다운로드 url: $fileUrl", true)
            downloadFile(appSplashImage, fileUrl)
        }

        // Written right after queuing, not after the downloads succeed, so a failed download is
        // not retried by the size check alone.
        StringUtils.putDeviceInfoString(LotteApplication.getInstance(), "divice_size", screenSizeKey)
    }

    /**
     * Reads the stored key on every call; before attachActivity the current key is empty, so any
     * stored value counts as a change.
     */
    private fun isScreenSizeChanged(): Boolean {
        lastDeviceSize = StringUtils.getDeviceInfoString(LotteApplication.getInstance(), "divice_size")
        return lastDeviceSize != screenSizeKey
    }
    /**
     * Removes splash_image, splash_image2 and splash_image3 in both .jpg and .png form from the
     * root files directory; the splash subfolder is not touched.
     */
    private fun deleteOldImages() {
        var fileName: String
        var fileNamePng: String
        for (ix in 0..2) {
            if (ix > 0) {
                fileName = "splash_image" + (ix+1) + ".jpg"
                fileNamePng = "splash_image" + (ix+1) + ".png"
            } else {
                fileName = "splash_image.jpg"
                fileNamePng = "splash_image.png"
            }
            val jpgFile = File(LotteApplication.getInstance().filesDir, fileName)
            if (jpgFile.exists()) {
                jpgFile.delete()
            }
            val pngFile = File(LotteApplication.getInstance().filesDir, fileNamePng)
            if (pngFile.exists()) {
                pngFile.delete()
            }
        }
    }
    /**
     * getRealSize reports the full display, including system bars, so the key matches the physical
     * resolution.
     */
    private fun updateScreenSize() {
        val display = (activity as Activity).windowManager.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)
        screenSize = realSize
        screenSizeKey = "${realSize.x}X${realSize.y}"
        // String.format follows the default locale; if the formatted text cannot be parsed back
        // into a Double, the catch sets the ratio to 0.0.
        screenDpi = try {
            val dpi = realSize.y.toDouble() / realSize.x
            val decimalFormat = String.format("%.2f", dpi)
            decimalFormat.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    /**
     * Returns DEFAULT without a size list or measured screen, the exact screen key when the list
     * contains it, and otherwise the name of the nearest bundled entry, which the caller checks
     * against the list again.
     */
    private fun chooseDownSize(downSizeList: List<String>?): String {
        val downSize = if (downSizeList.isNullOrEmpty() || screenSize == null) {
            splashDefault.name
        } else {
            val width = screenSize!!.x
            val height = screenSize!!.y

            val sizeKey = "${width}X${height}"

            if (!downSizeList.contains(sizeKey)) {
                findImageData(width, height).name
            } else {
                sizeKey
            }
        }
        Logger.logWithTag("splashBO", "screenDpi: $screenDpi, screenSize : $screenSize, downSize : $downSize")
        return downSize
    }

    /**
     * Writes the response bytes to localArg on success; an HTTP error is only logged, and no file
     * is written.
     */
    private fun downloadFile(
        localArg: File,
        downloadUrl: String,
    ) {
        Logger.log("splashBO fileDownload() url : $downloadUrl")

        val request = InputStreamRequest(
            LotteApplication.getInstance(),
            0,
            downloadUrl,
            { response ->
                try {
                    // use closes the stream even if write throws, and a failed write is handled by
                    // the catch below.
                    FileOutputStream(localArg.path).use {
                        it.write(response)
                    }

                    Logger.log("splashBO fileDownload() url : $downloadUrl, file is null : false")
                } catch (e: IOException) {
                    Logger.log("splashBO fileDownload() e : ${e.message}")
                    // Removes a partly written file so showSplash does not try to decode it and
                    // the next download pass does not skip it.
                    localArg.delete()

                    CrashReporter.reportException(e)
                }
            },
            { httpError: HttpError? ->
                Logger.log("splashBO fileDownload() httpError : $httpError")

                Logger.logWithTag(tag, "onErrorResponse : $httpError")
            },
            null)
        LotteApplication.sHttpReqeustQueue.addRequestQueue(request)
    }

    /**
     * Returns null only for an empty list.
     */
    private fun pickRandomItem(items: List<SplashEntityItem>): SplashEntityItem? {
        return items.randomOrNull()
    }

    private fun getSplashDir(): File {
        val dir = File(LotteApplication.getInstance().filesDir, "splash")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    /**
     * Resolves an item name to a file in the splash folder, returning null for a null or empty
     * name or when canonicalization fails.
     */
    private fun splashFile(name: String?): File? {
        if (name.isNullOrEmpty()) return null
        val dir = getSplashDir()
        val file = File(dir, name)
        return try {
            // The canonical path must lie under the folder plus a separator, so a name such as
            // "../x", or one that resolves to the folder itself, is rejected.
            if (file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Assigned in the init block before any public method can run, so attachActivity can read it
     * without a check.
     */
    private lateinit var repository: SplashRepository
    private fun initRepositoryAndLoad() {
        val context = LotteApplication.getInstance().applicationContext
        val db = AppDatabase.getDatabase(context)
        val dao = db.splashItemDao()
        repository = SplashRepository(dao)
        // Runs on the IO dispatcher, so currentItems may still be null when callers first read it.
        scope.launch {
            val items = repository.loadSpecificDateItems()
            setCurrentItems(items)
        }
    }
}
