package app.di;

import com.ss.baseApp.services.LocationService;

/**
 * Builder is typed to LocationService; keep both type arguments the same.
 */
public interface LocationServiceComponent extends n.a.a<LocationService> {
    interface Builder extends n.a.a.a_2<LocationService> {

    }
}
