// Stand-in for Xiaomi's GetApps install-referrer client (not served by Maven Central). This host has no GetApps
// store service: a connection is never made, the listener hears that the service is disconnected.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {
    private var connected = false

    fun isReady(): Boolean = connected

    fun startConnection(listener: GetAppsReferrerStateListener) {
        connected = false
        listener.onGetAppsServiceDisconnected()
    }

    fun endConnection() {
        connected = false
    }

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("GetApps referrer service not connected")

    class Builder internal constructor(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
