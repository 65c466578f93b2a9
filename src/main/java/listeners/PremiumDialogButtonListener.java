/*
 * Handles both buttons of the map fragment's premium dialog; which is fixed when the listener is
 * built.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.ss.baseApp.ui.activities.MainActivity;

import app.fragments.MapFragment;

/**
 * Buttons of the map tab's premium dialog: 0 = yes, closes it and opens the premium offer;
 * 1 = no, only closes it.
 */
public final class PremiumDialogButtonListener implements View.OnClickListener {
    public final int which;
    public final MapFragment fragment;
    public final Dialog dialog;

    public PremiumDialogButtonListener(int which, MapFragment fragment, Dialog dialog) {
        this.which = which;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Either button first closes the dialog if it is still showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // A detached fragment has no activity and fails the instanceof test, as does a host other
        // than MainActivity, so in either case the click only closes the dialog.
        if (which == 0 && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).showPremiumDialog();
        }
    }
}
