/*
 * Gives Room's open helper the schema of two text tables, Track and History, both keyed by
 * address. It creates and drops them, checks the column names of a database found on disk, and
 * passes create and open events to the callbacks registered on the AppDatabase_Impl it holds. On
 * open, it attaches the SupportSQLiteDatabase to that object before running the callbacks.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ss.baseApp.dataBase.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class AppDatabaseCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public AppDatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Only address is NOT NULL, and it is the primary key. History below has the same columns
        // without timeDate. IF NOT EXISTS lets both statements run on a database that already has
        // the tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Track` (`address` TEXT NOT NULL, `name` TEXT, `number` TEXT, `batteryLevel` TEXT, `timeDate` TEXT, PRIMARY KEY(`address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`address` TEXT NOT NULL, `name` TEXT, `number` TEXT, `batteryLevel` TEXT, PRIMARY KEY(`address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again replaces the
        // stored identity hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cbdfd42843c6ce93a79e0bb3f8ec3f7d\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, and room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `Track`");
        _db.execSQL("DROP TABLE IF EXISTS `History`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // A null list means no callbacks were registered, and the loop is skipped.
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbackList(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        AppDatabase_Impl.setDatabase(database, _db);
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbackList(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(_db);
            }
        }
    }

    /**
     * A database found on disk must hold both tables with exactly the columns created above.
     */
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Element 0 of each row is the table name and the rest are its expected columns, so
        // subList(1, length) on the History row gives {address, name, number, batteryLevel}.
        String[][] tables = {{"Track", "address", "name", "number", "batteryLevel", "timeDate"},
                {"History", "address", "name", "number", "batteryLevel"}};
        for (String[] table : tables) {
            TableInfo found = TableInfo.read(_db, table[0]);
            // Only the set of column names is compared, not types, nullability, key or order. Any
            // extra or missing column fails, and Track is checked before History.
            if (!found.columns.keySet().equals(new HashSet<>(Arrays.asList(table).subList(1, table.length)))) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + " columns "
                        + Arrays.toString(table) + " found " + found.columns.keySet());
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
