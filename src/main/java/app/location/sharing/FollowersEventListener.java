/*
 * Turns each snapshot of a followers query into a list of Follower objects and passes it to a
 * ListCallback. As an EventListener it can fire repeatedly while the query's results change,
 * building a fresh list each time.
 */
package app.location.sharing;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ss.baseApp.dataBase.entities.Follower;

import java.util.ArrayList;

/**
 *
 * @property repository needed to log in case of error
 * @property callback receives the loaded followers
 */

public final class FollowersEventListener implements EventListener<QuerySnapshot> {
    public final FirestoreRepository repository;
    public final FirestoreRepository.ListCallback callback;

    public FollowersEventListener(FirestoreRepository repository, FirestoreRepository.ListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
        // Errors are only logged under the repository's tag and the callback is not told. A null
        // error message makes this throw.
        if (error != null) {
            String localizedMessage = error.getLocalizedMessage();
            if (localizedMessage == null) {
                throw new NullPointerException();
            }
            Log.w(repository.logTag, localizedMessage);
        } else {
            ArrayList list = new ArrayList<>();
            list.clear();

            // A null snapshot leaves the callback uncalled, while an empty snapshot still delivers
            // an empty list.
            if (value != null) {
                for (QueryDocumentSnapshot doc : value) {
                    Object item = doc.toObject(Follower.class);
                    list.add(item);
                }
                // A null callback is accepted and the loaded list is simply dropped.
                if (callback != null)
                {
                    callback.onListLoaded(list);
                }
            }
        }
    }
}
