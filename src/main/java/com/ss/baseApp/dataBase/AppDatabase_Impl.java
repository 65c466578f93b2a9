/*
 * Room database implementation over the Track and History tables. createOpenHelper wires Room's
 * open helper to AppDatabaseCallback, and createInvalidationTracker observes both tables. Each of
 * the two DAO getters lazily creates one instance, which all later callers share. The static
 * helpers give outside code access to Room's protected callback list and to the opened database.
 */
package com.ss.baseApp.dataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.AppDatabaseCallback;
import app.database.dao.HistoryDaoImpl;
import app.database.dao.HistoryInserter;
import app.database.dao.TrackDaoImpl;
import app.database.dao.TrackRowInserter;

import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first check in a getter sees a fully built DAO that another
     * thread published.
     */
    public volatile HistoryInserter historyDao;
    public volatile TrackRowInserter trackDao;

    /**
     * Exposes Room's protected callback list to code outside this class.
     */
    public static List getCallbackList(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    /**
     * Stores the opened database and returns the same object to the caller.
     */
    public static SupportSQLiteDatabase setDatabase(AppDatabase_Impl appDatabase_Impl, SupportSQLiteDatabase database) {
        appDatabase_Impl.mDatabase = database;
        // As in Room's onOpen, the invalidation tracker starts on the opened database.
        appDatabase_Impl.internalInitInvalidationTracker(database);
        return database;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash is the one AppDatabaseCallback writes into room_master_table.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new AppDatabaseCallback(this, 2),
                "cbdfd42843c6ce93a79e0bb3f8ec3f7d", "cbdfd42843c6ce93a79e0bb3f8ec3f7d");
        // Uses the SQLite helper factory and database name from the configuration; in Room, a null
        // name gives an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only tables listed here notify observers of changes, so a new table must be added here
        // to be observed.
        return new InvalidationTracker(this, "Track", "History");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction, so on an exception neither table is emptied.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `Track`");
            db.execSQL("DELETE FROM `History`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public HistoryInserter getLocationDao() {
        // Double-checked locking: once the DAO exists the lock is skipped, and the second check
        // inside the lock stops two threads from each creating one.
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDaoImpl(this);
            }
            return this.historyDao;
        }
    }

    @Override
    public TrackRowInserter getRegisteredNumberDao() {
        if (this.trackDao != null) {
            return this.trackDao;
        }
        // Same double-checked locking as getLocationDao, on the same monitor.
        synchronized (this) {
            if (this.trackDao == null) {
                this.trackDao = new TrackDaoImpl(this);
            }
            return this.trackDao;
        }
    }
}
