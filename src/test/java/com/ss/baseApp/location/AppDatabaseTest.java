/*
 * Checks that the app's Room database replaces an older file instead of failing. A version 1 file
 * with a bare Track table is made by hand, and the builder then opens it with a destructive
 * fallback, drops it, and creates the current schema. A row is inserted, and a reopen shows that
 * the new file survives without another wipe.
 */
package com.ss.baseApp.location;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.ss.baseApp.TestBaseApplication;
import com.ss.baseApp.dataBase.AppDatabase;

import app.database.entity.ContactDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class AppDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AppDatabase open() {
        // allowMainThreadQueries lets the test query on its own thread.
        // fallbackToDestructiveMigration is what lets the version 1 file be dropped rather than
        // rejected.
        return Room.databaseBuilder(app, AppDatabase.class, "OldLocationDB").allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    /** As the app builds it: no migrations, so a version 1 file is dropped and made anew; the new one opens again. */
    @Test
    public void olderDatabaseIsReplacedAndTheNewOneReopens() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("OldLocationDB"), null);
        // The hand-made table has only an address column, unlike the schema Room expects.
        old.execSQL("CREATE TABLE Track (address TEXT)");
        old.setVersion(1);
        old.close();
        AppDatabase db = open();
        // The row goes in through the DAO and must land in Track with its number, name, battery
        // level and time.
        db.getRegisteredNumberDao().insertAndReturnId(new ContactDetails("Quay 1", "Hal", "+441050501", "12", "01/02/2024 10:00 AM"));
        db.close();
        // The second open finds the current version, so the row inserted above must still be
        // there.
        db = open();
        try (Cursor c = db.query("select address, name, batteryLevel, timeDate from Track where number = ?", new Object[]{"+441050501"})) {
            c.moveToFirst();
            assertEquals("Quay 1|Hal|12|01/02/2024 10:00 AM", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
        }
        db.close();
    }
}
