package app.di;

import com.ss.baseApp.ui.activities.TrackActivity;

/**
 * Builder is typed to TrackActivity; keep both type arguments the same.
 */
public interface TrackActivityComponent extends n.a.a<TrackActivity> {
    interface Builder extends n.a.a.a_2<TrackActivity> {

    }
}
