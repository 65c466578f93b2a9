/*
 * Supplies the TrackRowInserter by taking the AppDatabase from its provider and calling
 * getRegisteredNumberDao on it; AppComponent wraps this factory in DoubleCheck, so the lookup runs
 * once per component.
 */
package app.di;

import app.database.dao.TrackRowInserter;
import com.ss.baseApp.dataBase.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationDaoProvider implements Factory<TrackRowInserter> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> appDatabaseProvider;

    public LocationDaoProvider(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public TrackRowInserter get() {
        DatabaseModule databaseModule = module;
        // The database is fetched before the module null check, so a null module fails only after
        // the database exists.
        AppDatabase database = appDatabaseProvider.get();
        if (databaseModule == null) {
            throw new NullPointerException();
        }
        TrackRowInserter trackRowInserter = database.getRegisteredNumberDao();
        dagger.internal.Preconditions.checkNotNull(trackRowInserter, "Cannot return null from a non-@Nullable @Provides method");
        return trackRowInserter;
    }
}
