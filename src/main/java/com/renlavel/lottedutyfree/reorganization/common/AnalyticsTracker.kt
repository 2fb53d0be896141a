package com.renlavel.lottedutyfree.reorganization.common

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics events (Firebase Analytics).
 */
object AnalyticsTracker {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /** An event named by its category, with the action and label as parameters. */
    fun sendEvent(category: String?, action: String?, label: String?) {
        val params = Bundle()
        params.putString("action", action)
        params.putString("label", label)
        firebaseAnalytics?.logEvent(category ?: "event", params)
    }
}
