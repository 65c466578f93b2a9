/*
 * Dagger injector for LocationService, with a Builder that extends the injector's Factory
 * interface.
 */
package app.di;

import com.ss.baseApp.services.LocationService;

public interface LocationServiceComponent extends dagger.android.AndroidInjector<LocationService> {
    interface Builder extends dagger.android.AndroidInjector.Factory<LocationService> {

    }
}
