/*
 * Closes the dialog it was built with when its view is tapped; of the constructor arguments, only
 * the dialog is kept.
 */
package app.fragments;

import android.app.Dialog;
import android.view.View;

import com.ss.baseApp.dataBase.entities.Follower;

public final class CancelDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogListener(ShareFragment fragment, Dialog dialog, Follower follower) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        // The isShowing check makes a tap on an already closed dialog do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }

}
