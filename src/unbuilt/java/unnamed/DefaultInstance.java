/*
 * Exposes one shared DefaultInstance, created during class initialization.
 */
package unnamed;

public final class DefaultInstance extends DefaultBase {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
