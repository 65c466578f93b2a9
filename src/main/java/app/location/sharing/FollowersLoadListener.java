/*
 * Processes the followers returned by a query. It converts each document to a Follower and copies
 * them all, in one batch, into the own number's followers collection under REGISTERED_NUMBER.
 * After that it loads the stored following requests, or loads them at once when no followers were
 * read. It also sends one notification per follower, titled Location Request, to the token kept in
 * preferences.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ss.baseApp.dataBase.entities.Follower;

import app.ads.manager.CloudMessagesManager;

import java.util.ArrayList;

/**
 *
 * @property repository needed to get access to the followers collection and the stored token
 */

public final class FollowersLoadListener<TResult> implements OnCompleteListener<QuerySnapshot>
{
    public final FirestoreRepository repository;

    public FollowersLoadListener(FirestoreRepository repository)
    {
        this.repository = repository;
    }

    @Override
    public final void onComplete(@NonNull Task<QuerySnapshot> task)
    {
        // A failed query does nothing at all, so the following requests are not fetched on that
        // path.
        if (task.isSuccessful())
        {
            ArrayList list = new ArrayList<>();
            list.clear();
            QuerySnapshot result = task.getResult();

            if (result != null)
            {
                for (DocumentSnapshot document : result.getDocuments())
                {
                    Object obj = document.toObject(Follower.class);
                    // A document that cannot be converted stops the whole method before any batch
                    // write or notification.
                    if (obj == null) {
                        throw new NullPointerException();
                    }
                    list.add(obj);
                }
            }

            if (!(list.isEmpty()))
            {
                final CollectionReference collectionRef = repository.fireStore.collection("REGISTERED_NUMBER")
                        .document(repository.getRegisteredMobileNumber())
                        .collection("followers");

                // The batch writes each follower under its own number, so followers already
                // present are overwritten rather than duplicated.
                Task<Void> writeBatchRequest = repository.fireStore.runBatch(new FollowerBatchWriter(list, collectionRef));

                // fetch the following requests once the followers are written
                writeBatchRequest.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FollowersRefreshListener<>(repository));

            } else
            {
                // With nothing to write the requests are fetched immediately, so both branches end
                // in fetchFollowingRequests.
                FirestoreRepository.fetchFollowingRequests(repository);
            }

            // Notifications go out right after the batch is started, not after it completes.
            // Example: followers named A and B produce two sends, "A wants to know your location"
            // and "B wants to know your location".
            if (!(list.isEmpty()))
            {
                for (Object item : list)
                {
                    Follower thisFollower = (Follower) item;
                    String name = thisFollower.getName();

                    String message;
                    message = name + " wants to know your location";

                    // The token comes from the own preferences, so it is the same for every
                    // follower; it is re-read on each pass.
                    String token = repository.preferencesManager.sharedPreferences.getString("TOKEN", "");
                    CloudMessagesManager.INSTANCE.sendNotification(token, "Location Request", message, "share");

                }
            }
        }
    }
}
