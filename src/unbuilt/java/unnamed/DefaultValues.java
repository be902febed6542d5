/*
 * Exposes one shared constant, NodeHolder.N, as defaultMode.
 */
package unnamed;

public abstract class DefaultValues {
    public static final NodeHolder defaultMode = NodeHolder.N;
}
