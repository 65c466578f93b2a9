/*
 * Declares a Room database with two entity tables and hands out one lazily built instance. The
 * first read of lazyInstance.value runs DatabaseFactory under a lock, so every caller shares the
 * same database. The two abstract getters return the DAOs that Room generates.
 */
package com.ss.baseApp.dataBase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.dao.HistoryInserter
import app.database.dao.TrackRowInserter
import com.ss.baseApp.BaseApplication
import app.database.entity.PersonRecord as LocationHistory
import app.database.entity.ContactDetails as RegisteredNumber

@Database(entities = [RegisteredNumber::class, LocationHistory::class], exportSchema = false, version = 2)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppDatabase.DatabaseFactory)

    }

    abstract fun getRegisteredNumberDao(): TrackRowInserter
    abstract fun getLocationDao(): HistoryInserter


    private object DatabaseFactory : () -> AppDatabase {

        /**
         * BaseApplication.instance must already be set when this first runs. Queries may run on
         * the main thread. No migrations are given, so a database at an older version is dropped
         * and recreated, and its rows are lost.
         */
        override fun invoke() =
            Room.databaseBuilder(
                BaseApplication.instance,
                AppDatabase::class.java,
                "LocationDB"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
    }
}
