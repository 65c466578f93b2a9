/*
 * Dagger factory that hands out the Application taken from the wrapped provider. get() throws when
 * either the module or the application is null, and otherwise returns the application after
 * Dagger's null check.
 */
package app.di;

import android.app.Application;

public final class ApplicationProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final AppModule module;

    public ApplicationProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        // The provider is queried before the module is checked, so its get() runs even when the
        // module is null.
        Application application = this.applicationProvider.get();
        if (appModule == null) {
            throw null;
        } else if (application == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
            throw null;
        } else {
            dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
            return application;
        }
    }
}
