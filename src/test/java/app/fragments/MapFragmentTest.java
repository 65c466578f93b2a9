/*
 * Tests the map tab's nearby search against a local HTTP server that serves places.json, with a
 * shadow GPS provider whose last known point centers the map. The map's view is read as text
 * listing its camera and markers, and category rows are tapped by their title. await polls the
 * main looper while the server answers on another thread. The cases cover a search per category,
 * the premium offer when ads-free is off, a failed search, and the round trip through permission
 * and location settings.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;
import com.sun.net.httpserver.HttpServer;
import com.ss.baseApp.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import places.PlacesServer;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    private HttpServer places;
    private ShadowLocationManager location;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        places = PlacesServer.start(0, Paths.get("stubs/places/places.json"));
        System.setProperty("places.url", "http://127.0.0.1:" + places.getAddress().getPort() + "/maps/");
        System.setProperty("places.key", "test-key");
        location = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        // GPS is on, with a known last point at 51.4779, -0.0015 that the map shows as its first
        // center.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.4779);
        here.setLongitude(-0.0015);
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once; the properties are cleared so no later test sees
        // them.
        places.stop(0);
        System.clearProperty("places.url");
        System.clearProperty("places.key");
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void setAdsFree(MainActivity activity) {
        // Set after the activity has started, so later taps search instead of offering premium;
        // withoutAdsFreeATapOffersPremium covers the other path.
        activity.getSharedPreferences("settings", 0).edit().putBoolean("IS_APP_ADS_FREE", true).commit();
    }

    private static String map(MapFragment fragment) {
        // The map child fragment's view is read as a TextView whose text describes the camera and
        // markers.
        return ((TextView) fragment.getChildFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
    }

    private static void tap(MapFragment fragment, String category) {
        RecyclerView categories = fragment.getView().findViewById(R.id.nearby_recycler_view);
        // Only rows currently laid out are searched, so a category scrolled out of view throws the
        // AssertionError below.
        for (int i = 0; i < categories.getChildCount(); i++) {
            if (((TextView) categories.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(category)) {
                categories.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no category " + category);
    }

    private static void clickSettings() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the places server's answer has come back, or a few seconds have passed. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 20 ms, about four seconds; on timeout it returns quietly and the
        // next assert reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void categoryPutsNearbyPlacesOfItsTypeOnTheMap() throws Exception {
        grantLocation();
        MainActivity activity = MainTabs.open(R.id.nav_map);
        MapFragment fragment = MainTabs.page(activity, 2);
        // Before any tap, the camera sits on the last known GPS point at zoom 14.
        assertTrue(map(fragment).startsWith("Map at lat/lng: (51.4779,-0.0015), zoom 14.0"));
        RecyclerView categories = fragment.getView().findViewById(R.id.nearby_recycler_view);
        assertEquals(6, categories.getAdapter().getItemCount());
        setAdsFree(activity);

        tap(fragment, "Hospital");
        await(() -> map(fragment).contains("Riverside Hospital"));
        String shown = map(fragment);
        // For Hospital only Riverside Hospital is drawn, with its coordinates; Hilltop Hospital
        // and the ATM from the same file are not.
        assertTrue(shown, shown.contains("Riverside Hospital: lat/lng: (51.486,0.008)"));
        assertFalse(shown, shown.contains("Hilltop Hospital"));
        assertFalse(shown, shown.contains("Market Street ATM"));

        tap(fragment, "Gas");
        await(() -> map(fragment).contains("Harbour Gas Station"));
        shown = map(fragment);
        // A second category replaces the earlier markers instead of adding to them.
        assertFalse(shown, shown.contains("Riverside Hospital"));
        assertFalse(shown, shown.contains("Far Gas Station"));
    }

    @Test
    public void withoutAdsFreeATapOffersPremium() {
        grantLocation();
        MapFragment fragment = MainTabs.page(MainTabs.open(R.id.nav_map), 2);
        tap(fragment, "Hospital");
        Dialog offer = ShadowDialog.getLatestDialog();
        // No closes the offer and opens nothing else, so the latest dialog is still the offer.
        offer.findViewById(R.id.no_btn).performClick();
        assertFalse(offer.isShowing());
        assertSame(offer, ShadowDialog.getLatestDialog());

        tap(fragment, "Hospital");
        offer = ShadowDialog.getLatestDialog();
        // Yes closes the offer and opens the premium dialog, recognised by its upgrade button.
        offer.findViewById(R.id.yes_btn).performClick();
        assertFalse(offer.isShowing());
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium.isShowing());
        assertNotNull(premium.findViewById(R.id.upgrade_btn));
    }

    @Test
    public void aFailedSearchIsLogged() throws Exception {
        grantLocation();
        MainActivity activity = MainTabs.open(R.id.nav_map);
        MapFragment fragment = MainTabs.page(activity, 2);
        setAdsFree(activity);
        // With the server stopped, the request fails, exactly one entry appears under the
        // MapFragment tag and no hospital is drawn.
        places.stop(0);
        tap(fragment, "Hospital");
        await(() -> !ShadowLog.getLogsForTag("MapFragment").isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("MapFragment").size());
        assertFalse(map(fragment).contains("Hospital"));
        // a failure that carries no message is logged as well
        new LocationResponseCallback(fragment).onFailure(fragment.placesHelper.nearbySearch("hospital", "0,0", 1), new IOException());
        assertEquals(2, ShadowLog.getLogsForTag("MapFragment").size());
    }

    /** Answers the app's last permission request as the system's permission screen does. */
    private static void answerPermission(ShadowActivity shadow, int result) {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Only the low 16 bits are compared, so anything the framework adds above them does not
        // matter.
        assertEquals(9003, request.requestCode & 0xffff);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The answer travels the activity-result path that the permission request started, with
        // extras carrying the requested names and one result per name.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void permissionAndLocationSettingsLeadBackToTheUsersPosition() {
        // GPS is off here so that, once the permission is granted, the location settings step is
        // reached.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity activity = MainTabs.open(R.id.nav_map);
        MapFragment fragment = MainTabs.page(activity, 2);
        ShadowActivity shadow = shadowOf(activity);

        // Denied: the app's settings page, to grant it there.
        tap(fragment, "Atm");
        answerPermission(shadow, PackageManager.PERMISSION_DENIED);
        clickSettings();
        ShadowActivity.IntentForResult appSettings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.intent.getAction());
        assertEquals("package:com.apptech.family.locator", appSettings.intent.getDataString());
        assertEquals(9002, appSettings.requestCode & 0xffff);
        // Returning cancelled from the app's settings page leaves the next tap asking for the
        // permission again.
        shadow.receiveResult(appSettings.intent, Activity.RESULT_CANCELED, null);

        // Asked again and granted, but location is off: the location settings.
        tap(fragment, "Atm");
        // The permission is granted in the shadow before the answer arrives, so later checks by
        // the fragment also see it granted.
        grantLocation();
        answerPermission(shadow, PackageManager.PERMISSION_GRANTED);
        clickSettings();
        ShadowActivity.IntentForResult locationSettings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, locationSettings.intent.getAction());
        assertEquals(9002, locationSettings.requestCode & 0xffff);
        // While location is off, the map has no position and stays at 0,0.
        assertTrue(map(fragment).startsWith("Map at lat/lng: (0.0,0.0)"));

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is turned on before the settings screen returns OK, so the fragment finds the last
        // known point and recenters on it.
        shadow.receiveResult(locationSettings.intent, Activity.RESULT_OK, null);
        assertTrue(map(fragment).startsWith("Map at lat/lng: (51.4779,-0.0015)"));
    }
}
