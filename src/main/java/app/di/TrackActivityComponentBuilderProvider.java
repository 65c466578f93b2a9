/*
 * Provider whose get() creates a fresh TrackActivitySubcomponentBuilder inner instance of the held
 * AppComponent, passing null, each call.
 */
package app.di;

public class TrackActivityComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public TrackActivityComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new TrackActivitySubcomponentBuilder(null);
    }
}
