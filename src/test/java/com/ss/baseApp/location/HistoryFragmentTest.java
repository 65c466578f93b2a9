/*
 * Checks that the History tab follows the Track table live. Room's executor is made synchronous
 * for the test and restored afterwards. The user is signed in and the shared database emptied
 * before MainActivity is built. The fragment's empty view shows first, and the inserted row
 * appears once the main looper runs.
 */
package com.ss.baseApp.location;

import static com.ss.baseApp.location.LocationFixtures.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.apptech.family.locator.R;
import com.ss.baseApp.TestBaseApplication;
import com.ss.baseApp.dataBase.AppDatabase;
import com.ss.baseApp.ui.activities.MainActivity;

import app.database.entity.PersonRecord;
import app.fragments.HistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class HistoryFragmentTest {
    @Before
    public void setUp() {
        // Queries run inline, but results are still posted to the main looper, so each idle
        // delivers pending LiveData updates.
        LocationFixtures.roomInStep();
    }

    @After
    public void tearDown() {
        // The default executor is restored, so other tests in the same process are not left with
        // the inline one.
        LocationFixtures.roomDefault();
    }

    @Test
    public void historyTabListsSavedRowsLive() {
        LocationFixtures.signIn("+441050400", "Ann");
        AppDatabase db = (AppDatabase) AppDatabase.Companion.getLazyInstance().getValue();
        // The app's shared database instance is emptied, so rows from earlier tests cannot fill
        // the list.
        db.clearAllTables();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_history).performClick();
        idle();
        HistoryFragment history = null;
        // The fragment is found by its type, which avoids depending on how the pager tags its
        // pages.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment) history = (HistoryFragment) f;
        }
        assertEquals(View.VISIBLE, history.getBinding().emptyView.getVisibility());
        assertEquals(View.GONE, history.getBinding().historyRecyclerView.getVisibility());

        db.getLocationDao().insertAndReturnId(new PersonRecord("5 Pier St, Oslo", "Gus", "+441050401", "33"));
        // The idle delivers the LiveData update to the fragment's observer.
        idle();
        assertEquals(View.GONE, history.getBinding().emptyView.getVisibility());
        // The inserted row is the only one in the table, so it is the list's first child.
        View row = history.getBinding().historyRecyclerView.getChildAt(0);
        assertEquals("Gus|+441050401|5 Pier St, Oslo|33", ((TextView) row.findViewById(R.id.contact_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.contact_number)).getText() + "|" + ((TextView) row.findViewById(R.id.address)).getText()
                + "|" + ((TextView) row.findViewById(R.id.battery_detail)).getText());
    }
}
