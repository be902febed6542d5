/*
 * Exposes one DefaultOptions subclass instance through INSTANCE, created when the class loads.
 */
package unnamed;

public final class DefaultOptionsHolder extends DefaultOptions {
   public static final DefaultOptionsHolder INSTANCE = new DefaultOptionsHolder();
}
