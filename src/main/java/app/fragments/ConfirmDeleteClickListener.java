/*
 * Handles the "yes" button of the delete dialog. It removes the followed contact's document from
 * the current user's "following" collection in Firestore and hands the pending delete to a
 * RemoveFollowingListener. It then closes the dialog at once, without waiting for the delete to
 * finish.
 */
package app.fragments;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.location.sharing.FirestoreRepository;
import app.location.sharing.RemoveFollowingListener;
import com.ss.baseApp.dataBase.entities.Following;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final Following following;
    public final TrackFragment presenter;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        FirestoreRepository repository = this.presenter.getFireStoreRepo();
        Following following = this.following;
        // A null contact throws through the Kotlin null check before any Firestore path is built.
        if (following == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(following, "following");
            throw null;
        }
        // The path is REGISTERED_NUMBER / this phone's registered number / following / contact
        // number; a null contact number becomes the document id "null" through String.valueOf.
        Task<Void> task = repository.fireStore.collection("REGISTERED_NUMBER").document(repository.getRegisteredMobileNumber())
                .collection("following").document(String.valueOf(following.getNumber())).delete();
        RemoveFollowingListener listener = new RemoveFollowingListener<>(repository, following);
        // The listener is called on the main thread whether the delete succeeds or fails.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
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
