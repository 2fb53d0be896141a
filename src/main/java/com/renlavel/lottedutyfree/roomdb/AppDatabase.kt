/*
 * Provides one process-wide Room database holding the splash item table, built lazily with
 * double-checked locking: the volatile INSTANCE is read without a lock and rechecked inside
 * synchronized only when null.
 */
package com.renlavel.lottedutyfree.roomdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.renlavel.lottedutyfree.roomdb.splash.SplashEntityItem
import com.renlavel.lottedutyfree.roomdb.splash.SplashItemDao
import java.util.concurrent.Executors

@Database(
    entities = [SplashEntityItem::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun splashItemDao(): SplashItemDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second check stops two threads that both saw null from building two
                // databases; the single-thread executor runs queries one at a time.
                INSTANCE ?: Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "app_database"
                ).setQueryExecutor(Executors.newSingleThreadExecutor())
                    .build().also { INSTANCE = it }
            }
        }
    }
}
