/*
 * View click handler that closes the dialog it was built with, if that dialog is still on screen.
 */
package app.registration;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing() ) {
            dialog.dismiss();
        }
    }
}
