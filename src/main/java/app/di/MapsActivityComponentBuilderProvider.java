/*
 * Provider whose get() creates a fresh MapsActivitySubcomponentBuilder inner instance of the held
 * AppComponent, passing null, each call.
 */
package app.di;

public class MapsActivityComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public MapsActivityComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MapsActivitySubcomponentBuilder(null);
    }
}
