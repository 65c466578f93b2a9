package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import com.apptech.family.locator.R;
import app.ViewIds;
import app.ads.manager.AdManager;
import com.ss.baseApp.dataBase.entities.Following;

/**
 * Opens the confirm-delete dialog for a following, with a native ad underneath.
 */
public final class DeleteDialogHandler extends r.m.b.c implements r.m.a.b<Following, r.j_2> {
    public final TrackFragment presenter;

    public DeleteDialogHandler(TrackFragment trackFragment) {
        super(1);
        this.presenter = trackFragment;
    }

    @Override
    public final r.j_2 a(Following following) {
        if (following == null) {
            r.m.b.b.a("it");
            throw null;
        }
        TrackFragment trackFragment = this.presenter;
        Context context = trackFragment.getContext();
        // Without a context nothing is shown and the tap is dropped.
        if (context != null) {
            Dialog dialog = new Dialog(context);
            View inflate = LayoutInflater.from(trackFragment.getContext()).inflate(R.layout.delete_item_cutome_dialog_layout, null, false);
            dialog.setContentView(inflate);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            r.m.b.b.a((Object) inflate, "view");
            ((Button) inflate.findViewById(ViewIds.yes_btn)).setOnClickListener(new ConfirmDeleteClickListener(trackFragment, dialog, following));
            ((Button) inflate.findViewById(ViewIds.no_btn)).setOnClickListener(new CancelClickListener(trackFragment, dialog, following));
            // Back press and outside taps do not close it; only the yes and no buttons do, and
            // both dismiss it.
            dialog.setCancelable(false);
            dialog.show();
            // The ad is loaded after show into the dialog's adFrame; an unset adsManager ends in a
            // throw with the dialog already on screen.
            AdManager adsManager = trackFragment.adsManager;
            if (adsManager != null) {
                adsManager.loadNativeAd(trackFragment.getContext(), (FrameLayout) inflate.findViewById(ViewIds.adFrame), AdManager.AdLayoutType.BANNER_TYPE);
            } else {
                r.m.b.b.b("adsManager");
                throw null;
            }
        }
        return r.j_2.a;
    }
}
