package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.apptech.family.locator.R;
import com.ss.baseApp.dataBase.entities.Follower;

import app.ads.manager.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click action for deleting a follower. It only asks for confirmation in a non-cancelable dialog;
 * deleting happens on "yes".
 */
public final class FollowerDeleteHandler extends Lambda<Unit> implements Function1<Follower, Unit> {

    public final ShareFragment fragment;

    @Override
    public Unit invoke(final Follower it) {

        Dialog dialog = null;

        // Without a context no dialog appears, so nothing can be deleted.
        Context context = fragment.getContext();
        if (context != null) {
            dialog = new Dialog(context);

            //to inflate the custom alert dialog xml design
            final View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.delete_item_cutome_dialog_layout, null, false);

            //finally set the custom layout to this alert dialog
            dialog.setContentView(v);

            // A transparent window lets the custom layout's shape show instead of the default
            // dialog frame.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

            v.findViewById(R.id.yes_btn).setOnClickListener(new DeleteConfirmListener(fragment, dialog, it));
            v.findViewById(R.id.no_btn).setOnClickListener(new CancelDialogListener(fragment, dialog, it));

            //to tell you are not able to cancel this dialog until you press the proceed button to go forward
            dialog.setCancelable(false);

            //to show the alert box on your device screen
            dialog.show();

            // The ad is requested after show(), into the frame inside this dialog's layout.
            fragment.adsManager.loadNativeAd(fragment.getContext(), v.findViewById(R.id.adFrame), AdManager.AdLayoutType.BANNER_TYPE);

        }

        // Returns at once, before the user answers.
        return Unit.INSTANCE;
    }

    public FollowerDeleteHandler(ShareFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
