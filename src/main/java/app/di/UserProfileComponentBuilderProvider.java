/*
 * Provider whose get() creates a fresh ProfileActivitySubcomponentBuilder inner instance of the
 * held AppComponent, passing null, each call.
 */
package app.di;

public class UserProfileComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public UserProfileComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ProfileActivitySubcomponentBuilder(null);
    }
}
