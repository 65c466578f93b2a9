/*
 * Provider whose get() creates a fresh MainActivitySubcomponentBuilder inner instance of the held
 * AppComponent, passing null, each call.
 */
package app.di;

public class MainActivityComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public MainActivityComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MainActivitySubcomponentBuilder(null);
    }
}
