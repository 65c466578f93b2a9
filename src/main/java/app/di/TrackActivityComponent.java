/*
 * Dagger injector for TrackActivity, with a Builder that extends the injector's Factory interface.
 */
package app.di;

import com.ss.baseApp.ui.activities.TrackActivity;

public interface TrackActivityComponent extends dagger.android.AndroidInjector<TrackActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<TrackActivity> {

    }
}
