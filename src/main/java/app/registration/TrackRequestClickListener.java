/*
 * Sends a track-location request notification to the chosen phone number through the Firestore
 * repository, then closes the dialog.
 */
package app.registration;

import android.app.Dialog;
import android.view.View;

import com.ss.baseApp.ui.activities.TrackActivity;

public final class TrackRequestClickListener implements View.OnClickListener {

    public final TrackActivity activity;
    public final String phoneNumber;
    public final Dialog dialog;

    public TrackRequestClickListener(TrackActivity activity, String phoneNumber, Dialog dialog) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Reads raw preference keys. The name defaults to empty and the number defaults to null.
        String name = activity.preferences.sharedPreferences.getString("CURRENT_USER_NAME", "");
        String registeredNumber = activity.preferences.sharedPreferences.getString("REGISTERED_MOBILE_NUMBER", null);

        String message;

        // Falls back to the registered number when the name is empty or is the placeholder "Name
        // not available". For example, name "Ann" gives "Ann wants to know your location. Turn
        // your location on". With no stored number either, the text starts with "null".
        if (name.length() > 0 && !name.equals("Name not available")) {
            message = name + " wants to know your location. Turn your location on";
        } else {
            message = registeredNumber + " wants to know your location. Turn your location on";
        }
        activity.firestoreRepo.notifyRegisteredNumber("Track Location Request", message, this.phoneNumber, "share");

        if (dialog.isShowing() ) {
            dialog.dismiss();
        }
    }
}
