package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.apptech.family.locator.R;
import com.ss.baseApp.services.LocationService;

/**
 * Toggles location sharing from the share button, taking the static LocationService.running flag
 * as the current state. When the flag is set, it sends a STOPFOREGROUND_ACTION intent to
 * LocationService and resets the button to its start label and gradient. Otherwise it asks the
 * fragment to start sharing and shows the stop label.
 */
public final class SharingToggleListener implements View.OnClickListener {

    public final ShareFragment fragment;

    @Override
    public final void onClick(View it) {

        // Read once at the tap, so the branch reflects the flag at that moment, not after the
        // service handles the intent.
        boolean running = LocationService.running;

        if (running) {
            // stop location sharing
            try {
                Intent intent = new Intent(fragment.getContext(), LocationService.class);
                intent.setAction("STOPFOREGROUND_ACTION");
                Context context = fragment.getContext();
                // Without a context no stop intent is sent, but the button is still reset below.
                if (context != null) {
                    context.startService(intent);
                }

                if (fragment.binding != null && fragment.binding.shareLocButton != null) {
                    fragment.binding.shareLocButton.setText("Start Location Sharing");
                }

                if (fragment.binding != null && fragment.binding.shareLocButton != null) {
                    fragment.binding.shareLocButton.setBackground(fragment.getContext() != null ? fragment.getContext().getDrawable(R.drawable.button_bg_with_gradient_curved) : null);
                }

            }
            catch (Exception ignored) {}

            // Runs even when the try block threw, so after any stop attempt the label reads "Start
            // Location Sharing".
            if (fragment.binding != null && fragment.binding.shareLocButton != null) {
                fragment.binding.shareLocButton.setText("Start Location Sharing");
            }

        }
        else {
            // start location sharing
            fragment.startLocationSharing();

            // Only the text changes on this branch; the background is left as it was.
            if (fragment.binding != null && fragment.binding.shareLocButton != null) {
                fragment.binding.shareLocButton.setText("Stop Location Sharing");
            }
        }

    }

    public SharingToggleListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

}
