/*
 * Holds the shared Firestore handle and the settings store that every listener in this package
 * uses to read the own number, the own name and the stored token. Its methods start asynchronous
 * Firestore reads and hand each result to a listener class on the main thread, and those listeners
 * chain further writes. For example, fetchFollowingRequests feeds FollowingsLoadListener, which
 * batch-writes the requests and then clears them. The three callback interfaces carry results back
 * to callers.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ss.baseApp.dataBase.entities.UserLocation;

import app.ads.manager.SettingsStore;

import java.util.List;

/**
 * A repository class for the Firestore db.
 */
public final class FirestoreRepository
{
    public final String logTag = "FireStoreRepo";

    /**
     * Obtained once in the constructor from FirebaseFirestore.getInstance(). Listeners reach it
     * through their repository field rather than keeping their own handle.
     */
    public final FirebaseFirestore fireStore;
    public final SettingsStore preferencesManager;


    /**
     * @param preferencesManager used to read the stored preference values.
     */
    public FirestoreRepository(@NonNull SettingsStore preferencesManager)
    {
        this.preferencesManager = preferencesManager;
        fireStore = FirebaseFirestore.getInstance();
    }

    /**
     * Read from preferences on every call rather than cached, so a number stored after
     * construction is seen by later queries. It serves as the document id under both
     * UNREGISTERED_NUMBERS and REGISTERED_NUMBER.
     */
    public final String getRegisteredMobileNumber()
    {
        return preferencesManager.sharedPreferences.getString("REGISTERED_MOBILE_NUMBER", "");
    }

    public final String getCurrentUserName()
    {
        return preferencesManager.sharedPreferences.getString("CURRENT_USER_NAME", "Name not available");
    }

    /** callbacks **/

    public interface BooleanCallback
    {
        void onResult(boolean result);
    }

    public interface ListCallback<T>
    {
        void onListLoaded(List<? extends T> list);
    }

    public interface LocationCallback
    {
        void onLocationLoaded(UserLocation location);
    }

    /** methods **/

    // loads the requests that were stored for this number while it was unregistered
    public static final void fetchFollowingRequests(FirestoreRepository repository)
    {
        // Static with the repository passed in, so listeners such as FollowersRefreshListener can
        // call it. The query lists the FOLLOWING_REQUESTS subcollection of the own number's
        // UNREGISTERED_NUMBERS document.
        Task<QuerySnapshot> task = repository.fireStore.collection("UNREGISTERED_NUMBERS")
                .document(repository.getRegisteredMobileNumber())
                .collection("FOLLOWING_REQUESTS")
                .get();
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FollowingsLoadListener<>(repository));
    }

    //number is registered?
    public final void checkNumberRegistered(@NonNull String number, @NonNull BooleanCallback callBack)
    {
        // A number counts as registered when a REGISTERED_NUMBER document keyed by it exists. The
        // callback gets nothing when the read fails, because RegistrationCheckListener reports
        // only successful tasks.
        Task<DocumentSnapshot> task = fireStore.collection("REGISTERED_NUMBER").document(number).get();
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new RegistrationCheckListener<>(callBack));
    }

    // sends a notification to the token stored for the given registered number
    public final void notifyRegisteredNumber(@NonNull String title, @NonNull String message, @NonNull String number, @NonNull String type)
    {
        // Same lookup as checkNumberRegistered, but the listener reads the document's token field
        // and sends nothing when that field is absent.
        Task<DocumentSnapshot> task = fireStore.collection("REGISTERED_NUMBER").document(number).get();
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TokenNotificationListener<>(title, message, type));
    }
}
