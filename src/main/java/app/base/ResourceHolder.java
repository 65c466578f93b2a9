/*
 * Abstract AutoCloseable base with no close() body, so each concrete subclass must implement
 * close() itself.
 */
package app.base;

public abstract class ResourceHolder implements AutoCloseable {
}
