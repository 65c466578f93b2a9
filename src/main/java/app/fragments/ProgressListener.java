/*
 * Forwards compass azimuth changes to CompassFragment and posts each reading to the UI thread,
 * where the compass image is rotated, because Android views may only be changed on that thread.
 */
package app.fragments;

import android.app.Activity;

import app.view.CompassSensor.OrientationListener;

public final class ProgressListener implements OrientationListener {
    public final CompassFragment host;

    /**
     * Carries one azimuth reading to the UI thread; each change gets its own task, so readings are
     * never shared between runs.
     */
    final class RotateCompassTask implements Runnable {
        final float azimuth;

        @Override
        public final void run() {
            CompassFragment.rotateCompassImage(ProgressListener.this.host, this.azimuth);
        }

        RotateCompassTask(float azimuth) {
            this.azimuth = azimuth;
        }
    }

    @Override
    public final void onAzimuthChanged(float azimuth) {
        Activity activity = this.host.getActivity();
        // A detached fragment has no activity, so the reading is dropped.
        if (activity != null) {
            activity.runOnUiThread(new RotateCompassTask(azimuth));
        }
    }

    public ProgressListener(CompassFragment compassFragment) {
        this.host = compassFragment;
    }
}
