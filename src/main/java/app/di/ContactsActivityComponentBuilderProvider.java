/*
 * Provider whose get() creates a fresh ContactsActivitySubcomponentBuilder inner instance of the
 * held AppComponent on every call, passing null.
 */
package app.di;

public class ContactsActivityComponentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public ContactsActivityComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ContactsActivitySubcomponentBuilder(null);
    }
}
