/*
 * After a preceding Void task completes, deletes the own number's entry from the given follower's
 * following collection, mirroring the removal on the other side.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ss.baseApp.dataBase.entities.Follower;

/**
 *
 * @property repository needed to get access to the Firestore instance and the own number
 * @property follower whose following entry of the own number is removed
 */

public final class RemoveFollowerListener<TResult> implements OnCompleteListener<Void>
{
    public final FirestoreRepository repository;
    public final Follower follower;

    public RemoveFollowerListener(FirestoreRepository repository, Follower follower)
    {
        this.repository = repository;
        this.follower = follower;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task)
    {
        // Runs whatever the first task's outcome. String.valueOf turns a null number into the text
        // "null", which then serves as the document id.
        repository.fireStore.collection("REGISTERED_NUMBER").document(String.valueOf(follower.getNumber())).collection("following")
                .document(repository.getRegisteredMobileNumber()).delete();

    }
}
