/*
 * When the app's task is removed, logs the root intent, calls StringUtils.clearSession with this
 * service as the context, then stops itself; binding is refused by returning null.
 */
package com.renlavel.lottedutyfree.util

import com.renlavel.lottedutyfree.common.util.StringUtils
import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.renlavel.lottedutyfree.reorganization.ui.liveCommerce.LivePlayerWebViewActivity

/**
 * 태스크가 제거되었을 때 정리 후 종료하기 위한 서비스
 *
 */
class ForcedTerminationService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        AppLogger.log(LivePlayerWebViewActivity.tag(), "onTaskRemoved() rootIntent : $rootIntent")
        StringUtils.clearSession(this)
        // Ends the service once the session call has returned.
        stopSelf()
    }
}
