/*
 * Turns each Firestore query snapshot of followings into a list of Following objects and hands
 * that list to the callback. The listener fires on every change, so the callback receives the full
 * current list each time, not only what changed.
 */
package app.location.sharing;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ss.baseApp.dataBase.entities.Following;

import java.util.ArrayList;

/**
 * Like FollowersEventListener, for the followings.
 * @property repository needed to log in case of error
 * @property callback receives the loaded followings
 */

public final class FollowingListener implements EventListener<QuerySnapshot> {
    public final FirestoreRepository repository;
    public final FirestoreRepository.ListCallback callback;

    public FollowingListener(FirestoreRepository repository, FirestoreRepository.ListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException error) {
        // On an error nothing reaches the callback; the message is only logged under the
        // repository's tag.
        if (error != null) {
            Log.w(repository.logTag, String.valueOf(error.getLocalizedMessage()));
        } else if (snapshot != null && callback != null) {
            ArrayList list = new ArrayList<>();
            for (QueryDocumentSnapshot doc : snapshot) {
                // toObject fills a Following from the document's fields by property name.
                list.add(doc.toObject(Following.class));
            }
            callback.onListLoaded(list);
        }
    }
}
