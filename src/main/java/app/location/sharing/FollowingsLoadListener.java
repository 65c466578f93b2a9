/*
 * Processes the stored following requests loaded by fetchFollowingRequests. Each document becomes
 * a Following, and the whole list is batch-written into the own number's following collection
 * under REGISTERED_NUMBER. When that batch completes, ClearRequestListener deletes the own
 * UNREGISTERED_NUMBERS document. Each entry also triggers a Location Sharing Request notification
 * to the token in preferences; with no requests, the document is deleted at once.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ss.baseApp.dataBase.entities.Following;

import app.ads.manager.CloudMessagesManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *
 * @property repository needed to get access to the following collection and the stored token
 */

public final class FollowingsLoadListener<TResult> implements OnCompleteListener<QuerySnapshot>
{
    public final FirestoreRepository repository;

    public FollowingsLoadListener(FirestoreRepository repository)
    {
        this.repository = repository;
    }

    @Override
    public final void onComplete(@NonNull Task<QuerySnapshot> task)
    {
        // A failed query does nothing, so the stored requests stay in place.
        if (task.isSuccessful())
        {
            ArrayList list = new ArrayList<>();
            list.clear();
            QuerySnapshot result = task.getResult();
            if (result != null)
            {
                Iterator<DocumentSnapshot> documents = result.getDocuments().iterator();

                while (documents.hasNext())
                {
                    Object obj = documents.next().toObject(Following.class);
                    // One unconvertible document throws before any write, deletion or
                    // notification.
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
                            .collection("following");
                // The deletion waits on this batch, so the requests are removed only after the
                // write finishes. ClearRequestListener still deletes if the batch failed.
                final Task<Void> writeBatchRequest = repository.fireStore.runBatch(new FollowingBatchWriter(list, collectionRef));
                // clear the stored requests once the followings are written
                writeBatchRequest.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ClearRequestListener<>(repository));

                // Notifications go out while the batch is still pending. Example: requests from A
                // and B give two sends, "A wants to share location with you" and the same for B,
                // both to the one stored token.
                Iterator itr = list.iterator();
                while (itr.hasNext())
                {
                    Following thisFollowing = (Following) itr.next();
                    String name = thisFollowing.getName();

                    String message;
                    message = name + " wants to share location with you";

                    String token = repository.preferencesManager.sharedPreferences.getString("TOKEN", "");
                    CloudMessagesManager.INSTANCE.sendNotification(token, "Location Sharing Request", message, "track");
                }
            }
            else
            {
                // With no requests to copy there is nothing to wait for, so the own
                // UNREGISTERED_NUMBERS document is deleted directly.
                repository.fireStore.collection("UNREGISTERED_NUMBERS")
                        .document(repository.getRegisteredMobileNumber()).delete();
            }
        }
    }
}
