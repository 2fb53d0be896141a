/*
 * Room DAO for splash rows: a bulk insert that replaces on key, full and time-based deletes, and a
 * date-window lookup. The two @Transaction defaults run their delete, any insert and the reread as
 * one unit, and return the table contents that result.
 */
package com.renlavel.lottedutyfree.roomdb.splash

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SplashItemDao {

    /**
     * A row sharing an existing splashImgNm overwrites it, so duplicates within items leave only
     * the last one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<SplashEntityItem>)

    @Transaction
    suspend fun updateSplashItemsResult(items: List<SplashEntityItem>): List<SplashEntityItem> {
        // Clearing first makes the table hold exactly items rather than a merge with old rows.
        deleteAllSplashItems()
        insertAll(items)
        return getAllSplashItems()
    }

    @Transaction
    suspend fun deleteAllSplashItemsResult(): List<SplashEntityItem> {
        deleteAllSplashItems()
        return getAllSplashItems()
    }

    @Query("SELECT * FROM splashItems")
    suspend fun getAllSplashItems(): List<SplashEntityItem>

    @Query("DELETE FROM splashItems")
    suspend fun deleteAllSplashItems()

    /**
     * Times are compared as strings, so the order is correct only if all values share one
     * fixed-width, most-significant-first format.
     */
    @Query("DELETE FROM splashItems WHERE splashEndTime < :currentTime")
    suspend fun deleteOldSplashItems(currentTime: String)

    /**
     * Both bounds are inclusive, so a row whose start or end equals specificDate matches.
     */
    @Query("SELECT * FROM splashItems WHERE splashStartTime <= :specificDate AND splashEndTime >= :specificDate")
    suspend fun findSplashItemsForSpecificDate(specificDate: String): List<SplashEntityItem>
}
