package app.database;

import com.ss.baseApp.dataBase.AppDatabase_Impl;

import m.x.f;
import m.z.a.b;

public class AppDatabaseCallback extends f.a {
    public final AppDatabase_Impl database;

    public AppDatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * IF NOT EXISTS lets this run against an existing file without failing. Both data tables are
     * keyed by address. INSERT OR REPLACE keeps one master row under its fixed id.
     */
    @Override
    public void a(b _db) {
        ((m.z.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `Track` (`address` TEXT NOT NULL, `name` TEXT, `number` TEXT, `batteryLevel` TEXT, `timeDate` TEXT, PRIMARY KEY(`address`))");
        ((m.z.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `History` (`address` TEXT NOT NULL, `name` TEXT, `number` TEXT, `batteryLevel` TEXT, PRIMARY KEY(`address`))");
        ((m.z.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((m.z.a.f.a) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cbdfd42843c6ce93a79e0bb3f8ec3f7d\")");
    }
}
