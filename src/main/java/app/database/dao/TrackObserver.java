package app.database.dao;

import java.util.Set;

public class TrackObserver extends m.x.d.c {
    public final TrackLiveData liveData;


    public TrackObserver(TrackLiveData liveData, String table, String... others) {
        super(table, others);
        this.liveData = liveData;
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
