package push

import android.content.Context
import com.renlavel.lottedutyfree.common.util.StringUtils

/**
 * Push settings of the app: the receiver server URL handed to the push client at start, kept in
 * the device data under "RECEIVER_SERVER_URL" ("" until one is set).
 */
class PushHelper {

    companion object {
        private const val KEY_RECEIVER_SERVER_URL = "RECEIVER_SERVER_URL"
        private var appContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext
        }

        @JvmStatic
        fun getReceiverServerUrl(): String {
            val context = appContext ?: com.renlavel.lottedutyfree.LotteApplication.getInstance()
            return StringUtils.getDeviceInfoString(context, KEY_RECEIVER_SERVER_URL)
        }

        @JvmStatic
        fun setReceiverServerUrl(context: Context, url: String) {
            StringUtils.putDeviceInfoString(context, KEY_RECEIVER_SERVER_URL, url)
        }
    }
}
