/*
 * Dagger injector for MapsActivity, with a Builder that extends the injector's Factory interface.
 */
package app.di;

import com.ss.baseApp.ui.activities.MapsActivity;

public interface MapsActivityComponent extends dagger.android.AndroidInjector<MapsActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<MapsActivity> {

    }
}
