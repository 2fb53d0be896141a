package com.renlavel.lottedutyfree.splash.roomdb.splash

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SplashRepository(private val splashItemDao: SplashItemDao) {

    // utility function for fetching current timestamp - returns formatted Timestamp

    private fun formatCurrentTimestamp(): String {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // pattern gives 14 zero-padded digits with 24-hour time, so these strings sort in time
        // order.
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        val currentDate = Date()
        return dateFormat.format(currentDate)
    }

    // Delete all splash items and return the dao's result as "LIST"

    suspend fun deleteAllSplashItems(): List<SplashEntityItem> {
        return splashItemDao.deleteAllSplashItemsResult()
    }

    // Return the splash items matching the current timestamp as "LIST"

    suspend fun loadSpecificDateItems(): List<SplashEntityItem> {
        // Uses device-local time at the moment of the call.
        val formattedTimestamp = formatCurrentTimestamp()
        return splashItemDao.findSplashItemsForSpecificDate(formattedTimestamp.toString())
    }

    // Update the splash items in db and return the dao's result

    suspend fun updateSplashItems(newSplashItems: List<SplashEntityItem>): List<SplashEntityItem> {
        return splashItemDao.updateSplashItemsResult(newSplashItems)
    }
}
