package app.di;

import android.app.Application;

public final class ApplicationProvider implements n.b.b {
    public final q.a.a<Application> applicationProvider;
    public final AppModule module;

    public ApplicationProvider(AppModule module, q.a.a<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        Application application = this.applicationProvider.get();
        if (appModule == null) {
            throw null;
        } else if (application == null) {
            r.m.b.b.a("application");
            throw null;
        } else {
            j.g.b.c.x.u_2.b(application, "Cannot return null from a non-@Nullable @Provides method");
            // The same application instance is returned, not a copy.
            return application;
        }
    }
}
