package com.renlavel.lottedutyfree

import android.content.Intent

/**
 * The intent the main screen was last started with, kept for the parts that read it after the
 * screen has replaced or cleared its own.
 */
object LaunchIntentStore {
    private var intent: Intent? = null

    @JvmStatic
    fun save(intent: Intent?) {
        this.intent = intent?.let { Intent(it) }
    }

    @JvmStatic
    fun get(): Intent? = intent

    @JvmStatic
    fun clear() {
        intent = null
    }
}
