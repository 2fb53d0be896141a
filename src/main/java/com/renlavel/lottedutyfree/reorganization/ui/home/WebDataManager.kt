package com.renlavel.lottedutyfree.reorganization.ui.home

import android.content.Context
import android.webkit.WebStorage

/**
 * The web pages' stored data (local storage, databases). clear() drops it, as before a language
 * change, so the pages load again in the new language.
 */
class WebDataManager private constructor(private val context: Context) {

    fun clear() {
        try {
            WebStorage.getInstance().deleteAllData()
        } catch (e: Exception) {
            // No web view support in this process: there is no stored web data either.
        }
    }

    companion object {
        @Volatile
        private var instance: WebDataManager? = null

        @JvmStatic
        fun getInstance(context: Context): WebDataManager =
            instance ?: synchronized(this) {
                instance ?: WebDataManager(context.applicationContext).also { instance = it }
            }
    }
}
