/*
 * Opens ViewLocationActivity for a followed number and checks how it reacts to stored location
 * updates. It fills in the name, number, geocoded address (or 'lat, lng' without one) and battery
 * with a percent sign, and records the location in the History and Track rows read through
 * LocationFixtures.rows. A second update at the same coordinates changes the shown battery but
 * adds no History row. Its buttons open MapsActivity for the same number, start navigation to the
 * coordinates and finish the activity. With no location yet, directions start nothing, and after
 * destroy later updates are no longer recorded.
 */
package com.ss.baseApp.location;

import static com.ss.baseApp.location.LocationFixtures.putLocation;
import static com.ss.baseApp.location.LocationFixtures.rows;
import static com.ss.baseApp.location.LocationFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;

import com.apptech.family.locator.R;
import com.ss.baseApp.TestBaseApplication;
import com.ss.baseApp.ui.activities.MapsActivity;
import com.ss.baseApp.ui.activities.ViewLocationActivity;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class ViewLocationActivityTest {
    private ActivityController<ViewLocationActivity> controller;

    @Before
    public void setUp() {
        LocationFixtures.roomInStep();
    }

    @After
    public void tearDown() {
        LocationFixtures.roomDefault();
    }

    private ViewLocationActivity open(String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewLocationActivity.class).putExtra("follower_extra_key", number);
        // The controller is kept in a field so a test can destroy the activity later.
        controller = Robolectric.buildActivity(ViewLocationActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void showsAndSavesTheFollowedLocationLive() {
        ViewLocationActivity activity = open("+441050101");
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "1 Rue de Rivoli, Paris");
        // The geocoder answer is set before putLocation so the first update already resolves to
        // this address.
        shadowOf(activity.geocoder).setFromLocation(Collections.singletonList(address));
        putLocation("+441050101", "Bea", 48.85, 2.35, "64");

        assertEquals("Bea", text(activity, R.id.contact_name));
        assertEquals("+441050101", text(activity, R.id.contact_number));
        assertEquals("1 Rue de Rivoli, Paris", text(activity, R.id.address));
        assertEquals("64%", text(activity, R.id.battery_detail));
        // History rows read address|name|number|battery; Track rows add a dd/dd/dddd dd:dd
        // timestamp followed by one more word.
        assertEquals("1 Rue de Rivoli, Paris|Bea|+441050101|64\n", rows("History", "+441050101"));
        String track = rows("Track", "+441050101");
        assertTrue(track, track.matches("1 Rue de Rivoli, Paris\\|Bea\\|\\+441050101\\|64\\|\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d \\S+\n"));
        putLocation("+441050101", "Bea", 48.85, 2.35, "63");
        assertEquals("63%", text(activity, R.id.battery_detail));
        // History still holds one row after the update that only changed the battery (64 to 63),
        // so here the same position added no row.
        assertEquals("1 Rue de Rivoli, Paris|Bea|+441050101|64\n", rows("History", "+441050101"));

        activity.findViewById(R.id.full_map_button).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("+441050101", map.getStringExtra("follower_extra_key"));
        activity.findViewById(R.id.direction_btn).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // Directions use the raw coordinates, not the address, in a google.navigation:q=lat,lng
        // URI.
        assertEquals("google.navigation:q=48.85,2.35", directions.getDataString());
        activity.findViewById(R.id.back_view_location).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void waitsForAFirstLocationAndShowsCoordinatesWithoutAnAddress() {
        ViewLocationActivity activity = open("+441050102");
        activity.findViewById(R.id.direction_btn).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The two strings are joined so one check proves both the address text and the History
        // rows are empty.
        assertEquals("", text(activity, R.id.address) + rows("History", "+441050102"));

        putLocation("+441050102", "", -33.86, 151.21, "5");
        assertEquals("-33.86, 151.21", text(activity, R.id.address));
        // An empty name is stored as N/A in History, and with no geocoder answer set the address
        // falls back to 'lat, lng'.
        assertEquals("-33.86, 151.21|N/A|+441050102|5\n", rows("History", "+441050102"));

        controller.destroy();
        putLocation("+441050102", "", -33.87, 151.22, "4");
        // After destroy the update at -33.87 is not recorded, so History keeps the single earlier
        // row.
        assertEquals("-33.86, 151.21|N/A|+441050102|5\n", rows("History", "+441050102"));
    }
}
