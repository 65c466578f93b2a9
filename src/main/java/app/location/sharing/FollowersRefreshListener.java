/*
 * Continues the chain from FollowersLoadListener. Once the followers batch completes, it loads the
 * stored following requests through fetchFollowingRequests.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 *
 * @property repository needed to get access to the following requests fetch method
 **/

public final class FollowersRefreshListener<TResult> implements OnCompleteListener<Void>
{
    public final FirestoreRepository repository;

    public FollowersRefreshListener(FirestoreRepository repository)
    {
        this.repository = repository;
    }
    @Override
    public final void onComplete(@NonNull Task<Void> task)
    {
        // The task's outcome is not checked, so a failed batch still leads to the fetch.
        FirestoreRepository.fetchFollowingRequests(repository);
    }
}
