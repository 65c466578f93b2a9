/*
 * Deletes the own number's document under UNREGISTERED_NUMBERS once a preceding Void task
 * finishes. FollowingsLoadListener attaches it to the batch that copies stored requests into the
 * own following collection.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 *
 * @property repository needed to get access to clearing the stored requests
 */

public final class ClearRequestListener<TResult> implements OnCompleteListener<Void>
{
    public final FirestoreRepository repository;

    public ClearRequestListener(FirestoreRepository repository)
    {
        this.repository = repository;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task)
    {
        // Runs on success and on failure alike, because the task is never checked. Only the parent
        // document is deleted; a Firestore delete leaves its subcollections in place.
        repository.fireStore.collection("UNREGISTERED_NUMBERS").document(repository.getRegisteredMobileNumber()).delete();
    }
}
