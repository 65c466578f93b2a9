/*
 * Reacts to the read of a number's REGISTERED_NUMBER document by recording the own number as
 * someone that number follows. An unregistered number first gets an UNREGISTERED_NUMBERS document
 * holding the number. After that write finishes, it gets a RequestNumber with the own number and
 * name in its FOLLOWING_REQUESTS subcollection, the one fetchFollowingRequests reads for the
 * number it is keyed by. A registered number gets a Following entry in its following collection
 * right away.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ss.baseApp.dataBase.entities.Following;
import com.ss.baseApp.dataBase.entities.RequestNumber;

import java.util.Collections;
import java.util.Map;

/**
 *
 * @property repository needed to get access to the Firestore instance and the own number and name
 * @property number used to perform a query for this number
 */

public final class FollowingRequestListener<TResult> implements OnCompleteListener<DocumentSnapshot>
{
    public final FirestoreRepository repository;
    public final String number;

    public FollowingRequestListener(FirestoreRepository repository, String number)
    {
        this.repository = repository;
        this.number = number;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task)
    {
        // Failed reads are dropped, with no retry and no callback.
        if (task.isSuccessful())
        {
            DocumentSnapshot snapshot = task.getResult();
            Boolean result;
            if (snapshot != null) {
                result = snapshot.exists(); // true if number is registered
            } else {
                result = null;
            }
            // A successful read with a null snapshot throws rather than counting as unregistered.
            if (result == null) {
                throw new NullPointerException();
            }
            if (!result) {
                // number is not registered: store it and leave a request for it
                DocumentReference documentRef = repository.fireStore.collection("UNREGISTERED_NUMBERS").document(number);
                // The parent holds only a number field, and set replaces whatever the document
                // held before.
                Map map = Collections.singletonMap("number", number);
                Task<Void> saveTask = documentRef.set(map);

                // Runs when the parent write finishes, whatever its outcome. The request is keyed
                // by the own number, so asking twice overwrites one entry instead of adding two.
                OnCompleteListener<Void> listener = new OnCompleteListener<Void>()
                {
                    @Override
                    public final void onComplete(@NonNull Task<Void> task)
                    {
                        repository.fireStore.collection("UNREGISTERED_NUMBERS").document(number).collection("FOLLOWING_REQUESTS").document(repository.getRegisteredMobileNumber())
                                .set(new RequestNumber(repository.getRegisteredMobileNumber(), repository.getCurrentUserName()));
                    }
                };
                saveTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
            } else {
                // Keyed by the own number, so repeating the request just rewrites the same
                // Following entry.
                repository.fireStore.collection("REGISTERED_NUMBER").document(number).collection("following").document(repository.getRegisteredMobileNumber())
                        .set(new Following(repository.getRegisteredMobileNumber(), repository.getCurrentUserName()));
            }
        }
    }
}
