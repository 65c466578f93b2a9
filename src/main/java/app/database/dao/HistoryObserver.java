/*
 * Connects Room's invalidation tracker to HistoryLiveData. When a watched table changes, it
 * invalidates the LiveData on the main thread, which leads to a new compute.
 */
package app.database.dao;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.InvalidationTracker;

import java.util.Set;

public class HistoryObserver extends InvalidationTracker.Observer {
    public final HistoryLiveData liveData;


    public HistoryObserver(HistoryLiveData history, String table, String... others) {
        // The first table name plus any further names become the set of tables this observer
        // watches.
        super(table, others);
        this.liveData = history;
    }


    @Override
    public void onInvalidated(Set<String> tables) {
        // onInvalidated can be called off the main thread, so the call is posted there unless it
        // is already on it.
        ArchTaskExecutor taskExecutor = ArchTaskExecutor.getInstance();
        Runnable invalidationRunnable = liveData::invalidate;
        // runs the invalidation runnable directly or hands it to the executor
        if (taskExecutor.isMainThread()) {
            invalidationRunnable.run();
        } else {
            taskExecutor.postToMainThread(invalidationRunnable);
        }
    }

}
