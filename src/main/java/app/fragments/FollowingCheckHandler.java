/*
 * Starts a registration check for a followed contact. It shows the track screen's progress bar,
 * then asks FirestoreRepository whether the contact's number is registered. The check is passed a
 * NumberCheckCallback, which picks the next screen and hides the progress bar again.
 */
package app.fragments;

import android.view.View;
import android.widget.ProgressBar;

import app.main.core.binding.TrackBinding;
import com.ss.baseApp.dataBase.entities.Following;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowingCheckHandler extends Lambda<Unit> implements Function1<Following, Unit> {
    public final TrackFragment presenter;

    public FollowingCheckHandler(TrackFragment trackFragment) {
        super(1);
        this.presenter = trackFragment;
    }

    @Override
    public final Unit invoke(Following following) {
        ProgressBar progressBar;
        if (following == null) {
            Intrinsics.checkNotNullParameter(following, "it");
            throw null;
        }
        TrackBinding binding = this.presenter.binding;
        // With no binding, the check still runs; only the spinner is skipped.
        if (binding != null) {
            progressBar = binding.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // String.valueOf turns a null number into the text "null" rather than throwing.
        this.presenter.getFireStoreRepo().checkNumberRegistered(String.valueOf(following.getNumber()), new NumberCheckCallback(this, following));
        return Unit.INSTANCE;
    }
}
