/*
 * Provider whose get() creates a fresh RegisterNumberSubcomponentBuilder inner instance of the
 * held AppComponent on every call, passing null.
 */
package app.di;

public class RegisterNumberActivityComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public RegisterNumberActivityComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new RegisterNumberSubcomponentBuilder(null);
    }
}
