/*
 * Empty class; the database providers only require a non-null instance of it.
 */
package app.di;

public final class DatabaseModule {}
