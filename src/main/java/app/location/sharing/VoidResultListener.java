/*
 * Turns each completion of a Void task into one BooleanCallback call carrying isSuccessful, so
 * failure and cancellation both report false.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 *
 * @property callback needed to provide the result to the calling function
 */
public final class VoidResultListener<TResult> implements OnCompleteListener<Void>
{
    public final FirestoreRepository.BooleanCallback callback;

    public VoidResultListener(FirestoreRepository.BooleanCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task)
    {
        boolean result = task.isSuccessful(); // true if the task succeeded, else false
        // callback must not be null, since it is invoked on every completion without a check.
        callback.onResult(result);
    }
}
