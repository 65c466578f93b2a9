/*
 * Provider whose get() creates a fresh SplashInjectorBuilder inner instance of the held
 * AppComponent, passing null, on each call.
 */
package app.di;

public class SplashActivityComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public SplashActivityComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SplashInjectorBuilder(null);
    }
}
