/*
 * Turns the shared Retrofit into a PlacesApi implementation through Retrofit.create; the module is
 * used only for a null check.
 */
package app.di;

import app.places.api.PlacesApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<PlacesApi> {
    public final ApplicationModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PlacesApi get() {
        ApplicationModule applicationModule = module;
        // Retrofit is fetched before the module check, so a null module throws only after the
        // Retrofit already exists.
        Retrofit retrofit = retrofitProvider.get();
        if (applicationModule == null) {
            throw new NullPointerException();
        }
        PlacesApi placesApi = retrofit.create(PlacesApi.class);
        // checkNotNull throws NullPointerException with this message if create returned null.
        dagger.internal.Preconditions.checkNotNull(placesApi, "Cannot return null from a non-@Nullable @Provides method");
        return placesApi;
    }
}
