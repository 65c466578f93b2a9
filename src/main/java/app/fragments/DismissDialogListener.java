/*
 * Closes the dialog it was built with when its view is tapped; the fragment and follower arguments
 * are not stored.
 */
package app.fragments;

import android.app.Dialog;
import android.view.View;

import com.ss.baseApp.dataBase.entities.Follower;

public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(ShareFragment fragment, Dialog dialog, Follower follower) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        // The isShowing check makes repeated taps harmless once the dialog is gone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }

}
