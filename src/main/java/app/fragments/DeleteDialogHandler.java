/*
 * Builds and shows the confirmation dialog used before a followed contact is deleted. Invoked with
 * a Following, it inflates a custom layout into a Dialog that cannot be cancelled. The yes button
 * is wired to ConfirmDeleteClickListener and the no button to CancelClickListener, both sharing
 * the same dialog and contact. It then loads a banner-style native ad into the dialog's ad frame.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.apptech.family.locator.R;
import app.ads.manager.AdManager;
import com.ss.baseApp.dataBase.entities.Following;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteDialogHandler extends Lambda<Unit> implements Function1<Following, Unit> {
    public final TrackFragment presenter;

    public DeleteDialogHandler(TrackFragment trackFragment) {
        // The arity of 1 matches the single Following argument taken by invoke.
        super(1);
        this.presenter = trackFragment;
    }

    @Override
    public final Unit invoke(Following following) {
        if (following == null) {
            Intrinsics.checkNotNullParameter(following, "it");
            throw null;
        }
        TrackFragment trackFragment = this.presenter;
        Context context = trackFragment.getContext();
        // A fragment that is not attached has no context; then no dialog is shown and the call
        // still returns Unit.
        if (context != null) {
            Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(trackFragment.getContext()).inflate(R.layout.delete_item_cutome_dialog_layout, null, false);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background lets the custom layout's own shape show in
                // place of the default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Intrinsics.checkNotNullExpressionValue(view, "view");
            view.findViewById(R.id.yes_btn).setOnClickListener(new ConfirmDeleteClickListener(trackFragment, dialog, following));
            view.findViewById(R.id.no_btn).setOnClickListener(new CancelClickListener(trackFragment, dialog, following));
            // Back presses and outside taps cannot close it, so only the two buttons dismiss the
            // dialog.
            dialog.setCancelable(false);
            dialog.show();
            AdManager adsManager = trackFragment.adsManager;
            // The ad is requested after show(); if adsManager was never set, this throws while the
            // dialog is already on screen.
            if (adsManager != null) {
                adsManager.loadNativeAd(trackFragment.getContext(), view.findViewById(R.id.adFrame), AdManager.AdLayoutType.BANNER_TYPE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
