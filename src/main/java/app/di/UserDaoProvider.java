/*
 * Supplies the HistoryInserter by taking the AppDatabase from its provider and returning its
 * getLocationDao result; a null module or a null DAO throws NullPointerException.
 */
package app.di;

import app.database.dao.HistoryInserter;
import com.ss.baseApp.dataBase.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserDaoProvider implements Factory<HistoryInserter> {
    public final DatabaseModule module;

    public final Provider<AppDatabase> appDatabaseProvider;

    public UserDaoProvider(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public HistoryInserter get() {
        DatabaseModule databaseModule = module;
        // appDatabaseProvider is the same DoubleCheck field that LocationDaoProvider receives, so
        // both DAOs come from one database.
        AppDatabase database = appDatabaseProvider.get();
        if (databaseModule == null) {
            throw new NullPointerException();
        }
        HistoryInserter historyInserter = database.getLocationDao();
        dagger.internal.Preconditions.checkNotNull(historyInserter, "Cannot return null from a non-@Nullable @Provides method");
        return historyInserter;
    }
}
