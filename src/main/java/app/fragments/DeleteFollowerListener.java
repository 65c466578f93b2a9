/*
 * On tap, starts location sharing through the fragment, then passes the follower to the fragment's
 * updateFollowerAllowed, then closes the dialog.
 */
package app.fragments;

import android.app.Dialog;
import android.view.View;

import com.ss.baseApp.dataBase.entities.Follower;

public final class DeleteFollowerListener implements View.OnClickListener {

    public final ShareFragment fragment;
    public final Dialog dialog;
    public final Follower follower;

    @Override
    public final void onClick(View it) {

        fragment.startLocationSharing();

        fragment.updateFollowerAllowed(follower);

        // Guarded so a dialog that is already gone is left alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    public DeleteFollowerListener(ShareFragment fragment, Dialog dialog, Follower follower) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.follower = follower;
    }

}
