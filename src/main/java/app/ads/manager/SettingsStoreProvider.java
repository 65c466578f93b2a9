/*
 * Dagger factory for SettingsStore. Each get() takes a Context from its provider and builds a new
 * store over the "settings" preferences, so sharing one store is left to the component.
 */
package app.ads.manager;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the SettingsStore from the application context.
 */
public final class SettingsStoreProvider implements Factory<SettingsStore> {
    public final Provider<Context> contextProvider;

    public SettingsStoreProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingsStore get() {
        return new SettingsStore(contextProvider.get());
    }
}
