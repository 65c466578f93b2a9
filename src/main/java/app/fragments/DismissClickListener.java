/*
 * Closes the dialog it was built with when the tapped view is clicked, and does nothing else.
 */
package app.fragments;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Checking isShowing first keeps a second tap from acting on a closed dialog.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public DismissClickListener(TrackFragment trackFragment, Dialog dialog, String number, String name) {
        this.dialog = dialog;
    }
}
