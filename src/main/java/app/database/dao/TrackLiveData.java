/*
 * A LiveData whose value is the list of every ContactDetails row returned by the query it is
 * given, computed on the executor passed in. On its first compute it registers a TrackObserver for
 * the Track table as a weak observer on the database's invalidation tracker. After that, changes
 * to Track invalidate this object and lead to another compute. The query belongs to this object
 * and is released when the object is finalized.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.database.entity.ContactDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TrackLiveData extends ComputableLiveData {
    /**
     * Created lazily on the first compute. Because the tracker holds it only weakly, this field
     * keeps it alive for as long as the LiveData lives.
     */
    public InvalidationTracker.Observer observer;


    public final TrackDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TrackLiveData(TrackDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object compute() {
        if (observer == null) {
            observer = new TrackObserver(this, "Track");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }

        dao.database.assertNotSuspendingTransaction();

        Cursor cursor = dao.database.query(query);

        try {
            // getColumnIndexOrThrow throws if the query does not select a column, so the query
            // must return all five, including timeDate.
            int addressColumnIndex = cursor.getColumnIndexOrThrow("address");
            int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
            int phoneColumnIndex = cursor.getColumnIndexOrThrow("number");
            int batteryLevelColumnIndex = cursor.getColumnIndexOrThrow("batteryLevel");
            int timeColumnIndex = cursor.getColumnIndexOrThrow("timeDate");

            // Sized from the row count. An empty result gives an empty list, not null.
            List<ContactDetails> trackers = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor arguments follow the order address, name, number, batteryLevel,
                // timeDate.
                trackers.add(new ContactDetails(
                        cursor.getString(addressColumnIndex),
                        cursor.getString(nameColumnIndex),
                        cursor.getString(phoneColumnIndex),
                        cursor.getString(batteryLevelColumnIndex),
                        cursor.getString(timeColumnIndex)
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
