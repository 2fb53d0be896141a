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

    /** An event of the app's event list, sent by its category, action and label. */
    fun trackEvent(event: app.analytics2.AnalyticsEvent2) {
        sendEvent(event.eventCategory, event.eventAction, event.eventLabel)
    }
}
