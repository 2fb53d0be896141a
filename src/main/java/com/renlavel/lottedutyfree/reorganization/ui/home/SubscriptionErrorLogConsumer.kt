/*
 * Subscription error callback that logs the throwable's toString text, or null when none arrives.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.util.AppLogger

object SubscriptionErrorLogConsumer : (Throwable?) -> Unit {
    override fun invoke(value: Throwable?) {
        AppLogger.logError(value?.toString())
    }
}
