package app.fragments;

import android.app.Dialog;
import android.view.View;

import app.location.sharing.FirestoreRepository;
import app.location.sharing.RemoveFollowingListener;
import com.ss.baseApp.dataBase.entities.Following;

/**
 * On the dialog's yes button, removes the following and closes the dialog.
 */
public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final Following following;
    public final TrackFragment presenter;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        FirestoreRepository repository = this.presenter.getFireStoreRepo();
        Following following = this.following;
        if (following == null) {
            r.m.b.b.a("following");
            throw null;
        }
        // The document path is REGISTERED_NUMBER / the repository's registered number / following
        // / the followed number; a null number becomes the segment "null".
        j.g.b.b.p.k<Void> task = repository.fireStore.a("REGISTERED_NUMBER").a(repository.getRegisteredMobileNumber())
                .a("following").a(String.valueOf(following.getNumber())).a();
        // The listener gets the repository and the following so it can act once the task
        // completes.
        RemoveFollowingListener listener = new RemoveFollowingListener<>(repository, following);
        j.g.b.b.p.j0 taskImpl = (j.g.b.b.p.j0) task;
        taskImpl.a(j.g.b.b.p.m_2.a, listener);
        // The dialog closes right away, without waiting for the task to finish.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public ConfirmDeleteClickListener(TrackFragment trackFragment, Dialog dialog, Following following) {
        this.presenter = trackFragment;
        this.dialog = dialog;
        this.following = following;
    }
}
