/*
 * Opens MapsActivity for a followed number and reads the text that the map fragment's view shows:
 * camera target, zoom, style flag and markers. After the first putLocation and idle, the map must
 * be centred at zoom 16 on the stored coordinates with one marker. A later putLocation must move
 * both the camera and the marker without adding a second marker. Once the activity is destroyed, a
 * further update must leave the captured view's text unchanged.
 */
package com.ss.baseApp.location;

import static com.ss.baseApp.location.LocationFixtures.idle;
import static com.ss.baseApp.location.LocationFixtures.putLocation;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.apptech.family.locator.R;
import com.ss.baseApp.TestBaseApplication;
import com.ss.baseApp.ui.activities.MapsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class MapsActivityTest {
    /** The map stand-in writes its camera, style and markers into the view the map fragment shows. */
    private static String map(MapsActivity activity) {
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
    }

    @Test
    public void oneStyledMarkerFollowsTheLocation() {
        putLocation("+441050201", "Cy", 40.71, -74.0, "80");
        // The follower_extra_key extra names the number whose stored location the map follows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class).putExtra("follower_extra_key", "+441050201");
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class, intent).setup();
        MapsActivity activity = controller.get();
        idle();
        assertEquals("Map at lat/lng: (40.71,-74.0), zoom 16.0, styled\nMarker: lat/lng: (40.71,-74.0)", map(activity));

        putLocation("+441050201", "Cy", 40.75, -73.99, "79");
        // This update is read without idle, so the change must reach the view during putLocation
        // itself.
        assertEquals("Map at lat/lng: (40.75,-73.99), zoom 16.0, styled\nMarker: lat/lng: (40.75,-73.99)", map(activity));

        // a closed screen stops following
        TextView shown = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The view was taken before destroy so its text can still be read afterwards and compared
        // with the last followed position.
        controller.destroy();
        putLocation("+441050201", "Cy", 40.8, -73.9, "78");
        assertEquals("Map at lat/lng: (40.75,-73.99), zoom 16.0, styled\nMarker: lat/lng: (40.75,-73.99)", shown.getText().toString());
    }
}
