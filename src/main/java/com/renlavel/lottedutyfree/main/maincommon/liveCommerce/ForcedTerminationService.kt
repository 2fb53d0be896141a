/*
 * Started service that reacts when the user removes the app's task: onTaskRemoved logs, calls
 * AppUtils.sendPipExitBroadcast, then stops itself; onBind returns null, so it cannot be bound.
 */
package com.renlavel.lottedutyfree.main.maincommon.liveCommerce

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger

class ForcedTerminationService: Service() {

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Logger.log(LivePlayerWebViewActivity.TAG, "onTaskRemoved() rootIntent : $rootIntent")
        AppUtils.sendPipExitBroadcast(this)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
