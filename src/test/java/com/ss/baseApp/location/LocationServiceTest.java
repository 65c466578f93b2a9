/*
 * Runs LocationService under Robolectric and checks three things: it runs in the foreground with a
 * notification that opens MainActivity, it asks the GPS provider for updates, and it writes each
 * simulated fix into the signed-in user's UserLocation. Each saved fix carries the battery level
 * from the latest sticky ACTION_BATTERY_CHANGED broadcast. The start helper builds the service
 * with the STARTFOREGROUND_ACTION intent. The fix helper pushes a GPS Location through the shadow
 * LocationManager and then calls idle, so the service handles it before the test reads the saved
 * record. A second case checks that without ACCESS_FINE_LOCATION the service stops itself and
 * requests nothing.
 */
package com.ss.baseApp.location;

import static com.ss.baseApp.location.LocationFixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;
import android.os.SystemClock;

import com.ss.baseApp.TestBaseApplication;

import com.ss.baseApp.dataBase.entities.UserLocation;
import com.ss.baseApp.services.LocationService;
import com.ss.baseApp.ui.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class LocationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));

    private ServiceController<LocationService> start() {
        // create runs onCreate and startCommand(0, 1) delivers the start intent as start id 1; the
        // stop intent below reuses the same controller with start id 2.
        return Robolectric.buildService(LocationService.class, new Intent("STARTFOREGROUND_ACTION")).create().startCommand(0, 1);
    }

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Both the wall-clock time and the elapsed-realtime stamp are set from the current clocks,
        // as a real GPS fix carries both.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(location);
        idle();
    }

    @Test
    public void sharesEachFixWithBatteryLevelUntilStopped() {
        LocationFixtures.signIn("+441050001", "Ann");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The broadcast is sticky and sent before start, and its level 57 must come back on the
        // saved record as the string "57".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
        ServiceController<LocationService> controller = start();
        LocationService service = controller.get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Battery_level_channel", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("FOREGROUND_SERVICE_TYPE", tap.getStringExtra("main_key_extra"));
        // runningState.getValue() is unboxed here, so a null value would fail with an exception
        // rather than an assertion.
        assertTrue(LocationService.running && LocationService.runningState.getValue());
        LocationRequest request = locations.getLocationRequests(LocationManager.GPS_PROVIDER).get(0);
        // The request asks for a fix every 8000 ms and accepts one at most every 4000 ms; the
        // idleFor of 8 s below lets one full interval pass between fixes.
        assertEquals(8000, request.getIntervalMillis());
        assertEquals(4000, request.getMinUpdateIntervalMillis());

        fix(51.5, -0.12);
        UserLocation saved = LocationFixtures.location("+441050001");
        assertEquals("+441050001", saved.number);
        assertEquals("Ann", saved.name);
        assertEquals(51.5, saved.geoPoint.getLatitude(), 0);
        assertEquals(-0.12, saved.geoPoint.getLongitude(), 0);
        assertEquals("57", saved.batteryLevel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // The level drops to 56 before the second fix, and the record must show both the new
        // latitude and "56", so the level is read for each fix, not once at start.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 56));
        fix(51.6, -0.13);
        assertEquals(51.6, LocationFixtures.location("+441050001").geoPoint.getLatitude(), 0);
        assertEquals("56", LocationFixtures.location("+441050001").batteryLevel);

        // Re-sending with STOPFOREGROUND_ACTION must end the foreground state and call stopSelf;
        // destroy then runs onDestroy, after which both running flags must be false.
        controller.withIntent(new Intent("STOPFOREGROUND_ACTION")).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        controller.destroy();
        assertFalse(LocationService.running || LocationService.runningState.getValue());
        // After another interval a third fix at 51.7 must leave the saved latitude at 51.6,
        // showing that updates stopped with the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        fix(51.7, -0.14);
        assertEquals(51.6, LocationFixtures.location("+441050001").geoPoint.getLatitude(), 0);
    }

    @Test
    public void withoutFineLocationPermissionItStops() {
        LocationFixtures.signIn("+441050002", "Ann");
        // No permission is granted, so start alone must end in stopSelf with no GPS request
        // registered.
        LocationService service = start().get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
