/*
 * Dismisses the delete-confirmation dialog when its "no" button is tapped, leaving the followed
 * contact untouched.
 */
package app.fragments;

import android.app.Dialog;
import android.view.View;

import com.ss.baseApp.dataBase.entities.Following;

public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The isShowing check makes a repeated tap harmless once the dialog is already closed.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public CancelClickListener(TrackFragment trackFragment, Dialog dialog, Following following) {
        this.dialog = dialog;
    }
}
