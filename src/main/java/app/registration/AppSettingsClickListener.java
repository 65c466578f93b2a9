/*
 * Dialog button handler that opens the system app-details settings screen for the activity's own
 * package.
 */
package app.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ss.baseApp.ui.activities.RegisterNumberActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final RegisterNumberActivity activity;

    public AppSettingsClickListener(RegisterNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI naming this app tells the details screen which app to show. Without
        // setData, the intent names no target app.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
