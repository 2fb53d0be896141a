/*
 * Defines the Room database for the splashItems table and gives out one shared instance through
 * getDatabase. The instance is built lazily with double-checked locking on the volatile INSTANCE
 * field. Its queries run on a single-thread executor, so they run one at a time.
 */
package com.renlavel.lottedutyfree.splash.roomdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashEntityItem
import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashItemDao
import java.util.concurrent.Executors

@Database(entities = [SplashEntityItem :: class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Only the context from the first call that builds the database is used. Later calls
         * return the cached instance and ignore their argument.
         */
        fun getDatabase(context: Context): AppDatabase {

            return INSTANCE ?: synchronized(this) {
                // re-check under the lock so concurrent callers share one instance
                INSTANCE ?: Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "app_database"
                ).setQueryExecutor(Executors.newSingleThreadExecutor()).build().also { instance ->
                    INSTANCE = instance
                }
            }
        }
    }

    /**
     * Room generates the body of this DAO accessor.
     */
    abstract fun splashItemDao(): SplashItemDao
}
