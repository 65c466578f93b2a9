/*
 * Provider whose get() creates a fresh LocationServiceSubcomponentBuilder inner instance of the
 * held AppComponent, passing null, each call.
 */
package app.di;

public class LocationServiceComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public LocationServiceComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LocationServiceSubcomponentBuilder(null);
    }
}
