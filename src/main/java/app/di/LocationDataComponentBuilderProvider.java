/*
 * Provider whose get() creates a fresh ContactsSubcomponentBuilder inner instance of the held
 * AppComponent, passing null, each call.
 */
package app.di;

public class LocationDataComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public LocationDataComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ContactsSubcomponentBuilder(null);
    }
}
