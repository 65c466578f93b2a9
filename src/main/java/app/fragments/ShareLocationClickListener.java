package app.fragments;

import android.app.Dialog;
import android.view.View;

import app.location.sharing.FirestoreRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a location request about the given number and closes the dialog.
 */
public final class ShareLocationClickListener implements View.OnClickListener {
    public final String name;
    public final String number;
    public final TrackFragment presenter;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        TrackFragment trackFragment = this.presenter;
        // name must not be null, since its length is read. With an empty name and registered number
        // 555 the message is "555 wants to know your location. Turn your location on".
        String name = this.name;
        if (trackFragment == null) {
            throw null;
        }
        // falls back to this phone's registered number when no usable name is known
        String message = name.length() > 0 && !Intrinsics.areEqual(name, "Name not available")
                ? name + " wants to know your location. Turn your location on"
                : trackFragment.fireStoreRepo.getRegisteredMobileNumber() + " wants to know your location. Turn your location on";
        FirestoreRepository fireStoreRepo = trackFragment.fireStoreRepo;
        if (fireStoreRepo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fireStoreRepo");
            throw null;
        }
        fireStoreRepo.notifyRegisteredNumber("Location Request", message, number, "share");
        // The dialog closes only after the request is handed to the repository; an unset
        // repository throws first and leaves it open.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public ShareLocationClickListener(TrackFragment trackFragment, Dialog dialog, String number, String name) {
        this.presenter = trackFragment;
        this.dialog = dialog;
        this.number = number;
        this.name = name;
    }
}
