/*
 * Function object called with a selected follower; it asks the repository whether that follower's
 * number is registered and lets FollowerInviteCallback act on the answer.
 */
package app.fragments;

import com.ss.baseApp.dataBase.entities.Follower;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowerSelectedHandler extends Lambda<Unit> implements Function1<Follower, Unit> {

    public final ShareFragment fragment;

    @Override
    public Unit invoke(Follower it) {

        fragment.fireStoreRepo.checkNumberRegistered(String.valueOf(it.getNumber()), new FollowerInviteCallback(this, it));

        return Unit.INSTANCE;
    }

    public FollowerSelectedHandler(ShareFragment fragment) {
        // super(1) gives the lambda an arity of one, matching Function1.
        super(1);
        this.fragment = fragment;
    }

}
