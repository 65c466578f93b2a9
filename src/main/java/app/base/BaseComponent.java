/*
 * Declares an empty abstract base type that can be subclassed but never instantiated directly.
 */
package app.base;

public abstract class BaseComponent {

}
