/*
 * Dialog button handler that opens the system app-details settings page for this app and routes
 * the result back to the owning fragment.
 */
package app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final MapFragment fragment;

    public AppSettingsClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Build intent that displays the App settings screen.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        Context context = fragment.getContext();
        // The URI takes the form package:<name>, using the fragment context's package name, so the
        // settings screen opens on this app's own page.
        Uri uri = Uri.fromParts("package",
                context != null ? context.getPackageName() : null, null);
        intent.setData(uri);

        // The result arrives in the fragment's onActivityResult with request code 9002, so any
        // handling there must check for that same code.
        fragment.startActivityForResult(intent,
                9002);
    }

}
