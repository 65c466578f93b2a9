/*
 * A LiveData whose value is the list of every PersonRecord row returned by the query it is given,
 * computed on the executor passed in. On its first compute it registers a HistoryObserver as a
 * weak observer on the database's invalidation tracker. After that, table changes invalidate this
 * object and lead to another compute. The query belongs to this object and is released when the
 * object is finalized.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.database.entity.PersonRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class HistoryLiveData extends ComputableLiveData {
    /**
     * Created lazily on the first compute. Because the tracker holds it only weakly, this field
     * keeps it alive for as long as the LiveData lives.
     */
    public InvalidationTracker.Observer observer;


    public final HistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public HistoryLiveData(HistoryDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object compute() {
        if (observer == null) {
            observer = new HistoryObserver(this, "history");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }

        dao.database.assertNotSuspendingTransaction();

        Cursor cursor = dao.database.query(query);

        try {
            // getColumnIndexOrThrow throws if the query does not select a column, so the query
            // must return all four.
            int addressColumnIndex = cursor.getColumnIndexOrThrow("address");
            int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
            int phoneColumnIndex = cursor.getColumnIndexOrThrow("number");
            int batteryLevelColumnIndex = cursor.getColumnIndexOrThrow("batteryLevel");

            // Sized from the row count. An empty result gives an empty list, not null.
            List<PersonRecord> trackers = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                trackers.add(new PersonRecord(
                        cursor.getString(addressColumnIndex),
                        cursor.getString(nameColumnIndex),
                        cursor.getString(phoneColumnIndex),
                        cursor.getString(batteryLevelColumnIndex)
                ));
            }
            return trackers;
        } finally {
            // Runs on every path, including a throw from getColumnIndexOrThrow.
            cursor.close();

        }
    }

    @Override
    public void finalize() {
        // Releases the query once this object is garbage-collected, so the query must not be used
        // after that.
        query.release();
    }
}
