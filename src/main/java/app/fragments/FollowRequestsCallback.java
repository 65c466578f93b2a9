/*
 * Acts on a boolean check from the repository. When the answer is true, it reads the
 * FOLLOW_REQUESTS collection stored under the current user's number in UNREGISTERED_NUMBERS. The
 * query result goes to a FollowersLoadListener on the main thread. A false answer starts nothing.
 */
package app.fragments;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.QuerySnapshot;

import app.location.sharing.FirestoreRepository;
import app.location.sharing.FollowersLoadListener;

public final class FollowRequestsCallback implements FirestoreRepository.BooleanCallback {

    public final TrackFragment fragment;

    @Override
    public void onResult(boolean exists) {

        if (exists) {
            // The repository is fetched from the fragment when the answer arrives, not when the
            // callback is built.
            FirestoreRepository firestore = fragment.getFireStoreRepo();
            Task<QuerySnapshot> task = firestore.fireStore
                    .collection("UNREGISTERED_NUMBERS")
                    .document(firestore.getRegisteredMobileNumber())
                    .collection("FOLLOW_REQUESTS")
                    .get();
            // attach the result listener to the task
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FollowersLoadListener<>(firestore));
        }
    }

    public FollowRequestsCallback(TrackFragment fragment) {
        this.fragment = fragment;
    }

}
