/*
 * Handles the registration check for a followed number on the track screen. An unregistered number
 * opens InviteActivity. A registered number shows the progress bar and reads the current user's
 * document inside that number's followers collection. RegisteredCheckListener passes that result
 * on the main thread to a FollowerLocationHandler, which decides what to show.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ss.baseApp.dataBase.entities.Following;
import com.ss.baseApp.ui.activities.InviteActivity;

import app.main.core.binding.TrackBinding;
import app.location.sharing.FirestoreRepository;
import app.location.sharing.RegisteredCheckListener;

public final class FollowingInviteCallback implements FirestoreRepository.BooleanCallback {

    public final FollowingNumberHandler parent;
    public final Following following;

    @Override
    public void onResult(boolean exists) {

        if (!exists) {

            parent.presenter.startActivity(new Intent(parent.presenter.getActivity(), InviteActivity.class));

        }
        else {

            TrackFragment fragment = parent.presenter;
            // The number becomes the document id as a string, so 12345 reads
            // REGISTERED_NUMBER/12345/followers/<own number>.
            String number = String.valueOf(following.getNumber());

            TrackBinding binding = fragment.binding;
            if (binding != null && binding.progressBar != null) {
                // FollowerLocationHandler hides this progress bar again as soon as its answer
                // arrives, whichever branch it then takes.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            FirestoreRepository repo = fragment.fireStoreRepo;
            // The handler gets the same number string, used either as the extra for the location
            // screen or for the share-location dialog.
            FollowerLocationHandler handler = new FollowerLocationHandler(fragment, number);

            // look up the current user in the followers of the selected number
            Task<DocumentSnapshot> task = repo.fireStore.collection("REGISTERED_NUMBER")
                    .document(number)
                    .collection("followers")
                    .document(repo.getRegisteredMobileNumber())
                    .get();

            // attach the result listener to the task
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new RegisteredCheckListener<>(handler));

        }
    }

    public FollowingInviteCallback(FollowingNumberHandler parent, Following following) {
        this.parent = parent;
        this.following = following;
    }

}
