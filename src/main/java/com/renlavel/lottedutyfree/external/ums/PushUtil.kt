/*
 * Checks whether the app may show notifications, shows alerts about the push-consent state, and
 * opens the system notification settings through a launcher the caller supplies.
 * showPushAuthAndDeviceAuth is the only alert that leads on to openNotificationSettings; the other
 * alerts only offer a confirm button that closes them. The class holds no fields, so each call
 * stands alone. The companion object builds the push server base URL from DefineUrl.getServerUrl
 * and falls back to a fixed address when that returns null.
 */
package com.renlavel.lottedutyfree.external.ums

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication

class PushUtil {

    /**
     * 푸시 관련 함수
     *
     * 1) 푸시 동의 여부 판별
     *
     * 2) 푸시 동의 설정 화면으로 이동
     */

    /**
     * 푸시 동의 여부 판별
     */
    fun devicePushAuth(context: Context): Boolean {
        //1. 동의 여부 확인
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Returns false when the user has blocked notifications for this app in system settings.
        return notificationManagerCompat.areNotificationsEnabled() ?: false
    }

    /**
     * 푸시 동의 설정 불가 처리
     */
    fun failToastMsg(context: Context) {
        // Because setCancelable(false) is set, the back key and outside taps do not close this
        // alert; only the confirm button does.
        val alert = AlertDialog.Builder(context)
            .setCancelable(false)
            .setMessage(ResourceIds3.pushSettingFailMessage)
            .setPositiveButton(ResourceIds3.confirmButton, null)
            .create()
        alert.show()
    }

    /**
     * 푸시 동의 설정 화면으로 이동
     * 앱 정보 권한 설정 페이지로 이동
     */
    fun openNotificationSettings(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent()

        // On API 26 and later the per-app notification screen exists and takes the package name as
        // an extra. Older versions open the app details screen instead, which is chosen by a
        // package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            // This string has the same value as Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        // Starting the screen through the launcher lets the activity or fragment that registered
        // it get a result callback when the user returns from settings.
        launcher.launch(intent)
    }

    /**
     * 푸시 동의 알럿발생
     */
    fun showPushAuthAlert(context: Context) {
        val alert = AlertDialog.Builder(context)
            .setCancelable(false) // Back Key 실행 막기
            .setMessage(ResourceIds3.pushAuthAlertMessage)
            .setPositiveButton(ResourceIds3.confirmButton, null)
            .create()

        alert.show()
    }

    /**
     * 푸시동의 알럿발생
     */
    fun showPushAuthAndDeviceAuth(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // Only the positive button goes on to settings; the negative button just closes the alert.
        AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(ResourceIds3.pushAuthAndDeviceAuthMessage)
                .setPositiveButton(ResourceIds3.openSettingsButton) { dialog, which ->
                    //설정 창으로 이동 처리
                    openNotificationSettings(context, launcher)
                }
                .setNegativeButton(ResourceIds3.cancelButton) { dialog, which ->

                }
                .create()
                .show()
    }

    /**
     * 푸시받기 설정 Failed 발생 시
     */
    fun showPushAuthSettingFailAlert(context: Context) {
        // Shows the same message and button as failToastMsg.
        val alert = AlertDialog.Builder(context)
            .setCancelable(false)
            .setMessage(ResourceIds3.pushSettingFailMessage)
            .setPositiveButton(ResourceIds3.confirmButton, null)
            .create()
        alert.show()
    }

    companion object {
        fun getUmsBaseUrl(): String {
            val serverMode: Int = LotteApplication.getServerMode(LotteApplication.getInstance().applicationContext)
            // When a server URL is set, the push path is appended to it; otherwise the fixed
            // address below is used.
            com.renlavel.lottedutyfree.common.define.DefineUrl.getServerUrl()?.let { return it + "push.ums.example/" }
            return "https://push.ums.example/"
        }
    }
}
