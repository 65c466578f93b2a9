/*
 * Dagger factory for AdManager. Each get() takes the current SettingsStore from its provider and
 * wraps it in a new AdManager.
 */
package app.ads.manager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the AdManager, which reads the ads-free setting from the SettingsStore.
 */
public final class SettingsStoreFactory implements Factory<AdManager> {
    public final Provider<SettingsStore> settingsProvider;

    public SettingsStoreFactory(Provider<SettingsStore> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public AdManager get() {
        return new AdManager(settingsProvider.get());
    }
}
