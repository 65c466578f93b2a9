/*
 * Dialog button handler that opens the system location-source settings screen from the
 * registration activity.
 */
package app.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ss.baseApp.ui.activities.RegisterNumberActivity;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final RegisterNumberActivity activity;

    public LocationSettingsClickListener(RegisterNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started for a result with request code 9002, so the activity's onActivityResult can tell
        // this return apart by that code.
        activity.startActivityForResult(intent, 9002);
    }
}
