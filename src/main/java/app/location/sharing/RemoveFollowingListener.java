/*
 * After a preceding Void task completes, deletes the own number's entry from the given following's
 * followers collection, mirroring the removal on the other side.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ss.baseApp.dataBase.entities.Following;

/**
 *
 * @property repository needed to get access to the Firestore instance and the own number
 * @property following whose followers entry of the own number is removed
 */

public final class RemoveFollowingListener<TResult> implements OnCompleteListener<Void>
{
    public final FirestoreRepository repository;
    public final Following following;

    public RemoveFollowingListener(FirestoreRepository repository, Following following)
    {
        this.repository = repository;
        this.following = following;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task)
    {
        // Runs regardless of the first task's outcome. A null number becomes the text "null"
        // through String.valueOf and is used as the document id.
        repository.fireStore.collection("REGISTERED_NUMBER").document(String.valueOf(following.getNumber())).collection("followers")
                .document(repository.getRegisteredMobileNumber()).delete();
    }
}
