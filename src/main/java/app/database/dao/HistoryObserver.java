package app.database.dao;

import java.util.Set;

public class HistoryObserver extends m.x.d.c {
    public final HistoryLiveData liveData;


    public HistoryObserver(HistoryLiveData history, String table, String... others) {
        super(table, others);
        this.liveData = history;
    }


    @Override
    public void a(Set<String> tables) {
        m.c.a.a.a taskExecutor = m.c.a.a.a.b();
        Runnable invalidationRunnable = liveData.f;
        // runs the invalidation runnable directly or hands it to the executor
        if (taskExecutor.a()) {
            invalidationRunnable.run();
        } else {
            taskExecutor.a_5.b(invalidationRunnable);
        }
    }

}
