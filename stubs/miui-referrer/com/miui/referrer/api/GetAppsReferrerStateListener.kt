// Stand-in for Xiaomi's GetApps install-referrer client (not served by Maven Central), which the AppsFlyer SDK
// looks up and calls when present: the listener the SDK implements.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}
