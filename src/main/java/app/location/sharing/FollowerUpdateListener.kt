/*
 * Completion callback for a follower update. Success is silent; a failure logs its exception
 * message under the FireStoreRepo tag, and a missing message logs the text "null".
 */
package app.location.sharing

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Logs a failed write of a follower's isAllowed flag; the followers snapshot listener shows the
 * stored state.
 */
object FollowerUpdateListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) Log.w("FireStoreRepo", task.exception?.localizedMessage.toString())
    }
}
