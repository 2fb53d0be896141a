/*
 * Settings error callback that sends the throwable's text, or null, to AppLogger.logError.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.util.AppLogger

object SettingsErrorLogConsumer : (Throwable?) -> Unit {
    override fun invoke(value: Throwable?) {
        AppLogger.logError(value?.toString())
    }
}
