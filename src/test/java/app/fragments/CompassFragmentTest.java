/*
 * Drives the compass tab with shadow accelerometer and magnetometer readings. It checks the
 * heading the fragment computes and the rotation animation set on its image. It then checks that
 * the fragment holds sensor listeners only while the compass tab is shown.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.apptech.family.locator.R;
import com.ss.baseApp.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassFragmentTest {
    private ShadowSensorManager sensors;
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    @Before
    public void addSensors() {
        // Both sensors are registered with the shadow manager before any screen opens, so the
        // fragment can find them and listen to them.
        sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
    }

    @Test
    public void readingsTurnTheCompassImageToTheAzimuth() {
        CompassFragment compass = MainTabs.page(MainTabs.open(R.id.nav_compass), 3);
        // Lying flat, with magnetic north to the phone's right: it faces west, azimuth 270.
        for (int i = 0; i < 50; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(new float[]{30, 0, -40}).build());
        }
        assertEquals(270, compass.getRotation(), 0.5);
        Animation turn = compass.getBinding().compassImg.getAnimation();
        Transformation end = new Transformation();
        // initialize must come before frames are requested; the first frame, at time 0, sets the
        // start time, so a frame at the duration gives the final transform.
        turn.initialize(100, 100, 100, 100);
        turn.getTransformation(0, end);
        turn.getTransformation(turn.getDuration(), end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // Turned by -270 degrees, against the heading, so the image's north points north.
        assertEquals(90, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.5);
    }

    @Test
    public void listensOnlyWhileTheTabIsShown() {
        MainActivity activity = MainTabs.open(R.id.nav_map);
        // While the map tab is shown, the compass has registered nothing.
        assertTrue(sensors.getListeners().isEmpty());
        MainTabs.show(activity, R.id.nav_compass);
        CompassFragment compass = MainTabs.page(activity, 3);
        // Showing the compass tab registers one listener object for both sensors.
        assertTrue(sensors.hasListener(compass.getCompassSensors(), accelerometer));
        assertTrue(sensors.hasListener(compass.getCompassSensors(), magnetometer));
        MainTabs.show(activity, R.id.nav_history);
        // Leaving for another tab removes it from every sensor, and returning registers it again.
        assertFalse(sensors.hasListener(compass.getCompassSensors()));
        MainTabs.show(activity, R.id.nav_compass);
        assertTrue(sensors.hasListener(compass.getCompassSensors(), magnetometer));
    }
}
