/*
 * Dagger factory that builds a new FirestoreRepository around whatever SettingsStore its provider
 * returns on each get(); keeping a single repository is left to the component that wraps this
 * factory.
 */
package app.ui.repository;

import app.ads.manager.SettingsStore;
import app.location.sharing.FirestoreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the FirestoreRepository built on the shared SettingsStore. It is memoized in
 * AppComponent.
 */
public final class FirestoreRepositoryProvider implements Factory<FirestoreRepository> {
    public final Provider<SettingsStore> settingsProvider;

    public FirestoreRepositoryProvider(Provider<SettingsStore> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public FirestoreRepository get() {
        return new FirestoreRepository(settingsProvider.get());
    }
}
