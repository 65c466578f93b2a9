/*
 * Holds the helpers shared by the location tests. They sign a user in through the settings
 * preferences, write and read LOCATIONS documents in Firestore, and switch Room's executor to run
 * in step with the test. roomInStep must be paired with roomDefault once the test ends. rows and
 * text turn table rows and view text into strings that one assertion can compare.
 */
package com.ss.baseApp.location;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.ss.baseApp.dataBase.AppDatabase;
import com.ss.baseApp.dataBase.entities.UserLocation;

import org.robolectric.RuntimeEnvironment;

/** Shared setup of the location tests: the signed-in user, LOCATIONS documents, Room run in step. */
final class LocationFixtures {
    private LocationFixtures() {
    }

    static void signIn(String number, String name) {
        // Unlike UserSetup.registered, this stores no IS_USER_REGISTERED flag; it only sets the
        // number, the name and the onboarding flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("REGISTERED_MOBILE_NUMBER", number).putString("CURRENT_USER_NAME", name)
                .putBoolean("IS_ON_BOARDING_SHOWN", true).commit();
    }

    static void putLocation(String number, String name, double lat, double lng, String battery) {
        FirebaseFirestore.getInstance().collection("LOCATIONS").document(number)
                .set(new UserLocation(number, name, new GeoPoint(lat, lng), battery));
        // The idle lets listeners of the collection see the write before the caller asserts
        // anything.
        idle();
    }

    static UserLocation location(String number) {
        // toObject gives null when no document exists for the number.
        return FirebaseFirestore.getInstance().collection("LOCATIONS").document(number).get().getResult().toObject(UserLocation.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room's queries and LiveData run on the calling thread; results still reach observers on the main looper. */
    static void roomInStep() {
        // Disk work runs on the caller's thread, so queries finish before the call returns. Posts
        // to the main thread still go through the main looper, and isMainThread is read from that
        // looper.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { new android.os.Handler(Looper.getMainLooper()).post(runnable); }
            @Override public boolean isMainThread() { return Looper.getMainLooper().isCurrentThread(); }
        });
    }

    static void roomDefault() {
        // A null delegate puts back the executor that Room uses by default.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** The saved rows of table (Track or History) for number, each as its columns joined by "|". */
    static String rows(String table, String number) {
        AppDatabase db = (AppDatabase) AppDatabase.Companion.getLazyInstance().getValue();
        StringBuilder out = new StringBuilder();
        // Ordering by address gives a stable order when a number has several rows. Each row is
        // written as its columns in table order, joined by "|" and ended by a newline; no rows
        // give an empty string.
        try (Cursor c = db.query("select * from " + table + " where number = ? order by address", new Object[]{number})) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) out.append(i == 0 ? "" : "|").append(c.getString(i));
                out.append('\n');
            }
        }
        return out.toString();
    }

    static String text(Activity activity, int id) {
        // The view with the given id must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
