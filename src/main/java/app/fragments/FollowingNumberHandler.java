/*
 * Asks FirestoreRepository whether a followed contact's number is registered and routes the answer
 * to a FollowingInviteCallback. Unlike FollowingCheckHandler, it shows no progress bar.
 */
package app.fragments;

import app.location.sharing.FirestoreRepository;
import com.ss.baseApp.dataBase.entities.Following;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowingNumberHandler extends Lambda<Unit> implements Function1<Following, Unit> {
    public final TrackFragment presenter;

    public FollowingNumberHandler(TrackFragment trackFragment) {
        super(1);
        this.presenter = trackFragment;
    }

    @Override
    public final Unit invoke(Following following) {
        if (following == null) {
            Intrinsics.checkNotNullParameter(following, "it");
            throw null;
        }
        FirestoreRepository fireStoreRepo = this.presenter.getFireStoreRepo();
        String number = following.getNumber();
        // A null number throws here, so the repository is never asked about a missing number.
        if (number == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        fireStoreRepo.checkNumberRegistered(number, new FollowingInviteCallback(this, following));
        return Unit.INSTANCE;
    }
}
