/*
 * Passes the existence of the read document to a BooleanCallback. checkNumberRegistered uses it to
 * answer whether a REGISTERED_NUMBER document exists for a number.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Used to verify if a number is registered.
 * @property callback needed to provide the result to the calling function
 **/

public final class RegistrationCheckListener<TResult> implements OnCompleteListener<DocumentSnapshot>
{
    public final FirestoreRepository.BooleanCallback callback;

    public RegistrationCheckListener(FirestoreRepository.BooleanCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task)
    {
        // On failure the callback is never invoked, so a caller cannot tell a failed read from one
        // still pending.
        if (task.isSuccessful())
        {
            DocumentSnapshot snapshot = task.getResult();
            Boolean result;
            if (snapshot != null) {
                result = snapshot.exists(); // true if number is registered
            } else {
                result = null;
            }
            if (result == null) {
                throw new NullPointerException();
            }
            // Unboxes the Boolean, which the check above guarantees is non-null.
            callback.onResult(result);
        }
    }
}
