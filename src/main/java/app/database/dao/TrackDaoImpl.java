/*
 * Writes ContactDetails objects into the Track table through a Room insertion adapter held in a
 * field, and runs each insert in its own transaction. TrackLiveData reads this object's database
 * field to query the same table and to register its invalidation observer.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.ContactDetails;

/**
 * Inserts {@link ContactDetails} rows into the Track table.
 */
public final class TrackDaoImpl extends TrackRowInserter {
    /**
     * Shared with TrackLiveData, which queries and registers its observer through this reference.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by every insertAndReturnId call, which binds a new
     * ContactDetails each time.
     */
    public final EntityInsertionAdapter<ContactDetails> insertionAdapter;

    public TrackDaoImpl(RoomDatabase database) {
        this.database = database;

        insertionAdapter = new EntityInsertionAdapter<ContactDetails>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing. A
                // record whose address is already stored leaves that row unchanged, so a newer
                // timeDate is not saved, and a null address is skipped as well, since the column
                // is NOT NULL.
                return "INSERT OR IGNORE INTO `Track`(`address`,`name`,`number`,`batteryLevel`,`timeDate`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactDetails value) {
                // Placeholders are 1-based and follow the column order above: address 1, name 2,
                // number 3, batteryLevel 4, timeDate 5. Each null field is bound as SQL NULL
                // instead of being passed to bindString.
                if (value.address == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.address);
                }
                // The name is read through getName(), while the other four values are read from
                // fields directly.
                if (value.getName()== null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.number == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.number);
                }
                if (value.batteryLevel == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.batteryLevel);
                }
                if (value.timeDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.timeDate);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<ContactDetails>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Track` WHERE `address` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactDetails value) {
                SimpleSQLiteQuery.bind(statement, new Object[]{value.address});
            }

        };
        new EntityDeletionOrUpdateAdapter<ContactDetails>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Track` SET `address` = ?,`name` = ?,`number` = ?,`batteryLevel` = ?,`timeDate` = ? WHERE `address` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactDetails value) {
                SimpleSQLiteQuery.bind(statement, new Object[]{value.address, value.name, value.number, value.batteryLevel, value.timeDate, value.address});
            }
        };
    }

    @Override
    public long insertAndReturnId(ContactDetails item) {
        // setTransactionSuccessful is reached only when the insert returns normally. database.endTransaction()
        // in finally runs on every path, including exceptions.
        database.beginTransaction();
        try {
            // A single insert is wrapped so that the statement and the success flag share one
            // transaction.
            long result = insertionAdapter.insertAndReturnId(item);
            // marks the transaction as successful on the writable database
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }


}
