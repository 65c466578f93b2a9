/*
 * Listens to a single document and, on each change, converts it to UserLocation and passes it to a
 * LocationCallback. Errors are logged under the repository's tag instead of reaching the callback.
 */
package app.location.sharing;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.ss.baseApp.dataBase.entities.UserLocation;

/**
 *
 * @property repository needed to log in case of error
 * @property callback receives the loaded location
 */

public final class LocationEventListener implements EventListener<DocumentSnapshot>
{
    public final FirestoreRepository repository;
    public final FirestoreRepository.LocationCallback callback;

    public LocationEventListener(FirestoreRepository repository, FirestoreRepository.LocationCallback callback)
    {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error)
    {
        // Starts as null, so an error, a null snapshot or a missing document all end without
        // calling the callback.
        UserLocation location = null;
        if (error != null)
        {
            String localizedMessage = error.getLocalizedMessage();
            // A missing error message throws here instead of being logged.
            if (localizedMessage == null) {
                throw new NullPointerException();
            }
            Log.w(repository.logTag, localizedMessage);
        } else
        {
            if (value != null)
            {
                // toObject returns null for a document that does not exist, and the next check
                // filters that out.
                location = value.toObject(UserLocation.class);
            }
            if (location != null)
            {
                // callback must not be null, because nothing checks it before this call.
                callback.onLocationLoaded(location);
            }

        }
    }
}
