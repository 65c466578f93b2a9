/*
 * Turns accelerometer and magnetometer events into a compass heading in degrees. Each reading is
 * smoothed into its stored vector, and then both vectors give a rotation matrix and an
 * orientation. The azimuth is shifted by declination, wrapped into 0 to 360 and passed to the
 * listener. The constructor only looks up the sensors, so a caller must register this object with
 * sensorManager before any events arrive.
 */
package app.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class CompassSensor implements SensorEventListener {

    /**
     * Added in degrees to the heading. Its default of zero leaves the magnetic heading unchanged.
     */
    public float declination;
    public float[] accelerometerValues = new float[3];
    public float[] magnetometerValues = new float[3];

    public float[] rotationMatrix = new float[9];
    public float[] inclinationMatrix = new float[9];

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public float azimuth;
    public OrientationListener listener;

    public CompassSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Low-pass filter factor for the raw sensor readings
        final float alpha = 0.97f;

        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                // Each axis keeps 97% of its old value and takes 3% of the new reading. Starting
                // from 0, a reading of 9.8 gives 0.294.
                accelerometerValues[0] = alpha * accelerometerValues[0] + (1 - alpha) * event.values[0];
                accelerometerValues[1] = alpha * accelerometerValues[1] + (1 - alpha) * event.values[1];
                accelerometerValues[2] = alpha * accelerometerValues[2] + (1 - alpha) * event.values[2];
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

                magnetometerValues[0] = alpha * magnetometerValues[0] + (1 - alpha) * event.values[0];
                magnetometerValues[1] = alpha * magnetometerValues[1] + (1 - alpha) * event.values[1];
                magnetometerValues[2] = alpha * magnetometerValues[2] + (1 - alpha) * event.values[2];
            }

            // getRotationMatrix returns false when the vectors give no usable orientation, for
            // example while both are still near their zero start. In that case azimuth is left
            // unchanged and the listener is not called.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerValues, magnetometerValues)) {

                final float[] orientationValues = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientationValues);
                azimuth = (float) Math.toDegrees(orientationValues[0]);

                // For example, -30 plus a declination of 5 gives -25, which the wrap below turns
                // into 335.
                azimuth = azimuth + declination;

                // Normalize to [0, 360)
                azimuth = (azimuth + 360) % 360;

                // Notify our listener
                if (listener != null) {
                    listener.onAzimuthChanged(azimuth);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OrientationListener {
        void onAzimuthChanged(float azimuthChangedTo);
    }

}
