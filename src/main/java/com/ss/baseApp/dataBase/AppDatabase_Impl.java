package com.ss.baseApp.dataBase;

import app.database.dao.HistoryDaoImpl;
import app.database.dao.HistoryInserter;
import app.database.dao.TrackDaoImpl;
import app.database.dao.TrackRowInserter;

import java.util.List;

/**
 * Each DAO is created lazily, and at most once per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile HistoryInserter contactDao;
    public volatile TrackRowInserter locationDao;

    public static List getCallbackList(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.g;
    }

    public static m.z.a.b setDatabase(AppDatabase_Impl appDatabase_Impl, m.z.a.b database) {
        appDatabase_Impl.a_5 = database;
        return database;
    }

    @Override
    public HistoryInserter getLocationDao() {
        // The volatile field allows the unlocked fast read. The second null check inside the lock
        // stops two threads from each creating a DAO.
        if (this.contactDao != null) {
            return this.contactDao;
        }
        synchronized (this) {
            if (this.contactDao == null) {
                this.contactDao = new HistoryDaoImpl(this);
            }
            return this.contactDao;
        }
    }

    @Override
    public TrackRowInserter getRegisteredNumberDao() {
        if (this.locationDao != null) {
            return this.locationDao;
        }
        synchronized (this) {
            if (this.locationDao == null) {
                this.locationDao = new TrackDaoImpl(this);
            }
            return this.locationDao;
        }
    }
}
