package app.fragments;

import app.location.sharing.FirestoreRepository;
import com.ss.baseApp.dataBase.entities.Following;

/**
 * For a tapped following, asks the repository whether its number is registered and passes the
 * answer to FollowingInviteCallback.
 */
public final class FollowingNumberHandler extends r.m.b.c implements r.m.a.b<Following, r.j_2> {
    public final TrackFragment presenter;

    public FollowingNumberHandler(TrackFragment trackFragment) {
        super(1);
        this.presenter = trackFragment;
    }

    @Override
    public final r.j_2 a(Following following) {
        if (following == null) {
            r.m.b.b.a("it");
            throw null;
        }
        FirestoreRepository fireStoreRepo = this.presenter.getFireStoreRepo();
        String number = following.getNumber();
        // A following with no number ends in a throw before the repository is called.
        if (number == null) {
            r.m.b.b.a();
            throw null;
        }
        fireStoreRepo.checkNumberRegistered(number, new FollowingInviteCallback(this, following));
        return r.j_2.a;
    }
}
