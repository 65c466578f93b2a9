package app.di;

import com.ss.baseApp.dataBase.AppDatabase;
import dagger.internal.Factory;

/**
 * Hands out the single AppDatabase held by AppDatabase itself, not a new one.
 */
public final class DatabaseProvider implements Factory<AppDatabase> {
    public final DatabaseModule module;

    public DatabaseProvider(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public AppDatabase get() {
        // Both null checks fail before the lazy instance is touched.
        if (module == null) {
            throw new NullPointerException();
        }
        if (AppDatabase.Companion == null) {
            throw new NullPointerException();
        }
        // The database is the lazily created singleton held by AppDatabase.
        // Kotlin's Lazy creates the value on the first getValue() and returns that same value
        // afterwards.
        AppDatabase value = AppDatabase.Companion.getLazyInstance().getValue();
        dagger.internal.Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
