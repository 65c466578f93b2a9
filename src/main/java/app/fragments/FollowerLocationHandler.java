package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.apptech.family.locator.R;
import com.ss.baseApp.ui.activities.ViewLocationActivity;

import app.ads.manager.AdManager;
import app.main.core.binding.TrackBinding;
import app.location.sharing.FirestoreRepository;

/**
 * Handles the result of a Firestore existence check for followerNumber. True opens the live
 * location screen for that number. False asks, in a dialog, whether to share location with it.
 */
public final class FollowerLocationHandler implements FirestoreRepository.BooleanCallback {

    public final TrackFragment fragment;
    public final String followerNumber;

    @Override
    public void onResult(boolean exists) {

        // The spinner is hidden for both outcomes. It is hidden only if the binding still exists,
        // because the fragment's view may be gone when the result arrives.
        TrackBinding binding = fragment.binding;
        if (binding != null && binding.progressBar != null) {
            binding.progressBar.setVisibility(View.GONE);
        }

        // A detached fragment (null context) opens nothing.
        if (exists && fragment.getContext() != null) {
            Intent intent = new Intent(fragment.getActivity(), ViewLocationActivity.class);
            // The receiving screen must read the number under this same key.
            intent.putExtra("follower_extra_key", followerNumber);
            fragment.startActivity(intent);
        }
        else {

            // The name is read once, so both dialog buttons get the same value.
            final String name = fragment.getFireStoreRepo().getCurrentUserName();

            Dialog dialog = null;

            // A null context means the fragment is detached. No dialog is shown and the result is
            // dropped.
            Context context = fragment.getContext();
            if (context != null) {
                dialog = new Dialog(context);

                //to inflate the custom alert dialog xml design
                final View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.notification_cutome_dialog_layout, null, false);

                //finally set the custom layout to this alert dialog
                dialog.setContentView(v);

                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window lets the layout's own background show instead of the
                    // default dialog frame.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }

                v.findViewById(R.id.yes_btn).setOnClickListener(new ShareLocationClickListener(fragment, dialog, followerNumber, name));
                v.findViewById(R.id.no_btn).setOnClickListener(new DismissClickListener(fragment, dialog, followerNumber, name));

                //to tell you are not able to cancel this dialog until you press the proceed button to go forward
                dialog.setCancelable(false);

                //to show the alert box on your device screen
                dialog.show();

                // The ad is requested only after show(), into a frame inside the dialog's layout.
                fragment.adsManager.loadNativeAd(fragment.getContext(), v.findViewById(R.id.adFrame_notification), AdManager.AdLayoutType.BANNER_TYPE);
            }
        }
    }

    public FollowerLocationHandler(TrackFragment fragment, String followerNumber) {
        this.fragment = fragment;
        this.followerNumber = followerNumber;
    }

}
