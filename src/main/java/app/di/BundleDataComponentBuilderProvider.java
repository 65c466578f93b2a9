/*
 * Provider whose get() builds a new DialogInjectorBuilder inner instance of the held AppComponent,
 * passing null.
 */
package app.di;

public class BundleDataComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public BundleDataComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new DialogInjectorBuilder(null);
    }
}
