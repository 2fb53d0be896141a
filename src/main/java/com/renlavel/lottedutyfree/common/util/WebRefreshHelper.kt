package com.renlavel.lottedutyfree.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Refreshes a web screen when the login status changes elsewhere: the "REFRESH_LOGIN_STATUS" local
 * broadcast (the one LoginRefreshBaseActivity listens for) runs [onRefresh] while [owner] lives;
 * the receiver is removed when the owner is destroyed.
 */
object WebRefreshHelper {

    const val ACTION_REFRESH_LOGIN_STATUS = "REFRESH_LOGIN_STATUS"

    @JvmStatic
    fun register(context: Context, owner: LifecycleOwner, onRefresh: () -> Unit) {
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onRefresh()
            }
        }
        broadcastManager.registerReceiver(receiver, IntentFilter(ACTION_REFRESH_LOGIN_STATUS))
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    broadcastManager.unregisterReceiver(receiver)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
