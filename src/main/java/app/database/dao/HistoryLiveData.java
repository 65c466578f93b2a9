package app.database.dao;

import android.database.Cursor;

import app.database.entity.PersonRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class HistoryLiveData extends m.q.c {
    public m.x.d.c observer;


    public final HistoryDaoImpl dao;
    public final m.x.g query;

    public HistoryLiveData(HistoryDaoImpl dao, Executor executor, m.x.g query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object a() {
        // The observer is created and registered only once, on the first computation. Later calls
        // reuse it.
        if (observer == null) {
            observer = new HistoryObserver(this, "history");
            m.x.d invalidationTracker = dao.database.d;
            invalidationTracker.a(new m.x.d.e(invalidationTracker, observer));
        }

        m.x.e database = dao.database;
        m.x.g sqLiteQuery = query;

        database.a();

        Cursor cursor = ((m.z.a.f.a) ((m.z.a.f.b) database.c).a()).a(sqLiteQuery);

        try {
            // Columns are found by name, so their order in the query does not matter. A missing
            // column throws IllegalArgumentException.
            int addressColumnIndex = cursor.getColumnIndexOrThrow("address");
            int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
            int phoneColumnIndex = cursor.getColumnIndexOrThrow("number");
            int batteryLevelColumnIndex = cursor.getColumnIndexOrThrow("batteryLevel");

            List<PersonRecord> trackers = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                trackers.add(new PersonRecord(
                        cursor.getString(addressColumnIndex),
                        cursor.getString(nameColumnIndex),
                        cursor.getString(phoneColumnIndex),
                        cursor.getString(batteryLevelColumnIndex)
                ));
            }
            // An empty result yields an empty list, never null.
            return trackers;
        } finally {
            // The cursor is closed on every path, including when a column lookup throws.
            cursor.close();

        }
    }

    @Override
    public void finalize() {
        query.j();
    }
}
