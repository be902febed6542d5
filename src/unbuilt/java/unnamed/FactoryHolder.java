/*
 * Holds two shared static instances, both built with argument 21.
 */
package unnamed;

public final class FactoryHolder {
    public static final ObjectPool PRIMARY_FACTORY = new ObjectPool(21);
    public static final ContextCloser SECONDARY_FACTORY = new ContextCloser(21);
}
