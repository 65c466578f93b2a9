/*
 * Confirms removing a follower. On tap it deletes the follower's document under the current user's
 * registered number in Firestore. It then passes the task to a RemoveFollowerListener, which runs
 * on the main thread. The confirmation dialog closes at once and does not wait for the delete.
 */
package app.fragments;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.ss.baseApp.dataBase.entities.Follower;

import app.location.sharing.FirestoreRepository;
import app.location.sharing.RemoveFollowerListener;

public final class DeleteConfirmListener implements View.OnClickListener {

    public final ShareFragment fragment;
    public final Dialog dialog;
    public final Follower follower;

    @Override
    public final void onClick(View it) {

        FirestoreRepository repo = fragment.fireStoreRepo;

        // The follower's number, turned into a string, is the document id, so number 12345 deletes
        // followers/12345 under REGISTERED_NUMBER/<own number>.
        Follower follower = this.follower;

        // remove the follower document of the current user
        Task<Void> task = repo.fireStore.collection("REGISTERED_NUMBER")
                .document(repo.getRegisteredMobileNumber())
                .collection("followers")
                .document(String.valueOf(follower.getNumber()))
                .delete();

        // attach the result listener to the task
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new RemoveFollowerListener<>(repo, follower));

        // Success or failure of the delete is handled only by RemoveFollowerListener, never here.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    public DeleteConfirmListener(ShareFragment fragment, Dialog dialog, Follower follower) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.follower = follower;
    }

}
