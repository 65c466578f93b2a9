/*
 * Empty final module, required non-null by ApplicationProvider.get().
 */
package app.di;

public final class AppModule {
}
