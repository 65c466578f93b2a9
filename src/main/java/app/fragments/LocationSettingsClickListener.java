/*
 * Opens the system location-source settings screen when a dialog button is pressed, started for a
 * result on MapFragment with request code 9002.
 */
package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final MapFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button's index is not checked, so every button opens the same screen.
        fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9002);
    }

    public LocationSettingsClickListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }
}
