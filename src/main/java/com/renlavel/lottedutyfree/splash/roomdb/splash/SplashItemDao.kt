/*
 * Declares the Room operations on splashItems: read every row, read rows active at a given time,
 * delete, and insert with replace on conflict. Two default methods combine these into transactions
 * that clear the table, optionally insert a new list, and return the rows left stored. Each method
 * is a suspend function.
 */
package com.renlavel.lottedutyfree.splash.roomdb.splash

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SplashItemDao {


    // ------------------------------------------------------------------------------------
    //  Query
    // ------------------------------------------------------------------------------------
    @Query("SELECT * FROM splashItems")
    suspend fun getAllSplashItems(): List<SplashEntityItem>

    /**
     * Times are compared as text, so results are right only when the stored times and the argument
     * share a format whose text order matches time order. Both bounds are inclusive.
     */
    @Query("SELECT * FROM splashItems WHERE splashStartTime <= :specificDate AND splashEndTime >= :specificDate")
    suspend fun findSplashItemsForSpecificDate(specificDate: String): List<SplashEntityItem>

    // ------------------------------------------------------------------------------------
    //  Delete
    // ------------------------------------------------------------------------------------
    @Query("DELETE FROM splashItems")
    suspend fun deleteAllSplashItems()

    /**
     * Removes rows whose end time sorts strictly before currentTime, so a row ending exactly at
     * currentTime is kept.
     */
    @Query("DELETE FROM splashItems WHERE splashEndTime < :currentTime")
    suspend fun deleteOldSplashItems(currentTime: String)

    // ------------------------------------------------------------------------------------
    //  Insert
    // ------------------------------------------------------------------------------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(splashItems: List<SplashEntityItem>)

    // ------------------------------------------------------------------------------------
    //  Delete and Insert Transaction
    // ------------------------------------------------------------------------------------
    @Transaction
    suspend fun updateSplashItemsResult(splashItems: List<SplashEntityItem>) : List<SplashEntityItem> {
        // These three steps run in one transaction, so a failed insert also rolls back this
        // delete.
        deleteAllSplashItems()
        // With REPLACE on the splashImgNm key, when a name repeats in the list, the last row with
        // that name is the one kept.
        insertAll(splashItems)
        // The returned rows can be fewer than the input when names repeat.
        return getAllSplashItems()
    }

    @Transaction
    suspend fun deleteAllSplashItemsResult() : List<SplashEntityItem> {
        // Empties the table and then reads it back in the same transaction. The caller gets the
        // state after the delete from one call.
        deleteAllSplashItems()
        return getAllSplashItems()
    }

}
